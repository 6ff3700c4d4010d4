/*
 * Carries an institution list as DataBean rows that pair an institutionId with a name, both plain
 * strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getInstitutionListInfo: institutions.
 */
public class InstitutionNameData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String institutionId;
        private String name;

        public String getInstitutionId() {
            return institutionId;
        }

        public String getName() {
            return name;
        }
    }
}
