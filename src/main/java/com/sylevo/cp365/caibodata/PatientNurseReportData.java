package com.sylevo.cp365.caibodata;

/**
 * Answer of getPatientNurseReport: a saved nursing report (its content is PatientNurseReportDataData as JSON).
 */
public class PatientNurseReportData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String reportCont;
        private String signName;

        public String getReportCont() {
            return reportCont;
        }

        public String getSignName() {
            return signName;
        }
    }
}
