package com.dg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.entiy.ContractContentModel;
import com.dg.utils.HttpUtils;

/**
 * The labour contract page: after ContracPerfecttActivity saved the filled-in form as a draft
 * under its redis key, this screen shows the contract host's page for that draft in a WebView,
 * where it is read; "next" goes on to the pay terms (ContractPersonSetActivity), previewed and
 * signed on the pad from there.
 */
public class WVContractActivity extends WebViewActivity {

    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);
        ((TextView) findViewById(R.id.title)).setText("劳动合同");
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        findViewById(R.id.tv_next).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_next).setOnClickListener(v -> openTerms());
    }

    @Override
    protected void initData() {
        super.initData();
        ContractContentModel item = (ContractContentModel) getIntent().getSerializableExtra("item");
        // The draft is saved under the worker's user id as its redis key.
        String redisKey = item != null && item.getData() != null ? item.getData().getUserId() : getIntent().getStringExtra("userId");
        webView.loadUrl(HttpUtils.external("https://www.contract-host.example/H5/contract/sign.html?redisKey=" + redisKey));
    }

    private void openTerms() {
        ContractContentModel item = (ContractContentModel) getIntent().getSerializableExtra("item");
        Intent intent = new Intent(this, ContractPersonSetActivity.class);
        boolean hasItem = item != null && item.getData() != null;
        if (hasItem) {
            intent.putExtra("qiyeName", item.getData().getEmployUnit().getList().get(0).getCompanyName());
        }
        intent.putExtra("teamId", SPUtils.getInstance().getString("teamId"));
        intent.putExtra("userId", hasItem ? item.getData().getUserId() : getIntent().getStringExtra("userId"));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }
}
