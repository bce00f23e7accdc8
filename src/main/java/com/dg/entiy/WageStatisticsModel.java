/*
 * Holds one month's wage statistics: data carries the month's total, the chart points in shapeList
 * and the single payouts in list. Every value, amounts and dates included, is kept as a String, so
 * callers parse or format them themselves. Fields are private with getters only.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/wageStatistics/getWageStatistics/v1: wage list and chart of a month.
 */
public class WageStatisticsModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A String, not a number; adding or comparing totals needs parsing first.
         */
        private String totalSalary;
        private List<ShapeListBean> shapeList;
        private List<ListBean> list;

        public String getTotalSalary() {
            return totalSalary;
        }

        public List<ShapeListBean> getShapeList() {
            return shapeList;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One chart point; x and y are both Strings, so y must be converted to a number before it
         * can be plotted.
         */
        public static class ShapeListBean {
            private String x;
            private String y;

            public String getX() {
                return x;
            }

            public String getY() {
                return y;
            }
        }

        /**
         * One payout row; payWay and payWayText arrive as given, with no mapping between them in
         * this class.
         */
        public static class ListBean {
            private String salaryId;
            private String payWay;
            private String payWayText;
            private String salary;
            private String salaryDate;
            private String userName;
            private String userPic;

            public String getSalaryId() {
                return salaryId;
            }

            public String getPayWay() {
                return payWay;
            }

            public String getPayWayText() {
                return payWayText;
            }

            public String getSalary() {
                return salary;
            }

            public String getSalaryDate() {
                return salaryDate;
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
