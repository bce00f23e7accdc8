/*
 * Holds the team, user, name and work type values taken from the launching intent and offers two
 * ways on. tv_finish sends teamId, userId and workTypeId to the presenter's showReport, and a
 * successful reply opens HelpAddSucessActivity. tv_setbank instead forwards all four values to
 * HelpSelectBankCardActivity. Errors from the presenter are only toasted.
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

public class RegisterHelpSetBanckActivity extends BaseActivity implements ReportContract.ReportPresenter {


    ReportContract.ReportView presenter;

    /**
     * These empty defaults last only until initListeners; getStringExtra returns null for an
     * absent key, so a missing extra replaces them with null.
     */
    String teamId = "";
    String userId = "";
    String userName = "";
    String workTypeId = "";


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
        // The status bar is set up through ImmersionBar alone, and the base initStatusBar is not
        // called here.
        com.gyf.barlibrary.ImmersionBar.with(this).c().b().c(0.2f).a().e(true).a(false).c(true).init();

    }


    @Override
    protected void initView() {
        super.initView();
        // The object is not kept; presenter is filled by onResult, which must have run before
        // tv_finish is tapped.
        new SiteUserPresenter(this);
        ActivityRegistry.add(this);


    }


    @OnClick({R.id.tv_finish, R.id.tv_setbank, R.id.line_banck})
    public void onViewClicked(View view) {

        switch (view.getId()) {


            case R.id.tv_finish:


                // userName is not sent, because showReport takes only the three ids.
                presenter.showReport(teamId, userId, workTypeId);

                break;

            case R.id.tv_setbank:


                // All four values are passed on unchanged, including userName.
                Intent intent = new Intent(this, HelpSelectBankCardActivity.class);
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
    public void onBaseLoaded(BaseModel model) {

        // The reply is not read, so every success callback leads to the same screen.
        openActivity(HelpAddSucessActivity.class);

    }


    @Override
    public void onResult(ReportContract.ReportView presenter) {
        this.presenter = presenter;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that initView added to ActivityRegistry.
        ActivityRegistry.remove(this);

    }


}
