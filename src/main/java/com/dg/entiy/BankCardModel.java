/*
 * Maps the bank-card OCR result to its card number; unlike the backend models it has no code or
 * userMsg envelope.
 */
package com.dg.entiy;

/**
 * Baidu bank-card OCR response: result.bank_card_number.
 */
public class BankCardModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String bank_card_number;

        public String getBank_card_number() {
            return bank_card_number;
        }
    }
}
