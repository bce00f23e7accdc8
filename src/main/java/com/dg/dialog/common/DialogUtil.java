/*
 * Static tip helper that only forwards to ConfirmDialog.create, so the dialog is built and shown
 * at once unless the activity is finishing.
 */
package com.dg.dialog.common;

import android.app.Activity;
import android.content.DialogInterface;

import com.dg.dialog.config.ConfirmDialog;

/**
 * Shows tips as a one-button message dialog; see {@link ConfirmDialog}.
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    public static ConfirmDialog showTip(Activity activity, String title, String message, String okText,
                                        DialogInterface.OnClickListener okListener) {
        return ConfirmDialog.create(activity, title, message, okText, okListener);
    }
}
