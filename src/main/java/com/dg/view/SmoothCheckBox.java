/*
 * Draws a round check box whose only state is the checked flag. setChecked is the one place that
 * changes the flag, redraws and notifies the listener, and toggle and the constructor's click
 * listener both go through it. onMeasure asks for a 22 dp square, and onDraw works out the circle
 * and tick from the view's actual size on every frame.
 */
package com.dg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Round check box: a grey ring when unchecked, a filled blue circle with a white tick when checked.
 * A tap toggles it unless the caller sets its own click listener; every change of state
 * (also through setChecked) is reported to the OnCheckedChangeListener.
 */
public class SmoothCheckBox extends View implements Checkable {

    /** Hears each change of the checked state. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    /**
     * One Paint serves the fill, the ring and the tick, so onDraw sets style, width and colour
     * before each use; settings from the previous draw stay on it.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Rebuilt from the current radius on each checked draw, so the tick follows size changes.
     */
    private final Path tick = new Path();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // A later setOnClickListener replaces this lambda, and taps then stop toggling unless the
        // new listener calls toggle itself.
        setOnClickListener(v -> toggle());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // A call with the state already held returns here, so setChecked(true) on a checked box
        // neither redraws nor fires the listener.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            // The field is updated before the callback, so isChecked called inside the listener
            // already returns the new state.
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is 22 dp, e.g. 66 px at density 3; resolveSize uses the spec size under
        // EXACTLY and the smaller of the two under AT_MOST.
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = getResources().getDisplayMetrics().density * 1.5f;
        // Radius is the smaller half side minus one stroke width, e.g. a 66 px box at density 3
        // gives 33 - 4.5 = 28.5 px, which keeps the ring's outer edge inside the view.
        float r = Math.min(cx, cy) - stroke;
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#3F91FC"));
            canvas.drawCircle(cx, cy, r, paint);
            tick.reset();
            // Tick points are fractions of r from the centre, e.g. with r = 28.5 the x offsets are
            // about -12.8, -2.9 and +14.3.
            tick.moveTo(cx - r * 0.45f, cy);
            tick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            tick.lineTo(cx + r * 0.5f, cy - r * 0.3f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke * 1.5f);
            paint.setColor(Color.WHITE);
            canvas.drawPath(tick, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.parseColor("#BBBBBB"));
            canvas.drawCircle(cx, cy, r, paint);
        }
    }
}
