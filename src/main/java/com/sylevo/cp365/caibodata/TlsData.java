package com.sylevo.cp365.caibodata;

/**
 * Answer of getTlsSig: the IM user signature.
 */
public class TlsData extends BaseData {
    private String data;

    public String getData() {
        return data;
    }
}
