/*
 * Holds the bank dictionary as a list of id and name pairs; data stays null when the response has
 * no data field, so check it before iterating.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/bankInfo/open/getBanks/v1: the bank dictionary.
 */
public class BankList extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bankId;
        private String bankName;

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
