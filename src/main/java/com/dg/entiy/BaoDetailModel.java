/*
 * Holds one piece-work wage entry for display: the bag and its project id, the work amount and
 * salary, the bill and dates, the worker's name and picture, and a remark. Every field is a String
 * with only a getter, so the object is read-only once filled and any missing field reads as null.
 */
package com.dg.entiy;

/**
 * Response of api/wageStatistics/getWageBagDetails/v1: one piece-work wage entry.
 */
public class BaoDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * data is one object, not a list, and stays null when the answer has none.
     */
    public static class DataBean {
        private String bagName;
        private String bagProId;
        private String bagSalary;
        private String billName;
        private String createTime;
        private String remark;
        private String salaryDate;
        private String userName;
        private String userPic;
        private String workAmount;

        public String getBagName() {
            return bagName;
        }

        public String getBagProId() {
            return bagProId;
        }

        public String getBagSalary() {
            return bagSalary;
        }

        public String getBillName() {
            return billName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getSalaryDate() {
            return salaryDate;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getWorkAmount() {
            return workAmount;
        }
    }
}
