/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), written for this project.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Common part of the pickers: a panel made of the custom layout (or a cancel/confirm bar) and a
 * row of wheels, shown in a Dialog. If the custom layout has a ViewGroup with the id named by
 * the subclass ("timepicker" / "optionspicker", as in the library's sample layouts), the wheels
 * go inside it; otherwise they go below the custom layout.
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    /** The row the subclass fills with its wheels. */
    protected final LinearLayout wheelRow;
    /** The view passed to show(View); handed back to the select listener. */
    protected View clickView;

    private final LinearLayout rootView;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options, String wheelContainerIdName) {
        mPickerOptions = options;
        context = options.context;
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);
        wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);

        ViewGroup wheelHost = rootView;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, rootView, false);
            rootView.addView(custom);
            int id = context.getResources().getIdentifier(wheelContainerIdName, "id", context.getPackageName());
            View container = id != 0 ? custom.findViewById(id) : null;
            if (container instanceof ViewGroup) {
                wheelHost = (ViewGroup) container;
                wheelHost.removeAllViews();
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            rootView.addView(defaultBar());
        }
        wheelHost.addView(wheelRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View defaultBar() {
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return bar;
    }

    /** Adds a wheel to the row with the configured text size. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (mPickerOptions.textSizeContent > 0) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Calls the select listener with the current wheel values. */
    public abstract void returnData();

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null && !mPickerOptions.isDialog) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    /** Shows the picker; v is handed to the select listener when data is returned. */
    public void show(View v) {
        clickView = v;
        show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
