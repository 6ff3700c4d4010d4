/*
 * Holds the result of a login call: a code and message, a user object, token and session strings,
 * a verification marker and a nested detail object for the user's hospital, departments,
 * profession and photos. The fields are private and reached through accessors, except user, which
 * is also public. No value is checked or derived here.
 */
package com.sylevo.cp365.caibodata;

public class LoginData {
    private String code;
    private String message;
    /**
     * Public as well as exposed through getUser and setUser, so code can write it directly and
     * bypass the setter; both paths reach the same field.
     */
    public UserInfo user;  //用户信息

    /**
     * Held as received; nothing here checks its format or tracks when it lapses.
     */
    private String token; //用户token
    private String sessionId;

    /**
     * A String rather than a boolean, so callers compare its text and must allow for null when the
     * key is missing.
     */
    private String isVerifyUserInfo;

    private UserInfoDetailEntity userInfoDetail;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    public String getIsVerifyUserInfo() {
        return isVerifyUserInfo;
    }

    public void setIsVerifyUserInfo(String isVerifyUserInfo) {
        this.isVerifyUserInfo = isVerifyUserInfo;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    /**
     * Static nested class, so an instance needs no enclosing LoginData; a null userInfoDetail on
     * the outer object means the key was absent.
     */
    public static class UserInfoDetailEntity{
        private String userid;
        private String firstDepartmentName;
        private String secondDepartmentName;
        /**
         * departmentsId sits beside separate first and second department ids; nothing here keeps
         * them consistent.
         */
        private String departmentsId;
        /**
         * hospital and hospitalName are separate fields with no link enforced between them.
         */
        private String hospital;
        private String hospitalName;

        private String firstDepartmentId;       //一级科室id
        private String secondDepartmentId;
        private String professionName;
        private String skilledSymptom;        //擅长症状

        /**
         * Stored as sent; no URL or path check is made.
         */
        private String overallHeadImg;      //最终审核头像
        private String roleProfessionCode;

        private String certificatePhoto1;   //执业资格证

        public String getCertificatePhoto1() {
            return certificatePhoto1;
        }

        public void setCertificatePhoto1(String certificatePhoto1) {
            this.certificatePhoto1 = certificatePhoto1;
        }

        public String getProfessionName() {
            return professionName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public void setSkilledSymptom(String skilledSymptom) {
            this.skilledSymptom = skilledSymptom;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setFirstDepartmentId(String firstDepartmentId) {
            this.firstDepartmentId = firstDepartmentId;
        }

        public void setSecondDepartmentId(String secondDepartmentId) {
            this.secondDepartmentId = secondDepartmentId;
        }

        public void setFirstDepartmentName(String firstDepartmentName) {
            this.firstDepartmentName = firstDepartmentName;
        }

        public void setSecondDepartmentName(String secondDepartmentName) {
            this.secondDepartmentName = secondDepartmentName;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public void setDepartmentsId(String departmentsId) {
            this.departmentsId = departmentsId;
        }

        public void setOverallHeadImg(String overallHeadImg) {
            this.overallHeadImg = overallHeadImg;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setRoleProfessionCode(String roleProfessionCode) {
            this.roleProfessionCode = roleProfessionCode;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getFirstDepartmentId() {
            return firstDepartmentId;
        }

        public String getSecondDepartmentId() {
            return secondDepartmentId;
        }

        public String getFirstDepartmentName() {
            return firstDepartmentName;
        }

        public String getSecondDepartmentName() {
            return secondDepartmentName;
        }

        public String getHospital() {
            return hospital;
        }

        public String getDepartmentsId() {
            return departmentsId;
        }

        public String getOverallHeadImg() {
            return overallHeadImg;
        }

        public String getUserid() {
            return userid;
        }

        public String getRoleProfessionCode() {
            return roleProfessionCode;
        }
    }

    /**
     * Null when the response lacks the detail object, so check it before calling its getters.
     */
    public UserInfoDetailEntity getUserInfoDetail() {
        return userInfoDetail;
    }

    public void setUserInfoDetail(UserInfoDetailEntity userInfoDetail) {
        this.userInfoDetail = userInfoDetail;
    }
}
