/*
 * Shared activity base. onCreate inflates the subclass layout, binds ButterKnife views and applies
 * an ImmersionBar status bar in R.color.colorPrimary1. It then creates the loading dialog, runs
 * initView, initListeners and initData in that order, and finally listens for the logout action.
 * onDestroy dismisses the dialog, removes the activity from the stack, releases the status bar and
 * unregisters the receiver. On a logout broadcast the session keys are blanked, all tracked
 * activities finish and LoginActivity starts in a cleared task.
 */
package com.dg.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.dg.utils.ReceiverUtils;
import com.dg.R;
import com.dg.activity.LoginActivity;
import com.dg.view.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Base for activities that host Fragmentation fragments, tracked through ActivityStack. Every
 * ISupportActivity method is forwarded to fragmentDelegate.
 */
public abstract class BaseActivity1 extends AppCompatActivity implements ISupportActivity {

    /**
     * Receives the lifecycle, back-press and touch calls that the methods below forward to it.
     */
    final SupportActivityDelegate fragmentDelegate = new SupportActivityDelegate(this);
    /**
     * Looked up lazily by hideKeyboard and reset to null in onDestroy.
     */
    private InputMethodManager inputMethodManager;
    protected LoadingDialog loadingDialog;
    protected LoginOutBroadcastReceiver loginOutReceiver;

    /**
     * Layout inflated by onCreate; it has to be set before ButterKnife.bind can find views.
     */
    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }
    protected void initListeners() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentDelegate.a(savedInstanceState);
        setContentView(getLayoutId());
        ActivityStack.getInstance().addActivity(this);
        // Runs after setContentView, because ButterKnife resolves views from the inflated content.
        ButterKnife.bind(this);
        if (isStatusBarEnabled()) {
            initStatusBar();
        }
        // Built ahead of the init hooks so that they may call showLoading right away.
        loadingDialog = new LoadingDialog(this);
        initView();
        initListeners();
        initData();
        //注册广播
        IntentFilter  filter = new IntentFilter();
        filter.addAction("com.gesoft.admin.loginout");
        loginOutReceiver = new LoginOutBroadcastReceiver();
        // Each instance registers its own receiver for this action, so a single broadcast reaches
        // every live BaseActivity1; onDestroy unregisters it.
        ReceiverUtils.registerNotExported(this, loginOutReceiver, filter);
    }

    public void showLoading() {
        // Builds a new dialog when a subclass has nulled loadingDialog.
        if(loadingDialog == null){
           loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    /**
     * 是否使用沉浸式,默认true
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }
    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initStatusBar() {
        ImmersionBar.with(this).c().b().c(0.2f)
                .a().e(true).a(false).a(R.color.colorPrimary1).init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isStatusBarEnabled()) {
            // Re-applies the ImmersionBar settings when this activity handles a configuration
            // change itself.
            ImmersionBar.with(this).init();
        }
    }

    /**
     * 启动Activity
     *
     * @param targetActivity
     */
    public void openActivity(Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
    }

    @Override
    public void finish() {
        // Hides the keyboard after super.finish(); ActivityStack.removeActivity also reaches this
        // override through its finish() call.
        super.finish();
        hideKeyboard();
    }

    public void hideKeyboard() {
        View v = getCurrentFocus();
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (v != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the window still exists.
        hideLoading();
        fragmentDelegate.i();
        super.onDestroy();
        // removeActivity calls finish(), which runs hideKeyboard and can cache inputMethodManager
        // again, so the reset must come after it.
        ActivityStack.getInstance().removeActivity(this);
        inputMethodManager = null;
        if (isStatusBarEnabled()) {
            ImmersionBar.with(this).destroy();
        }
        //注销广播
        unregisterReceiver(loginOutReceiver);
    }

    @Override
    public SupportActivityDelegate o() {
        return fragmentDelegate;
    }

    @Override
    public ExtraTransaction p() {
        return fragmentDelegate.a();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        fragmentDelegate.b(savedInstanceState);
    }

    /**
     * 不建议复写该方法,请使用 {@link #f()} 代替
     */
    @Override
    public final void onBackPressed() {
        fragmentDelegate.g();
    }

    @Override
    public void f() {
        fragmentDelegate.h();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If the delegate consumes the event, super.dispatchTouchEvent is not called and the views
        // never see it.
        return fragmentDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public FragmentAnimator q() {
        return fragmentDelegate.c();
    }


    /**
     * 设置Fragment内的全局动画
     *
     * @param fragmentAnimator
     */
    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        fragmentDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public FragmentAnimator r() {
        return fragmentDelegate.d();
    }

    @Override
    public void post(Runnable runnable) {
        fragmentDelegate.post(runnable);
    }

    /**
     * Being an inner class, each receiver keeps its BaseActivity1 reachable until it is
     * unregistered.
     */
    public class LoginOutBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //销毁所有Activity
            SPUtils.getInstance().put("teamId", "");
            SPUtils.getInstance().put("siteId", "");
            SPUtils.getInstance().put("Authorization", "");
            // Finishes and removes every tracked activity, including the one that owns this
            // receiver.
            ActivityStack.getInstance().finishAll();
            Intent intent1 = new Intent(context, LoginActivity.class);
            // CLEAR_TASK needs NEW_TASK to take effect; together they leave LoginActivity alone in
            // its task.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent1);
        }
    }


}
