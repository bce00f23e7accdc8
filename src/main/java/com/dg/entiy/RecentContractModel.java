/*
 * Maps the recent-call log: data.records is a list of rows, each with the contact's name, phone,
 * picture and the call time as a String. With two levels of nesting, a missing data or records key
 * yields null at either step, so check both before reading rows.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/teamUser/getCallUpPage/v1: the recent-call log.
 */
public class RecentContractModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String userName;
            private String userPhone;
            private String userPic;
            private String dateTime;

            public String getUserName() {
                return userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getDateTime() {
                return dateTime;
            }
        }
    }
}
