package com.dg.entiy;

import java.io.Serializable;

/**
 * Shapes of the signed-contract list that the contract photo viewer (ContractPhotoViewActivity) takes: a list of ContractPicBean passed as a Serializable intent extra.
 */
public class SiteListSignModel {

    public static class DataBean {

        public static class OkSignListBean {

            public static class ContractPicBean implements Serializable {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
