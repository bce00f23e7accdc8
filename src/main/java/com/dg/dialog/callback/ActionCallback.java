/*
 * Single-method callback that the dialog code invokes to run an action.
 */
package com.dg.dialog.callback;

public interface ActionCallback {
    /**
     * 执行回调动作。
     */
    void run();
}
