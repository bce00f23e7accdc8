/*
 * A registration step where the user either finishes with a confirm request or goes on to pick a
 * bank card. The four extras read in initListeners are either passed to the presenter's
 * confirmRequest or forwarded to RegisterSelectBankCardActivity. The presenter arrives through
 * onResult, and a successful result opens RegisterAddSucessActivity.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.Confirm;
import com.dg.entiy.BaseModel;
import com.dg.presenter.TeamSiteUserPresenter2;
import com.gyf.barlibrary.ImmersionBar;

public class RegisterSetBanckActivity extends BaseActivity implements Confirm.ConfirmView {

    /**
     * These empty defaults are overwritten in initListeners, and getStringExtra returns null for a
     * missing extra, so the fields may end up null.
     */
    String teamId = "";
    String userId = "";
    String userName = "";
    String workTypeId = "";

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
    protected int getLayoutId() {
        return R.layout.activity_registersetbanck;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is not kept here; the presenter field is set only through onResult.
        new TeamSiteUserPresenter2(this);
        ActivityRegistry.add(this);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).c().b().c(0.2f).a().e(true).a(false).c(true).init();
    }

    @OnClick({R.id.tv_finish, R.id.tv_setbank, R.id.back_icon})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_icon) {
            finish();
        } else if (id == R.id.tv_finish) {
            // presenter is used without a null check, so onResult must have run before this click.
            presenter.confirmRequest(teamId,userId,workTypeId);
        } else if (id == R.id.tv_setbank) {
            // Forwards the same four extras, so the card screen loads and saves for the same team
            // and user.
            Intent intent = new Intent(RegisterSetBanckActivity.this, RegisterSelectBankCardActivity.class);
            intent.putExtra("teamId", teamId);
            intent.putExtra("userId", userId);
            intent.putExtra("userName", userName);
            intent.putExtra("workTypeId", workTypeId);
            startActivity(intent);
        }
    }

    @Override
    public void showError(String msg) {
        // Failures show only a toast and leave the user on this step.
        ToastUtils.showShort(msg);
    }

    @Override
    public void showResult(BaseModel model) {
        openActivity(RegisterAddSucessActivity.class);
    }

    /**
     * Null until onResult runs.
     */
    Confirm.ConfirmPresenter presenter;

    @Override
    public void onResult(Confirm.ConfirmPresenter presenter) {
        this.presenter=presenter;
    }

}
