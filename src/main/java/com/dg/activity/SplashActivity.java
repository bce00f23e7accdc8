/*
 * Shows a full-screen launch page and then sends the user to the guide or the login screen. If the
 * "first" flag in SPUtils is already set, the next screen opens after 2000 ms. Otherwise a privacy
 * dialog is shown first, and only agreeing sets the flag and moves on. Both paths pick
 * GuideActivity while the "count" preference is 0, then store 1, so the guide appears once per
 * install.
 */
package com.dg.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.utils.DensityUtil;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;

public class SplashActivity extends AppCompatActivity {

    private Handler mHandler;

    protected boolean needImmersion() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //取消状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        checkFirstLaunch();

        setStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops the pending delayed gotoNext, so a screen closed during the 2000 ms wait does
            // not start the next screen.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (needImmersion()) {
            ImmersionBar.with(this).destroy();
        }
    }

    protected void setStatusBar() {
        // Sets up the immersive bar and hides the system bars with BarHide.FLAG_HIDE_BAR.
        ImmersionBar.with(this).c()
                .b().a().a(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (needImmersion()) {
            ImmersionBar.with(this).init();
        }
    }

    public void checkFirstLaunch() {
        // The "first" flag defaults to false, so a fresh install always gets the privacy dialog.
        if (SPUtils.getInstance().getBoolean("first", false)) {
            mHandler = new Handler();
            mHandler.postDelayed(this::gotoNext, 2000);
        } else {
            showPrivacyDialog();
        }
    }

    private void gotoNext() {
        SharedPreferences count = getSharedPreferences("count", Context.MODE_PRIVATE);
        // A stored value of 0, or no stored value, means the guide has not been shown yet.
        int countInterger = count.getInt("count", 0);
        if (countInterger == 0) {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, GuideActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
        }
        SharedPreferences.Editor editor = count.edit();
        //存入数据
        editor.putInt("count", 1);
        //提交修改
        editor.commit();
        finish();
    }

    private void showPrivacyDialog() {
        Dialog bootomDialog = new Dialog(this, R.style.BottomDialog);
        View loadview = LayoutInflater.from(this).inflate(R.layout.dialog_init, null);

        TextView tv1 = loadview.findViewById(R.id.tv_1);
        TextView tv2 = loadview.findViewById(R.id.tv_2);
        TextView tv_zc = loadview.findViewById(R.id.tv_zc);
        TextView tv_yhxy = loadview.findViewById(R.id.tv_uhxy);
        // The first button dismisses the dialog and closes the app's launch screen without setting
        // the "first" flag, so the dialog appears again on the next launch.
        tv1.setOnClickListener((view) -> {
            bootomDialog.dismiss();
            onExitClick(view);
        });
        tv2.setOnClickListener((view) -> {
            bootomDialog.dismiss();
            onAgreeClick(view);
        });
        // The privacy policy and user agreement links open their pages while the dialog stays up.
        tv_zc.setOnClickListener((view) -> {
            onPrivacyClick(view);
        });
        tv_yhxy.setOnClickListener((view) -> {
            onAgreementClick(view);
        });
        bootomDialog.setContentView(loadview);
        // Read after setContentView, because a view inflated with a null root has no layout params
        // until it is attached. The width is the screen width minus 16 dp, so on a 1080 px screen
        // at density 3 it is 1080 - 48 = 1032 px.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) loadview.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16f);
        params.bottomMargin = DensityUtil.dp2px(this, 8f);
        loadview.setLayoutParams(params);
        // Touches outside do not close the dialog, so a choice has to be made with its buttons.
        bootomDialog.setCanceledOnTouchOutside(false);
        bootomDialog.getWindow().setGravity(Gravity.CENTER);
        bootomDialog.show();
    }

    private void onExitClick(View view) {
        finish();
    }

    private void onAgreeClick(View view) {
        // Stores the agreement before routing, so later launches skip the dialog and use the
        // delayed path.
        SPUtils.getInstance().put("first", true);
        SharedPreferences count = getSharedPreferences("count", Context.MODE_PRIVATE);
        int countInterger = count.getInt("count", 0);
        if (countInterger == 0) {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, GuideActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
        }
        SharedPreferences.Editor editor = count.edit();
        //存入数据
        editor.putInt("count", 1);
        //提交修改
        editor.commit();
        finish();
    }

    private void onPrivacyClick(View view) {
        startActivity(new Intent(this, YSZCActivity.class));
    }

    private void onAgreementClick(View view) {
        startActivity(new Intent(this, UserAgreementActivity.class));
    }

}
