/*
 * Lists the leader's teams, each with a teamId, team name, site id and site name. isChecked is
 * read from either JSON key, isChecked or checked, and defaults to false, and setChecked changes
 * it locally without sending any request.
 */
package com.dg.entiy;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of api/teamUser/getTeamList/v1: the signed-in leader's teams.
 */
public class TeamModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String teamId;
        private String bzName;
        private String siteId;
        private String siteName;
        @SerializedName(value = "isChecked", alternate = {"checked"})
        private boolean isChecked;

        public String getTeamId() {
            return teamId;
        }

        public String getBzName() {
            return bzName;
        }

        public String getSiteId() {
            return siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Overwrites the same field the server value filled, so after a local change the server's
         * value is gone from this object.
         */
        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }
}
