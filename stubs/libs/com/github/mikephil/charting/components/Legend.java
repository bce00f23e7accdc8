/*
 * Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), written for this project.
 */
package com.github.mikephil.charting.components;

/** The chart's legend part. */
public class Legend extends ComponentBase {
}
