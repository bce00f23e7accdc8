/*
 * Edits a team's name: it shows the name passed in the intent, sends the trimmed new name with the
 * team id to the presenter, and on success broadcasts an action and closes.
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

public class EditTeamActivity extends BaseActivity implements TeamSuccess.TeamSuccessView{
  @BindView(R.id.title)
  TextView title;

  @BindView(R.id.et_bzName)
  EditText et_bzName;

  String teamId;
  String bzName;
  TeamSuccess.TeamSuccessPresenter presenter;

  @Override
  protected void initListeners() {
    super.initListeners();
    title.setText(getResources().getString(R.string.et_team));
    teamId=getIntent().getStringExtra("teamId");
    bzName=getIntent().getStringExtra("bzName");
    // Only a non-empty name is copied into the field, with the cursor placed after its last
    // character.
    if (!TextUtils.isEmpty(bzName)){
      et_bzName.setText(bzName);
      et_bzName.setSelection(bzName.length());
    }



  }

  @OnClick({R.id.back_icon, R.id.tv_login})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_icon:
        finish();
        break;
      case R.id.tv_login:
        // This local trimmed name shadows the field; an empty or whitespace-only entry stops with
        // a toast and nothing is sent.
        String bzName=et_bzName.getText().toString().trim();
        if (TextUtils.isEmpty(bzName)){
          ToastUtils.showShort(getResources().getString(R.string.input_teamname));
          return;
        }
        // presenter is set only through onResult, so it must have been delivered before this tap.
        presenter.loadTeamSuccess(bzName,teamId);
        break;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_eddteamuser;
  }

  @Override
  protected void initView() {
    super.initView();
    new AddTeamUserPresenter(this);
  }

  @Override
  public void showError(String error) {
    ToastUtils.showShort(error);
  }

  @Override
  public void showTeamSuccess(TeamSuccessModel model) {
    ToastUtils.showShort(model.getUserMsg());
    Intent intent=new Intent();
    // Any receiver registered for this action is notified before this screen closes.
    intent.setAction("android.com.addteam");
    sendBroadcast(intent);
    finish();
  }

  @Override
  public void onResult(TeamSuccess.TeamSuccessPresenter presenter) {
    this.presenter=presenter;
  }
}
