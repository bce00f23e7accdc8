package com.dg.activity;

import com.dg.R;

/**
 * 网上商城: the online store entry of the service grid.
 */
public class WebMallActivity extends TextPageActivity {

    @Override
    protected int getTitleRes() {
        return R.string.web_mall;
    }

    @Override
    protected int getTextRes() {
        return R.string.web_mall_text;
    }
}
