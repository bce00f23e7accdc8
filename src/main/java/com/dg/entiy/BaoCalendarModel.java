/*
 * Holds one piece-work wage calendar: a header with the bag name, unit name and two totals, and a
 * list of day entries under it. All money and amount values are Strings, so any arithmetic on them
 * needs parsing first.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/wageStatistics/getWageBagCalender/v1: a piece-work wage calendar.
 */
public class BaoCalendarModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bagName;
        private String unitName;
        private String totalSalary;
        private String totalWorkAmount;
        private List<ListBean> list;

        public String getBagName() {
            return bagName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getTotalSalary() {
            return totalSalary;
        }

        public String getTotalWorkAmount() {
            return totalWorkAmount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * days is the only int in a day entry; a day missing it reads as 0, while a missing
             * salaryId, bagSalary or workAmount reads as null.
             */
            private int days;
            private String salaryId;
            private String bagSalary;
            private String workAmount;

            public int getDays() {
                return days;
            }

            public String getSalaryId() {
                return salaryId;
            }

            public String getBagSalary() {
                return bagSalary;
            }

            public String getWorkAmount() {
                return workAmount;
            }
        }
    }
}
