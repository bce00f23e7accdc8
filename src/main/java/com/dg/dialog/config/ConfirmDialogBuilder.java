/*
 * The constructor collects the texts and listeners, chained setters add an optional custom view
 * and a cancelable flag, and each show call builds a fresh Dialog from dialog_confirm. The message
 * row is hidden and a single text field is chosen for input. Shown dialogs go into
 * DialogConfig.dialogHolder so DialogManager can close them.
 */
package com.dg.dialog.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dg.R;
import com.dg.dialog.callback.DialogClickListener;

/**
 * Input dialog: a title, a text field (the first EditText of the custom view if one is set,
 * otherwise the dialog's own, hinted with the given text), an OK button that hands the dialog and
 * the typed text to the caller (who dismisses it), and a cancel button that calls its listener
 * and closes the dialog.
 */
public class ConfirmDialogBuilder {

    private final Activity activity;
    private final String title;
    private final String hint;
    private final String okText;
    private final DialogClickListener okListener;
    private final String cancelText;
    private final DialogInterface.OnClickListener cancelListener;
    private View customView;
    /**
     * Starts from the app-wide DialogConfig default; setCancelable overrides it for this builder
     * only.
     */
    private boolean cancelable = DialogConfig.cancelable;

    protected ConfirmDialogBuilder(Activity activity, String title, String hint, String okText,
                                   DialogClickListener okListener, String cancelText,
                                   DialogInterface.OnClickListener cancelListener) {
        this.activity = activity;
        this.title = title;
        this.hint = hint;
        this.okText = okText;
        this.okListener = okListener;
        this.cancelText = cancelText;
        this.cancelListener = cancelListener;
    }

    public static ConfirmDialogBuilder create(Activity activity, String title, String hint, String okText,
                                              DialogClickListener okListener, String cancelText,
                                              DialogInterface.OnClickListener cancelListener) {
        return new ConfirmDialogBuilder(activity, title, hint, okText, okListener, cancelText, cancelListener);
    }

    public ConfirmDialogBuilder setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    public ConfirmDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Each call builds a new Dialog, so a second call moves the custom view out of the first
     * dialog.
     */
    public Dialog show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        dialog.setCancelable(cancelable);
        // Outside taps close the dialog only when this builder is cancelable and the global
        // setting also allows it. For example, cancelable true with canceledOnTouchOutside false
        // keeps the back key working but ignores outside taps.
        dialog.setCanceledOnTouchOutside(cancelable && DialogConfig.canceledOnTouchOutside);

        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
        dialog.findViewById(R.id.tv_dialog_message).setVisibility(View.GONE);

        EditText input = null;
        if (customView != null) {
            // A view still attached to another parent must be detached first, because addView
            // throws for a child that already has a parent.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            FrameLayout holder = dialog.findViewById(R.id.fl_dialog_custom);
            holder.addView(customView);
            holder.setVisibility(View.VISIBLE);
            input = findEditText(customView);
        }
        // Falls back to the layout's own field when there is no custom view or the custom view
        // holds no EditText.
        if (input == null) {
            input = dialog.findViewById(R.id.et_dialog_input);
            input.setVisibility(View.VISIBLE);
        }
        // A hint set in the custom view's layout is kept; the builder's hint only fills an empty
        // one.
        if (TextUtils.isEmpty(input.getHint())) {
            input.setHint(hint);
        }
        // Effectively final copy for the click lambda, since input is reassigned above.
        final EditText field = input;

        TextView ok = dialog.findViewById(R.id.tv_dialog_ok);
        if (!TextUtils.isEmpty(okText)) {
            ok.setText(okText);
        }
        // With a listener the dialog stays open, so the listener must dismiss it, for example
        // after checking the text. The text is trimmed, so input of only spaces arrives as an
        // empty string.
        ok.setOnClickListener(v -> {
            if (okListener != null) {
                okListener.onClick(dialog, field.getText().toString().trim());
            } else {
                dialog.dismiss();
            }
        });
        TextView cancel = dialog.findViewById(R.id.tv_dialog_cancel);
        cancel.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.dismiss();
        });

        // When the activity is finishing, the dialog is returned unshown and is not registered.
        if (!activity.isFinishing()) {
            dialog.show();
            DialogConfig.dialogHolder.add(dialog);
        }
        return dialog;
    }

    /**
     * Searches depth-first in child order, so the first EditText in layout order wins; returns
     * null when the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
