/*
 * Holds the login or phone-check result: whether the phone is registered, plus an authorization
 * string.
 */
package com.dg.entiy;

import com.google.gson.annotations.SerializedName;

/**
 * Response of api/appUser/open/login/v1 and api/appUser/open/check-user-phone/v1.
 */
public class LoginModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson reads either isRegister or register into this flag; with neither key present it
         * stays false, which reads as not registered.
         */
        @SerializedName(value = "isRegister", alternate = {"register"})
        private boolean isRegister;
        private String authorization;

        public boolean isRegister() {
            return isRegister;
        }

        public String getAuthorization() {
            return authorization;
        }
    }
}
