package com.dg.entiy;

/**
 * Response of api/siteUser/open/teamBindInfoVo/v1: the site a QR code names, shown by
 * AboutSiteActivity before the team is bound to it.
 */
public class AboutModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String siteName;
        private String laborCompanyName;

        public String getSiteName() {
            return siteName;
        }

        public String getLaborCompanyName() {
            return laborCompanyName;
        }
    }
}
