package com.sylevo.cp365.caibodata;

/**
 * Answer of getOrderGrabOrIgnoreData (grab or ignore an order).
 */
public class OrderGrabOrIgnoreData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String checkBy;

        public String getCheckBy() {
            return checkBy;
        }
    }
}
