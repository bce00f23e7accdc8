/*
 * Alternative success screen on the same activity_registeraddsuccess layout. tv_fh starts
 * MainActivity and calls ActivityRegistry.finishAll. tv_shao_yis writes aaaa under registfins and
 * calls finishAbove with RegisterSiteUserAddActivity, without the finish call
 * RegisterAddSucess1Activity makes. The screen joins ActivityRegistry in initView and leaves it in
 * onDestroy.
 */
package com.dg.activity;

import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.base.BaseActivity;

public class RegisterAddSucessActivity extends BaseActivity {


    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registeraddsuccess;
    }

    @OnClick({R.id.tv_fh, R.id.tv_shao_yis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fh:
                //返回
                openActivity(MainActivity.class);
                ActivityRegistry.finishAll();
                break;
            case R.id.tv_shao_yis:
                //完成，存储一个标记
               SPUtils.getInstance().put("registfins","aaaa");
                ActivityRegistry.finishAbove(RegisterSiteUserAddActivity.class);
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
}
