/*
 * Parses roll-call data: a time-card summary, counts for the clock-in and clock-out groups, and a
 * list of people for each group. The counts and time-card values are Strings, and the two list
 * types are separate classes with the same three fields.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/teamUser/getRollCallClockPage/v1: roll-call lists.
 */
public class RollCallModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * timeCard is its own object, so a response without it leaves getTimeCard() null while the
         * lists may still be present.
         */
        private TimeCardBean timeCard;
        /**
         * These counts are kept apart from the lists, and nothing here keeps them equal to the
         * list sizes.
         */
        private String playInClockNum;
        private String playOutClockNum;
        private List<PlayInClockListBean> playInClockList;
        private List<PlayOutClockListBean> playOutClockList;

        public TimeCardBean getTimeCard() {
            return timeCard;
        }

        public String getPlayInClockNum() {
            return playInClockNum;
        }

        public String getPlayOutClockNum() {
            return playOutClockNum;
        }

        public List<PlayInClockListBean> getPlayInClockList() {
            return playInClockList;
        }

        public List<PlayOutClockListBean> getPlayOutClockList() {
            return playOutClockList;
        }

        public static class TimeCardBean {
            private String dateTime;
            private String onLineNum;

            public String getDateTime() {
                return dateTime;
            }

            public String getOnLineNum() {
                return onLineNum;
            }
        }

        public static class PlayInClockListBean {
            private String userId;
            private String userName;
            private String userPic;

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

        /**
         * Has the same fields as PlayInClockListBean but is a distinct type, so one adapter cannot
         * take both lists without mapping them.
         */
        public static class PlayOutClockListBean {
            private String userId;
            private String userName;
            private String userPic;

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
}
