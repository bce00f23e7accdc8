package com.dg.entiy;

/**
 * Response of api/laborWord/open/laborContract/v1: the rendered contract page (and, once signed,
 * the contract number).
 */
public class ContractModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String htmlUrl;
        private String contractNo;

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public String getContractNo() {
            return contractNo;
        }
    }
}
