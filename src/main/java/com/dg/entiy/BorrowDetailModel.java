/*
 * Holds one wage advance for display: the bill, the borrow date and the creation date, the amount,
 * a proof picture, a remark, and the worker's name and picture. Each value is a String with only a
 * getter, so the amounts and dates stay as text and need parsing before any arithmetic or date
 * handling.
 */
package com.dg.entiy;

/**
 * Response of api/userBorrow/getWageBorrowDetails: one wage advance.
 */
public class BorrowDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String billName;
        private String borrowDate;
        private String borrowMoney;
        private String createDate;
        private String proofPic;
        private String remark;
        private String userName;
        private String userPic;

        public String getBillName() {
            return billName;
        }

        public String getBorrowDate() {
            return borrowDate;
        }

        public String getBorrowMoney() {
            return borrowMoney;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getProofPic() {
            return proofPic;
        }

        public String getRemark() {
            return remark;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }
    }
}
