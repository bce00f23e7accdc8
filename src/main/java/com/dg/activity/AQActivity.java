package com.dg.activity;

import com.dg.R;

/**
 * 常见问题: answers to common questions, opened from the service grid.
 */
public class AQActivity extends TextPageActivity {

    @Override
    protected int getTitleRes() {
        return R.string.faq;
    }

    @Override
    protected int getTextRes() {
        return R.string.faq_text;
    }
}
