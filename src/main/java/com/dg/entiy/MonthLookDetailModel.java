/*
 * Holds one monthly wage entry for viewing: a bill name, the salary with its subsidy and
 * deduction, a remark, and the team and worker it belongs to.
 */
package com.dg.entiy;

/**
 * Response of api/wageStatistics/getWageMonthDetails/v1: one monthly wage entry.
 */
public class MonthLookDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String billName;
        /**
         * All three amounts are strings, unlike the double month salary in MonthDetailModel, so
         * they must be parsed before any arithmetic.
         */
        private String salary;
        private String subsidySalary;
        private String deductSalary;
        private String remark;
        private String teamId;
        private String userId;
        private String userName;
        private String userPic;

        public String getBillName() {
            return billName;
        }

        public String getSalary() {
            return salary;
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

        public String getTeamId() {
            return teamId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }
    }
}
