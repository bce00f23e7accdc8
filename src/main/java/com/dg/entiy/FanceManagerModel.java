/*
 * Splits a team's workers by whether a face has been uploaded. DataBean holds both counts and both
 * lists. Uploaded entries carry a photo, an uploadFace flag and the worker's pay ways, while the
 * others carry only an id card and a name. Nothing in the class fills or checks the fields, so the
 * counts and list sizes are whatever the response says.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/appUserDetails/getUserFaceList/v1: workers with and without an uploaded face.
 */
public class FanceManagerModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uploadNumer;
        private String noUploadNumer;
        private List<UploadNumerListBean> uploadNumerList;
        private List<NoUploadNumerListBean> noUploadNumerList;

        public String getUploadNumer() {
            return uploadNumer;
        }

        public String getNoUploadNumer() {
            return noUploadNumer;
        }

        public List<UploadNumerListBean> getUploadNumerList() {
            return uploadNumerList;
        }

        public List<NoUploadNumerListBean> getNoUploadNumerList() {
            return noUploadNumerList;
        }

        public static class UploadNumerListBean {
            private String idCard;
            private String userName;
            private String userPic;
            /**
             * uploadFace is an int, so a missing key reads as 0.
             */
            private int uploadFace;
            /**
             * Pay ways are nested objects holding only a name, so showing them means reading
             * getPayWayName() from each one. The list is null when the key is absent.
             */
            private List<PayWaysBean> payWays;

            public String getIdCard() {
                return idCard;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public int getUploadFace() {
                return uploadFace;
            }

            public List<PayWaysBean> getPayWays() {
                return payWays;
            }

            public static class PayWaysBean {
                private String payWayName;

                public String getPayWayName() {
                    return payWayName;
                }
            }
        }

        public static class NoUploadNumerListBean {
            private String idCard;
            private String userName;

            public String getIdCard() {
                return idCard;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
