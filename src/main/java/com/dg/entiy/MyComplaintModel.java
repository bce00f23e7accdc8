/*
 * Holds one page of complaints: the page number, the page count and the records. Each record has
 * the complainant, a reason and an audit state given both as codes and as text, a remark and a
 * list of picture strings.
 */
package com.dg.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * Response of api/teamComplain/pageTeamComplain/v1: one page of the team's complaints.
 */
public class MyComplaintModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * current and pages show whether more pages follow: current 2 with pages 3 leaves one
         * more. Both read 0 when missing.
         */
        private int current;
        private int pages;
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Serializable, so a single record can be written with Java serialization; picList must
         * then hold a serializable list at runtime.
         */
        public static class RecordsBean implements Serializable {
            private String complainUserName;
            private int complainReason;
            private String complainReasonText;
            private String complainRemark;
            private int auditState;
            private String auditStateText;
            private List<String> picList;

            public String getComplainUserName() {
                return complainUserName;
            }

            public int getComplainReason() {
                return complainReason;
            }

            public String getComplainReasonText() {
                return complainReasonText;
            }

            public String getComplainRemark() {
                return complainRemark;
            }

            public int getAuditState() {
                return auditState;
            }

            public String getAuditStateText() {
                return auditStateText;
            }

            public List<String> getPicList() {
                return picList;
            }
        }
    }
}
