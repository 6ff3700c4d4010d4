package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getHomeCareMessage: the doctor's messages of a home-care patient.
 */
public class DoctorWordData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String message;
        private String createTime;

        public String getMessage() {
            return message;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
