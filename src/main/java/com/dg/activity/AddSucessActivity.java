/*
 * Shows a confirmation screen whose two buttons each send the category refresh broadcast and then
 * close the screen.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;

public class AddSucessActivity extends BaseActivity  {

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registeraddsuccess;
    }


    /**
     * Each button notifies the category refresh broadcast in its own way and then closes this screen.
     */
    @OnClick({R.id.tv_fh, R.id.tv_shao_yis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fh:
                // Both cases send the identical action string and finish, so the two buttons
                // behave the same; receivers must register for exactly this string.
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
