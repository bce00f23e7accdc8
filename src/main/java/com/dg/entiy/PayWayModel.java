/*
 * Holds a worker's list of pay ways, each with its id, a number, a description, a status and a
 * setTheState value.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/payWay/getPayWayList/v1: a worker's three pay ways (1 day, 2 piece, 3 month).
 */
public class PayWayModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int payWay;
        private String wayId;
        private String wayNum;
        private String desc;
        private int status;
        private double setTheState;

        public int getPayWay() {
            return payWay;
        }

        public String getWayId() {
            return wayId;
        }

        public String getWayNum() {
            return wayNum;
        }

        public String getDesc() {
            return desc;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter in these beans: status can be changed on the loaded object, which alters
         * only this copy and sends nothing back.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public double getSetTheState() {
            return setTheState;
        }
    }
}
