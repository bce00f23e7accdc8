/*
 * Final screen of the registration flow, reached with the new user in the userBean extra. tv_1
 * opens RegisterHelpAddPersonInfoActivity with that user. Back and tv_2 call
 * ActivityRegistry.finishAll(), and tv_2 and the f() override also open MainActivity.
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

public class RegisterHelpRegisterSuccessActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_helpregistersuccess;
    }

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void initListeners() {
        super.initListeners();

        title.setText("注册成功");

        // Stays null when the extra is absent, and tv_1 then does nothing.
        userBean = (HelpInfoSureModel.DataBean.UserBean) getIntent().getSerializableExtra("userBean");


    }

    @Override
    protected void initView() {
        super.initView();
        // Added here and removed in onDestroy, like the other screens of the flow.
        ActivityRegistry.add(this);

    }

    HelpInfoSureModel.DataBean.UserBean userBean;



    @OnClick({R.id.back_icon, R.id.tv_1, R.id.tv_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                // Back and tv_2 both call ActivityRegistry.finishAll(). tv_1 keeps this screen in
                // place.
                ActivityRegistry.finishAll();
                finish();
                break;
            case R.id.tv_1:
                //个人信息

                if (userBean != null) {
                    Intent intent  = new Intent(this, RegisterHelpAddPersonInfoActivity.class);
                    intent.putExtra("userBean",userBean);
                    startActivity(intent);
                }

                break;
            case R.id.tv_2:

                // The registry is cleared before MainActivity opens, while f() below opens
                // MainActivity first and clears the registry afterwards.
                ActivityRegistry.finishAll();
                openActivity(MainActivity.class);


                break;
        }
    }


    @Override
    protected void onDestroy() {
        ActivityRegistry.remove(this);
        super.onDestroy();


    }

    /**
     * Runs the base f() first, then reaches the same end state as tv_2, with the two steps in the
     * opposite order.
     */
    @Override
    public void f() {
        super.f();

        openActivity(MainActivity.class);
        ActivityRegistry.finishAll();

    }
}
