/*
 * Shown after a bank card has been submitted, as opened by HomeAddBankActivity. tv_fh closes every
 * activity in ActivityRegistry. tv_shao_yis closes those above HomeSiteUserAddActivity, returning
 * to that screen. The f override also calls finishAll after the superclass call.
 */
package com.dg.activity;

import android.view.View;

import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;

public class HomeAddSucess1Activity extends BaseActivity {


    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered so the registry calls below can include this screen.
        ActivityRegistry.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    @OnClick({R.id.tv_fh, R.id.tv_shao_yis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fh:
                ActivityRegistry.finishAll();
                break;
            case R.id.tv_shao_yis:
                // Keeps HomeSiteUserAddActivity open and closes the screens stacked on it.
                ActivityRegistry.finishAbove(HomeSiteUserAddActivity.class);
                break;
        }
    }

    /** Back (Fragmentation's onBackPressedSupport) closes the whole flow, as both buttons do. */
    @Override
    public void f() {
        super.f();
        ActivityRegistry.finishAll();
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
