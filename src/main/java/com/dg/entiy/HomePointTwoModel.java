/*
 * Holds one entry per pay way, with how many were recorded, the money recorded and the team size.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/appUser/getTodayRecord/v2: today's recording progress per pay way.
 */
public class HomePointTwoModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int payWay;
        /**
         * Counts are ints, so a missing key reads as 0. recordNumber over teamPeopleNumber gives
         * the progress: for example, 3 recorded out of 12 is 25%.
         */
        private int recordNumber;
        private String recordMoney;
        private int teamPeopleNumber;

        public int getPayWay() {
            return payWay;
        }

        public int getRecordNumber() {
            return recordNumber;
        }

        public String getRecordMoney() {
            return recordMoney;
        }

        public int getTeamPeopleNumber() {
            return teamPeopleNumber;
        }
    }
}
