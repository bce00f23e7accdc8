/*
 * Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting), written for this project.
 */
package com.github.mikephil.charting.data;

/** One (x, y) value. */
public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
