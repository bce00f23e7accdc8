/*
 * Reads the contract list as rows keyed by bagId rather than id, with name, salary, unit and
 * compleAmount as Strings. Field names must match the JSON keys exactly, including the
 * compleAmount spelling, or the value stays null.
 */
package com.dg.entiy;

import java.util.List;

/**
 * Response of api/payWay/getBagProjectList/v1 as the contract screens read it.
 */
public class SelectContractModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bagId;
        private String bagName;
        private String bagSalary;
        private String unitName;
        private String compleAmount;

        public String getBagId() {
            return bagId;
        }

        public String getBagName() {
            return bagName;
        }

        public String getBagSalary() {
            return bagSalary;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getCompleAmount() {
            return compleAmount;
        }
    }
}
