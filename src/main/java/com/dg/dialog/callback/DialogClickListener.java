package com.dg.dialog.callback;

import android.app.Dialog;

/**
 * 对话框点击事件回调接口
 * <p>
 * 用于在用户点击按钮时触发相应逻辑，并返回输入内容（如有）
 */
public interface DialogClickListener {

    /**
     * 当用户点击按钮时回调
     *
     * @param dialog 当前对话框
     * @param text 输入内容
     */
    void onClick(Dialog dialog, String text);
}
