/*
 * Holds the day's piece-work entries split in two: okRecordList for recorded entries and
 * noRecordList for unrecorded ones, each with its own bean type. The recorded side adds
 * bagRecordId and remark, which the other side lacks, and the two sides give workAmount different
 * types. okRecord and noRecord are Strings sent beside the lists, and nothing in the code ties
 * them to the list sizes.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/bagRecord/getBagRecordList/v1: the day's piece-work entries, recorded and not recorded.
 */
public class BaoModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String okRecord;
        private String noRecord;
        /**
         * The two lists use separate types, so moving an entry from one list to the other means
         * building a new bean.
         */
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
            private String userId;
            private String userName;
            private String userPic;
            private String bagProId;
            private String bagRecordId;
            private String bagName;
            /**
             * workAmount is an int here but a String in NoRecordListBean, so on this side the JSON
             * value must be a whole number; Gson fails on a value like 1.5 and reads an absent one
             * as 0.
             */
            private int workAmount;
            private String totalAmount;
            private String splitUnit;
            private String remark;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getBagProId() {
                return bagProId;
            }

            public String getBagRecordId() {
                return bagRecordId;
            }

            public String getBagName() {
                return bagName;
            }

            public int getWorkAmount() {
                return workAmount;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getSplitUnit() {
                return splitUnit;
            }

            public String getRemark() {
                return remark;
            }
        }

        /**
         * NoRecordListBean has neither bagRecordId nor remark, so its entries cannot be addressed
         * by record id; its workAmount and totalAmount are Strings and read as null when absent.
         */
        public static class NoRecordListBean {
            private String userId;
            private String userName;
            private String userPic;
            private String bagProId;
            private String bagName;
            private String workAmount;
            private String totalAmount;
            private String splitUnit;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getBagProId() {
                return bagProId;
            }

            public String getBagName() {
                return bagName;
            }

            public String getWorkAmount() {
                return workAmount;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getSplitUnit() {
                return splitUnit;
            }
        }
    }
}
