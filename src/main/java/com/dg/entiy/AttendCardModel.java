/*
 * Holds the attendance-card header. Its data object carries a date and four counts, and every
 * field has a getter but no setter.
 */
package com.dg.entiy;

/**
 * Response of api/clock/getTimeCard/v1: the attendance-card header.
 */
public class AttendCardModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String dateTime;
        private String inWorkNum;
        private String noWorkNum;
        private String onLineNum;
        /**
         * totleNum is the only int among the counts and the other three are Strings, so a missing
         * totleNum reads as 0 while a missing String reads as null.
         */
        private int totleNum;

        public String getDateTime() {
            return dateTime;
        }

        public String getInWorkNum() {
            return inWorkNum;
        }

        public String getNoWorkNum() {
            return noWorkNum;
        }

        public String getOnLineNum() {
            return onLineNum;
        }

        public int getTotleNum() {
            return totleNum;
        }
    }
}
