/*
 * Lists advances per worker: one entry each with the worker's id, name and picture and the
 * advanced amount.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/userBorrow/getUserBorrow/v1: advances per worker.
 */
public class BorrwoMoneyModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String userName;
        private String userPic;
        private String borrowMoney;
        /**
         * The amount comes twice, as text in borrowMoney and as a double in borrowMoneyNum; the
         * double reads as 0 when absent.
         */
        private double borrowMoneyNum;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getBorrowMoney() {
            return borrowMoney;
        }

        public double getBorrowMoneyNum() {
            return borrowMoneyNum;
        }
    }
}
