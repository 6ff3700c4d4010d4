/*
 * Carries the signed-in user's identity: id, login name, real name, mobile, ID-card number, type,
 * part id and two status values. All are read-only strings.
 */
package com.sylevo.cp365.caibodata;

/**
 * The signed-in user as the login answers carry it (LoginData.user, ThirdLoginData.user).
 */
public class UserInfo {
    /**
     * Type and status codes are strings too, so callers compare their text, not numbers.
     */
    private String userId;
    private String userMobile;
    private String userRealName;
    private String userType;
    private String userName;
    private String userIdCardNo;
    private String userStatus;
    private String userPartId;
    private String userAccountStatus;

    public String getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIdCardNo() {
        return userIdCardNo;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserPartId() {
        return userPartId;
    }

    public String getUserAccountStatus() {
        return userAccountStatus;
    }
}
