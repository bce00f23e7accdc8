/*
 * Maps the JSON of a site QR code to its site id and labour-company id; it has no backend
 * envelope, and params stays null if that key is missing.
 */
package com.dg.entiy;

/**
 * The JSON a site QR code carries: {"params":{"siteId","laborCompanyId"}}.
 */
public class CaptureModel {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        private String siteId;
        private String laborCompanyId;

        public String getSiteId() {
            return siteId;
        }

        public String getLaborCompanyId() {
            return laborCompanyId;
        }
    }
}
