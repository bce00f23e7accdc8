/*
 * Holds one certificate for editing: its owner, dates, issuer, number, level, state and a list of
 * image sources. Level and state each come twice, once as a raw value and once as display text.
 * All fields are read-only here, and nothing in the class sets them.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/userPaper/getUserPaper/v1: one certificate.
 */
public class EditCertificateModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String userId;
        private String userName;
        private String userIdCard;
        /**
         * childId and childName form an id/text pair, like the level and state pairs below.
         */
        private String childId;
        private String childName;
        /**
         * Both dates are plain strings in whatever format the response carries, so comparing them
         * needs parsing first.
         */
        private String firstDate;
        private String endDate;
        private String paperName;
        private String licenceOrg;
        private String paperNumber;
        private String paperLeve;
        private String paperLeveText;
        private String paperState;
        private String paperStateText;
        /**
         * Each image is a wrapper object that holds only src, not a bare string. When the key is
         * absent, the list is null rather than empty.
         */
        private List<PaperUrlJsonBean> paperUrlJson;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserIdCard() {
            return userIdCard;
        }

        public String getChildId() {
            return childId;
        }

        public String getChildName() {
            return childName;
        }

        public String getFirstDate() {
            return firstDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getPaperName() {
            return paperName;
        }

        public String getLicenceOrg() {
            return licenceOrg;
        }

        public String getPaperNumber() {
            return paperNumber;
        }

        public String getPaperLeve() {
            return paperLeve;
        }

        public String getPaperLeveText() {
            return paperLeveText;
        }

        public String getPaperState() {
            return paperState;
        }

        public String getPaperStateText() {
            return paperStateText;
        }

        public List<PaperUrlJsonBean> getPaperUrlJson() {
            return paperUrlJson;
        }

        public static class PaperUrlJsonBean {
            private String src;

            public String getSrc() {
                return src;
            }
        }
    }
}
