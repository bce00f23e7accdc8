package com.dg.entiy;

/**
 * One complaint reason of api/teamComplain/open/getTeamComplainReason/v1 (a bare array); select is kept locally.
 */
public class ComPlainModel {
    private String index;
    private String desc;
    private boolean select;

    public String getIndex() {
        return index;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
