package com.sylevo.cp365.caibodata;

/**
 * Answer of selectOrderResource: the number of unread messages of an order.
 */
public class UnReadMsgNumData extends BaseData {
    private String data;

    public String getData() {
        return data;
    }
}
