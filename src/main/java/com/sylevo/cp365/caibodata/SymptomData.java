/*
 * Carries a department's diseases as rows of id, name and numeric type. Each row also has a public
 * isCheck flag that starts false (Java's default), which the screen flips to mark its selection.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getSymptomData: the diseases of a department; isCheck is the screen's selection.
 */
public class SymptomData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String diseaseId;
        private String diseaseName;
        private int diseaseType;
        public boolean isCheck;

        public String getDiseaseId() {
            return diseaseId;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public int getDiseaseType() {
            return diseaseType;
        }
    }
}
