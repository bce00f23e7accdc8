/*
 * Pairs an authorization string with a nested user record; the two are read separately through
 * getData().
 */
package com.dg.entiy;

import java.io.Serializable;

/**
 * Response of api/appUser/open/addAppUser/v1: the new user's token and profile.
 */
public class HelpInfoSureModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The token sits beside the user, not inside it, so the Serializable UserBean carries no
         * token.
         */
        private String authorization;
        private UserBean user;

        public String getAuthorization() {
            return authorization;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Serializable, so one user can be written with Java serialization on its own; DataBean
         * and the model are not, so they cannot travel that way.
         */
        public static class UserBean implements Serializable {
            private String userId;
            private String userName;
            private String userPhone;
            private String userPic;

            public String getUserId() {
                return userId;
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
        }
    }
}
