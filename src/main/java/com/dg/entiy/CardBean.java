package com.dg.entiy;

/**
 * One row of an options picker: the id that is sent and the label (cardNo) that is shown.
 * The picker shows a row through toString(), so it returns the label.
 */
public class CardBean {
    private final String id;
    private final String cardNo;

    public CardBean(String id, String cardNo) {
        this.id = id;
        this.cardNo = cardNo;
    }

    public String getId() {
        return id;
    }

    public String getCardNo() {
        return cardNo;
    }

    @Override
    public String toString() {
        return cardNo;
    }
}
