package com.dg.entiy;

/**
 * Response of api/teamUser/addTeamUser/v1: the id of the created or renamed team.
 */
public class TeamSuccessModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
