/*
 * Creates a new team from a typed name. initView attaches an AddTeamUserPresenter, which hands its
 * presenter back via onResult. It also adds the activity to ActivityRegistry and opens the
 * keyboard on the name field after 100 ms. Submitting passes the trimmed name to the presenter. On
 * success, showTeamSuccess saves the new team id, clears the stored site, broadcasts the change
 * and opens the success screen, and onDestroy removes the activity from the registry.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.TeamSuccess;
import com.dg.entiy.TeamSuccessModel;
import com.dg.presenter.AddTeamUserPresenter;

import java.util.Timer;
import java.util.TimerTask;

public class MyAddTeamActivity extends BaseActivity implements TeamSuccess.TeamSuccessView {

  @BindView(R.id.et_bzName)
  EditText et_bzName;

  TeamSuccess.TeamSuccessPresenter presenter;

  @BindView(R.id.title)
  TextView title;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_addteamuser;
  }

  @Override
  protected void initData() {
    super.initData();
    this.title.setText("创建班组");
  }

  @OnClick({ R.id.back_icon, R.id.tv_login })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_login:
        // Trimming first means input made only of spaces counts as empty and is rejected with a
        // toast before any request.
        String teamName = this.et_bzName.getText().toString().trim();
        if (TextUtils.isEmpty(teamName)) {
          ToastUtils.showShort("请输入班组名称");
          return;
        }
        // The second argument is passed here as an empty string.
        this.presenter.loadTeamSuccess(teamName, "");
        break;
      case R.id.back_icon:
        finish();
        return;
    }

  }

  @Override
  protected void initView() {
    super.initView();
    new AddTeamUserPresenter(this);
    ActivityRegistry.add(this);
    // Open the soft keyboard shortly after the screen is shown.
    final Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        ((InputMethodManager)MyAddTeamActivity.this.et_bzName.getContext().getSystemService("input_method")).showSoftInput(MyAddTeamActivity.this.et_bzName, 0);
        timer.cancel();
      }
    },  100L);
  }

  @Override
  public void showError(String msg) {
    ToastUtils.showShort(msg);
  }

  @Override
  public void showTeamSuccess(TeamSuccessModel model) {
    TeamSuccessModel.DataBean dataBean = model.getData();
    // The concatenation turns the id into its string form, the same form used for the teamId extra
    // below.
    SPUtils.getInstance().put("teamId", "" + dataBean.getId());
    // A new team has no site yet.
    SPUtils.getInstance().put("siteId", "");
    ToastUtils.showShort(model.getUserMsg());
    Intent intent = new Intent();
    // Announces the new team to any receiver registered for this action, before the success screen
    // opens.
    intent.setAction("android.com.addteam");
    sendBroadcast(intent);
    Intent intent1 = new Intent(this, HomeTeamAddSuccActivity.class);
    intent1.putExtra("teamId", "" + dataBean.getId());
    startActivity(intent1);
  }

  @Override
  public void onResult(TeamSuccess.TeamSuccessPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ActivityRegistry.remove(this);
  }
}
