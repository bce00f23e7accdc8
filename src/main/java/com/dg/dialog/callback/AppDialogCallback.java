package com.dg.dialog.callback;

/**
 * Has a single method, so callers can pass a lambda.
 */
public interface AppDialogCallback {
    /**
     * 提供对话框对象，用于进行扩展设置。
     *
     * @param builder 对话框对象
     */
    void apply(androidx.appcompat.app.AlertDialog builder);
}
