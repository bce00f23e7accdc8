/*
 * Holds head-count chart points as x/y string pairs. Its shape matches the attendance chart model,
 * but the two are separate types and cannot be passed for each other.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/appUser/getTeamUserShape/v1: head-count chart points.
 */
public class HomePersoinTwoModel extends BaseModel {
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
