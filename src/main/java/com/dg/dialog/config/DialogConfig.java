package com.dg.dialog.config;

import com.dg.dialog.util.DialogHolder;
import com.dg.dialog.util.DialogManager;

public class DialogConfig {

    // 默认
    public static final int TYPE_DEFAULT = 0;
    // 主要
    public static final int TYPE_PRIMARY = 1;

    /**
     * The legacy values equal TYPE_DEFAULT and TYPE_PRIMARY, so either name passes the same check.
     * DANGER (2) has no current counterpart.
     */
    @Deprecated
    public static final int TYPE_LEGACY_DEFAULT = 0;

    @Deprecated
    public static final int TYPE_LEGACY_PRIMARY = 1;

    @Deprecated
    public static final int TYPE_LEGACY_DANGER = 2;

    // 左对齐
    public static final int GRAVITY_START = 0;
    // 居中对齐
    public static final int GRAVITY_CENTER = 1;
    // 右对齐
    public static final int GRAVITY_END = 2;

    /**
     * These fields are static defaults shared by every dialog, so changing one affects all later
     * dialogs.
     */
    public static boolean cancelable = true;   //对话框是否可以取消
    public static boolean canceledOnTouchOutside = true;  //点击外部是否可以取消
    public static int maxHeight = 200; //对话框内容的最大高度
    public static int width;
    public static int height;
    /**
     * -1 is outside the GRAVITY_* values 0–2.
     */
    public static int gravity = -1;
    public static int animStyle = 1;

    /**
     * Starts as null, unlike the holders below, which exist from class load.
     */
    public static DialogHolder currentHolder;
    public static DialogHolder dialogHolder = new DialogHolder();
    public static DialogHolder sheetHolder = new DialogHolder();
    public static DialogHolder popupHolder = new DialogHolder();
    public static DialogHolder toastHolder = new DialogHolder();
    public static DialogHolder loadingHolder = new DialogHolder();
    public static DialogHolder tipHolder = new DialogHolder();

    public static String tag;

    public static int style = 0;

    /**
     * Style switches that screens set (to 2) before showing a dialog, under the names the former
     * dialog.choice / dialog.common / DialogHelper copies of this class used. The app's dialogs draw
     * one plain style, so they are only kept.
     */
    public static int mode;
    public static int type;

    public static boolean lightStatusBar = false;

    @Deprecated
    public static void dismissAll() {
        DialogManager.dismissAll();
    }

}
