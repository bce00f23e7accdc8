package com.dg.activity;

import com.dg.R;

/**
 * 用户协议: the user agreement text, opened from the splash dialog, the settings and the about page.
 */
public class UserAgreementActivity extends TextPageActivity {

    @Override
    protected int getTitleRes() {
        return R.string.user_agreement;
    }

    @Override
    protected int getTextRes() {
        return R.string.user_agreement_text;
    }
}
