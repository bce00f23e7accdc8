/*
 * Flow layout of small outlined labels. setLabels rebuilds the children as TextViews. onMeasure
 * walks them, starting a new line whenever the next one would pass the available width, and sums
 * the widest line and the line heights. onLayout repeats the same wrapping against the final
 * width, so the lines it places match the measured size. Children that are GONE are skipped in
 * both passes.
 */
package com.dg.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Row of small outlined text labels that wraps onto further lines when the width runs out.
 */
public class LabelsView extends ViewGroup {

    /**
     * A single gap serves both between labels on a line and between lines.
     */
    private final int gap;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(6);
    }

    /** Replaces the labels with one per text. */
    public void setLabels(List<String> labels) {
        // Clearing first makes each call a replacement; a null list leaves the view empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (String text : labels) {
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setTextColor(Color.parseColor("#3F91FC"));
            label.setPadding(dp(8), dp(2), dp(8), dp(2));
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(dp(3));
            border.setStroke(dp(1), Color.parseColor("#3F91FC"));
            label.setBackground(border);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width means no limit, so the labels never wrap.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A wrap happens only when the line already holds a label, so a label wider than the
            // line sits alone on its own line.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            // x includes a trailing gap that usedWidth takes off again. For example, with maxWidth
            // 200, gap 6 and labels 80 wide: after two labels x is 172, the third (172 + 80 > 200)
            // wraps, and usedWidth is 166.
            x += w + gap;
            usedWidth = Math.max(usedWidth, x - gap);
            lineHeight = Math.max(lineHeight, h);
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit comes from the assigned bounds, not the measure spec, so lines break at
        // the view's actual width.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
