/*
 * Holds a worker's day-work wage calendar. The totals for confirmed days and salary come as
 * Strings, and each list entry ties a day number to a salaryId, the confirmed day and that day's
 * wage.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/wageStatistics/getWagePointCalendar/v1: a worker's day-work wage calendar.
 */
public class PointCalendarModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String totalConfirmDays;
        private String totalSalary;
        private List<ListBean> list;

        public String getTotalConfirmDays() {
            return totalConfirmDays;
        }

        public String getTotalSalary() {
            return totalSalary;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * days is an int, so an entry whose key is missing reads as 0, while the other entry
             * fields stay null.
             */
            private int days;
            private String salaryId;
            private String confirmDay;
            private String daySalary;

            public int getDays() {
                return days;
            }

            public String getSalaryId() {
                return salaryId;
            }

            public String getConfirmDay() {
                return confirmDay;
            }

            public String getDaySalary() {
                return daySalary;
            }
        }
    }
}
