/*
 * Splits a team's workers for one day into those who clocked in and those who did not, each group
 * with a String count and a list of rows. Both row types carry the same five String fields:
 * userId, teamId, name, picture and clockNum, the clock count kept as text.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/clock/getPlayClockList/v2: who clocked in on a day and who did not.
 */
public class PlayClockListModel2 extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * workerNum and notWorkerNum are text and are not derived from the list sizes here, so a
         * screen that shows both a count and a list shows whatever the server sent for each.
         */
        private String workerNum;
        private String notWorkerNum;
        private List<WorkerListBean> workerList;
        private List<NotWorkerListBean> notWorkerList;

        public String getWorkerNum() {
            return workerNum;
        }

        public String getNotWorkerNum() {
            return notWorkerNum;
        }

        public List<WorkerListBean> getWorkerList() {
            return workerList;
        }

        public List<NotWorkerListBean> getNotWorkerList() {
            return notWorkerList;
        }

        public static class WorkerListBean {
            private String userId;
            private String teamId;
            private String userName;
            private String userPic;
            private String clockNum;

            public String getUserId() {
                return userId;
            }

            public String getTeamId() {
                return teamId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getClockNum() {
                return clockNum;
            }
        }

        /**
         * Has the same fields as WorkerListBean but is a separate type, so code that handles both
         * groups must be written twice or must map each row into a common shape.
         */
        public static class NotWorkerListBean {
            private String userId;
            private String teamId;
            private String userName;
            private String userPic;
            private String clockNum;

            public String getUserId() {
                return userId;
            }

            public String getTeamId() {
                return teamId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getClockNum() {
                return clockNum;
            }
        }
    }
}
