/*
 * Holds the parsed worker-exit response, where data splits a team's workers into an in-work group
 * and an exited group, each with a count and a list of person rows. Fields are private with
 * getters only, so values come in only through deserialization by field name, and a missing key
 * leaves its field null.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/siteUser/getWorkerExitList/v1: workers in work and exited.
 */
public class PersionExitModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both counts are Strings, so anything that adds or compares them must parse them first,
         * and nothing here ties them to the list sizes.
         */
        private String inWorkNum;
        private String outWorkNum;
        private List<InWorkListBean> inWorkList;
        private List<OutWorkListBean> outWorkList;

        public String getInWorkNum() {
            return inWorkNum;
        }

        public String getOutWorkNum() {
            return outWorkNum;
        }

        public List<InWorkListBean> getInWorkList() {
            return inWorkList;
        }

        public List<OutWorkListBean> getOutWorkList() {
            return outWorkList;
        }

        public static class InWorkListBean {
            private String teamId;
            private String userId;
            private String userName;
            private String userPic;
            /**
             * A worker can carry several pay-way entries, and this is null when the key is absent,
             * so check it before iterating.
             */
            private List<PayWaysBean> payWays;

            public String getTeamId() {
                return teamId;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public List<PayWaysBean> getPayWays() {
                return payWays;
            }

            /**
             * This PayWaysBean and the one under OutWorkListBean are separate types with the same
             * shape, so a list of one cannot be assigned to the other.
             */
            public static class PayWaysBean {
                private String payWayName;

                public String getPayWayName() {
                    return payWayName;
                }
            }
        }

        public static class OutWorkListBean {
            private String teamId;
            private String userId;
            private String userName;
            private String userPic;
            private List<PayWaysBean> payWays;

            public String getTeamId() {
                return teamId;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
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
    }
}
