/*
 * Screen that either calls presenter.showReport or sends the user on to choose a bank card,
 * carrying teamId, userId, userName and workTypeId from its own intent. initView creates a
 * SiteUserPresenter, which returns through onResult, and registers with ActivityRegistry. After
 * tv_finish, a reply in onBaseLoaded opens HelpAddSucessActivity. tv_setbank opens
 * HelpSelectBankCardActivity, and line_banck closes the screen.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.ReportContract;
import com.dg.presenter.SiteUserPresenter;
import com.dg.entiy.BaseModel;
import com.gyf.barlibrary.ImmersionBar;

public class HelpSetBanckActivity extends BaseActivity implements ReportContract.ReportPresenter {

    /**
     * The "" defaults are replaced in initListeners by getStringExtra, which yields null for
     * absent extras, so later checks use TextUtils.isEmpty to cover both cases.
     */
    private String teamId = "", userId = "", userName = "", workTypeId = "";
    /**
     * Set only by onResult.
     */
    ReportContract.ReportView presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setbanck;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        Intent intent = getIntent();
        teamId = intent.getStringExtra("teamId");
        userId = intent.getStringExtra("userId");
        userName = intent.getStringExtra("userName");
        workTypeId = intent.getStringExtra("workTypeId");
    }

    @Override
    protected void initStatusBar() {
        // Status bar setup comes entirely from this ImmersionBar chain; with no super call, the
        // base class's version is replaced.
        ImmersionBar.with(this).c().b().c(0.2f).a().e(true).a(false).c(true).init();
    }

    @Override
    protected void initView() {
        super.initView();


        new SiteUserPresenter(this);
        ActivityRegistry.add(this);
    }

    @OnClick({R.id.line_banck, R.id.tv_setbank, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:

                // All three ids must be present; a tap with any of them missing does nothing and
                // shows no message.
                if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(workTypeId))
                    return;

                presenter.showReport(teamId, userId, workTypeId);
                break;
            case R.id.tv_setbank:

                if (TextUtils.isEmpty(teamId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(workTypeId))
                    return;

                // userName is forwarded without a check, so it may be null on the next screen.
                Intent intent = new Intent(HelpSetBanckActivity.this, HelpSelectBankCardActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("userId", userId);
                intent.putExtra("userName", userName);
                intent.putExtra("workTypeId", workTypeId);
                startActivity(intent);
                break;
            case R.id.line_banck:
                finish();
                break;
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onBaseLoaded(BaseModel info) {

        openActivity(HelpAddSucessActivity.class);
    }

    @Override
    public void onResult(ReportContract.ReportView presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }
}
