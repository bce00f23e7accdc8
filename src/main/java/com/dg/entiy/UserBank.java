package com.dg.entiy;

/**
 * A bank card to show again on the add/edit bank card screens; the screens read its public
 * fields (data.bankName, data.bankCard, data.subBranchId).
 */
public class UserBank {
    public DataBean data;

    public static class DataBean {
        public String bankName;
        public String bankCard;
        public String subBranchId;
    }
}
