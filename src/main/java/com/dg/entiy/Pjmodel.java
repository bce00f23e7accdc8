/*
 * Holds one rating. starNumber is a float, so half stars such as 3.5 survive parsing, and a
 * missing key gives 0.0 while id and comment stay null.
 */
package com.dg.entiy;

/**
 * Response of api/teamAppraise/getTeamAppraise/v1: the team's rating of a worker.
 */
public class Pjmodel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private float starNumber;
        private String comment;

        public String getId() {
            return id;
        }

        public float getStarNumber() {
            return starNumber;
        }

        public String getComment() {
            return comment;
        }
    }
}
