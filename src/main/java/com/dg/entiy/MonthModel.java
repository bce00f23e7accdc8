/*
 * Splits monthly-salary workers into those recorded and those not recorded. DataBean holds both
 * counts and both lists. The two entry types have identical fields (team and user ids, name,
 * photo, worked and not-worked days) yet are separate classes, so an entry from one list cannot be
 * passed where the other type is expected. Nothing here fills the fields, so a missing list is
 * null.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/monthRecord/getMonthRecordList/v1: monthly-salary workers, recorded and not recorded.
 */
public class MonthModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The counts are strings taken as sent; nothing here ties them to the list sizes.
         */
        private String okRecord;
        private String noRecord;
        private List<OkRecordListBean> okRecordList;
        private List<NoRecordListBean> noRecordList;

        public String getOkRecord() {
            return okRecord;
        }

        public String getNoRecord() {
            return noRecord;
        }

        public List<OkRecordListBean> getOkRecordList() {
            return okRecordList;
        }

        public List<NoRecordListBean> getNoRecordList() {
            return noRecordList;
        }

        public static class OkRecordListBean {
            private String teamId;
            private String userId;
            private String userName;
            private String userPic;
            /**
             * Worked and not-worked days are strings and must be parsed before adding them; for
             * example, 22 and 8 give 30.
             */
            private String workDays;
            private String noWorkDays;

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

            public String getWorkDays() {
                return workDays;
            }

            public String getNoWorkDays() {
                return noWorkDays;
            }
        }

        /**
         * Has the same fields as OkRecordListBean, so any field change to one type must be made to
         * the other by hand.
         */
        public static class NoRecordListBean {
            private String teamId;
            private String userId;
            private String userName;
            private String userPic;
            private String workDays;
            private String noWorkDays;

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

            public String getWorkDays() {
                return workDays;
            }

            public String getNoWorkDays() {
                return noWorkDays;
            }
        }
    }
}
