package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getNurseServiceRecordList: the service steps of an order with their times.
 */
public class NurseServiceRecordData extends BaseData {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String OPERATETIME;

        public String getOPERATETIME() {
            return OPERATETIME;
        }
    }
}
