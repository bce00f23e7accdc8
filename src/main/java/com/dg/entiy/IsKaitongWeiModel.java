package com.dg.entiy;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the iot-platform projectGeofence call: whether the site geofence is on and its validity window.
 */
public class IsKaitongWeiModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName(value = "isEnable", alternate = {"enable"})
        private boolean isEnable;
        private String effectiveTime;
        private String expirationTime;

        public boolean isEnable() {
            return isEnable;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public String getExpirationTime() {
            return expirationTime;
        }
    }
}
