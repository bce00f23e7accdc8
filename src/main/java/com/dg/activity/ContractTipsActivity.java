/*
 * Prompt page shown before signing a contract. It reads contractNo and signerId from the starting
 * Intent, and tv_setbank forwards both to HTWebViewActivity before closing itself. line_banck
 * closes the page without going on.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;

/**
 * 签署合同提示页面
 */
public class ContractTipsActivity extends BaseActivity {

    String signerId = "";
    String contractNo = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_tips;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        Intent intent = getIntent();
        // Either extra may be null when the caller did not set it.
        contractNo = intent.getStringExtra("contractNo");
        signerId = intent.getStringExtra("signerId");
    }

    @Override
    protected void initStatusBar() {
        // Replaces the base status bar setup with this page's own ImmersionBar chain.
        com.gyf.barlibrary.ImmersionBar.with(this).c().b().c(0.2f).a().e(true).a(false).c(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick({R.id.line_banck, R.id.tv_setbank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_banck:
                finish();
                break;
            case R.id.tv_setbank:
                // Prefixing "" turns a missing extra into the text "null" rather than a null
                // extra. The prompt finishes right after starting the web page, so Back from there
                // skips it.
                Intent intent = new Intent(ContractTipsActivity.this, HTWebViewActivity.class);
                intent.putExtra("contractNo", "" + contractNo);
                intent.putExtra("signerId", "" + signerId);
                startActivity(intent);
                finish();
                break;
        }
    }
}
