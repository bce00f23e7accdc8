/*
 * Holds a worker's piece-work calendar for a month: totals with their split unit, and one entry
 * per day linking to a bag project and a bag record. ListBean is the only class with a Gson
 * annotation, which lets one flag be read under two spellings.
 */
package com.dg.entiy;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of api/bagRecord/getBagCalendar/v1: a worker's piece-work month calendar.
 */
public class BaoHistoryModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String splitUnit;
        private String totalAmount;
        private String totalPrice;
        private List<ListBean> list;

        public String getSplitUnit() {
            return splitUnit;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int days;
            private String bagProId;
            private String bagRecordId;
            private String workAmount;
            /**
             * Gson reads this flag from the key isMount or the key mount and writes it as isMount;
             * a day with neither key reads as false.
             */
            @SerializedName(value = "isMount", alternate = {"mount"})
            private boolean isMount;

            public int getDays() {
                return days;
            }

            public String getBagProId() {
                return bagProId;
            }

            public String getBagRecordId() {
                return bagRecordId;
            }

            public String getWorkAmount() {
                return workAmount;
            }

            public boolean isMount() {
                return isMount;
            }
        }
    }
}
