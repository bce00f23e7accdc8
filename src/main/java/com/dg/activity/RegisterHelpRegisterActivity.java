/*
 * Collects a phone number as the first registration step, checks its format locally, then passes
 * it to the presenter. The number may arrive prefilled from the userPhone extra. onLoginSuccess
 * handles the reply: a number that is already registered only gets a toast, and otherwise
 * RegisterHelpIdCardActivity starts with the checked phone. The screen is tracked both in
 * ActivityRegistry and in the static instance, and onDestroy clears both.
 */
package com.dg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.LoginContract;
import com.dg.presenter.PhoneCheckPresenter;
import com.dg.entiy.LoginModel;

import java.util.regex.Pattern;

public class RegisterHelpRegisterActivity extends BaseActivity implements LoginContract.LoginPresenter {

    @BindView(R.id.et_user_name)

    EditText et_user_name;

    @BindView(R.id.title)
    TextView title;

    /**
     * Static handle to the live screen; onDestroy clears it only while it still points to this
     * object, so tearing down an older screen cannot wipe a newer one.
     */
    public static RegisterHelpRegisterActivity instance;
    LoginContract.LoginView presenter;
    /**
     * The phone that passed the local check and was sent to the presenter; it stays null until the
     * first valid submit.
     */
    private String checkedPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_helpregister;
    }

    @Override
    public void initView() {

        ActivityRegistry.add(this);

        instance = this;

        String  phone  = getIntent().getStringExtra("userPhone");
        if (phone != null) {
            // The cursor is moved to the end so typing continues after the prefilled number.
            et_user_name.setText(""+phone);
            et_user_name.setSelection(phone.length());
        }

        // The created object is not kept; presenter is filled only by onResult, and a submit needs
        // it to be set.
        new PhoneCheckPresenter(this);

        title.setText("手机号码");

        // Writes a fixed value under the registfins key in the default SPUtils store every time
        // the screen is set up.
        SPUtils.getInstance().put("registfins", "databb");

    }

    @OnClick({R.id.tv_login,R.id.back_icon})
    public void onViewClicked(View view) {

        switch (view.getId()) {


                case R.id.tv_login:
                    String phone = et_user_name.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showShort("手机号不能为空");
                        return;
                    }
                    if (!isPhoneValid(phone)) {
                        ToastUtils.showShort("请输入正确的手机号");
                        return;
                    }



                    checkedPhone = phone;
                    presenter.showMessage(phone);
                    return;

                case R.id.back_icon:
                    finish();
                    break;
        }

    }

    public boolean isPhoneValid(String phone) {
        // Accepts exactly 11 digits that start with 1. For example, 13800138000 passes, while
        // 1380013800 (10 digits) and 23800138000 fail.
        return Pattern.matches("^[1]\\d{10}$", phone);
    }

    @Override
    protected void onDestroy() {
        ActivityRegistry.remove(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();

    }

    @Override
    public void onResult(LoginContract.LoginView presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onLoginSuccess(LoginModel model) {

        // isRegister true means the number is taken, so the flow stops here; false moves on to the
        // ID card step.
        if (model.getData().isRegister()) {
            ToastUtils.showShort("手机号已被注册");
        } else {

            Intent intent = new Intent(this,RegisterHelpIdCardActivity.class);
            // The phone that was checked is passed on, not the current field text.
            intent.putExtra("userPhone",checkedPhone);
            startActivity(intent);

        }



    }


}
