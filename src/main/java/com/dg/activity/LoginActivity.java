package com.dg.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.LoginBindContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.LoginModel;
import com.dg.presenter.LoginPresenter;

/**
 * 登录: phone number plus SMS code. "Get code" asks the server to send the code and starts a 60 s
 * countdown; "log in" sends both, keeps the token the server hands back and moves on.
 */
public class LoginActivity extends BaseActivity implements LoginBindContract.LoginBindPresenter {

    private LoginBindContract.LoginBindView presenter;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        tvGetCode.setOnClickListener(v -> {
            String phone = checkedPhone();
            if (phone != null) {
                presenter.showMessage(phone);
            }
        });
        findViewById(R.id.tv_login).setOnClickListener(v -> {
            String phone = checkedPhone();
            String code = etCode.getText().toString().trim();
            if (phone == null) {
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            presenter.showDialog(phone, code);
        });
    }

    /** The phone typed in, or null after telling the user what is wrong with it. */
    private String checkedPhone() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return null;
        }
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.showShort("请输入正确的手机号");
            return null;
        }
        return phone;
    }

    @Override
    protected void initData() {
        super.initData();
        new LoginPresenter(this);
    }

    @Override
    public void onResult(LoginBindContract.LoginBindView value) {
        presenter = value;
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    /** The code was sent: the button counts down before it can be pressed again. */
    @Override
    public void onBaseLoaded(BaseModel response) {
        ToastUtils.showShort(response.getUserMsg());
        tvGetCode.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText(R.string.get_code);
            }
        };
        countDownTimer.start();
    }

    /**
     * Keeps the token; a user registered under the real name goes to the main screen, a new one
     * registers first (ID card, face), starting with the phone just confirmed.
     */
    @Override
    public void onLoginLoaded(LoginModel response) {
        SPUtils.getInstance().put("Authorization", response.getData().getAuthorization());
        if (response.getData().isRegister()) {
            openActivity(MainActivity.class);
        } else {
            Intent intent = new Intent(this, IdCardActivity.class);
            intent.putExtra("userPhone", etPhone.getText().toString().trim());
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
