/*
 * Holds a year total and a list of month entries, each with its salary, month, creation time, and
 * the worker's name and photo.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/wageStatistics/getWageMonthCalender/v1: a worker's monthly salaries for a year.
 */
public class MonthCalendarDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The total is taken as sent; nothing here sums the list to produce it.
         */
        private String totalSalary;
        private List<ListBean> list;

        public String getTotalSalary() {
            return totalSalary;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String createTime;
            private String monthSalary;
            private String salaryMonth;
            /**
             * Name and photo are repeated on every month entry instead of being held once on
             * DataBean.
             */
            private String userName;
            private String userPic;

            public String getCreateTime() {
                return createTime;
            }

            public String getMonthSalary() {
                return monthSalary;
            }

            public String getSalaryMonth() {
                return salaryMonth;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }
        }
    }
}
