/*
 * Plain Serializable holder with one getter and one setter per field and no checks, so any field
 * stays null until a screen sets it. Being Serializable, the whole model can be put into an Intent
 * or Bundle and handed from screen to screen. The three File fields point at local photos: the
 * card's front, its back and a hand-held shot.
 */
package com.dg.entiy;

import java.io.Serializable;

/**
 * Data read from the ID-card OCR and the photos taken, carried between the help-register screens and sent to api/appUser/open/addAppUser/v1.
 */
public class AddAppUserModel implements Serializable {
    /**
     * Text fields keep values exactly as set, with no trimming or format checks.
     */
    private String userPhone;
    private String userName;
    private String userSex;
    private String userValidCard;
    private String userBirthdayCard;
    private String userSignOrg;
    /**
     * Kept as text, so leading digits or letters are not lost the way they would be by parsing it
     * as a number.
     */
    private String userIdCard;
    private String nation;
    private String addrDetails;
    /**
     * java.io.File is Serializable, so the photo paths travel with the model; the image bytes
     * themselves stay in the files.
     */
    private java.io.File idCardFrontFile;
    private java.io.File idCardBackFile;
    private java.io.File idCardHandheldFile;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserValidCard() {
        return userValidCard;
    }

    public void setUserValidCard(String userValidCard) {
        this.userValidCard = userValidCard;
    }

    public String getUserBirthdayCard() {
        return userBirthdayCard;
    }

    public void setUserBirthdayCard(String userBirthdayCard) {
        this.userBirthdayCard = userBirthdayCard;
    }

    public String getUserSignOrg() {
        return userSignOrg;
    }

    public void setUserSignOrg(String userSignOrg) {
        this.userSignOrg = userSignOrg;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAddrDetails() {
        return addrDetails;
    }

    public void setAddrDetails(String addrDetails) {
        this.addrDetails = addrDetails;
    }

    /**
     * Returns null until setIdCardFrontFile has been called.
     */
    public java.io.File getIdCardFrontFile() {
        return idCardFrontFile;
    }

    public void setIdCardFrontFile(java.io.File idCardFrontFile) {
        this.idCardFrontFile = idCardFrontFile;
    }

    public java.io.File getIdCardBackFile() {
        return idCardBackFile;
    }

    public void setIdCardBackFile(java.io.File idCardBackFile) {
        this.idCardBackFile = idCardBackFile;
    }

    /**
     * Returns null until setIdCardHandheldFile has been called; passing null to the setter clears
     * the photo.
     */
    public java.io.File getIdCardHandheldFile() {
        return idCardHandheldFile;
    }

    public void setIdCardHandheldFile(java.io.File idCardHandheldFile) {
        this.idCardHandheldFile = idCardHandheldFile;
    }
}
