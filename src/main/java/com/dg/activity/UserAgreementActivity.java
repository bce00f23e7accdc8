package com.dg.activity;

import android.widget.TextView;

import com.dg.R;
import com.dg.base.BaseActivity;

/**
 * 用户协议: the user agreement text, opened from the splash dialog and the settings.
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title)).setText(R.string.user_agreement);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.user_agreement_text);
        findViewById(R.id.line_banck).setOnClickListener(v -> finish());
    }
}
