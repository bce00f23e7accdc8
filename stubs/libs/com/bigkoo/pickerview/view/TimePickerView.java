/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), written for this project.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker: one wheel per column switched on by setType. The range comes from
 * setRangDate (default 1900-01-01 to 2100-12-31) and the start value from setDate (default now).
 * Hidden columns keep the start value. returnData reports the wheels as a Date.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] MIN = {0, 1, 1, 0, 0, 0};
    private static final int[] MAX = {0, 12, 31, 23, 59, 59};

    private final NumberPicker[] wheels = new NumberPicker[6];
    /** year, month (1-12), day, hour, minute, second. */
    private final int[] values = new int[6];
    private final int[] start;
    private final int[] end;

    /**
     * Divider colour, line spacing, label x-offsets and isCenterLabel set on the builder are never
     * read by this stub, so its NumberPicker wheels show none of them, whereas the library's
     * wheels apply each of these settings.
     */
    public TimePickerView(PickerOptions options) {
        super(options, "timepicker");
        start = options.startDate != null ? fields(options.startDate) : new int[]{1900, 1, 1};
        end = options.endDate != null ? fields(options.endDate) : new int[]{2100, 12, 31};
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        int[] initial = fields(date);
        System.arraycopy(initial, 0, values, 0, 6);
        for (int i = 0; i < 6; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                final int column = i;
                final String label = options.labels[i] == null ? "" : options.labels[i];
                NumberPicker wheel = addWheel();
                wheel.setFormatter(value -> (column == 0 || value >= 10 ? "" + value : "0" + value) + label);
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                    values[column] = newVal;
                    refresh();
                });
                wheels[i] = wheel;
            }
        }
        refresh();
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Clamps year, month and day to the range and updates the wheels. */
    private void refresh() {
        int[] min = MIN.clone();
        int[] max = MAX.clone();
        min[0] = start[0];
        max[0] = end[0];
        values[0] = clamp(values[0], min[0], max[0]);
        if (values[0] == start[0]) min[1] = start[1];
        if (values[0] == end[0]) max[1] = end[1];
        values[1] = clamp(values[1], min[1], max[1]);
        max[2] = daysIn(values[0], values[1]);
        if (values[0] == start[0] && values[1] == start[1]) min[2] = start[2];
        if (values[0] == end[0] && values[1] == end[1]) max[2] = Math.min(max[2], end[2]);
        values[2] = clamp(values[2], min[2], max[2]);
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                wheel.setMinValue(min[i]);
                wheel.setMaxValue(max[i]);
                wheel.setValue(values[i]);
            }
        }
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        Date date = c.getTime();
        mPickerOptions.timeSelectListener.onTimeSelect(date, clickView);
    }
}
