/*
 * Holds a worker's piece-work projects, each with its bag id and name, project id and name,
 * salary, unit name and a status.
 */
package com.dg.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * Response of api/payWay/getBagProjectList/v1: a worker's piece-work (bag) projects.
 */
public class BaoWorkModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * DataBean is Serializable, so one project can be passed whole through Java serialization, for
     * example as an Intent extra; the outer model is not Serializable.
     */
    public static class DataBean implements Serializable {
        private String bagId;
        private String bagName;
        private String bagSalary;
        private String proId;
        private String proName;
        /**
         * status is the only int in a project and reads as 0 when absent.
         */
        private int status;
        private String unitName;

        public String getBagId() {
            return bagId;
        }

        public String getBagName() {
            return bagName;
        }

        public String getBagSalary() {
            return bagSalary;
        }

        public String getProId() {
            return proId;
        }

        public String getProName() {
            return proName;
        }

        public int getStatus() {
            return status;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
