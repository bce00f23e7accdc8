/*
 * Lists the projects that match a search. data is a top-level list rather than an object, so
 * getData() returns the rows directly. Each row gives the project id, its name, its salary as a
 * String, the work-item name and the unit.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/bagRecord/searchBagProject/v1: existing piece-work projects matching a key word.
 */
public class SearchBagProjectModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String bagName;
        private String bagSalary;
        private String proName;
        private String unitName;

        public String getId() {
            return id;
        }

        public String getBagName() {
            return bagName;
        }

        public String getBagSalary() {
            return bagSalary;
        }

        public String getProName() {
            return proName;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
