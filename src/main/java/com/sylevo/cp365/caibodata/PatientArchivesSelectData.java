/*
 * Carries a history questionnaire as a list of DataBean questions. Each question has a subject, a
 * default, a list of choices and two answer fields. Only the answer fields have setters, so the
 * screen fills in answers on the same objects it then passes along in Intents.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getPatientArchivesSelect: a history questionnaire; it travels in Intents with the answers filled in.
 */
public class PatientArchivesSelectData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a question and its filled answers survive being put into an Intent extra.
     */
    public static class DataBean implements Serializable {
        private String subject;
        private String defaultCont;
        private String answerCont;
        private String answerSelect;
        /**
         * The declared type List does not itself promise serialization; writing this object works
         * only if the list's runtime type is serializable.
         */
        private List<String> select;

        public String getSubject() {
            return subject;
        }

        public String getDefaultCont() {
            return defaultCont;
        }

        public String getAnswerCont() {
            return answerCont;
        }

        /**
         * Only answerCont and answerSelect can change after reading; defaultCont, subject and
         * select keep the server's values.
         */
        public void setAnswerCont(String answerCont) {
            this.answerCont = answerCont;
        }

        public String getAnswerSelect() {
            return answerSelect;
        }

        public void setAnswerSelect(String answerSelect) {
            this.answerSelect = answerSelect;
        }

        public List<String> getSelect() {
            return select;
        }
    }
}
