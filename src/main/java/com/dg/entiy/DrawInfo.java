package com.dg.entiy;

import android.graphics.Rect;

/**
 * One face box to draw over the camera preview: its rect in view coordinates, the face's sex and
 * age (-1 / 0 when unknown), its liveness verdict (-1 when none yet), the box colour and the text
 * shown above it.
 */
public class DrawInfo {

    private final Rect rect;
    private final int sex;
    private final int age;
    private final int liveness;
    private final int color;
    private final String name;

    public DrawInfo(Rect rect, int sex, int age, int liveness, int color, String name) {
        this.rect = rect;
        this.sex = sex;
        this.age = age;
        this.liveness = liveness;
        this.color = color;
        this.name = name;
    }

    public Rect getRect() {
        return rect;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getLiveness() {
        return liveness;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }
}
