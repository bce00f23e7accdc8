/*
 * Each show call builds a fresh BottomDialog-styled Dialog from dialog_list and fills its ListView
 * with the strings through an ArrayAdapter. The shown sheet is registered in
 * DialogConfig.sheetHolder, so DialogManager can close it.
 */
package com.dg.dialog.config;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dg.R;
import com.dg.dialog.callback.ItemClickListener;

import java.util.List;

/**
 * Bottom sheet listing text choices; a tap closes it and reports the picked text and its index.
 * With showCancel a cancel row closes it without a pick.
 */
public class ListDialog {

    /**
     * Protected, so ChoiceDialog and DialogHelper.ListDialog can subclass this and reach the
     * static show through their own names.
     */
    protected ListDialog() {
    }

    public static Dialog show(Activity activity, List<String> items, ItemClickListener listener,
                              boolean showCancel) {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.setContentView(R.layout.dialog_list);
        dialog.setCancelable(DialogConfig.cancelable);
        dialog.setCanceledOnTouchOutside(DialogConfig.canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width with content height, pinned to the bottom edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        ListView listView = dialog.findViewById(R.id.lv_dialog_list);
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.dialog_list_item, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissed before the listener runs. The position indexes items directly, so tapping
            // the second row reports items.get(1) and 1.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(items.get(position), position);
            }
        });
        View cancel = dialog.findViewById(R.id.tv_dialog_cancel);
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // Uses cancel rather than dismiss, so the dialog's cancel listener fires and no item is
        // reported.
        cancel.setOnClickListener(v -> dialog.cancel());

        if (!activity.isFinishing()) {
            dialog.show();
            DialogConfig.sheetHolder.add(dialog);
        }
        return dialog;
    }
}
