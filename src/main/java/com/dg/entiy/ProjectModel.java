package com.dg.entiy;

import java.util.List;

/**
 * Response of api/product/open/getProject/v1: the work items a piece-work project can use.
 */
public class ProjectModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String proName;
        private String unitName;

        public String getId() {
            return id;
        }

        public String getProName() {
            return proName;
        }

        public String getUnitName() {
            return unitName;
        }

        /** The options picker shows a row through toString(): the work-item name. */
        @Override
        public String toString() {
            return proName;
        }
    }
}
