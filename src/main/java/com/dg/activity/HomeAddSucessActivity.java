/*
 * A success screen with two exits. tv_fh closes every activity in ActivityRegistry, and
 * tv_shao_yis closes those above HomeSiteUserAddActivity. It registers itself in initView and
 * unregisters in onDestroy. It uses the same layout and status bar setup as
 * HomeAddSucess1Activity.
 */
package com.dg.activity;

import android.view.View;

import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;

public class HomeAddSucessActivity extends BaseActivity {


    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);
    }

    @OnClick({R.id.tv_fh, R.id.tv_shao_yis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fh:
                ActivityRegistry.finishAll();
                break;
            case R.id.tv_shao_yis:
                // Keeps HomeSiteUserAddActivity open and closes whatever is stacked above it, this
                // screen included.
                ActivityRegistry.finishAbove(HomeSiteUserAddActivity.class);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    @Override
    protected void initStatusBar() {
        com.gyf.barlibrary.ImmersionBar.with(this).c().b().c(0.2f).a().e(true).a(false).c(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registeraddsuccess;
    }


}
