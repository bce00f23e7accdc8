/*
 * Carries a worker's bank cards as parsed from a JSON response: data is the list, and each
 * DataBean holds one card's ids, bank name, card number, address, logo and colour. Fields are
 * private and exposed only through getters.
 */
package com.dg.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * Response of api/userBank/getUserBankList/v1: a worker's bank cards.
 */
public class UserBankModel extends BaseModel {
    /**
     * Stays null when the response brings no list, so callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a whole card can be put into an Intent extra or Bundle; every field added
     * here must be serializable too.
     */
    public static class DataBean implements Serializable {
        private String ubId;
        private String bankId;
        private String bankName;
        private String bankCard;
        private String bankAddress;
        /**
         * A plain int, so it reads 0 when nothing sets it.
         */
        private int bingTeam;
        private String logPic;
        private String backColor;

        public String getUbId() {
            return ubId;
        }

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public int getBingTeam() {
            return bingTeam;
        }

        public String getLogPic() {
            return logPic;
        }

        public String getBackColor() {
            return backColor;
        }
    }
}
