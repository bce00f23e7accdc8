/*
 * Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), written for this project.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of bars with its colours and drawing flags. */
public class BarDataSet implements IBarDataSet {

    private List<BarEntry> values;
    private final String label;
    private int color = 0xFF8CEAFF;
    private List<GradientColor> gradientColors;
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private int colorE;

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.values = yVals == null ? new ArrayList<>() : yVals;
        this.label = label;
    }

    /** Replaces the entries; call BarData.notifyDataChanged afterwards. */
    public void setValues(List<BarEntry> values) {
        this.values = values == null ? new ArrayList<>() : values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getColor(int index) {
        return color;
    }

    /** One gradient for all bars. */
    public void setGradientColor(int startColor, int endColor) {
        gradientColors = new ArrayList<>();
        gradientColors.add(new GradientColor(startColor, endColor));
    }

    /** Gradients used in turn for the bars. */
    public void setGradientColors(List<GradientColor> gradientColors) {
        this.gradientColors = gradientColors;
    }

    @Override
    public GradientColor getGradientColor(int index) {
        if (gradientColors == null || gradientColors.isEmpty()) {
            return null;
        }
        return gradientColors.get(index % gradientColors.size());
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    /**
     * Obfuscated member, real name unknown (a colour setter such as setValueTextColor). HomeFragment
     * passes white for the attendance chart; it is only recorded.
     */
    public void e(int color) {
        colorE = color;
    }
}
