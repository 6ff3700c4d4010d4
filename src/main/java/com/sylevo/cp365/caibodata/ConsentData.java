package com.sylevo.cp365.caibodata;

/**
 * Answer of getConsentInfo: the consent text in three parts.
 */
public class ConsentData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String head;
        private String body;
        private String foot;

        public String getHead() {
            return head;
        }

        public String getBody() {
            return body;
        }

        public String getFoot() {
            return foot;
        }
    }
}
