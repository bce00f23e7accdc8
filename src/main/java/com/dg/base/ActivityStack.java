/*
 * Keeps one process-wide stack of open activities so that every tracked screen can be finished at
 * once, as the logout receiver does. Activities add themselves on creation. On destruction they
 * are removed after the keyboard is hidden and they are finished.
 */
package com.dg.base;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Stack;

public class ActivityStack {

    private Stack<Activity> activities = new Stack<>();

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and JVM class
     * initialization makes that happen once.
     */
    private static class SingletonHolder {
        private static final ActivityStack INSTANCE = new ActivityStack();
    }

    public static ActivityStack getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        hideSoftInput(activity);
        activity.finish();
        activities.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : activities) {
            hideSoftInput(activity);
            activity.finish();
        }
        activities.clear();
    }

    public void hideSoftInput(Activity activity) {
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        View v = activity.getCurrentFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (v != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
