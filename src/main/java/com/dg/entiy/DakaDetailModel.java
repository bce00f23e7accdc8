/*
 * Holds the attendance header for one worker: six string fields under a data wrapper, read through
 * getters only. Nothing in the class sets them, so any key missing from the response leaves its
 * field null.
 */
package com.dg.entiy;

/**
 * Response of api/clock/getPlayClockRecord/v2: a worker's attendance header.
 */
public class DakaDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private String userPhone;
        private String userPic;
        private String workTypeName;
        /**
         * Day and head counts arrive as strings, so a caller that needs numbers must parse them
         * and handle null.
         */
        private String workerDays;
        private String workerNum;

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public String getWorkerDays() {
            return workerDays;
        }

        public String getWorkerNum() {
            return workerNum;
        }
    }
}
