/*
 * Reads teamId, userId, userName and workTypeId from the intent. It can forward all four to
 * HomeHelpSelectBankCardActivity, or ask the presenter to submit the report with teamId, userId
 * and workTypeId. A report result arrives in onBaseLoaded and opens HelpAddSucessActivity, and
 * errors arrive in onError as toasts.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.ReportContract;
import com.dg.presenter.SiteUserPresenter;
import com.dg.entiy.BaseModel;

public class HomeHelpRegisterSetBanckActivity extends BaseActivity implements ReportContract.ReportPresenter {
    ReportContract.ReportView presenter;
    /**
     * These start as empty strings, but initListeners replaces each with null when the intent
     * lacks that key.
     */
    String teamId = "";
    String userId = "";
    String userName = "";
    String workTypeId = "";

    @Override
    public void onResult(ReportContract.ReportView presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setbanck;
    }

    @Override
    protected void initView() {
        super.initView();
        new SiteUserPresenter(this);
        ActivityRegistry.add(this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        Intent intent = getIntent();
        this.teamId = intent.getStringExtra("teamId");
        this.userId = intent.getStringExtra("userId");
        this.userName = intent.getStringExtra("userName");
        this.workTypeId = intent.getStringExtra("workTypeId");
    }

    @Override
    protected void initStatusBar() {
        // Unlike HomeHelpInfoSurerActivity, this override does not call super.initStatusBar.
        com.gyf.barlibrary.ImmersionBar.with(this).c().b().c(0.2f).a().e(true).a(false).c(true).init();
    }

    @OnClick({R.id.tv_setbank, R.id.tv_finish, R.id.line_banck})
    public void onViewClicked(View view) {
        int id = view.getId();
        // line_banck closes this screen, tv_finish submits the report, tv_setbank opens bank-card
        // selection, and other ids do nothing.
        if (id == R.id.line_banck) {
            finish();
        } else if (id != R.id.tv_finish) {
            if (id == R.id.tv_setbank) {
                Intent intent = new Intent(this, HomeHelpSelectBankCardActivity.class);
                intent.putExtra("teamId", this.teamId);
                intent.putExtra("userId", this.userId);
                intent.putExtra("userName", this.userName);
                intent.putExtra("workTypeId", this.workTypeId);
                startActivity(intent);
            }
        } else {
            // presenter is set only by onResult and is used without a check, so onResult must have
            // run first; userName is not part of this call.
            this.presenter.showReport(this.teamId, this.userId, this.workTypeId);
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onBaseLoaded(BaseModel baseModel) {
        // The BaseModel content is not inspected, so any call to this callback leads to the next
        // screen.
        openActivity(HelpAddSucessActivity.class);
    }

    @Override
    protected void onDestroy() {
        // This screen removes itself from ActivityRegistry after super.onDestroy, in the opposite
        // order to the other screens.
        super.onDestroy();
        ActivityRegistry.remove(this);
    }
}
