package com.dg.entiy;

/**
 * Baidu OAuth token response (aip.baidubce.com/oauth/2.0/token).
 */
public class FaceTokernModel {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
