/*
 * Shows the banks of a BankList in a full-width dialog at the bottom of the screen. A pick closes
 * the dialog, then passes the bank to the listener.
 */
package com.dg.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dg.R;
import com.dg.adapter.BankListAdapter;
import com.dg.contract.BankSelectListener;
import com.dg.entiy.BankList;

/**
 * Bottom sheet listing the banks of a BankList (rows by BankListAdapter); picking one closes it and
 * hands that bank to the listener.
 */
public class BankListDialog {

    /**
     * Holds the most recent dialog; each show builds a new one.
     */
    private Dialog dialog;

    public void show(BankList bankList, Activity activity, BankSelectListener listener) {
        // Nothing is shown for missing data or for an activity that is finishing.
        if (bankList == null || bankList.getData() == null || activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.setContentView(R.layout.dialog_bank_list);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        RecyclerView list = dialog.findViewById(R.id.rv_bank_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new BankListAdapter(activity, bankList, bank -> {
            // The dialog closes before the pick is reported. With a null listener, a pick only
            // closes it.
            dialog.dismiss();
            if (listener != null) {
                listener.getBank(bank);
            }
        }));
        dialog.show();
    }
}
