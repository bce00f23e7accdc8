package com.dg.dialog.util;

import com.dg.dialog.config.DialogConfig;

/**
 * Closes every dialog the app's dialog classes have shown, across all DialogConfig holders.
 */
public final class DialogManager {

    private DialogManager() {
    }

    public static void dismissAll() {
        DialogHolder[] holders = {DialogConfig.currentHolder, DialogConfig.dialogHolder,
                DialogConfig.sheetHolder, DialogConfig.popupHolder, DialogConfig.toastHolder,
                DialogConfig.loadingHolder, DialogConfig.tipHolder};
        for (DialogHolder holder : holders) {
            if (holder != null) {
                holder.dismissAll();
            }
        }
    }
}
