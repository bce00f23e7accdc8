/*
 * A face record mapped to the FACE_REGISTER_INFO table by FaceRegisterInfoDao, which builds it
 * through the full constructor and refills it through the setters. Every field is nullable, the
 * key included: a null id lets an insert assign the row id, which the DAO then writes back into
 * id. Plain getters and setters, with no checks, so any value given is stored as is.
 */
package com.dg.greenbean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO entity: a team member's face record, as the server sends it (teamUserUpdateList) and
 * as stored locally once registered (id = userId, ArcSoft feature bytes and the face image).
 */
@Entity
public class FaceRegisterInfo {

    /**
     * Maps to column _id; with a null id an insert takes the next SQLite row id, with a set id it
     * writes that key.
     */
    @Id
    private Long id;
    private Long userId;
    private String userName;
    private String userPic;
    private String teamId;
    /** "1" means the user has left the team. */
    private String delFlag;
    private String departureTime;
    /**
     * Stored as a BLOB; a null array is written as SQL NULL and read back as null.
     */
    private byte[] featureData;
    private String imageBase64;

    /**
     * Argument order matches the column order FaceRegisterInfoDao.readEntity reads, so adding a
     * field means changing both together.
     */
    public FaceRegisterInfo(Long id, Long userId, String userName, String userPic, String teamId,
            String delFlag, String departureTime, byte[] featureData, String imageBase64) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.userPic = userPic;
        this.teamId = teamId;
        this.delFlag = delFlag;
        this.departureTime = departureTime;
        this.featureData = featureData;
        this.imageBase64 = imageBase64;
    }

    public FaceRegisterInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return this.userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getTeamId() {
        return this.teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getDelFlag() {
        return this.delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDepartureTime() {
        return this.departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public byte[] getFeatureData() {
        return this.featureData;
    }

    public void setFeatureData(byte[] featureData) {
        this.featureData = featureData;
    }

    public String getImageBase64() {
        return this.imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }
}
