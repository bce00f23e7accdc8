package com.dg.view;

import android.app.Dialog;
import android.content.Context;

import com.dg.R;

/**
 * Modal "loading" dialog shown while a request runs; BaseActivity and the base fragments show and
 * dismiss it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
