/*
 * First step of a helper registration flow: the user enters a phone number, which is checked
 * locally and then passed to the presenter. initView fills the field from an optional "userPhone"
 * extra, creates a PhoneCheckPresenter that hands itself back through onResult, and registers the
 * screen with ActivityRegistry. A tap on tv_login stores the accepted number in checkedPhone
 * before calling presenter.showMessage. onLoginSuccess later reads that stored number, and the
 * static instance field points at the live screen until onDestroy.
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
import com.dg.contract.LoginContract;
import com.dg.presenter.PhoneCheckPresenter;
import com.dg.entiy.LoginModel;

import java.util.regex.Pattern;

public class HelpRegisterActivity extends BaseActivity implements LoginContract.LoginPresenter {

    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.title)
    TextView title;
    /**
     * Static pointer to the current screen; it is null before initView and is cleared in
     * onDestroy.
     */
    public static HelpRegisterActivity instance = null;
    /**
     * Set only by onResult, when the presenter created in initView reports back.
     */
    LoginContract.LoginView presenter;
    /**
     * The number last accepted by a tv_login tap. onLoginSuccess forwards this value rather than
     * re-reading the field, so edits made while the check is pending are not carried on.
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
        String userPhone = getIntent().getStringExtra("userPhone");
        if (userPhone != null) {

            et_user_name.setText("" + userPhone);
            // Places the cursor after the prefilled text, for example at 11 for an 11-digit
            // number.
            et_user_name.setSelection(userPhone.length());

        }
        // the presenter hands itself back through setPresenter
        new PhoneCheckPresenter(this);
        title.setText(getResources().getString(R.string.phone_number));
    }


    @OnClick({R.id.back_icon, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_login:
                String phone = et_user_name.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getResources().getString(R.string.login_phone_empty));
                    return;
                }
                if (!isPhoneValid(phone)) {
                    ToastUtils.showShort(getResources().getString(R.string.login_phone));
                    return;
                }

                // Stored before the call so that the reply handled in onLoginSuccess pairs with
                // this exact number.
                checkedPhone = phone;
                presenter.showMessage(phone);


                break;
        }
    }

    public boolean isPhoneValid(String phone) {
        // Requires a leading 1 followed by exactly ten digits: "12345678901" passes, "1234567890"
        // (ten digits) fails, and so does "22345678901".
        String patternStr = "^[1]\\d{10}$";
        return Pattern.matches(patternStr, phone);
    }


    @Override
    protected void onDestroy() {
        ActivityRegistry.remove(this);
        // Clears the shared pointer only if a newer instance has not already replaced it.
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
    public void onLoginSuccess(LoginModel info) {
        // A number that is already registered stops here. Otherwise the number that was checked
        // is carried to the ID card step.
        if (info.getData().isRegister()) {
            ToastUtils.showShort(getResources().getString(R.string.phone_numberover));
        } else {

            Intent intent = new Intent(HelpRegisterActivity.this, HelpIdCardActivity.class);
            intent.putExtra("userPhone", checkedPhone);

            startActivity(intent);

        }


    }
}
