package com.dg.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of one multi-step flow (registering a worker, adding a bank card, signing a
 * contract ...): each step adds itself when created and removes itself when destroyed, and the
 * flow's last step closes them all at once.
 */
public class ActivityRegistry {

    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every screen of the flow. */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /** Finishes the screens opened after the latest screen of this kind, which stays open. */
    public static void finishAbove(Class<? extends Activity> kind) {
        for (int i = activities.size() - 1; i >= 0 && !kind.isInstance(activities.get(i)); i--) {
            activities.remove(i).finish();
        }
    }

    /** Finishes the flow's latest screen. */
    public static void finishCurrent() {
        if (!activities.isEmpty()) {
            activities.remove(activities.size() - 1).finish();
        }
    }
}
