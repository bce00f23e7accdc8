/*
 * Plain greenDAO entity for one clock-in record, with ten fields, an all-arguments constructor and
 * getter/setter pairs, and no logic. PlayClockInfoDao creates instances through the constructor,
 * refills existing ones through the setters, and reads every field back through the getters when
 * it binds statements.
 */
package com.dg.greenbean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO entity: one face clock-in, uploaded as JSON to uploadMobilePhoneClockData and kept
 * locally when the upload is not done. clockType 1 = in, 2 = out; playPic is a base64 JPEG.
 */
@Entity
public class PlayClockInfo {

    /**
     * Null until inserted; PlayClockInfoDao.updateKeyAfterInsert then sets it to the new SQLite
     * row id.
     */
    @Id
    private Long id;
    private String teamId;
    /**
     * A boxed Long, so it may be null and is then stored as SQL NULL, unlike clockType, which is
     * always written.
     */
    private Long userId;
    private int clockType;
    private String playPic;
    private String clientId;
    /**
     * The coordinates are kept as text and stored unchanged in TEXT columns; nothing here parses
     * or checks them.
     */
    private String lat;
    private String lng;
    private String createTime;
    /**
     * Stored as integer 1 or 0, and on reading any nonzero value counts as true. The getter is
     * named getIsConnected, and PlayClockInfoDao calls it by that name.
     */
    private boolean isConnected;

    public PlayClockInfo(Long id, String teamId, Long userId, int clockType, String playPic,
            String clientId, String lat, String lng, String createTime, boolean isConnected) {
        this.id = id;
        this.teamId = teamId;
        this.userId = userId;
        this.clockType = clockType;
        this.playPic = playPic;
        this.clientId = clientId;
        this.lat = lat;
        this.lng = lng;
        this.createTime = createTime;
        this.isConnected = isConnected;
    }

    public PlayClockInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTeamId() {
        return this.teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getClockType() {
        return this.clockType;
    }

    public void setClockType(int clockType) {
        this.clockType = clockType;
    }

    public String getPlayPic() {
        return this.playPic;
    }

    public void setPlayPic(String playPic) {
        this.playPic = playPic;
    }

    public String getClientId() {
        return this.clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getLat() {
        return this.lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return this.lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean getIsConnected() {
        return this.isConnected;
    }

    public void setIsConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
