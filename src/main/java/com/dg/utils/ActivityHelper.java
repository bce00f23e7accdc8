package com.dg.utils;

import android.app.Activity;
import android.widget.EditText;

/**
 * The number pad of {@link InputPanelHelper} under the names the point-work screens use: OK
 * submits, cancel resets.
 */
public class ActivityHelper extends InputPanelHelper {

    public ActivityHelper(Activity activity) {
        super(activity);
    }

    public void setSubmitCallback(Runnable callback) {
        setOnConfirmCallback(callback);
    }

    public void setResetCallback(Runnable callback) {
        setOnCancelListener(callback);
    }

    /** Binds the pad to this field and opens it. */
    public void showKeyboard(EditText editText) {
        attachEditText(editText);
    }
}
