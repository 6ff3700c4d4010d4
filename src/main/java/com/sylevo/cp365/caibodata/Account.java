package com.sylevo.cp365.caibodata;

/**
 * The locally stored account: one row of the Accounts table (CaiboContract), kept by
 * AccountManager and filled by the login screens.
 */
public class Account {
    public String userId;
    public String nickName;
    public String trueName;
    public String userName;
    public String userMobile;
    public String userType;
    public String hospitalName;
    public String firstDepartmentId;
    public String secondDepartmentId;
    public String firstDepartmentName;
    public String secondDepartmentName;
    public String professionName;
    public String hospital;
    public String departmentsId;
    public String skilledSymptom;
    public String overallHeadImg;
    public String roleProfessionCode;
    public String userPartId;
    public String userAccountStatus;
    public String userStatus;
    public String userIdCardNo;
}
