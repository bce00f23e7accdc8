/*
 * Holds the contract state of a team's workers in two lists. okSignList holds workers with signed
 * contracts, each with the contracts and their file URLs, and notSignList holds the rest, each
 * with contract numbers only. okSignNum and notSignNum are Strings sent beside the lists, and
 * nothing in the model keeps them equal to the list sizes. Only the signed branch, from
 * OkSignListBean down to UrlListBean, is Serializable, so only that branch can be handed on whole
 * through Java serialization.
 */
package com.dg.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * Response of api/contract/contractUserList/v2: workers with and without signed contracts.
 */
public class ContractUserListV2Model extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String okSignNum;
        private String notSignNum;
        private List<OkSignListBean> okSignList;
        private List<NotSignListBean> notSignList;

        public String getOkSignNum() {
            return okSignNum;
        }

        public String getNotSignNum() {
            return notSignNum;
        }

        public List<OkSignListBean> getOkSignList() {
            return okSignList;
        }

        public List<NotSignListBean> getNotSignList() {
            return notSignList;
        }

        /**
         * ListBeanX and UrlListBean, the types nested under this class, implement Serializable as
         * well. Serialising an OkSignListBean also writes its list, and an element of a
         * non-serializable type would make that fail.
         */
        public static class OkSignListBean implements Serializable {
            private String userId;
            private String userName;
            private String userPic;
            private String userIdCard;
            private String teamId;
            private List<ListBeanX> list;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getUserIdCard() {
                return userIdCard;
            }

            public String getTeamId() {
                return teamId;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            /**
             * ListBeanX carries a full contract entry: number, title, creation time, the int
             * fields state and version (each read as 0 when absent), the worker's id card again,
             * and the file URLs.
             */
            public static class ListBeanX implements Serializable {
                private String contractNo;
                private String contractTitle;
                private String createTime;
                private int state;
                private int version;
                private String userIdCard;
                /**
                 * Each URL is wrapped in its own object, so a file's address is read as
                 * getUrlList().get(i).getUrl(), not as a plain string.
                 */
                private List<UrlListBean> urlList;

                public String getContractNo() {
                    return contractNo;
                }

                public String getContractTitle() {
                    return contractTitle;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getState() {
                    return state;
                }

                public int getVersion() {
                    return version;
                }

                public String getUserIdCard() {
                    return userIdCard;
                }

                public List<UrlListBean> getUrlList() {
                    return urlList;
                }

                public static class UrlListBean implements Serializable {
                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }

        /**
         * NotSignListBean and its ListBean are not Serializable, and ListBean keeps only
         * contractNo, so an unsigned entry cannot be passed through Java serialization as it
         * stands.
         */
        public static class NotSignListBean {
            private String userId;
            private String userName;
            private String userPic;
            private String userIdCard;
            private int state;
            private List<ListBean> list;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getUserIdCard() {
                return userIdCard;
            }

            public int getState() {
                return state;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String contractNo;

                public String getContractNo() {
                    return contractNo;
                }
            }
        }
    }
}
