/*
 * Holds one worker's month calendar: a day count, a total, and one entry per day with its day
 * number, a work-day value and a flag.
 */
package com.dg.entiy;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of api/clock/getDotCalendar/v1: one worker's attendance calendar.
 */
public class DotCalendModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mountDay;
        private String totalWorkDay;
        private List<ListBean> list;

        public String getMountDay() {
            return mountDay;
        }

        public String getTotalWorkDay() {
            return totalWorkDay;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * day is an int, so a missing key reads as 0 rather than null.
             */
            private int day;
            private String workDay;
            /**
             * Gson accepts either isMount or mount as the key, so the flag is filled whichever
             * name the response uses; with neither present it stays false.
             */
            @SerializedName(value = "isMount", alternate = {"mount"})
            private boolean isMount;

            public int getDay() {
                return day;
            }

            public String getWorkDay() {
                return workDay;
            }

            public boolean isMount() {
                return isMount;
            }
        }
    }
}
