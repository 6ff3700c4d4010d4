package com.sylevo.cp365.caibodata;

/**
 * The answer of a QQ sign-in, of which the login reads the openid.
 */
public class QQUserInfo {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
