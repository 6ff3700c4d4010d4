/*
 * Carries the nursing report form as a list of titled sections, each holding ContentBean
 * questions. A question has its subject, default, type, unit, choices and limit fields plus two
 * answer fields. Setters exist only for androidTitle, type and the two answers, so these are the
 * parts a screen writes. The filled form is then copied into PatientNurseUpReportDataData to be
 * sent.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getPatientNurseReportData: the nursing report form, in sections of questions.
 */
public class PatientNurseReportDataData extends BaseData {
    /**
     * Null when the answer has no sections; each section's content list can likewise be null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private List<ContentBean> content;

        public String getTitle() {
            return title;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * One question of the report; androidTitle and the "androidTitle<n>" type mark the section rows the screen adds.
         */
        public static class ContentBean {
            /**
             * androidTitle is not set by the form answer itself; it and type have setters, so a
             * screen can turn a ContentBean into a section row by setting them.
             */
            private String androidTitle;
            private String subject;
            private String answerCont;
            private String answerSelect;
            private String defaultCont;
            /**
             * type is overwritten for section rows, so code branching on it must handle both the
             * server's values and the screen's "androidTitle<n>" values.
             */
            private String type;
            private String unit;
            /**
             * The choices stay null for questions the answer gives none to, so guard before
             * listing options.
             */
            private List<String> select;
            /**
             * limit and limitType are read as text only; nothing in this class applies or enforces
             * them.
             */
            private String limit;
            private String limitType;

            public String getAndroidTitle() {
                return androidTitle;
            }

            public void setAndroidTitle(String androidTitle) {
                this.androidTitle = androidTitle;
            }

            public String getSubject() {
                return subject;
            }

            public String getAnswerCont() {
                return answerCont;
            }

            public void setAnswerCont(String answerCont) {
                this.answerCont = answerCont;
            }

            public String getAnswerSelect() {
                return answerSelect;
            }

            public void setAnswerSelect(String answerSelect) {
                this.answerSelect = answerSelect;
            }

            public String getDefaultCont() {
                return defaultCont;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUnit() {
                return unit;
            }

            public List<String> getSelect() {
                return select;
            }

            public String getLimit() {
                return limit;
            }

            public String getLimitType() {
                return limitType;
            }
        }
    }
}
