/*
 * Lists registered users that match a search, with data as a top-level list. Each row is
 * Serializable, so a chosen user can be written out whole, and it carries userId, name, phone and
 * picture as Strings.
 */
package com.dg.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * Response of api/teamUser/searchUser/v1: registered users matching a key word.
 */
public class SiteUserAddModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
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
