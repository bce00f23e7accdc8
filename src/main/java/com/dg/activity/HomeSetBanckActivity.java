/*
 * Final step of adding a person: the screen holds the team, user, name and work-type ids from its
 * launching Intent. tv_setbank passes those ids on to HomeSelectBankCardActivity. tv_finish calls
 * showReport on the ReportView that onResult supplies. onBaseLoaded then sends two refresh
 * broadcasts and opens HomeAddSucessActivity.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.ReportContract;
import com.dg.entiy.BaseModel;
import com.dg.presenter.SiteUserPresenter;
import com.gyf.barlibrary.ImmersionBar;

public class HomeSetBanckActivity extends BaseActivity implements ReportContract.ReportPresenter {


    /**
     * Despite its name, this holds a ReportContract.ReportView; only onResult assigns it.
     */
    ReportContract.ReportView presenter;

    /**
     * These "" defaults apply only until initListeners runs; getStringExtra then stores null for
     * any missing extra.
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

        // Example: with no "teamId" extra, teamId becomes null, and that null goes into showReport
        // and the forwarded Intent.
        teamId = intent.getStringExtra("teamId");
        userId = intent.getStringExtra("userId");
        userName = intent.getStringExtra("userName");
        workTypeId = intent.getStringExtra("workTypeId");

    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .c()
                .b()
                .c(0.2f)
                .a()
                .e(true)
                .a(false)
                .c(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        // The new object is not kept; presenter is filled only by onResult.
        new SiteUserPresenter(this);
        ActivityRegistry.add(this);
    }

    @OnClick({R.id.tv_finish, R.id.tv_setbank, R.id.line_banck})
    public void onViewClicked(View view) {

        switch (view.getId()) {


            case R.id.line_banck:

                finish();
                break;

            case R.id.tv_finish:


                // All three ids are sent as read from the Intent, including nulls.
                presenter.showReport(teamId, userId, workTypeId);

                break;


            case R.id.tv_setbank:


                // HomeSelectBankCardActivity reads these same four keys, and it only loads cards
                // when teamId and userId are non-empty.
                Intent intent=new Intent(HomeSetBanckActivity.this,HomeSelectBankCardActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("userId",userId);
                intent.putExtra("userName",userName);
                intent.putExtra("workTypeId",workTypeId);
                startActivity(intent);

                break;

        }

    }


    @Override
    public void onError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onBaseLoaded(BaseModel modle) {

        // Both broadcasts are sent before the success screen opens, so any receiver registered for
        // these actions can refresh right away.
        Intent intent = new Intent();
        intent.setAction("android.com.addteam");
        sendBroadcast(intent);


        Intent intent2 = new Intent();
        intent2.setAction("android.com.HomePersoinTwoFragment.refresh");
        // The second broadcast carries teamId, so its receivers know which team changed.
        intent2.putExtra("teamId", teamId);
        sendBroadcast(intent2);

        openActivity(HomeAddSucessActivity.class);

    }

    @Override
    public void onResult(ReportContract.ReportView presenter) {

        // Needed before tv_finish can work, because the showReport call uses this field.
        this.presenter = presenter;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }
}
