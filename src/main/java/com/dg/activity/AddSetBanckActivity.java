/*
 * Final step of adding a worker. It receives team, user, name and work-type ids from the intent.
 * tv_finish sends confirmRequest through the presenter; on success, showResult broadcasts a
 * refresh action and opens AddSucessActivity. tv_setbank instead opens AddSelectBankCardActivity
 * with the same four values. line_banck closes the screen.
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

public class AddSetBanckActivity extends BaseActivity implements Confirm.ConfirmView {
    /**
     * Set only through onResult. tv_finish calls it without a null check, so the presenter must
     * already be set before a tap.
     */
    Confirm.ConfirmPresenter presenter;
    /**
     * These "" defaults are replaced in initListeners by the extras, which may be null.
     */
    String teamId = "";
    String userId = "";
    String userName = "";
    String workTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addsetbanck;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        Intent intent =  getIntent();
        teamId = intent.getStringExtra("teamId");
        userId = intent.getStringExtra("userId");
        userName = intent.getStringExtra("userName");
        workTypeId = getIntent().getStringExtra("workTypeId");
    }

    @Override
    protected void initView() {
        super.initView();
        // the presenter hands itself back through setPresenter
        new TeamSiteUserPresenter2(this);
        ActivityRegistry.add(this);
    }

    @OnClick({R.id.line_banck, R.id.tv_finish, R.id.tv_setbank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_banck:
                finish();
                break;
            case R.id.tv_finish:
                // Sends the ids without any local check. A failure comes back through showError as
                // a toast.
                presenter.confirmRequest(teamId, userId,workTypeId);
                break;
            case R.id.tv_setbank:
                Intent intent = new Intent(AddSetBanckActivity.this, AddSelectBankCardActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("userId", userId);
                intent.putExtra("workTypeId", workTypeId);
                intent.putExtra("userName", userName);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showResult(BaseModel model) {
        // The broadcast carries only its action and no data; after it, the success screen opens.
        Intent intent1 = new Intent();
//发送广播的Action
        intent1.setAction("android.com.CategoryFragment.fresh");
//发送广播
        sendBroadcast(intent1);
        openActivity(AddSucessActivity.class);
    }

    @Override
    public void onResult(Confirm.ConfirmPresenter userBankPresenter) {
        presenter = userBankPresenter;
    }
}
