/*
 * Carries the nursing reports of an order as one DataBean. It holds a needReport string and a list
 * of ReportListBean rows, each with a report id, service content, signer name and creation date.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of selectPatientNurseReportList: the nursing reports of an order.
 */
public class PatientNurseReportListData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * needReport is text; nothing here turns it into a boolean, so callers compare the string
         * themselves.
         */
        private String needReport;
        /**
         * Null when the answer has no reports, so check it before iterating.
         */
        private List<ReportListBean> reportList;

        public String getNeedReport() {
            return needReport;
        }

        public List<ReportListBean> getReportList() {
            return reportList;
        }

        public static class ReportListBean {
            private String reportId;
            private String serviceCont;
            private String signName;
            /**
             * creatDate is kept as the text the answer sends; nothing here parses it.
             */
            private String creatDate;

            public String getReportId() {
                return reportId;
            }

            public String getServiceCont() {
                return serviceCont;
            }

            public String getSignName() {
                return signName;
            }

            public String getCreatDate() {
                return creatDate;
            }
        }
    }
}
