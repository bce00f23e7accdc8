/*
 * Lets the user name and create a team. A tap on tv_login trims the entered name, rejects an empty
 * one with a toast, and passes it with an empty second argument to presenter.loadTeamSuccess. The
 * AddTeamUserPresenter created in initView supplies that presenter through onResult. On success,
 * showTeamSuccess shows the returned message, broadcasts "android.com.CategoryFragment.fresh",
 * opens MainActivity and closes this screen.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.TeamSuccess;
import com.dg.presenter.AddTeamUserPresenter;
import com.dg.entiy.TeamSuccessModel;

public class HelppAddTeamUserActivity extends BaseActivity implements TeamSuccess.TeamSuccessView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.et_bzName)
    EditText et_bzName;
    /**
     * Set only through onResult.
     */
    TeamSuccess.TeamSuccessPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addteamuser;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.create_team));
        tv_login.setText(getResources().getString(R.string.sure));
    }

    @OnClick({R.id.back_icon, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_login:

              // Trimmed, so a name made only of spaces counts as empty.
              String teamName=  et_bzName.getText().toString().trim();

              if (TextUtils.isEmpty(teamName)){

                  ToastUtils.showShort(getResources().getString(R.string.input_teamname));
                  return;
              }

                // From this screen the second argument is always empty.
                presenter.loadTeamSuccess(teamName,"");

                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        new AddTeamUserPresenter(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showTeamSuccess(TeamSuccessModel info) {
        ToastUtils.showShort(info.getUserMsg());
        // Notifies any receivers registered for this action before moving on to MainActivity.
        sendBroadcast(new Intent("android.com.CategoryFragment.fresh"));
        openActivity(MainActivity.class);
        finish();


    }

    @Override
    public void onResult(TeamSuccess.TeamSuccessPresenter presenter) {
        this.presenter=presenter;
    }
}
