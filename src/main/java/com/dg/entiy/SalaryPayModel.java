/*
 * Holds a month's wage payouts as totalSalary in text plus a list of payout rows. Only ListBean
 * implements Serializable, so a single row can be written by Java serialization but DataBean and
 * the whole model cannot.
 */
package com.dg.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * Response of api/wage/getWageGrant/v1: the wage payouts of a month.
 */
public class SalaryPayModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String totalSalary;
        private List<ListBean> list;

        public String getTotalSalary() {
            return totalSalary;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String billName;
            /**
             * confirmUrl is kept as a plain String, and nothing here checks that it is present or
             * well formed.
             */
            private String confirmUrl;
            private String createTime;
            /**
             * This is the row's only amount field and it is held as a String, so any sum must
             * parse it.
             */
            private String formatSalary;
            private String remark;
            /**
             * state is an int code paired with stateText, and a missing state reads as 0, the same
             * as a real code 0.
             */
            private int state;
            private String stateText;
            private String userName;
            private String userPic;
            private String week;

            public String getBillName() {
                return billName;
            }

            public String getConfirmUrl() {
                return confirmUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFormatSalary() {
                return formatSalary;
            }

            public String getRemark() {
                return remark;
            }

            public int getState() {
                return state;
            }

            public String getStateText() {
                return stateText;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getWeek() {
                return week;
            }
        }
    }
}
