/*
 * Parses one day's day-work list: data gives a confirmed count and an unconfirmed count as
 * Strings, plus a list for each group. Confirmed rows carry a pointId, the confirmed day and a
 * remark, while unconfirmed rows carry a userId instead. Unconfirmed rows also hold a tick flag
 * that the screen changes through setCheck.
 */
package com.dg.entiy;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of api/pointRecord/getPointRecordList/v1: the day's day-work entries, confirmed and not.
 */
public class PintListModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
            private String pointId;
            private String userName;
            private String userPic;
            private String confirmDay;
            private String daySalary;
            private String remark;
            /**
             * Gson reads this flag from either key, isComeWork or comeWork, so {"comeWork":true}
             * and {"isComeWork":true} both set it, and with neither key present it stays false.
             */
            @SerializedName(value = "isComeWork", alternate = {"comeWork"})
            private boolean isComeWork;

            public String getPointId() {
                return pointId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getConfirmDay() {
                return confirmDay;
            }

            public String getDaySalary() {
                return daySalary;
            }

            public String getRemark() {
                return remark;
            }

            public boolean isComeWork() {
                return isComeWork;
            }
        }

        public static class NoRecordListBean {
            private String userId;
            private String userName;
            private String userPic;
            private String daySalary;
            /**
             * Uses the same two-key mapping as OkRecordListBean, so keep both annotations in step
             * if the key names change.
             */
            @SerializedName(value = "isComeWork", alternate = {"comeWork"})
            private boolean isComeWork;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getDaySalary() {
                return daySalary;
            }

            public boolean isComeWork() {
                return isComeWork;
            }

            /** Whether the row is ticked on the screen; local state, not sent by the server. */
            public boolean isCheck;

            /**
             * Each new parse of the list builds new rows with isCheck at false, so ticks set here
             * are lost on reload.
             */
            public void setCheck(boolean check) {
                this.isCheck = check;
            }
        }
    }
}
