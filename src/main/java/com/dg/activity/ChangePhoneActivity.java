/*
 * Changes the account phone number in two steps, using a verification code. The presenter used by
 * the click handler arrives through onResult. Tapping tv_code requests a code for the typed
 * number, and tapping tv_ok submits the number together with the code. The presenter's callbacks
 * drive the screen: showResult starts a 60-second countdown on the code button, showCompleteResult
 * broadcasts a refresh action and closes the screen, and showError shows a toast. During the
 * countdown, timer ticks on a background thread hand their work to the UI thread, and the seconds
 * left are kept in the tag of tv_code.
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
import com.dg.contract.Complete;
import com.dg.presenter.AccountPresenter;
import com.dg.entiy.BaseModel;
import com.dg.view.ClearEditText;

import java.util.Timer;
import java.util.TimerTask;

public class ChangePhoneActivity extends BaseActivity implements Complete.CompleteView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_user_name)
    ClearEditText et_user_name;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_code)
    EditText et_code;
    /**
     * Re-read from the input on every click, so it always holds the number typed at the time of
     * the last tap.
     */
    String phone;
    Complete.CompletePresenter presenter;
    Timer timer;
    TimerTask timerTask;
    boolean canSendCode = true;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.change_phone));
    }

    @OnClick({R.id.back_icon, R.id.tv_code, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.tv_code:
                // Trimming makes input that is only whitespace count as empty, so no request is
                // sent for it.
                phone = et_user_name.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getResources().getString(R.string.login_phone_empty));
                    return;
                }
                presenter.requestComplete(phone);
                break;
            case R.id.tv_ok:
                phone = et_user_name.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getResources().getString(R.string.login_phone_empty));
                    return;
                }
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(getResources().getString(R.string.login_code_empty));
                    return;
                }
                presenter.completeWithRemark(phone, code);
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The new presenter object is not kept here; this activity gets its presenter reference
        // through onResult.
        new AccountPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changephone;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showResult(BaseModel msg) {
        startCountdown(true);
    }

    @Override
    public void showCompleteResult(BaseModel msg) {
        Intent intent = new Intent();
        // A plain broadcast with no extras; only receivers registered for this exact action string
        // react to it.
        intent.setAction("android.com.MineFragment.refresh");
        sendBroadcast(intent);
        ToastUtils.showShort(msg.getUserMsg());
        finish();
    }

    @Override
    public void onResult(Complete.CompletePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from posting view updates after the activity is
        // gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    /**
     * With flag true, disables the button and counts down once per second; with flag false, stops
     * the timer and restores the button. Trace: the first tick reads no tag, so t starts at 60 and
     * the button shows "59秒". The tick that reads tag 1 reaches 0 and calls startCountdown(false),
     * so the button is usable again after about 60 seconds.
     */
    public void startCountdown(boolean flag) {
        if (flag) {
            tv_code.setEnabled(false);
            tv_code.setText("60秒");
            // A running timer is cancelled first; otherwise two timers would both decrement the
            // same tag and the count would drop twice as fast.
            if (timer != null) timer.cancel();
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Timer ticks run on a background thread, and views may only be touched on the
                    // UI thread, so each tick posts its work there.
                    runOnUiThread(() -> {
                        int t = 60;
                        Object tag = null;
                        try {
                            tag = tv_code.getTag();
                        } catch (Throwable e) {
                        }
                        // The tag holds the seconds left as an Integer written by this method;
                        // before the first tick it is null, so the count starts from the default
                        // 60.
                        if (null != tag) t = (int) tag;
                        t -= 1;
                        if (t <= 0) {
                            startCountdown(false);
                        } else {
                            try {
                                tv_code.setText(t + "秒");
                                tv_code.setTag(t);
                            } catch (Throwable e) {
                            }
                        }
                    });
                }
            };
            // The first tick comes one second after start, then one every second.
            timer.schedule(timerTask, 1000, 1000);
        } else {
            // This branch runs from inside a tick on the UI thread; cancelling both task and timer
            // stops any later ticks.
            timerTask.cancel();
            timer.cancel();
            try {
                tv_code.setText(getResources().getString(R.string.login_code_get));
                // Resetting the tag to 60 makes the next countdown start again from 60 seconds.
                tv_code.setTag(60);
                canSendCode = true;
                tv_code.setEnabled(true);
            } catch (Throwable e) {
            }
        }
    }
}
