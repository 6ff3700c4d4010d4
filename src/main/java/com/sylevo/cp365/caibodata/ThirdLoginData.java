/*
 * Holds the fields of one login result in memory, each with a getter and setter that only store or
 * return it. The nested UserInfoDetailEntity carries a second group of string fields and is
 * attached through setUserInfoDetail, while a UserInfo object is attached through setUser. Nothing
 * is validated, converted or given a default, so every field reads null until its setter runs and
 * then returns exactly what was stored.
 */
package com.sylevo.cp365.caibodata;

public class ThirdLoginData {
    private String code;
    private String message;
    private String isVerifyUserInfo;
    private String thirdLoginSource;
    private String thirdLoginId;
    /**
     * Stores the reference passed to setUserInfoDetail without copying it, so later changes made
     * through that object also show up through getUserInfoDetail.
     */
    private UserInfoDetailEntity userInfoDetail;
    /**
     * Public, unlike the other fields, so code can read or replace it directly as well as through
     * getUser and setUser; both routes reach this same field.
     */
    public UserInfo user;
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIsVerifyUserInfo(String isVerifyUserInfo) {
        this.isVerifyUserInfo = isVerifyUserInfo;
    }

    public void setThirdLoginSource(String thirdLoginSource) {
        this.thirdLoginSource = thirdLoginSource;
    }

    public void setThirdLoginId(String thirdLoginId) {
        this.thirdLoginId = thirdLoginId;
    }

    public void setUserInfoDetail(UserInfoDetailEntity userInfoDetail) {
        this.userInfoDetail = userInfoDetail;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getIsVerifyUserInfo() {
        return isVerifyUserInfo;
    }

    public String getThirdLoginSource() {
        return thirdLoginSource;
    }

    public String getThirdLoginId() {
        return thirdLoginId;
    }

    public UserInfoDetailEntity getUserInfoDetail() {
        return userInfoDetail;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    /**
     * Static nested class, so it can be created with new ThirdLoginData.UserInfoDetailEntity()
     * without a ThirdLoginData instance; all its fields are Strings that are stored and returned
     * unchanged.
     */
    public static class UserInfoDetailEntity {

        private String departmentsId;

        private String firstDepartmentId;

        private String secondDepartmentId;

        private String firstDepartmentName;
        private String secondDepartmentName;

        private String symptom;
        private String overallHeadImg;
        private String userid;
        private String professionName;
        private String skilledSymptom;
        private String roleProfessionCode;
        /**
         * These setters appear before hospitalName and hospital are declared, which Java allows
         * because field names inside methods are resolved against the whole class; where a field
         * is declared does not change how it is initialised.
         */
        public void setHospitalName(String hospitalName){this.hospitalName=hospitalName;}
        public void setSecondDepartmentId(String secondDepartmentId){this.secondDepartmentId=secondDepartmentId;}
        public void setFirstDepartmentId(String firstDepartmentId){this.firstDepartmentId=firstDepartmentId;}
        public void setSecondDepartmentName(String secondDepartmentName){this.secondDepartmentName=secondDepartmentName;}
        public void setFirstDepartmentName(String firstDepartmentName){this.firstDepartmentName=firstDepartmentName;}
        public void setDepartmentsId(String departmentsId){this.departmentsId=departmentsId;}
        public void setSymptom(String symptom){this.symptom=symptom;}
        public void setOverallHeadImg(String overallHeadImg){this.overallHeadImg=overallHeadImg;}
        public void setUserid(String userid){this.userid=userid;}

        public String getProfessionName() {
            return professionName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        /**
         * Kept apart from hospital: setHospitalName and setHospital each write only their own
         * field, so setting one leaves the other as it was, and getHospital never returns this
         * value.
         */
        private String hospitalName;

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public void setSkilledSymptom(String skilledSymptom) {
            this.skilledSymptom = skilledSymptom;
        }

        public String getRoleProfessionCode() {
            return roleProfessionCode;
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

        public String getSymptom() {
            return symptom;
        }

        public String getOverallHeadImg() {
            return overallHeadImg;
        }

        public String getUserid() {
            return userid;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        private String hospital;
    }
}
