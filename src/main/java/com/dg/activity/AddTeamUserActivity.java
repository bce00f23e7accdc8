/*
 * Lets the user create a team from a typed name. The confirm button trims the name, rejects an
 * empty one with a toast and otherwise asks the presenter to create the team. The presenter
 * answers through showTeamSuccess, which toasts, broadcasts the add-team action, opens
 * MainActivity and finishes, or through showError. The presenter field is set only by onResult, so
 * it must have been called before confirm is pressed.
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
import com.dg.entiy.TeamSuccessModel;
import com.dg.presenter.AddTeamUserPresenter;

public class AddTeamUserActivity extends BaseActivity implements TeamSuccess.TeamSuccessView {

    /**
     * Null until onResult supplies it.
     */
    TeamSuccess.TeamSuccessPresenter presenter;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_bzName)
    EditText et_bzName;
    @BindView(R.id.tv_login)
    TextView  tv_login;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("创建班组");
        tv_login.setText("确认");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addteamuser;
    }


    @OnClick({R.id.back_icon, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_login:
                // Trimming makes a name of only spaces count as empty; for example "  " becomes
                // "", shows the toast and sends no request.
                String name = et_bzName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入班组名称");
                    return;
                }
                // The trimmed name goes out with an empty second argument, and the answer arrives
                // asynchronously in showTeamSuccess or showError.
                presenter.loadTeamSuccess(name,"");
                break;

        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The new presenter is not stored here; the field is filled through onResult.
        new AddTeamUserPresenter(this);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void showTeamSuccess(TeamSuccessModel result) {
        ToastUtils.showShort(result.getUserMsg());
        // Sent before leaving so that screens listening for this action can refresh.
        sendBroadcast(new Intent("android.com.addteam"));
          openActivity(MainActivity.class);
          finish();
    }

    @Override
    public void onResult(TeamSuccess.TeamSuccessPresenter presenter) {
        this.presenter = presenter;
    }

}
