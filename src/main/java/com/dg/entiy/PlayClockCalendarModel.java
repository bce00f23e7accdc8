/*
 * Lists per-day clock counts for a month. days and clockNum are ints, so an absent key reads as 0
 * and cannot be told apart from a real zero, and a day missing from the list has no entry at all.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/clock/getPlayClockCalendar/v1: clock-ins per day of a month.
 */
public class PlayClockCalendarModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int days;
            private int clockNum;

            public int getDays() {
                return days;
            }

            public int getClockNum() {
                return clockNum;
            }
        }
    }
}
