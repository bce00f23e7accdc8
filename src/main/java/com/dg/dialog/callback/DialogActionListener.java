package com.dg.dialog.callback;

import android.app.Dialog;

/**
 * 对话框动作监听接口
 * 在显示、取消和隐藏对话框时进行回调
 */
public interface DialogActionListener {

    /**
     * 当对话框被取消时回调。
     */
    void onCancel();

    /**
     * 当对话框显示时回调。
     */
    void onShow(Dialog dialog);

    /**
     * 当对话框关闭时回调。
     */
    void onDismiss(Dialog dialog);
}
