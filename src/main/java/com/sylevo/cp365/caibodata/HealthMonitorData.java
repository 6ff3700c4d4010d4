package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getHealthMonitorData: the monitoring records of a patient.
 */
public class HealthMonitorData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MonitorDataBean> monitorData;

        public List<MonitorDataBean> getMonitorData() {
            return monitorData;
        }

        public static class MonitorDataBean {
            private String monitorDate;
            private String data1;
            private String data2;
            private String data3;
            private String data4;
            private String data5;
            private String data6;
            private String data7;
            private String cureMedicine;
            private String pic1;
            private String pic2;
            private String pic3;
            private String pic4;
            private String pic5;
            private String pic6;

            public String getMonitorDate() {
                return monitorDate;
            }

            public String getData1() {
                return data1;
            }

            public String getData2() {
                return data2;
            }

            public String getData3() {
                return data3;
            }

            public String getData4() {
                return data4;
            }

            public String getData5() {
                return data5;
            }

            public String getData6() {
                return data6;
            }

            public String getData7() {
                return data7;
            }

            public String getCureMedicine() {
                return cureMedicine;
            }

            public String getPic1() {
                return pic1;
            }

            public String getPic2() {
                return pic2;
            }

            public String getPic3() {
                return pic3;
            }

            public String getPic4() {
                return pic4;
            }

            public String getPic5() {
                return pic5;
            }

            public String getPic6() {
                return pic6;
            }
        }
    }
}
