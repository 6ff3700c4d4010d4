/*
 * Builds a filled nursing report to be written out as JSON. It has the same shape as
 * PatientNurseReportDataData but no androidTitle, so screen-added section rows have no field here.
 * Every member is a setter and nothing reads the fields, so the object is only filled and then
 * serialized.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * A filled nursing report as the screen sends it (as JSON, read back as PatientNurseReportDataData):
 * the same shape without the screen's section rows.
 */
public class PatientNurseUpReportDataData {
    /**
     * code and message are set by the sender too, so the written JSON has the same outer shape as
     * the answer it is read back as.
     */
    private String code;
    private String message;
    private List<DataBean> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * object.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private List<ContentBean> content;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * Mirrors PatientNurseReportDataData.DataBean.ContentBean minus androidTitle. The two
         * field lists must stay in step for the written JSON to read back as that class; a field
         * in only one of them comes back empty.
         */
        public static class ContentBean {
            private String subject;
            private String answerCont;
            private String answerSelect;
            private String defaultCont;
            private String type;
            private String unit;
            private List<String> select;
            private String limit;
            private String limitType;

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setAnswerCont(String answerCont) {
                this.answerCont = answerCont;
            }

            public void setAnswerSelect(String answerSelect) {
                this.answerSelect = answerSelect;
            }

            public void setDefaultCont(String defaultCont) {
                this.defaultCont = defaultCont;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * Keeps the given list by reference, so changing the source list after this call also
             * changes what gets written.
             */
            public void setSelect(List<String> select) {
                this.select = select;
            }

            public void setLimit(String limit) {
                this.limit = limit;
            }

            public void setLimitType(String limitType) {
                this.limitType = limitType;
            }
        }
    }
}
