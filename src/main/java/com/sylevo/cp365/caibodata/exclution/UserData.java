/*
 * Holds a user record in three layers: top-level string fields, a UserInfoDetailEntity and a
 * UserEntity, each reached through getter and setter pairs. Callers build the nested objects
 * separately and attach them with setUserInfoDetail and setUser, and the getters then return those
 * same instances. No method validates, converts or derives a value, so every field reads exactly
 * what was last stored, or null when never set; UserEntity's checkUrl is the one field that starts
 * as an empty string instead.
 */
package com.sylevo.cp365.caibodata.exclution;

public class UserData {

    private String serverType;

    private String code;

    /**
     * Null until setUserInfoDetail runs, so callers reading nested values through
     * getUserInfoDetail must check for null first.
     */
    private UserInfoDetailEntity userInfoDetail;

    /**
     * Follows the same rule as userInfoDetail: it stays null until setUser is called with a built
     * UserEntity.
     */
    private UserEntity user;

    private String bonusUrl;

    /**
     * recommedCount and myBonus are Strings, so whatever they hold is kept as text and never
     * parsed here.
     */
    private String recommedCount;
    private String myBonus;
    private String message;

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserInfoDetail(UserInfoDetailEntity userInfoDetail) {
        this.userInfoDetail = userInfoDetail;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public String getMessage() {
        return message;
    }

    public UserInfoDetailEntity getUserInfoDetail() {
        return userInfoDetail;
    }

    public String getCode() {
        return code;
    }

    public UserEntity getUser() {
        return user;
    }

    public String getBonusUrl() {
        return bonusUrl;
    }

    public void setBonusUrl(String bonusUrl) {
        this.bonusUrl = bonusUrl;
    }

    public String getRecommedCount() {
        return recommedCount;
    }

    public void setRecommedCount(String recommedCount) {
        this.recommedCount = recommedCount;
    }

    public String getMyBonus() {
        return myBonus;
    }

    public void setMyBonus(String myBonus) {
        this.myBonus = myBonus;
    }

    /**
     * A different class from ThirdLoginData.UserInfoDetailEntity despite the same simple name; it
     * adds fields such as commentsSize, certificatePhoto1, checkUrll and heartNum. An object of
     * one type cannot be assigned to the other, so converting between them means copying field by
     * field.
     */
    public static class UserInfoDetailEntity {

        /**
         * Public, as are hospital, checkUrll, skilledSymptom and roleProfessionCode below, so
         * these five can be written directly as well as through their setters; the other fields
         * are private and reachable only through accessors.
         */
        public String departmentsId;

        public void setDepartmentsId(String departmentsId) {
            this.departmentsId = departmentsId;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public void setOverallHeadImg(String overallHeadImg) {
            this.overallHeadImg = overallHeadImg;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * Fields are spread among the methods; where a field is declared does not change how it is
         * initialised or accessed.
         */
        private String symptom;
        private String overallHeadImg;

        public void setCommentsSize(String commentsSize) {
            this.commentsSize = commentsSize;
        }

        public void setAttentionSize(String attentionSize) {
            this.attentionSize = attentionSize;
        }

        /**
         * These values are kept here and again on UserEntity; setting commentsSize or
         * attentionSize on one object leaves the other object's copy unchanged.
         */
        private String commentsSize;
        private String attentionSize;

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

        private String userid;

        public String getCommentsSize() {
            return commentsSize;
        }

        public String getAttentionSize() {
            return attentionSize;
        }

        private String firstDepartmentId;
        private String secondDepartmentId;
        private String firstDepartmentName;
        private String secondDepartmentName;

        /**
         * hospital and hospitalName are independent: setHospital and setHospitalName each write
         * only their own field.
         */
        public String hospital;

        private String hospitalName;

        private String certificatePhoto1;

        private String professionName;

        /**
         * An ordinary field with no initialiser, so it reads null until set, unlike UserEntity,
         * whose getCheckUrll returns "" by default.
         */
        public String checkUrll;

        public String getCheckUrll() {
            return checkUrll;
        }

        public void setCheckUrll(String checkUrll) {
            this.checkUrll = checkUrll;
        }

        public void setCertificatePhoto1(String certificatePhoto1) {
            this.certificatePhoto1 = certificatePhoto1;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setSecondDepartmentId(String secondDepartmentId) {
            this.secondDepartmentId = secondDepartmentId;
        }

        public void setFirstDepartmentId(String firstDepartmentId) {
            this.firstDepartmentId = firstDepartmentId;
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

        public String getHospitalName() {
            return hospitalName;
        }

        public String getCertificatePhoto1() {
            return certificatePhoto1;
        }

        /**
         * angelValue, feedbackate, heartNum, praiseSize and subscribeSize are all Strings that are
         * stored and returned unchanged; nothing checks that they hold numbers.
         */
        private String angelValue;

        public String skilledSymptom;

        public String roleProfessionCode;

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

        public String getRoleProfessionCode() {
            return roleProfessionCode;
        }

        public void setRoleProfessionCode(String roleProfessionCode) {
            this.roleProfessionCode = roleProfessionCode;
        }

        public String getAngelValue() {
            return angelValue;
        }

        public void setAngelValue(String angelValue) {
            this.angelValue = angelValue;
        }

        private String feedbackate;

        public String getFeedbackate() {
            return feedbackate;
        }

        public void setFeedbackate(String feedbackate) {
            this.feedbackate = feedbackate;
        }


        public String getHeartNum() {

            return heartNum;

        }


        public void setHeartNum(String heartNum) {

            this.heartNum = heartNum;

        }

        /**
         * Declared after its getter and setter, which is legal because field references inside
         * methods are resolved against the whole class.
         */
        private String heartNum;


        public String getPraiseSize() {

            return praiseSize;

        }


        public void setPraiseSize(String praiseSize) {

            this.praiseSize = praiseSize;

        }


        public String getSubscribeSize() {

            return subscribeSize;

        }


        public void setSubscribeSize(String subscribeSize) {

            this.subscribeSize = subscribeSize;

        }


        /**
         * praiseSize also exists on UserEntity; the two are separate fields on separate objects
         * and are never synchronised.
         */
        private String praiseSize;

        private String subscribeSize;


    }

    /**
     * Static nested class with 31 private String fields, each with a getter and setter; it is
     * created without an enclosing UserData and attached with setUser.
     */
    public static class UserEntity {


        /**
         * The accessor pair is named checkUrll but reads and writes the field checkUrl, so code
         * looking for a checkUrl accessor or a checkUrll field on this class will not find one.
         */
        public String getCheckUrll() {
            return checkUrl;
        }

        /**
         * Stores whatever is passed, including null, which replaces the empty-string default:
         * after setCheckUrll(null), getCheckUrll() returns null.
         */
        public void setCheckUrll(String checkUrll) {
            this.checkUrl = checkUrll;
        }

        private String answerSize;
        private String attentionSize;
        private String commentsSize;
        private String virtualIntegral;
        /**
         * height, weight, waistline and the fee and integral fields are Strings; nothing here
         * parses them, so callers needing numbers must convert and handle null or empty text.
         */
        private String height;
        private String waistline;
        private String operateDate;
        private String userId;
        private String userIdCardNo;
        private String userName;
        private String createDate;
        private String userType;
        private String userValidFee;
        private String freezeFee;
        private String sid;
        private String virtualIntegralStatus;
        private String recommendId;
        private String praiseSize;
        private String userAccountStatus;
        private String userPartId;
        private String userNoChangeFee;
        private String userStatus;
        private String userSex;
        private String userMobile;
        private String userRealName;
        private String weight;
        private String userPwd;
        private String virtualChangeIntegral;
        private String userHeadPicUrl;
        private String nickName;
        /**
         * The only field with an initialiser: a new UserEntity returns "" from getCheckUrll, while
         * every other getter returns null until its setter runs.
         */
        private String checkUrl = "";


        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }


        public String getUserIdCardNo() {
            return userIdCardNo;
        }

        public void setUserIdCardNo(String userIdCardNo) {
            this.userIdCardNo = userIdCardNo;
        }


        /**
         * Setters are grouped here and getters follow as a separate group; each setter writes
         * exactly one field and does nothing else.
         */
        public void setUserHeadPicUrl(String userHeadPicUrl) {
            this.userHeadPicUrl = userHeadPicUrl;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setAnswerSize(String answerSize) {
            this.answerSize = answerSize;
        }

        public void setUserPwd(String userPwd) {
            this.userPwd = userPwd;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }

        public void setAttentionSize(String attentionSize) {
            this.attentionSize = attentionSize;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setVirtualChangeIntegral(String virtualChangeIntegral) {
            this.virtualChangeIntegral = virtualChangeIntegral;
        }

        public void setVirtualIntegral(String virtualIntegral) {
            this.virtualIntegral = virtualIntegral;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setWaistline(String waistline) {
            this.waistline = waistline;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setUserValidFee(String userValidFee) {
            this.userValidFee = userValidFee;
        }

        public void setCommentsSize(String commentsSize) {
            this.commentsSize = commentsSize;
        }

        public void setFreezeFee(String freezeFee) {
            this.freezeFee = freezeFee;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setVirtualIntegralStatus(String virtualIntegralStatus) {
            this.virtualIntegralStatus = virtualIntegralStatus;
        }

        public void setRecommendId(String recommendId) {
            this.recommendId = recommendId;
        }

        public void setPraiseSize(String praiseSize) {
            this.praiseSize = praiseSize;
        }

        public void setUserAccountStatus(String userAccountStatus) {
            this.userAccountStatus = userAccountStatus;
        }

        public void setUserPartId(String userPartId) {
            this.userPartId = userPartId;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public void setUserNoChangeFee(String userNoChangeFee) {
            this.userNoChangeFee = userNoChangeFee;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getUserHeadPicUrl() {
            return userHeadPicUrl;
        }

        public String getWeight() {
            return weight;
        }

        public String getAnswerSize() {
            return answerSize;
        }

        public String getUserPwd() {
            return userPwd;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getAttentionSize() {
            return attentionSize;
        }

        public String getUserType() {
            return userType;
        }

        public String getVirtualChangeIntegral() {
            return virtualChangeIntegral;
        }

        public String getVirtualIntegral() {
            return virtualIntegral;
        }

        public String getHeight() {
            return height;
        }

        public String getWaistline() {
            return waistline;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getUserValidFee() {
            return userValidFee;
        }

        public String getCommentsSize() {
            return commentsSize;
        }

        public String getFreezeFee() {
            return freezeFee;
        }

        public String getSid() {
            return sid;
        }

        public String getVirtualIntegralStatus() {
            return virtualIntegralStatus;
        }

        public String getRecommendId() {
            return recommendId;
        }

        public String getPraiseSize() {
            return praiseSize;
        }

        public String getUserAccountStatus() {
            return userAccountStatus;
        }

        public String getUserPartId() {
            return userPartId;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public String getUserNoChangeFee() {
            return userNoChangeFee;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getUserMobile() {
            return userMobile;
        }
    }
}
