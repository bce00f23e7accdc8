package com.dg.dialog.util;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the dialogs of one kind (DialogConfig.dialogHolder, sheetHolder, ...) that were shown, so
 * DialogManager can close them all at once. Holds them weakly, so a closed screen's dialogs can go.
 */
public class DialogHolder {

    private final List<WeakReference<Dialog>> dialogs = new ArrayList<>();

    /** Remembers a dialog that is being shown. */
    public synchronized void add(Dialog dialog) {
        dialogs.add(new WeakReference<>(dialog));
    }

    /** Dismisses every held dialog that is still showing and forgets them all. */
    public synchronized void dismissAll() {
        for (WeakReference<Dialog> ref : dialogs) {
            Dialog dialog = ref.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
    }
}
