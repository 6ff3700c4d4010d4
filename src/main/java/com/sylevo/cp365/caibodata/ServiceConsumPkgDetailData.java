/*
 * Holds the answer's list of consumables, each row giving an equipment name, a specification and a
 * count, all read through getters; the count arrives as text, not as a number.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getServiceConsumPkgDetail: the consumables of a service package.
 */
public class ServiceConsumPkgDetailData extends BaseData {
    /**
     * Stays null unless the parsed answer sets it, so callers check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String equipName;
        private String specifications;
        private String num;

        public String getEquipName() {
            return equipName;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getNum() {
            return num;
        }
    }
}
