/*
 * Draws a row of equal-width rounded segments from texts. The selected one is filled with white
 * text, and the others are outlined in the accent colour. Its natural size grows with the number
 * of segments. On touch up, the x position picks the segment, which becomes selected and is passed
 * to the listener.
 */
package com.dg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Segmented switch: equal segments side by side, one selected (filled). The segment texts come
 * from the layout's android:text, separated by "|" (default "上班打卡|下班打卡"); a tap selects
 * a segment and reports its index.
 */
public class SegmentControl extends View {

    /** Hears the index of the segment the user tapped. */
    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    private static final int COLOR = Color.parseColor("#3F91FC");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String[] texts = {"上班打卡", "下班打卡"};
    private int selected;
    private OnSegmentControlClickListener listener;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:text is read from the layout attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (!TextUtils.isEmpty(text)) {
            // The bar must be escaped because split takes a regex; "A|B|C" gives three segments.
            texts = text.toString().split("\\|");
        }
        // scaledDensity makes the text follow the user's font-size setting.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // The natural size is 90dp per segment by 34dp; resolveSize lets the parent's limits
        // override it.
        int width = (int) (texts.length * 90 * d);
        int height = (int) (34 * d);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = getResources().getDisplayMetrics().density;
        float segment = (float) getWidth() / texts.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The ascent is negative, so this places the text's visual middle on the view's vertical
        // centre.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < texts.length; i++) {
            // Each segment is inset by 1dp, the stroke width, so outlines are not clipped and
            // neighbours do not touch.
            rect.set(i * segment + d, d, (i + 1) * segment - d, getHeight() - d);
            paint.setStyle(i == selected ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(d);
            paint.setColor(COLOR);
            canvas.drawRoundRect(rect, 4 * d, 4 * d, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i == selected ? Color.WHITE : COLOR);
            canvas.drawText(texts[i], rect.centerX(), baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // While disabled, touches are not consumed and pass on to the parent.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, a width of 360 with two segments gives 180 per segment, so x = 200
            // selects index 1. The clamp covers up events outside the view after a drag.
            int index = (int) (event.getX() / ((float) getWidth() / texts.length));
            index = Math.max(0, Math.min(texts.length - 1, index));
            if (index != selected) {
                selected = index;
                invalidate();
            }
            // The listener hears every tap, including one on the segment already selected.
            // Returning true for every event keeps the gesture coming, so the up event arrives.
            performClick();
            if (listener != null) {
                listener.onSegmentControlClick(index);
            }
        }
        return true;
    }
}
