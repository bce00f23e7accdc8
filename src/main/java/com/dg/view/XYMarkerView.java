/*
 * Sets the chart marker's text for the highlighted entry and places the marker centred above the
 * point. refreshContent builds the label and then hands over to MarkerView, and getOffset shifts
 * the view left by half its width and up by its full height.
 */
package com.dg.view;

import android.content.Context;
import android.widget.TextView;

import com.dg.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Locale;

/**
 * Bar chart marker showing the tapped bar as "x{xUnit}: y{yUnit}", e.g. "12日: 8人"; x goes
 * through the axis formatter, y is whole ("intTag") or has two decimals ("doubleTag").
 */
public class XYMarkerView extends MarkerView {

    public static final String INT_TAG = "intTag";

    private final TextView content;
    private final ValueFormatter xFormatter;
    private final String xUnit;
    private final String yUnit;
    private final String valueTag;

    public XYMarkerView(Context context, ValueFormatter xFormatter, String xUnit, String yUnit, String valueTag) {
        super(context, R.layout.view_marker);
        this.xFormatter = xFormatter;
        this.xUnit = xUnit;
        this.yUnit = yUnit;
        this.valueTag = valueTag;
        content = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // With no formatter, x is cut to an int, so 12.7 shows as "12"; the formatter is called
        // with a null axis.
        String x = xFormatter != null ? xFormatter.getAxisLabel(e.getX(), null) : String.valueOf((int) e.getX());
        // Any tag other than INT_TAG gets two decimals, e.g. 8 shows as "8.00" rather than "8";
        // Locale.CHINA keeps a dot as the decimal separator.
        String y = INT_TAG.equals(valueTag) ? String.valueOf((int) e.getY())
                : String.format(Locale.CHINA, "%.2f", e.getY());
        content.setText(x + xUnit + ": " + y + yUnit);
        // The text is set first so that the base class measures and lays out the marker at the
        // size of the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // E.g. a 100×40 px marker gets the offset (-50, -40).
        return new MPPointF(-getWidth() / 2f, -getHeight());
    }
}
