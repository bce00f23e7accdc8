/*
 * Maps the profile response: data holds name, phone, ID-card number, address and picture as
 * Strings, and each is null when the server omits it. The picture key is usrPic, so the field must
 * keep that spelling for deserialization to fill it.
 */
package com.dg.entiy;

/**
 * Response of api/appUser/getUserInfo/v1: the signed-in user's profile.
 */
public class PersionModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private String userPhone;
        private String userIdCard;
        private String address;
        private String usrPic;

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserIdCard() {
            return userIdCard;
        }

        public String getAddress() {
            return address;
        }

        public String getUsrPic() {
            return usrPic;
        }
    }
}
