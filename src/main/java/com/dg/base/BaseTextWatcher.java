/*
 * Turns TextWatcher into a single hook: every onTextChanged passes the full current text, as a
 * String, to onTextValueChanged, while the before and after callbacks do nothing.
 */
package com.dg.base;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class BaseTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextValueChanged(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 文本变化
     *
     * @param newValue 新的字符串
     */
    public abstract void onTextValueChanged(String newValue);


}
