/*
 * Splits a team's workers into those with a certificate and those without. DataBean carries the
 * two counts and the two lists. Each entry type holds only what its list needs: certified entries
 * carry a paper id and paper name, while uncertified ones carry the worker's ids, id card and work
 * type. Nothing here sets a field, so a list absent from the response comes back null rather than
 * empty.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/userPaper/getPaperManageList/v1: workers with and without certificates.
 */
public class DocumentModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The counts are strings taken as sent, and nothing here derives them from the lists, so
         * okNumber need not match okPaperList.size().
         */
        private String okNumber;
        private String noNumber;
        private List<OkPaperListBean> okPaperList;
        private List<NoPaperListBean> noPaperList;

        public String getOkNumber() {
            return okNumber;
        }

        public String getNoNumber() {
            return noNumber;
        }

        public List<OkPaperListBean> getOkPaperList() {
            return okPaperList;
        }

        public List<NoPaperListBean> getNoPaperList() {
            return noPaperList;
        }

        public static class OkPaperListBean {
            private String paperId;
            private String userName;
            private String userPic;
            private String paperName;

            public String getPaperId() {
                return paperId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getPaperName() {
                return paperName;
            }
        }

        /**
         * Carries no paper fields at all, only the worker's identity and work type.
         */
        public static class NoPaperListBean {
            private String userId;
            private String userName;
            private String userIdCard;
            private String workTypeId;
            private String workTypeName;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserIdCard() {
                return userIdCard;
            }

            public String getWorkTypeId() {
                return workTypeId;
            }

            public String getWorkTypeName() {
                return workTypeName;
            }
        }
    }
}
