/*
 * Carries one page of messages. Each row holds an id, title, content, a creation date already
 * formatted as text, a type, a read status, extra text, a jump id and an ordering value, all as
 * strings. Only STATUS has a setter, so a screen can mark a row read in place without reloading
 * the page.
 */
package com.sylevo.cp365.caibodata.exclution;

import com.sylevo.cp365.caibodata.BaseData;

import java.util.List;

/**
 * Answer of getMessageNoticeList: a page of messages; STATUS "1" = read.
 */
public class MessageData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String msg_id;
        private String TITLE;
        private String CONTENT;
        private String CREATE_DATE_STR;
        private String MSG_TYPE;
        private String STATUS;
        private String OTHER_MSG;
        private String jumpId;
        private String ORDERBY;

        public String getMsg_id() {
            return msg_id;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getCREATE_DATE_STR() {
            return CREATE_DATE_STR;
        }

        public String getMSG_TYPE() {
            return MSG_TYPE;
        }

        public String getSTATUS() {
            return STATUS;
        }

        /**
         * Changes only this local row; nothing here tells the server.
         */
        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getOTHER_MSG() {
            return OTHER_MSG;
        }

        public String getJumpId() {
            return jumpId;
        }

        public String getORDERBY() {
            return ORDERBY;
        }
    }
}
