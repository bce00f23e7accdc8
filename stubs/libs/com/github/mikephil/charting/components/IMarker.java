/*
 * Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), written for this project.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** A view drawn over the chart at the highlighted value. */
public interface IMarker {
    MPPointF getOffset();

    /** Called with the highlighted entry before the marker is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker with its anchor at (posX, posY). */
    void draw(Canvas canvas, float posX, float posY);
}
