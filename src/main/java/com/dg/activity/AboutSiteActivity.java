package com.dg.activity;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.AboutContract;
import com.dg.entiy.AboutModel;
import com.dg.entiy.BaseModel;
import com.dg.presenter.SiteBindPresenter;

/**
 * Opened by CaptureActivity after a site QR code is scanned (extras teamId, siteId,
 * laborCompanyId): shows the scanned site and its labour company, and binds the site to the team.
 */
public class AboutSiteActivity extends BaseActivity implements AboutContract.AboutPresenter {

    AboutContract.AboutView presenter;
    String teamId;
    String siteId;
    String laborCompanyId;
    TextView tvSiteName;
    TextView tvCompanyName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutsite;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title)).setText("绑定项目");
        tvSiteName = findViewById(R.id.tv_site_name);
        tvCompanyName = findViewById(R.id.tv_company_name);
        new SiteBindPresenter(this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
        findViewById(R.id.tv_bind).setOnClickListener(v -> presenter.showConfirmDialog(teamId, siteId, laborCompanyId));
    }

    @Override
    protected void initData() {
        super.initData();
        teamId = getIntent().getStringExtra("teamId");
        siteId = getIntent().getStringExtra("siteId");
        laborCompanyId = getIntent().getStringExtra("laborCompanyId");
        presenter.showDialog(siteId, laborCompanyId);
    }

    @Override
    public void onResult(AboutContract.AboutView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAboutLoaded(AboutModel response) {
        if (response.getData() == null) {
            return;
        }
        tvSiteName.setText(response.getData().getSiteName());
        tvCompanyName.setText(response.getData().getLaborCompanyName());
    }

    @Override
    public void onError(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * The team is bound: MyTeamTActivity, under this screen, reloads the list when it resumes, and
     * MainActivity reloads its teams (and the current team's site) on "android.com.addteam".
     */
    @Override
    public void onBaseLoaded(BaseModel response) {
        ToastUtils.showShort(response.getUserMsg());
        sendBroadcast(new Intent("android.com.addteam"));
        finish();
    }
}
