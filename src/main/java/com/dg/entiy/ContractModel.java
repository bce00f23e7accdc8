package com.dg.entiy;

/**
 * Response of api/laborWord/open/laborContract/v1: the rendered contract page.
 */
public class ContractModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String htmlUrl;

        public String getHtmlUrl() {
            return htmlUrl;
        }
    }
}
