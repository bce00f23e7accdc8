// Stand-in for Fragmentation 1.3.x (me.yokeyword.fragmentation), written for this project: only the
// members the app's base fragments call, under the names the app's code uses.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Does the Fragmentation work of a fragment: tracks when it becomes visible to the user (resumed,
 * not hidden, visible hint) and tells it through onLazyInitView (the first time) and
 * onSupportVisible / onSupportInvisible; posts actions; keeps the animator.
 */
public class SupportFragmentDelegate {

    private final ISupportFragment support;
    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private Bundle savedInstanceState;
    private boolean visible;
    private boolean lazyInitDone;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new RuntimeException("Must extend Fragment");
        }
        this.support = support;
        this.fragment = (Fragment) support;
    }

    /** extraTransaction(). */
    public ExtraTransaction a() {
        return new ExtraTransaction(fragment.getChildFragmentManager());
    }

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    /** The host activity. */
    public FragmentActivity q() {
        return activity;
    }

    /** onCreate. */
    public void a(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    /** onActivityCreated. */
    public void c(Bundle savedInstanceState) {
    }

    /** onSaveInstanceState. */
    public void b(Bundle outState) {
    }

    /** onResume. */
    public void b() {
        if (!fragment.isHidden() && fragment.getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    /** onPause. */
    public void c() {
        dispatchVisible(false);
    }

    /** onDestroyView. */
    public void d() {
        lazyInitDone = false;
    }

    /** onDestroy. */
    public void e() {
        handler.removeCallbacksAndMessages(null);
    }

    /** onHiddenChanged. */
    public void a(boolean hidden) {
        if (fragment.isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    /** setUserVisibleHint. */
    public void b(boolean isVisibleToUser) {
        if (fragment.isResumed()) {
            dispatchVisible(isVisibleToUser);
        }
    }

    private void dispatchVisible(boolean nowVisible) {
        if (visible == nowVisible) {
            return;
        }
        visible = nowVisible;
        if (nowVisible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                support.b(savedInstanceState);
            }
            support.j();
        } else {
            support.k();
        }
    }

    /** enqueueAction(Runnable). */
    public void a(Runnable runnable) {
        handler.post(runnable);
    }

    /** post(Runnable). */
    public void b(Runnable runnable) {
        handler.post(runnable);
    }

    /** onEnterAnimationEnd(Bundle). */
    public void d(Bundle savedInstanceState) {
    }

    /** onLazyInitView(Bundle). */
    public void e(Bundle savedInstanceState) {
    }

    /** onSupportVisible(). */
    public void f() {
    }

    /** onSupportInvisible(). */
    public void g() {
    }

    /** isSupportVisible(). */
    public boolean h() {
        return visible;
    }

    /** onCreateFragmentAnimator(): the activity's animator. */
    public FragmentAnimator i() {
        if (activity instanceof ISupportActivity) {
            return ((ISupportActivity) activity).q();
        }
        return new FragmentAnimator();
    }

    /** getFragmentAnimator(). */
    public FragmentAnimator j() {
        if (fragmentAnimator == null) {
            fragmentAnimator = support.m();
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** onBackPressedSupport(): not handled here. */
    public boolean k() {
        return false;
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** onNewBundle(Bundle). */
    public void f(Bundle args) {
    }

    /** putNewBundle(Bundle). */
    public void g(Bundle newBundle) {
    }
}
