package com.dg.activity;

import android.widget.TextView;

import com.dg.R;
import com.dg.base.BaseActivity;

/**
 * A page of text under a title bar with a back button: the policy, agreement and help pages.
 */
public abstract class TextPageActivity extends BaseActivity {

    protected abstract int getTitleRes();

    protected abstract int getTextRes();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title)).setText(getTitleRes());
        ((TextView) findViewById(R.id.tv_content)).setText(getTextRes());
        findViewById(R.id.line_banck).setOnClickListener(v -> finish());
    }
}
