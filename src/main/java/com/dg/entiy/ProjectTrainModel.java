/*
 * Holds training records. DataBean and its TypeBean implement Serializable so one record can be
 * written out whole, while the outer model does not. type is an object whose desc is its text, and
 * files is a list of Strings.
 */
package com.dg.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * Response of api/trainRecord/list: training records.
 */
public class ProjectTrainModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String detail;
        private List<String> files;
        private String name;
        private String hours;
        private String trainDate;
        /**
         * TypeBean must stay Serializable, because writing a DataBean whose type is non-null and
         * of a non-serializable class fails with NotSerializableException.
         */
        private TypeBean type;

        public String getId() {
            return id;
        }

        public String getDetail() {
            return detail;
        }

        public List<String> getFiles() {
            return files;
        }

        public String getName() {
            return name;
        }

        public String getHours() {
            return hours;
        }

        public String getTrainDate() {
            return trainDate;
        }

        public TypeBean getType() {
            return type;
        }

        public static class TypeBean implements Serializable {
            private String desc;

            public String getDesc() {
                return desc;
            }
        }
    }
}
