/*
 * Asks for the helper's mobile number, prefilled from the "userPhone" extra, and checks its format
 * locally. It then asks the presenter whether the number is already registered. The answer arrives
 * in onLoginSuccess: a registered number is refused with a toast, and otherwise
 * HomeHelpIdCardActivity opens with the checked phone and the incoming teamId. onMessage shows
 * presenter messages as toasts.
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

public class HomeHelpRegisterActivity extends BaseActivity implements LoginContract.LoginPresenter {
    public static HomeHelpRegisterActivity instance;
    /**
     * Set only in onResult. onViewClicked calls it without a null check, so onResult must have run
     * before tv_login is tapped.
     */
    LoginContract.LoginView presenter;
    /**
     * Set just before the check request is sent; it stays null if no check has been sent.
     */
    private String checkedPhone;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.title)
    TextView title;

    @Override
    public void onResult(LoginContract.LoginView presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_helpregister;
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void initView() {
        ActivityRegistry.add(this);
        String userPhone = getIntent().getStringExtra("userPhone");
        if (userPhone != null) {
            this.et_user_name.setText("" + userPhone);
            // Places the cursor after the prefilled number.
            this.et_user_name.setSelection(userPhone.length());
        }
        new PhoneCheckPresenter(this);
        this.title.setText(getResources().getString(R.string.phone_number));
    }

    @OnClick({R.id.back_icon, R.id.tv_login})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.back_icon) {
            if (id == R.id.tv_login) {
                String phone = this.et_user_name.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getResources().getString(R.string.login_phone_empty));
                    return;
                } else if (isValidPhone(phone)) {
                    this.checkedPhone = phone;
                    this.presenter.showMessage(phone);
                    return;
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.login_phone));
                    return;
                }
            }
            return;
        }
        finish();
    }

    @Override
    public void onLoginSuccess(LoginModel loginModel) {
        // getData() is used without a check, so a model with no data throws here.
        if (loginModel.getData().isRegister()) {
            ToastUtils.showShort(getResources().getString(R.string.phone_numberover));
            return;
        }
        String teamId = getIntent().getStringExtra("teamId");
        // Without a teamId the flow stops here with no message.
        if (TextUtils.isEmpty(teamId)) {
            return;
        }
        Intent intent = new Intent(this, HomeHelpIdCardActivity.class);
        // The phone that was validated and sent for the check is passed on, not the current field text.
        intent.putExtra("userPhone", this.checkedPhone);
        intent.putExtra("teamId", teamId);
        startActivity(intent);
    }

    /**
     * Matches a 1 followed by exactly ten digits. An 11-digit string starting with 1 passes, while
     * 12 digits, a leading 2 or any non-digit fails.
     */
    public boolean isValidPhone(String str) {
        return Pattern.matches("^[1]\\d{10}$", str);
    }

    @Override
    protected void onDestroy() {
        ActivityRegistry.remove(this);
        super.onDestroy();
    }
}
