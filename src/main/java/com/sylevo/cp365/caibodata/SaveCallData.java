package com.sylevo.cp365.caibodata;

/**
 * Answer of saveCallInfo: the number to call.
 */
public class SaveCallData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String serverNum;

        public String getServerNum() {
            return serverNum;
        }
    }
}
