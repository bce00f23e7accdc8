/*
 * Plain greenDAO entity with six fields, an all-arguments constructor and getter/setter pairs, and
 * no logic of its own. GenFenceInfoDao builds instances through the constructor or fills existing
 * ones through the setters, and reads every field back through the getters when binding
 * statements.
 */
package com.dg.greenbean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO entity: one geofence of a team (api/geofence/teamGeofences). A circle has a center
 * "lng,lat" and a radius in metres; a polygon has points "lng,lat;lng,lat;...".
 */
@Entity
public class GenFenceInfo {

    /**
     * Null until the row is inserted; GenFenceInfoDao.hasKey reports no key while it is null, and
     * updateKeyAfterInsert then stores the SQLite row id here.
     */
    @Id
    private Long id;
    private String teamId;
    private String center;
    /**
     * A primitive, so never null: the no-argument constructor leaves it 0, and its column is REAL
     * NOT NULL.
     */
    private float radius;
    private String points;
    private String citycode;

    public GenFenceInfo(Long id, String teamId, String center, float radius, String points,
            String citycode) {
        this.id = id;
        this.teamId = teamId;
        this.center = center;
        this.radius = radius;
        this.points = points;
        this.citycode = citycode;
    }

    public GenFenceInfo() {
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

    public String getCenter() {
        return this.center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public float getRadius() {
        return this.radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getPoints() {
        return this.points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getCitycode() {
        return this.citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }
}
