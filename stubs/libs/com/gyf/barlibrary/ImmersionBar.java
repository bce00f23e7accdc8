// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), written for this project: only the members the
// app calls. The single-letter setters are the names the app's code uses; what each one sets is noted.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Collects status- and navigation-bar settings for one activity and applies them in init(). */
public class ImmersionBar {

    private final Activity activity;
    private int statusBarColor = -1;
    private int navigationBarColor = -1;
    private boolean fullScreen;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity());
    }

    /** transparentStatusBar(). */
    public ImmersionBar c() {
        statusBarColor = android.graphics.Color.TRANSPARENT;
        return this;
    }

    /** transparentNavigationBar(). */
    public ImmersionBar b() {
        navigationBarColor = android.graphics.Color.TRANSPARENT;
        return this;
    }

    /** transparentBar(). */
    public ImmersionBar a() {
        return c().b();
    }

    /** statusBarAlpha(float): kept for the chain, no alpha is drawn here. */
    public ImmersionBar c(float alpha) {
        return this;
    }

    /** statusBarDarkFont(boolean). */
    public ImmersionBar e(boolean darkFont) {
        return this;
    }

    /** fullScreen(boolean). */
    public ImmersionBar a(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /** fitsSystemWindows(boolean). */
    public ImmersionBar c(boolean fits) {
        return this;
    }

    /** keyboardEnable(boolean). */
    public ImmersionBar h(boolean enable) {
        return this;
    }

    /** statusBarColor(int colorRes). */
    public ImmersionBar a(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** navigationBarColor(int colorRes). */
    public ImmersionBar c(int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (statusBarColor != -1) {
            window.setStatusBarColor(statusBarColor);
        }
        if (navigationBarColor != -1) {
            window.setNavigationBarColor(navigationBarColor);
        }
        if (fullScreen || barHide == BarHide.FLAG_HIDE_BAR || barHide == BarHide.FLAG_HIDE_STATUS_BAR) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Releases the activity's settings; nothing is held beyond this object. */
    public void destroy() {
    }
}
