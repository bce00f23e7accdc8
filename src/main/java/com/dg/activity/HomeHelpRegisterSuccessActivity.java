/*
 * Shows the registration success screen for the UserBean passed in the "userBean" extra. tv_1
 * opens HelpAddPersonInfoActivity with that bean. back_icon, tv_2 and the f() override all call
 * ActivityRegistry.finishAll.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.entiy.HelpInfoSureModel;

public class HomeHelpRegisterSuccessActivity extends BaseActivity {
    /**
     * Null when the extra is missing; in that case tv_1 does nothing.
     */
    HelpInfoSureModel.DataBean.UserBean userBean;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helpregistersuccess;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        this.title.setText(getResources().getString(R.string.regist_success));
        // Read with getSerializableExtra, matching the extra written by
        // HomeHelpInfoSurerActivity.onHelpInfoLoaded.
        this.userBean = (HelpInfoSureModel.DataBean.UserBean) getIntent().getSerializableExtra("userBean");
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered so that finishAll includes this screen; onDestroy removes it again.
        ActivityRegistry.add(this);
    }

    @OnClick({R.id.back_icon, R.id.tv_1, R.id.tv_2})
    public void onViewClicked(View view) {
        int id = view.getId();
        // back_icon and tv_2 both close every activity registered with ActivityRegistry. tv_1
        // opens the personal-info screen.
        if (id != R.id.back_icon) {
            if (id != R.id.tv_1) {
                if (id == R.id.tv_2) {
                    ActivityRegistry.finishAll();
                }
            } else if (this.userBean != null) {
                Intent intent = new Intent(this, HelpAddPersonInfoActivity.class);
                intent.putExtra("userBean", this.userBean);
                startActivity(intent);
            }
        } else {
            ActivityRegistry.finishAll();
        }
    }

    @Override
    protected void onDestroy() {
        ActivityRegistry.remove(this);
        super.onDestroy();
    }

    @Override
    public void f() {
        // Also closes every activity registered with ActivityRegistry, not only those the base
        // class handles.
        super.f();
        ActivityRegistry.finishAll();
    }
}
