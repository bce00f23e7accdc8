/*
 * Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), written for this project.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

/**
 * A bar chart view. It keeps the data and settings it is given, draws the bars of every data set
 * scaled to its size (gradient or plain colour), and on a tap highlights the nearest bar and
 * draws the marker, if one is set, over it. Axis labels, zoom and drag are not drawn/handled.
 */
public class BarChart extends Chart<BarData> {

    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar shadows, value labels and the grid background are stored here but never drawn, and
     * maxVisibleValueCount limits nothing; the library draws each of these when it is switched on.
     */
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean dragEnabled = true;
    private boolean dragYEnabled = true;
    private boolean doubleTapToZoom = true;
    private boolean drawGridBackground;
    private Highlight highlight;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDragYEnabled(boolean enabled) {
        dragYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        highlight = null;
    }

    private boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    private float left() {
        return mData.getXMin() - mData.getBarWidth() / 2f;
    }

    private float right() {
        return mData.getXMax() + mData.getBarWidth() / 2f;
    }

    private float bottom() {
        return mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
    }

    private float top() {
        float range = Math.max(mData.getYMax() - bottom(), 1f);
        return mData.getYMax() + range * mAxisLeft.getSpaceTop() / 100f;
    }

    private float px(float x) {
        return getPaddingLeft() + (x - left()) / (right() - left()) * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float py(float y) {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + h - (y - bottom()) / (top() - bottom()) * h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        float half = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = px(e.getX() - half);
                float r = px(e.getX() + half);
                float t = py(Math.max(e.getY(), bottom()));
                float b = py(bottom());
                GradientColor g = set.getGradientColor(i);
                if (g != null) {
                    barPaint.setShader(new LinearGradient(l, b, l, t, g.getStartColor(), g.getEndColor(), Shader.TileMode.MIRROR));
                } else {
                    barPaint.setShader(null);
                    barPaint.setColor(set.getColor(i));
                }
                canvas.drawRect(l, Math.min(t, b), r, Math.max(t, b), barPaint);
            }
        }
        if (highlight != null && mMarker != null) {
            mMarker.draw(canvas, px(highlight.getX()), py(highlight.getY()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps are handled only when a marker is set, and tapping the highlighted bar again keeps
        // it highlighted; the library highlights on a tap whether or not a marker is set, and a
        // second tap on the same value clears the highlight.
        if (!hasEntries() || mMarker == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            BarEntry nearest = null;
            int nearestSet = 0;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                IBarDataSet set = mData.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                        nearest = e;
                        nearestSet = s;
                    }
                }
            }
            highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            mMarker.refreshContent(nearest, highlight);
            invalidate();
        }
        return true;
    }
}
