/*
 * Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), written for this project.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Shared settings of chart parts. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
