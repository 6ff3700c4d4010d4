/*
 * Carries one message as a single DataBean with title, creation date text, content and picture
 * URL.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of getMessageDetail: one message.
 */
public class SelectMessageData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String TITLE;
        /**
         * CREATE_DATE_STR is already text, so it is shown as sent with no date parsing here.
         */
        private String CREATE_DATE_STR;
        private String CONTENT;
        private String SYSTEM_PIC_URL;

        public String getTITLE() {
            return TITLE;
        }

        public String getCREATE_DATE_STR() {
            return CREATE_DATE_STR;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getSYSTEM_PIC_URL() {
            return SYSTEM_PIC_URL;
        }
    }
}
