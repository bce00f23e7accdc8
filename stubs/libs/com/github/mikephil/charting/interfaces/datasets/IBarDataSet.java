/*
 * Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), written for this project.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

/** A set of bars as BarData and the chart read it. */
public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor(int index);

    /** The gradient for the bar at index, or null when the set has no gradients. */
    GradientColor getGradientColor(int index);

    void setDrawValues(boolean enabled);
}
