package com.sylevo.cp365.caibodata;

/**
 * Answer of getAuthCodeSend / getVerifyCodeConfirm: the code sent and its id.
 */
public class AuthCodeData extends BaseData {
    private String auth_code;
    private String codeid;

    public String getAuth_code() {
        return auth_code;
    }

    public String getCodeid() {
        return codeid;
    }
}
