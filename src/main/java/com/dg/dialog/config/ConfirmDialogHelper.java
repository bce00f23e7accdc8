/*
 * Three static aliases of one call, each forwarding to ConfirmDialog.create with the same
 * arguments. Each shows the dialog at once unless the activity is finishing, and returns it in
 * either case.
 */
package com.dg.dialog.config;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Shows a {@link ConfirmDialog} (title, message, one button) under the names the screens call.
 */
public class ConfirmDialogHelper {

    /**
     * Protected rather than private, so DialogHelper.ConfirmDialogHelper can subclass it and
     * expose these statics under that name.
     */
    protected ConfirmDialogHelper() {
    }

    public static ConfirmDialog show(Activity activity, String title, String message, String okText,
                                     DialogInterface.OnClickListener okListener) {
        return ConfirmDialog.create(activity, title, message, okText, okListener);
    }

    public static ConfirmDialog showConfirm(Activity activity, String title, String message, String okText,
                                            DialogInterface.OnClickListener okListener) {
        return ConfirmDialog.create(activity, title, message, okText, okListener);
    }

    public static ConfirmDialog showConfirmDialog(Activity activity, String title, String message, String okText,
                                                  DialogInterface.OnClickListener okListener) {
        return ConfirmDialog.create(activity, title, message, okText, okListener);
    }
}
