package com.dg.dialog.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dg.R;

/**
 * Message dialog with a title, a message and one button. create/show build it and show it at once;
 * the button calls the caller's listener with BUTTON_POSITIVE and closes the dialog.
 */
public class ConfirmDialog extends Dialog {

    private final String title;
    private final String message;
    private final String okText;
    private final DialogInterface.OnClickListener okListener;
    private boolean cancelable = DialogConfig.cancelable;

    protected ConfirmDialog(Activity activity, String title, String message, String okText,
                            DialogInterface.OnClickListener okListener) {
        super(activity);
        this.title = title;
        this.message = message;
        this.okText = okText;
        this.okListener = okListener;
        super.setCancelable(cancelable);
        setCanceledOnTouchOutside(DialogConfig.canceledOnTouchOutside);
    }

    /** Builds the dialog and shows it; the result can still be made (not) cancelable. */
    public static ConfirmDialog create(Activity activity, String title, String message, String okText,
                                       DialogInterface.OnClickListener okListener) {
        ConfirmDialog dialog = new ConfirmDialog(activity, title, message, okText, okListener);
        if (!activity.isFinishing()) {
            dialog.show();
            DialogConfig.dialogHolder.add(dialog);
        }
        return dialog;
    }

    /** Same as {@link #create}. */
    public static ConfirmDialog show(Activity activity, String title, String message, String okText,
                                     DialogInterface.OnClickListener okListener) {
        return create(activity, title, message, okText, okListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        TextView titleView = findViewById(R.id.tv_dialog_title);
        TextView messageView = findViewById(R.id.tv_dialog_message);
        TextView okView = findViewById(R.id.tv_dialog_ok);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        messageView.setText(message);
        if (!TextUtils.isEmpty(okText)) {
            okView.setText(okText);
        }
        okView.setOnClickListener(this::onOkClick);
    }

    private void onOkClick(View v) {
        if (okListener != null) {
            okListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
        dismiss();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    /** Sets whether back/outside taps close it, and shows it if it is not showing. */
    public void show(boolean cancelable) {
        setCancelable(cancelable);
        if (!isShowing()) {
            show();
        }
    }

    /** A touch outside the dialog reported by the screen: closes it when it is cancelable. */
    public void onTouchOutside() {
        if (isShowing() && cancelable) {
            cancel();
        }
    }
}
