/*
 * Shows a confirmation screen after a helper registration. It fills three labels with fixed text
 * and reads a user record from the launching intent's "userBean" extra. Tapping tv_1 passes that
 * record on to HelpAddPersonInfoActivity. back_icon, tv_2 and the f override close screens through
 * ActivityRegistry. The screen adds itself to ActivityRegistry in initView and removes itself in
 * onDestroy.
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

public class AddHelpRegisterSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_zc)
    TextView tv_zc;
    /**
     * Read from the "userBean" extra. It stays null if the launching intent carried none, and then
     * tapping tv_1 does nothing.
     */
    HelpInfoSureModel.DataBean.UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helpregistersuccess;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("注册成功");
        tv_zc.setText("注册成功");
        tv_1.setText("添加到我的班组");
        // The cast requires the extra to be a HelpInfoSureModel.DataBean.UserBean; a missing extra
        // simply yields null.
        userBean = (HelpInfoSureModel.DataBean.UserBean) getIntent().getSerializableExtra("userBean");
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);
    }

    @OnClick({R.id.back_icon, R.id.tv_1, R.id.tv_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                ActivityRegistry.finishCurrent();
                break;
            case R.id.tv_1:
                if (userBean != null){
                    Intent intent=new Intent(AddHelpRegisterSuccessActivity.this, HelpAddPersonInfoActivity.class);
                    intent.putExtra("userBean",userBean);
                    startActivity(intent);
                }
                break;
            // Unlike back_icon, this also calls ActivityRegistry.finishAll after finishing this
            // screen.
            case R.id.tv_2:
                ActivityRegistry.finishCurrent();
                ActivityRegistry.finishAll();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the ActivityRegistry.add in initView. It runs before super.onDestroy.
        ActivityRegistry.remove(this);
        super.onDestroy();
    }

    @Override
    public void f() {
        super.f();
        ActivityRegistry.finishCurrent();
        ActivityRegistry.finishAll();
    }
}
