/*
 * Success screen whose two buttons do the same thing: each broadcasts
 * "android.com.CategoryFragment.fresh" so a receiver for that action can reload, then finishes.
 * There is no other state or logic.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Result screen with two exits. Each one notifies through ActivityRegistry and then closes.
 */
public class BanckAddSucessActivity extends BaseActivity {


    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).c().b().c(0.2f).a().e(true).a(false).c(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banckaddsuccess;
    }


    @Override
    protected void initListeners() {
        super.initListeners();


    }


    /**
     * The broadcast is sent before finish, so it goes out whichever of the two buttons closes the
     * screen.
     */
    @OnClick({R.id.tv_shao_yis, R.id.tv_fh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fh:
                sendBroadcast(new Intent("android.com.CategoryFragment.fresh"));
                finish();
                break;
            case R.id.tv_shao_yis:
                sendBroadcast(new Intent("android.com.CategoryFragment.fresh"));
                finish();
                break;
        }
    }


}
