/*
 * Parses one day's clock events for one worker, where each ListBean is an event with its time, a
 * photo and two coded states. The list is nested inside data, so getData() and getList() can each
 * return null when their key is absent.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/clock/getPlayClockList/v1: one worker's clock events of a day.
 */
public class PlayClockListModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String userName;
            private String userPic;
            private String playTime;
            private String playPic;
            /**
             * clockType and checkFlag are int codes that each arrive with their own display text,
             * clockTypeText and checkFlagText, so showing a state needs no lookup table here. An
             * absent code reads as 0.
             */
            private int clockType;
            private String clockTypeText;
            private int checkFlag;
            private String checkFlagText;

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getPlayTime() {
                return playTime;
            }

            public String getPlayPic() {
                return playPic;
            }

            public int getClockType() {
                return clockType;
            }

            public String getClockTypeText() {
                return clockTypeText;
            }

            public int getCheckFlag() {
                return checkFlag;
            }

            public String getCheckFlagText() {
                return checkFlagText;
            }
        }
    }
}
