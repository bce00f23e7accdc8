/*
 * Final screen of registration. It reads the registered user from the "userBean" extra and offers
 * two exits. tv_1 passes that user on to HelpAddPersonInfoActivity. tv_2 and back_icon end the
 * flow through ActivityRegistry.finishAll, and tv_2 also sends the
 * "android.com.CategoryFragment.fresh" broadcast. The f override opens MainActivity before doing
 * the same finishing and broadcasting.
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

public class HelpRegisterSuccessActivity extends BaseActivity {

    /**
     * Null when the extra is absent, in which case a tv_1 tap does nothing.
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
        title.setText(getResources().getString(R.string.regist_success));
        // Read in initListeners; the tv_1 branch depends on this having run.
        userBean = (HelpInfoSureModel.DataBean.UserBean) getIntent().getSerializableExtra("userBean");
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);
    }

    @Override
    protected void onDestroy() {
        ActivityRegistry.remove(this);
        super.onDestroy();
    }

    @OnClick({R.id.back_icon, R.id.tv_1,R.id.tv_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_2:
                Intent intent = new Intent();
                // Any receiver registered for this action is notified before the registered
                // screens are finished.
                intent.setAction("android.com.CategoryFragment.fresh");
                sendBroadcast(intent);
                ActivityRegistry.finishAll();
                break;
            case R.id.tv_1:
                if (userBean!=null){
                    Intent intent_res = new Intent(HelpRegisterSuccessActivity.this,HelpAddPersonInfoActivity.class);
                    intent_res.putExtra("userBean",userBean);
                    startActivity(intent_res);
                }
                break;
            case R.id.back_icon:
                ActivityRegistry.finishAll();
                finish();
                break;
        }

    }

    /**
     * Opens MainActivity first, then finishes the registered screens and broadcasts the refresh
     * action.
     */
    @Override
    public void f() {
        super.f();
        openActivity(MainActivity.class);
        ActivityRegistry.finishAll();
        sendBroadcast(new Intent("android.com.CategoryFragment.fresh"));
    }
}
