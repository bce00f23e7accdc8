package com.dg.entiy;

/**
 * Response of api/contract/open/personSignerId: data is the signer id.
 */
public class PersoinSigerModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
