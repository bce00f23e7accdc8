/*
 * Holds chart points as a list of x/y pairs. Both values are strings, so y must be parsed before
 * plotting, and a null value needs handling.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/appUser/getInPlayClockShape/v1: attendance chart points.
 */
public class HomeAttendTwoModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String x;
        private String y;

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }
    }
}
