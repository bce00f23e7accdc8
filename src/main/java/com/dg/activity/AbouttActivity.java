/*
 * Shows the about page: the title and the installed version name are filled in at start, and each
 * clickable view either leaves the screen or opens one of the two policy pages.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.dg.R;
import com.dg.base.BaseActivity;

/**
 * 关于我们: the app's version, with links to the user agreement and the privacy policy.
 */
public class AbouttActivity extends BaseActivity {

    TextView title;
    TextView tv_verson_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("关于我们");
        // The version name is read from the installed package and placed into the version_name
        // string's format.
        tv_verson_name.setText(getString(R.string.version_name, AppUtils.getAppVersionName()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_uhxy:
                openActivity(UserAgreementActivity.class);
                break;
            case R.id.tv_zc:
                openActivity(YSZCActivity.class);
                break;
        }
    }
}
