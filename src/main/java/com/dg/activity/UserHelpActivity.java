package com.dg.activity;

import com.dg.R;

/**
 * 使用帮助: how to use the app, opened from the service grid's help icon.
 */
public class UserHelpActivity extends TextPageActivity {

    @Override
    protected int getTitleRes() {
        return R.string.user_help;
    }

    @Override
    protected int getTextRes() {
        return R.string.user_help_text;
    }
}
