/*
 * Holds one team member's details in data, which is Serializable while the outer model is not. The
 * fields cover ids, phone, picture, work type, pay-way text, bank binding, an int flag and an
 * address.
 */
package com.dg.entiy;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Response of api/teamUser/getTeamSiteUser/v1: one team member's details.
 */
public class TeamPersoInfoModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String teamId;
        private String userId;
        private String userName;
        private String userPhone;
        private String userPic;
        private String workTypeName;
        private String payWayText;
        /**
         * Gson reads this from either isBindBank or bindBank, and with neither present it is
         * false.
         */
        @SerializedName(value = "isBindBank", alternate = {"bindBank"})
        private boolean isBindBank;
        /**
         * dekFlag is an int, so an absent key gives 0, and its meanings are not defined in this
         * class.
         */
        private int dekFlag;
        /**
         * The key is userAddres with one s, and the field must keep that spelling to be filled.
         */
        private String userAddres;

        public String getTeamId() {
            return teamId;
        }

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

        public String getWorkTypeName() {
            return workTypeName;
        }

        public String getPayWayText() {
            return payWayText;
        }

        public boolean isBindBank() {
            return isBindBank;
        }

        public int getDekFlag() {
            return dekFlag;
        }

        public String getUserAddres() {
            return userAddres;
        }
    }
}
