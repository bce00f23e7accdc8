/*
 * Shows the registration success title and reads a serialized user bean from the launching Intent.
 * It joins ActivityRegistry in initView and leaves it in onDestroy. From tv_1 it passes that bean,
 * together with the incoming teamId, on to HelpAddPersonInfoActivity.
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

/**
 * Last registration screen. back_icon and tv_2 both call ActivityRegistry.finishAll(), and tv_1
 * moves on to personal info.
 */
public class HomeRegisterSuccessActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    /**
     * Read in initListeners; it stays null when the Intent has no "userBean" extra.
     */
    HelpInfoSureModel.DataBean.UserBean userBean;


    @Override
    protected int getLayoutId() {

        return R.layout.activity_helpregistersuccess;

    }

    @Override
    protected void initListeners() {
        super.initListeners();

        title.setText(getResources().getString(R.string.regist_success));
        // The cast fails with ClassCastException if the extra holds a different Serializable type.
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

                ActivityRegistry.finishAll();

                break;

            case R.id.tv_1:


                // With no user bean, tv_1 does nothing, because HelpAddPersonInfoActivity needs
                // one.
                if (userBean != null) {

                    Intent intent = new Intent(this, HelpAddPersonInfoActivity.class);
                    intent.putExtra("userBean", userBean);
                    // teamId is copied straight from this screen's own Intent; it is null if that
                    // extra is missing.
                    intent.putExtra("teamId", getIntent().getStringExtra("teamId"));
                    startActivity(intent);

                }

                break;


            case R.id.tv_2:


                ActivityRegistry.finishAll();

                break;


        }

    }

    @Override
    protected void onDestroy() {
        // The activity is removed before super.onDestroy, so it is no longer listed while the base
        // teardown runs.
        ActivityRegistry.remove(this);
        super.onDestroy();
    }

    @Override
    public void f() {
        super.f();

        // Runs after the base exit, so every activity registered with ActivityRegistry is finished
        // too.
        ActivityRegistry.finishAll();

    }
}
