/*
 * Carries one patient's health record as a single DataBean of strings. It holds nation, blood
 * group and rh, education, job, people type, the allergy, family and operation histories, and the
 * drinking and smoking answers.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of getPatientArchivesDetail: a patient's health record.
 */
public class PatientArchivesDetailData extends BaseData {
    /**
     * Null when the answer has no record, so the screen must check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nation;
        private String blood;
        /**
         * rh is kept apart from blood, so showing a full blood type means reading both.
         */
        private String rh;
        private String education;
        private String job;
        private String peopleType;
        /**
         * Each history is a single string, not a list; the class gives no structure to its
         * content.
         */
        private String allergyHistory;
        private String familyHistory;
        private String operaHistory;
        /**
         * drink and smoke are plain text answers; nothing here maps them to flags.
         */
        private String drink;
        private String smoke;

        public String getNation() {
            return nation;
        }

        public String getBlood() {
            return blood;
        }

        public String getRh() {
            return rh;
        }

        public String getEducation() {
            return education;
        }

        public String getJob() {
            return job;
        }

        public String getPeopleType() {
            return peopleType;
        }

        public String getAllergyHistory() {
            return allergyHistory;
        }

        public String getFamilyHistory() {
            return familyHistory;
        }

        public String getOperaHistory() {
            return operaHistory;
        }

        public String getDrink() {
            return drink;
        }

        public String getSmoke() {
            return smoke;
        }
    }
}
