package com.dg.activity;

import android.widget.TextView;

import com.dg.R;
import com.dg.base.BaseActivity;

/**
 * 隐私政策: the privacy policy text, opened from the splash dialog.
 */
public class YSZCActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title)).setText(R.string.privacy_policy);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.privacy_policy_text);
        findViewById(R.id.line_banck).setOnClickListener(v -> finish());
    }
}
