package com.dg.entiy;

import java.util.List;

/**
 * Response of api/type/open/getType/v1: the work types.
 */
public class TypeModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /** The options picker shows a row through toString(): the work-type name. */
        @Override
        public String toString() {
            return name;
        }
    }
}
