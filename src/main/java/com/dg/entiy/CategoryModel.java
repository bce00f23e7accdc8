/*
 * Holds the team address book in three levels. data carries a total and the groups; each group
 * (UserListBean) carries its initial py and its members; each member (ListBean) carries contact
 * details and a list of pay ways.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/teamUser/getTeamUserList/v1: the team address book grouped by pinyin initial.
 */
public class CategoryModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * totalNum is a String sent by the server, not a count derived from the lists, so nothing
         * here keeps it equal to the number of members returned.
         */
        private String totalNum;
        private List<UserListBean> userList;

        public String getTotalNum() {
            return totalNum;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {
            private String py;
            private List<ListBean> list;

            public String getPy() {
                return py;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String userId;
                private String teamId;
                private String userName;
                private String userPhone;
                private String userPic;
                private String workTypeName;
                /**
                 * Each member repeats the py of its group, so a member keeps its initial even when
                 * taken out of the grouped list.
                 */
                private String py;
                private List<PayWaysBean> payWays;

                public String getUserId() {
                    return userId;
                }

                public String getTeamId() {
                    return teamId;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserPhone() {
                    return userPhone;
                }

                public String getUserPic() {
                    return userPic;
                }

                public String getWorkTypeName() {
                    return workTypeName;
                }

                public String getPy() {
                    return py;
                }

                public List<PayWaysBean> getPayWays() {
                    return payWays;
                }

                /**
                 * A pay way carries only its name; payWays is null when the member has no payWays
                 * key in the JSON.
                 */
                public static class PayWaysBean {
                    private String payWayName;

                    public String getPayWayName() {
                        return payWayName;
                    }
                }
            }
        }
    }
}
