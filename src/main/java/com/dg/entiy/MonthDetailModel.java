/*
 * Holds one month-salary record to prefill a form: the worker, the salary date, the base salary
 * with its subsidy and deduction, a remark and a month total.
 */
package com.dg.entiy;

/**
 * Response of api/monthRecord/getMonthRecordDetail/v1: the month-salary form prefill.
 */
public class MonthDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String userName;
        private String userPic;
        private String salaryDate;
        /**
         * monthSalary is a double while the other amounts are strings, so a missing key reads as
         * 0.0 and cannot be told apart from a real zero salary.
         */
        private double monthSalary;
        private String subsidySalary;
        private String deductSalary;
        private String remark;
        private String totalMonth;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getSalaryDate() {
            return salaryDate;
        }

        public double getMonthSalary() {
            return monthSalary;
        }

        public String getSubsidySalary() {
            return subsidySalary;
        }

        public String getDeductSalary() {
            return deductSalary;
        }

        public String getRemark() {
            return remark;
        }

        public String getTotalMonth() {
            return totalMonth;
        }
    }
}
