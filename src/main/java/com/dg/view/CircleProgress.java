/*
 * Draws a faint full ring, then an arc from the top, clockwise, covering value / max of the
 * circle. Both are fitted as a square centred in the padded area. The arc's SweepGradient shader
 * is built lazily in onDraw. Setting colours or changing size clears it, so the next draw rebuilds
 * it around the current centre.
 */
package com.dg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress: a faint full ring with an arc over it for value / max, the arc painted with the
 * given gradient colours, starting at the top and running clockwise.
 */
public class CircleProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * SweepGradient needs at least two colours, so the default is one colour given twice, which
     * paints a solid arc.
     */
    private int[] gradientColors = {Color.parseColor("#3F91FC"), Color.parseColor("#3F91FC")};
    private float maxValue = 100f;
    private float value;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#33999999"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Colours of the arc's gradient (at least one). */
    public void setGradientColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            // A single colour is doubled for the same reason, and the array is cloned so later
            // changes by the caller do not reach the view.
            gradientColors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors.clone();
            arcPaint.setShader(null);
            invalidate();
        }
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The ring's centre moves with the size, so the shader is rebuilt on the next draw.
        arcPaint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by half the stroke keeps the stroke inside the view.
        float half = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // This centres the square in the padded area. For example, a 200×120 view with no padding
        // gives size 120, left 40 and top 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);

        if (arcPaint.getShader() == null) {
            SweepGradient shader = new SweepGradient(oval.centerX(), oval.centerY(), gradientColors, null);
            Matrix rotate = new Matrix();
            // A SweepGradient starts at three o'clock, so turning it -90° makes the gradient begin
            // at the top, where the arc starts.
            rotate.setRotate(-90, oval.centerX(), oval.centerY());
            shader.setLocalMatrix(rotate);
            arcPaint.setShader(shader);
        }
        // The ratio is clamped to 0..1, and a max of 0 or less draws no arc. For example, value 30
        // with max 120 gives 0.25, a 90° sweep from the top to three o'clock.
        float ratio = maxValue > 0 ? Math.max(0f, Math.min(1f, value / maxValue)) : 0f;
        if (ratio > 0) {
            canvas.drawArc(oval, -90, 360 * ratio, false, arcPaint);
        }
    }
}
