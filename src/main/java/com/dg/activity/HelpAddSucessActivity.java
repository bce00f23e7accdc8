/*
 * Shows the registration-success layout with two exits. tv_fh broadcasts the CategoryFragment
 * refresh action, calls ActivityRegistry.finishAll, then broadcasts it again; tv_shao_yis only
 * calls finishAll. The screen is added to ActivityRegistry in initView and removed after the base
 * teardown in onDestroy.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;

public class HelpAddSucessActivity extends BaseActivity {

    @OnClick({R.id.tv_fh, R.id.tv_shao_yis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Two refresh broadcasts go out per tap here, one on each side of finishAll.
            case R.id.tv_fh:
                Intent intent = new Intent();
                intent.setAction("android.com.CategoryFragment.fresh");
                sendBroadcast(intent);
                ActivityRegistry.finishAll();
                sendBroadcast(new Intent("android.com.CategoryFragment.fresh"));
                break;
            case R.id.tv_shao_yis:
                ActivityRegistry.finishAll();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initStatusBar() {
        // Status bar styling is applied by the ImmersionBar chain's final init call.
        com.gyf.barlibrary.ImmersionBar.with(this)
                .c()
                .b()
                .c(0.2f)
                .a()
                .e(true)
                .a(false)
                .c(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the remove in onDestroy.
        ActivityRegistry.add(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registeraddsuccess;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

}
