/*
 * Lets the user enter a team name and submit it to a presenter, then on success saves the returned
 * team id and opens RegisterTeamAddActivity. initView creates an AddTeamUserPresenter, and the
 * presenter reaches this screen only through onResult, so the confirm click depends on that
 * callback having run first. Results come back through showError or showTeamSuccess. The activity
 * adds itself to ActivityRegistry during setup and removes itself when destroyed.
 */
package com.dg.activity;

import android.content.Context;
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

/**
 *
 * 创建班组
 */
public class RegisterAddTeamUserActivity extends BaseActivity implements TeamSuccess.TeamSuccessView{

    @BindView(R.id.title)
    TextView title;




    @BindView(R.id.et_bzName) EditText et_bzName;



    @BindView(R.id.tv_login)
    TextView tv_login;

    /**
     * Assigned only in onResult; onViewClicked calls it without a null check, so a confirm click
     * before that callback would throw NullPointerException.
     */
    TeamSuccess.TeamSuccessPresenter presenter;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("创建班组");
        tv_login.setText("确认");
    }

    @Override
    protected void initView() {
        super.initView();
        // the presenter hands itself back through setPresenter
        new AddTeamUserPresenter(this);
        ActivityRegistry.add(this);
        // Asks for the soft keyboard on the team-name field about 100 ms after setup; the task
        // runs on the Timer's own thread and cancels the timer after its single run, so the thread
        // does not stay alive.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_bzName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_bzName, 0);
                timer.cancel();
            }
        }, 100);
    }

    @OnClick({R.id.back_icon,R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_login: {
                // Trimming makes input of only spaces count as empty, so it shows the toast and
                // never reaches the presenter.
                String teamName = et_bzName.getText().toString().trim();
                if(TextUtils.isEmpty(teamName)){
                    ToastUtils.showShort("请输入班组名称");
                    return;
                }
                // The trimmed name goes with an empty second argument; the outcome arrives later
                // through showTeamSuccess or showError.
                presenter.loadTeamSuccess(teamName,"");

            }

            break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addteamuser;
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void showTeamSuccess(TeamSuccessModel model) {
        // The server message is shown even when data is null, in which case the screen stays put.
        ToastUtils.showShort(model.getUserMsg());
        TeamSuccessModel.DataBean userBean= model.getData();
        if(userBean==null){
            return;
        }
        Intent intent=new Intent(this, RegisterTeamAddActivity.class);
        // Concatenating with "" turns the id into a string, e.g. 42 becomes "42"; the same value
        // goes in the intent and under "teamId" in SPUtils, and "siteId" is overwritten with an
        // empty string.
        intent.putExtra("teamId",""+userBean.getId());
        SPUtils.getInstance().put("teamId",""+userBean.getId());
        SPUtils.getInstance().put("siteId","");
        startActivity(intent);
    }

    @Override
    public void onResult(TeamSuccess.TeamSuccessPresenter presenter) {
        this.presenter=presenter;
    }


    @Override
    protected void onDestroy() {
        // This is paired with the ActivityRegistry.add call in initView and runs before
        // super.onDestroy.
        ActivityRegistry.remove(this);
        super.onDestroy();
    }
}
