package com.sylevo.cp365.caibodata;

/**
 * Answer of getHomeCarePatientInfo: the home-care patient's body data.
 */
public class DossierUserInfoData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String real_name;
        private String sex;
        private String birthday;
        private String height;
        private String weight;
        private String bmi;
        private String whr;
        private String whr_resut;
        private String patient_archives_id;
        private String monitorId;

        public String getId() {
            return id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getWhr() {
            return whr;
        }

        public void setWhr(String whr) {
            this.whr = whr;
        }

        public String getWhr_resut() {
            return whr_resut;
        }

        public void setWhr_resut(String whr_resut) {
            this.whr_resut = whr_resut;
        }

        public String getPatient_archives_id() {
            return patient_archives_id;
        }

        public String getMonitorId() {
            return monitorId;
        }
    }
}
