/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), written for this project.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Settings collected by the builders and read by the picker views. */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public CustomListener customListener;
    public int layoutRes;

    /** Shown columns: year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"", "", "", "", "", ""};

    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public int[] xOffsets = new int[6];
    public boolean isCenterLabel = true;
    public int dividerColor = 0xFFd5d5d5;
    /** false: shown full width at the bottom of the screen; true: a centred dialog. */
    public boolean isDialog;
}
