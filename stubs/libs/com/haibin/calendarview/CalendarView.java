/*
 * Stand-in for CalendarView 3.7.x (com.haibin.calendarview), written for this project.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid (weeks start on Sunday) in single-select mode. It opens on the current month with
 * today selected. Tapping a day of the shown month selects it and calls
 * OnCalendarSelectListener.onCalendarSelect(day, true), unless the intercept listener claims the
 * day, which then gets onCalendarInterceptClick(day, true). scrollToPre/scrollToNext change the
 * month, select its first day (today in the current month) and call onCalendarSelect(day, false),
 * as the library does after a page change. Days carry the scheme marks of setSchemeDate.
 */
public class CalendarView extends LinearLayout {

    private static final int SELECTED_COLOR = 0x333388F6;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int showYear;
    private int showMonth;
    private Calendar selected;
    private Map<String, Calendar> schemeDates = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private final TextView[] cells = new TextView[42];

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setMinLines(2);
                week.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                cells[row * 7 + col] = cell;
            }
            addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        selected = day(curYear, curMonth, curDay);
        render();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Sets the scheme marks, keyed by Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates == null ? new HashMap<>() : schemeDates;
        selected = day(selected.getYear(), selected.getMonth(), selected.getDay());
        render();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        render();
    }

    /** Stored only: range callbacks belong to the range select mode, which is not used. */
    public final void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    /** Shows the previous month. */
    public void scrollToPre() {
        showMonth(showMonth == 1 ? showYear - 1 : showYear, showMonth == 1 ? 12 : showMonth - 1);
    }

    /** Shows the next month. */
    public void scrollToNext() {
        showMonth(showMonth == 12 ? showYear + 1 : showYear, showMonth == 12 ? 1 : showMonth + 1);
    }

    private void showMonth(int year, int month) {
        showYear = year;
        showMonth = month;
        boolean current = year == curYear && month == curMonth;
        selected = day(year, month, current ? curDay : 1);
        render();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, false);
        }
    }

    private Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(dayOfMonth);
        Calendar scheme = schemeDates.get(c.toString());
        if (scheme != null) {
            c.mergeScheme(scheme);
        }
        return c;
    }

    private void onDayClick(Calendar c) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
            interceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        selected = c;
        render();
        if (selectListener != null) {
            selectListener.onCalendarSelect(c, true);
        }
    }

    private void render() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(showYear, showMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int d = i - offset + 1;
            if (d < 1 || d > days) {
                cell.setText("");
                cell.setOnClickListener(null);
                cell.setClickable(false);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            final Calendar c = day(showYear, showMonth, d);
            String mark = schemeText(c);
            cell.setText(mark == null ? "" + d : d + "\n" + mark);
            cell.setTypeface(null, showYear == curYear && showMonth == curMonth && d == curDay ? Typeface.BOLD : Typeface.NORMAL);
            cell.setBackgroundColor(c.equals(selected) ? SELECTED_COLOR : Color.TRANSPARENT);
            cell.setOnClickListener(v -> onDayClick(c));
        }
    }

    private static String schemeText(Calendar c) {
        if (c.getScheme() != null && !c.getScheme().isEmpty()) {
            return c.getScheme();
        }
        if (c.getSchemes() != null) {
            for (Calendar.Scheme s : c.getSchemes()) {
                if (s != null && s.getScheme() != null && !s.getScheme().isEmpty()) {
                    return s.getScheme();
                }
            }
        }
        return null;
    }

    /** Day selection. */
    public interface OnCalendarSelectListener {
        /** A day outside the allowed range was tapped. */
        void onCalendarOutOfRange(Calendar calendar);

        /** A day was selected; isClick is false when the selection followed a month change. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Lets the app mark days as not selectable. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /** Range selection callbacks (range select mode). */
    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }
}
