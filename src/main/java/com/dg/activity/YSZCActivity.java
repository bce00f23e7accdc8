package com.dg.activity;

import com.dg.R;

/**
 * 隐私政策: the privacy policy text, opened from the splash dialog and the about page.
 */
public class YSZCActivity extends TextPageActivity {

    @Override
    protected int getTitleRes() {
        return R.string.privacy_policy;
    }

    @Override
    protected int getTextRes() {
        return R.string.privacy_policy_text;
    }
}
