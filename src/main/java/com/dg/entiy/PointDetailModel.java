/*
 * Maps one day-work wage entry in which every field of data is a String, including the amounts, so
 * any sum or comparison needs parsing and a missing key gives null. The entry names its bill, the
 * confirmed day, its creation time and the salary date, plus the team and user it belongs to with
 * that user's name and picture.
 */
package com.dg.entiy;

/**
 * Response of api/wageStatistics/getWagePointDetails/v1: one day-work wage entry.
 */
public class PointDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String billName;
        private String confirmDay;
        private String createTime;
        private String daySalary;
        private String remark;
        /**
         * salary sits beside daySalary, and nothing here relates the two, so read each as sent.
         */
        private String salary;
        private String salaryDate;
        private String teamId;
        private String userId;
        private String userName;
        private String userPic;

        public String getBillName() {
            return billName;
        }

        public String getConfirmDay() {
            return confirmDay;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDaySalary() {
            return daySalary;
        }

        public String getRemark() {
            return remark;
        }

        public String getSalary() {
            return salary;
        }

        public String getSalaryDate() {
            return salaryDate;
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
