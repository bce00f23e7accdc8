/*
 * Holds the dashboard figures: a server date plus four nested blocks for recorded money, today's
 * work, today's tally and today's staff turnover. Each block is its own small bean of strings,
 * read through getters only. A block absent from the response comes back null, so a caller must
 * check each one before reading from it.
 */
package com.dg.entiy;

/**
 * Response of api/appUser/getHomePage/v1: the dashboard numbers.
 */
public class HomeModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The date is a string from the response; nothing here checks its format.
         */
        private String systemDate;
        private RecordMoneyBean recordMoney;
        private TodayWorkBean todayWork;
        private TodayTallyBean todayTally;
        private TodayStaffTurnoverBean todayStaffTurnover;

        public String getSystemDate() {
            return systemDate;
        }

        public RecordMoneyBean getRecordMoney() {
            return recordMoney;
        }

        public TodayWorkBean getTodayWork() {
            return todayWork;
        }

        public TodayTallyBean getTodayTally() {
            return todayTally;
        }

        public TodayStaffTurnoverBean getTodayStaffTurnover() {
            return todayStaffTurnover;
        }

        /**
         * All amounts are strings, so sums or comparisons need parsing, and an empty or
         * non-numeric value would make that parse fail.
         */
        public static class RecordMoneyBean {
            private String totalMoney;
            private String borrowMoney;

            public String getTotalMoney() {
                return totalMoney;
            }

            public String getBorrowMoney() {
                return borrowMoney;
            }
        }

        public static class TodayWorkBean {
            /**
             * Three head counts for today, also held as strings.
             */
            private String nowWorkNum;
            private String notPlayClockNum;
            private String onLineNum;

            public String getNowWorkNum() {
                return nowWorkNum;
            }

            public String getNotPlayClockNum() {
                return notPlayClockNum;
            }

            public String getOnLineNum() {
                return onLineNum;
            }
        }

        public static class TodayTallyBean {
            private String todaySalary;
            private String todayBorrow;

            public String getTodaySalary() {
                return todaySalary;
            }

            public String getTodayBorrow() {
                return todayBorrow;
            }
        }

        public static class TodayStaffTurnoverBean {
            private String incumbencyNumber;
            private String quitNumber;

            public String getIncumbencyNumber() {
                return incumbencyNumber;
            }

            public String getQuitNumber() {
                return quitNumber;
            }
        }
    }
}
