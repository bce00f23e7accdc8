package com.dg.dialog.common;

import android.app.Activity;
import android.content.DialogInterface;

import com.dg.dialog.config.ConfirmDialog;

/**
 * One-button message dialog (title, message, button) shown at once; see {@link ConfirmDialog}.
 */
public final class MessageDialog {

    private MessageDialog() {
    }

    public static ConfirmDialog show(Activity activity, String title, String message, String okText,
                                     DialogInterface.OnClickListener okListener) {
        return ConfirmDialog.create(activity, title, message, okText, okListener);
    }
}
