// Stand-in for Fragmentation 1.3.x (me.yokeyword.fragmentation), written for this project: only the
// members the app's base activities call, under the names the app's code uses.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** Does the Fragmentation work of an activity: back handling, the animator, posted actions. */
public class SupportActivityDelegate {

    private final FragmentActivity activity;
    private final ISupportActivity support;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new RuntimeException("Must extend FragmentActivity/AppCompatActivity");
        }
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    /** onCreate. */
    public void a(Bundle savedInstanceState) {
        fragmentAnimator = support.r();
    }

    /** onPostCreate. */
    public void b(Bundle savedInstanceState) {
    }

    /** onDestroy. */
    public void i() {
        handler.removeCallbacksAndMessages(null);
    }

    /** extraTransaction(). */
    public ExtraTransaction a() {
        return new ExtraTransaction(activity.getSupportFragmentManager());
    }

    /**
     * onBackPressed(): the visible fragments (innermost first) may handle it through
     * onBackPressedSupport; otherwise the activity's onBackPressedSupport decides.
     */
    public void g() {
        if (!dispatchBack(activity.getSupportFragmentManager())) {
            support.f();
        }
    }

    private static boolean dispatchBack(FragmentManager fm) {
        java.util.List<androidx.fragment.app.Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            androidx.fragment.app.Fragment fragment = fragments.get(i);
            if (!fragment.isResumed() || fragment.isHidden() || !fragment.getUserVisibleHint()) {
                continue;
            }
            if (dispatchBack(fragment.getChildFragmentManager())
                    || (fragment instanceof ISupportFragment && ((ISupportFragment) fragment).o())) {
                return true;
            }
        }
        return false;
    }

    /** onBackPressedSupport(): pops the fragment back stack, or finishes the activity. */
    public void h() {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            activity.finish();
        }
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /** getFragmentAnimator(). */
    public FragmentAnimator c() {
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** onCreateFragmentAnimator(): a default animator. */
    public FragmentAnimator d() {
        return new FragmentAnimator();
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
