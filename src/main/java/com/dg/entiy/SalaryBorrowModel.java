/*
 * Maps a month's wage advances: totalMoney is the sum as text, and each ListBean is one advance
 * with its amount, month, creation date and the borrower's name and picture. Amounts are Strings
 * and totalMoney is not computed here from the rows, so any check that they match must parse each
 * borrowMoney first.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/userBorrow/getWageBorrowList/v1: a month's wage advances.
 */
public class SalaryBorrowModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String totalMoney;
        private List<ListBean> list;

        public String getTotalMoney() {
            return totalMoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String borrowMoney;
            private String borrowMonth;
            private String createDate;
            private String userName;
            private String userPic;

            public String getId() {
                return id;
            }

            public String getBorrowMoney() {
                return borrowMoney;
            }

            public String getBorrowMonth() {
                return borrowMonth;
            }

            public String getCreateDate() {
                return createDate;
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
