/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), written for this project.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the date picked in a TimePickerView and the view passed to show(View), if any. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
