package com.dg.entiy;

/**
 * One key of the shuffled number keyboards: the key code sent on a press and the label shown.
 */
public class KeyModel {
    private final int code;
    private final String lable;

    public KeyModel(int code, String lable) {
        this.code = code;
        this.lable = lable;
    }

    public int getCode() {
        return code;
    }

    public String getLable() {
        return lable;
    }
}
