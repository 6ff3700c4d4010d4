/*
 * Carries a hospital list as DataEntity rows with an id and a name, both strings read only through
 * getters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getHospitalData / getHospitalSjData: hospitals.
 */
public class HospitalNameData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
