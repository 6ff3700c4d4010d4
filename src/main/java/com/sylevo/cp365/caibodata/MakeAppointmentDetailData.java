/*
 * Holds one server response decoded by Gson: a status code, a message and a single order-detail
 * record in the nested DataEntity. Gson fills the fields by reflection, matching each JSON key to
 * the Java field of the same spelling, with one exception: priceOnly is bound to "only_price". The
 * getters and setters play no part in that mapping. Every scalar value is kept as a String, so
 * numbers and flag codes reach callers as text that must be parsed or compared as strings.
 * DataEntity also carries three lists of small item types: added services, disease entries and
 * income lines.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope whose three fields are filled from the keys "code", "message" and "data".
 * None of them has an initializer, so a key missing from the response leaves its field null.
 */
public class MakeAppointmentDetailData {

    /**
     * The status is held as text, so checks against a status value must use equals on the String,
     * not ==, and must allow for null when the key was absent.
     */
    private String code;
    private String message;
    /**
     * Null when the response has no "data" object or sends JSON null for it, because Gson stores
     * null for a null object value. Callers should test getData() before reading any order field.
     */
    private DataEntity data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the same DataEntity that Gson built, not a copy, so setters called on it change this
     * response's record.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested, so Gson and callers can create it without an outer instance. Its implicit
     * no-argument constructor runs the field initializers, so the few fields declared with a
     * default keep that default when the JSON omits their key. Every other field stays null in
     * that case.
     */
    public static class DataEntity {

        /**
         * First of a block of fields whose setters sit together further down, with the matching
         * getters after them. Declaration order has no effect on the Gson mapping, so fields and
         * accessors can be moved freely; only the field names matter.
         */
        private String orderId;
        private String nativePlace;
        private String userId;
        private String userName;
        private String userSex;
        private String userAge;
        private String userHeadPicUrl;
        private String patientSex;
        private String patientAge;
        private String relationship;
        private String desc;
        private String serviceTimeEnd;
        /**
         * Distance arrives as text. Parse it before comparing or sorting, because string order
         * puts "10" before "9".
         */
        private String distance;
        private String checkStatus;
        private String hasTransfusionExperience;
        private String roleType;
        private String departName;
        private String serverUserProfessionName;
        private String serverUserHospital;
        private String orderType;
        private String scrambleDate;
        private String serverUserName;
        private String serviceTimeStart;
        private String subService;
        private String orderStatus;
        private String serverUserProfessionCode;
        private String serverUserDepartment;
        /**
         * Price is a String like every other amount here. Convert it with a decimal type before
         * arithmetic, because concatenating two prices as strings joins their text rather than
         * adding them.
         */
        private String price;
        private String address;
        private String payStatus;
        private String isNeedTools;
        private String experienced;
        private String serverUserHeadPicUrl;
        private String serverUserIntroduction;
        private String service;
        private String times;
        private String prizeStatus;
        private String serverUserId;
        private String mobile;
        private String serverUserMobile;
        private String patientName;
        /**
         * The voice and picture values use numbered slots rather than a list. Each slot is read
         * from its own key, voice1 through voice4 and picture1 through picture4, and a slot the
         * response leaves out stays null. Callers walking the slots must therefore skip null
         * entries one by one.
         */
        private String voice1;
        private String voice2;
        private String voice3;
        private String voice4;
        private String picture1;
        private String picture2;

        /**
         * These three fields belong to a later block. Their accessors come right after them, ahead
         * of several fields those accessors do not touch.
         */
        private String patientId;
        private String patientHealthId;
        private String serviceTimeStart1;
        private String serviceTimeEnd1;
        private String incomePrice;

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getPatientHealthId() {
            return patientHealthId;
        }

        public void setPatientHealthId(String patientHealthId) {
            this.patientHealthId = patientHealthId;
        }

        public String getIncomePrice() {
            return incomePrice;
        }

        public void setIncomePrice(String incomePrice) {
            this.incomePrice = incomePrice;
        }

        /**
         * Reads messageFlag, which is declared further down. Java lets methods refer to fields
         * declared anywhere in the class body, so the field does not need to be moved next to its
         * accessor.
         */
        public String getMessageFlag() {
            return messageFlag;
        }

        public void setMessageFlag(String messageFlag) {
            this.messageFlag = messageFlag;
        }

        /**
         * Returns null when the key is absent. Code that branches on the codes listed at the field
         * should put the literal first, as in "1".equals(getIsFirstCall()), so a missing value
         * takes the else branch instead of throwing.
         */
        public String getIsFirstCall() {
            return isFirstCall;
        }

        public void setIsFirstCall(String isFirstCall) {
            this.isFirstCall = isFirstCall;
        }

        /**
         * Continuation of the picture slots begun with picture1 and picture2 above. They are split
         * from those two only in declaration order; each is still mapped from its own key.
         */
        private String picture3;
        private String picture4;
        /**
         * Held as text. Integer.parseInt on a missing value receives null and throws
         * NumberFormatException, so check for null or empty before parsing.
         */
        private String starCount;
        private String publicEvaluation;
        private String evaluationContent;
        private String pzUserIdcard;
        private String pzDoctorName;
        private String pzGhUserName;
        private String pzGhHospital;
        private String pzGhType;
        /**
         * This annotation binds the JSON key "only_price" to priceOnly, for both reading and
         * writing. Renaming this Java field leaves the mapping intact, whereas renaming any other
         * field changes the key it reads.
         */
        @SerializedName("only_price")
        private String priceOnly;
        /**
         * Upper-case field name that must match the JSON key exactly. Its accessors keep the same
         * casing, as getCONFIRM_PIC and setCONFIRM_PIC.
         */
        private String CONFIRM_PIC;
        /**
         * Initialised to an empty string, so a response without this key yields "" rather than
         * null. A key present with JSON null still overwrites it with null, so callers should test
         * for both before using it. When the object is serialized, the "" default is written out,
         * whereas null fields are left out by default.
         */
        private String p_latitude_longitude = "";
        /**
         * Defaults to "0" when the key is missing, so an absent value reads the same as the first
         * case in the note. A null sent explicitly in the JSON replaces the default.
         */
        private String insuranceStatus = "0";  //0 不购买 1购买
        /**
         * Has its own "0" default, independent of insuranceStatus. Setting one of the two never
         * changes the other.
         */
        private String insuranceStatus1 = "0";  //0 用车险 1购买险
        /**
         * Defaults to "" when the key is absent, so a test against either documented code falls
         * through to neither case.
         */
        private String isHasTool = "";//是否携带工具
        private String isHasMedicina = "";//是否携带药品     和上边一样

        /**
         * Defaults to "". Because the name starts with a single lower-case letter followed by a
         * capital, its accessors are spelled getaPrice and setaPrice.
         */
        private String aPrice = "";//保险费用
        private String scope;//服务范围
        /**
         * Null when the response has no such array. The getter hands back this very list, so
         * adding or removing items through it changes the entity itself.
         */
        private ArrayList<AddedServiceEntity> addedService; //添加服务  数组
        /**
         * Read from the JSON as sent. No code here sums the prices in addedService into this
         * value, so the two can differ if the server sends them that way.
         */
        private String addedServiceTotalPrice; //添加服务  总价
        private String packagePrice;//添加服务 套餐价格

        /**
         * Accessors placed before their field. The field's declaration position has no effect on
         * them or on the Gson mapping.
         */
        public String getPzGhType1() {
            return pzGhType1;
        }

        public void setPzGhType1(String pzGhType1) {
            this.pzGhType1 = pzGhType1;
        }

        private String pzGhType1;  // 是否提交挂号类型专员  1 是 0 否
        /**
         * Null when absent, so a string comparison against either documented code fails in that
         * case. Handle a missing value explicitly.
         */
        private String isUpdateGhType; //是否可以改变挂号单的挂号类型  0 不能改，踢去详情页  1 可以改
        private String ghDate;
        /**
         * Latitude and longitude arrive as two separate strings here, unlike p_latitude_longitude
         * and consigneeLatitudeLongitude, which each hold both in one field. Nothing converts
         * between these forms.
         */
        private String latitude;
        private String longitude;
        private String sysDate;
        /**
         * Both keys are upper case and are used verbatim as field names. Their accessors keep that
         * casing, as getZQTYH_URL and getYHPGB_URL.
         */
        private String ZQTYH_URL;
        private String YHPGB_URL;
        private String ghNurseName;  //护士姓名
        private String ghNurseMobile; //护士电话
        private String ghRemark; //护士备注
        /**
         * Each picture field holds a single string. Nothing here splits it into several entries.
         */
        private String liveCondPic;
        private String casePic;
        private String medicinePic;
        private String prescriptionPic;
        private String isInstitutionFlag; //  0 是个人 1是机构认证
        private String insuranceConsumPic;
        private String orderNurseStatus;

        /**
         * These package fields are read from their own keys. Nothing links them to packagePrice or
         * addedService, so each value is exactly what the server sent.
         */
        private String pkgId;
        private String pkgNum;
        private String pkgPrice;
        private String pkgName;

        private String isChangeDate; //  1 可以改 2 不能改
        /**
         * Reachable through two accessor pairs, getCREATE_TIME/setCREATE_TIME and
         * getCreateTime/setCreateTime, which read and write this same field.
         */
        private String CREATE_TIME;
        /**
         * Upper-case key names, used verbatim for mapping. Their getters and setters keep the same
         * spelling.
         */
        private String PHYSICAL_SEND_STATUS;  //参考   占位标记 1
        private String PHYSICAL_SEND_ADDRESS;  //参考 占位标记 2
        private String versionFlag; // 新老用户版本标记

        private String isGo; //1 可用 2 不可用
        /**
         * Held as text even though it reads as a count, so parse it before any arithmetic.
         */
        private String goSize;
        private String isOutSourced;//是否外包订单 0 否 1 是
        private String ghHospitalRegFlow;
        private String messageFlag;

        private String isFirstCall; // 0指护士预约订单，付款后客服不主动打电话 1指小程序部分订单，预约后直接付款
        private String diseaseName;

        public String getPkgId() {
            return pkgId;
        }

        public void setPkgId(String pkgId) {
            this.pkgId = pkgId;
        }

        public String getPkgNum() {
            return pkgNum;
        }

        public void setPkgNum(String pkgNum) {
            this.pkgNum = pkgNum;
        }

        public String getPkgPrice() {
            return pkgPrice;
        }

        public void setPkgPrice(String pkgPrice) {
            this.pkgPrice = pkgPrice;
        }

        public String getPkgName() {
            return pkgName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public String getOrderNurseStatus() {
            return orderNurseStatus;
        }

        public void setOrderNurseStatus(String orderNurseStatus) {
            this.orderNurseStatus = orderNurseStatus;
        }

        public String getInsuranceConsumPic() {
            return insuranceConsumPic;
        }

        public void setInsuranceConsumPic(String insuranceConsumPic) {
            this.insuranceConsumPic = insuranceConsumPic;
        }

        public String getIsInstitutionFlag() {
            return isInstitutionFlag;
        }

        public void setIsInstitutionFlag(String isInstitutionFlag) {
            this.isInstitutionFlag = isInstitutionFlag;
        }

        public String getPrescriptionPic() {
            return prescriptionPic;
        }

        public void setPrescriptionPic(String prescriptionPic) {
            this.prescriptionPic = prescriptionPic;
        }

        public String getMedicinePic() {
            return medicinePic;
        }

        public void setMedicinePic(String medicinePic) {
            this.medicinePic = medicinePic;
        }

        public String getCasePic() {
            return casePic;
        }

        public void setCasePic(String casePic) {
            this.casePic = casePic;
        }

        public String getLiveCondPic() {
            return liveCondPic;
        }

        public void setLiveCondPic(String liveCondPic) {
            this.liveCondPic = liveCondPic;
        }

        public String getGhNurseName() {
            return ghNurseName;
        }

        public void setGhNurseName(String ghNurseName) {
            this.ghNurseName = ghNurseName;
        }

        public String getGhNurseMobile() {
            return ghNurseMobile;
        }

        public void setGhNurseMobile(String ghNurseMobile) {
            this.ghNurseMobile = ghNurseMobile;
        }

        public String getGhRemark() {
            return ghRemark;
        }

        public void setGhRemark(String ghRemark) {
            this.ghRemark = ghRemark;
        }

        public String getZQTYH_URL() {
            return ZQTYH_URL;
        }

        public void setZQTYH_URL(String ZQTYH_URL) {
            this.ZQTYH_URL = ZQTYH_URL;
        }

        public String getYHPGB_URL() {
            return YHPGB_URL;
        }

        public void setYHPGB_URL(String YHPGB_URL) {
            this.YHPGB_URL = YHPGB_URL;
        }

        public String getSysDate() {
            return sysDate;
        }

        public void setSysDate(String sysDate) {
            this.sysDate = sysDate;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getIsUpdateGhType() {
            return isUpdateGhType;
        }

        public void setIsUpdateGhType(String isUpdateGhType) {
            this.isUpdateGhType = isUpdateGhType;
        }

        /**
         * Declared among the accessors rather than with the other fields. Its position changes
         * neither its mapping nor its default of null.
         */
        private String ghServiceTime; //挂号单陪诊时间

        public String getGhServiceTime() {
            return ghServiceTime;
        }

        public void setGhServiceTime(String ghServiceTime) {
            this.ghServiceTime = ghServiceTime;
        }

        /**
         * Declared as the List interface, while the other lists here use ArrayList. Gson supplies
         * an ArrayList when it fills a List field, and keeps the elements in the order of the JSON
         * array.
         */
        private List<IncomePriceList> incomePriceList;
        public List<IncomePriceList> getIncomePriceList() {
            return incomePriceList;
        }

        public void setIncomePriceList(List<IncomePriceList> incomePriceList) {
            this.incomePriceList = incomePriceList;
        }

        /**
         * Filled from the separate keys serviceTimeStart1 and serviceTimeEnd1. They do not alias
         * serviceTimeStart or serviceTimeEnd, so each pair must be set on its own.
         */
        public String getServiceTimeStart1() {
            return serviceTimeStart1;
        }

        public void setServiceTimeStart1(String serviceTimeStart1) {
            this.serviceTimeStart1 = serviceTimeStart1;
        }

        public String getServiceTimeEnd1() {
            return serviceTimeEnd1;
        }

        public void setServiceTimeEnd1(String serviceTimeEnd1) {
            this.serviceTimeEnd1 = serviceTimeEnd1;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        /**
         * Returns the stored list itself, or null when the response has no such array. Callers
         * iterating over it should check for null first.
         */
        public ArrayList<DiseaseListData> getDiseaseList() {
            return diseaseList;
        }

        public void setDiseaseList(ArrayList<DiseaseListData> diseaseList) {
            this.diseaseList = diseaseList;
        }

        /**
         * Separate from the single diseaseName field above. Nothing derives one from the other, so
         * a response may fill either, both or neither.
         */
        private ArrayList<DiseaseListData> diseaseList;// 检测病种


        public String getGhHospitalRegFlow() {
            return ghHospitalRegFlow;
        }

        public void setGhHospitalRegFlow(String ghHospitalRegFlow) {
            this.ghHospitalRegFlow = ghHospitalRegFlow;
        }

        public String getIsOutSourced() {
            return isOutSourced;
        }

        public void setIsOutSourced(String isOutSourced) {
            this.isOutSourced = isOutSourced;
        }

        public String getGoSize() {
            return goSize;
        }

        public void setGoSize(String goSize) {
            this.goSize = goSize;
        }

        public String getIsGo() {
            return isGo;
        }

        public void setIsGo(String isGo) {
            this.isGo = isGo;
        }

        public String getVersionFlag() {
            return versionFlag;
        }

        public void setVersionFlag(String versionFlag) {
            this.versionFlag = versionFlag;
        }

        public String getPHYSICAL_SEND_ADDRESS() {
            return PHYSICAL_SEND_ADDRESS;
        }

        public void setPHYSICAL_SEND_ADDRESS(String PHYSICAL_SEND_ADDRESS) {
            this.PHYSICAL_SEND_ADDRESS = PHYSICAL_SEND_ADDRESS;
        }

        public String getPHYSICAL_SEND_STATUS() {
            return PHYSICAL_SEND_STATUS;
        }

        public void setPHYSICAL_SEND_STATUS(String PHYSICAL_SEND_STATUS) {
            this.PHYSICAL_SEND_STATUS = PHYSICAL_SEND_STATUS;
        }

        public String getIsChangeDate() {
            return isChangeDate;
        }

        public void setIsChangeDate(String isChangeDate) {
            this.isChangeDate = isChangeDate;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        /**
         * Another block of fields with accessors that follow. healthArchivesId and archivesId are
         * distinct keys that are never copied into each other.
         */
        private String healthArchivesId;
        private String month;
        private String subServiceCode;
        private String archivesId;
        private String serviceCode;
        /**
         * Capitalised field name, so the JSON key it reads is "ServiceDescrip" with an upper-case
         * S. Renaming it to match the other fields would change the key it reads.
         */
        private String ServiceDescrip;
        private String remark;
        private String consigneeAddress;
        private String consigneeProvince;
        private String consigneeCity;
        private String consigneeCitycode;
        private String consigneeLatitudeLongitude;
        private String consigneeMobile;
        private String consigneeName;
        /**
         * Left null when the key is absent. It has no default, unlike the insurance and tool
         * flags.
         */
        private String visible;

        public String getCommunicateFlag() {
            return communicateFlag;
        }

        public void setCommunicateFlag(String communicateFlag) {
            this.communicateFlag = communicateFlag;
        }

        /**
         * Declared after its accessors. As with the other late fields, that ordering does not
         * affect the mapping.
         */
        private String communicateFlag;

        public String getVisible() {
            return visible;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }

        public String getHealthArchivesId() {
            return healthArchivesId;
        }

        public void setHealthArchivesId(String healthArchivesId) {
            this.healthArchivesId = healthArchivesId;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getSubServiceCode() {
            return subServiceCode;
        }

        public void setSubServiceCode(String subServiceCode) {
            this.subServiceCode = subServiceCode;
        }

        public String getArchivesId() {
            return archivesId;
        }

        public void setArchivesId(String archivesId) {
            this.archivesId = archivesId;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getServiceDescrip() {
            return ServiceDescrip;
        }

        /**
         * Assigns without this because the parameter, spelled with a lower-case s, differs from
         * the field name. The field itself keeps its capital S so the JSON key still matches.
         */
        public void setServiceDescrip(String serviceDescrip) {
            ServiceDescrip = serviceDescrip;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getConsigneeProvince() {
            return consigneeProvince;
        }

        public void setConsigneeProvince(String consigneeProvince) {
            this.consigneeProvince = consigneeProvince;
        }

        public String getConsigneeCity() {
            return consigneeCity;
        }

        public void setConsigneeCity(String consigneeCity) {
            this.consigneeCity = consigneeCity;
        }

        public String getConsigneeCitycode() {
            return consigneeCitycode;
        }

        public void setConsigneeCitycode(String consigneeCitycode) {
            this.consigneeCitycode = consigneeCitycode;
        }

        public String getConsigneeLatitudeLongitude() {
            return consigneeLatitudeLongitude;
        }

        public void setConsigneeLatitudeLongitude(String consigneeLatitudeLongitude) {
            this.consigneeLatitudeLongitude = consigneeLatitudeLongitude;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getGhDate() {
            return ghDate;
        }

        public void setGhDate(String ghDate) {
            this.ghDate = ghDate;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        /**
         * Spelled with a lower-case a after get, following the field name aPrice. Callers looking
         * for getAPrice will not find it.
         */
        public String getaPrice() {
            return aPrice;
        }

        public void setaPrice(String aPrice) {
            this.aPrice = aPrice;
        }

        public String getInsuranceStatus1() {
            return insuranceStatus1;
        }

        public void setInsuranceStatus1(String insuranceStatus1) {
            this.insuranceStatus1 = insuranceStatus1;
        }

        /**
         * Returns the stored text unchanged. Parse it before comparing it with a sum of the item
         * prices in addedService.
         */
        public String getAddedServiceTotalPrice() {
            return addedServiceTotalPrice;
        }

        public void setAddedServiceTotalPrice(String addedServiceTotalPrice) {
            this.addedServiceTotalPrice = addedServiceTotalPrice;
        }

        public ArrayList<AddedServiceEntity> getAddedService() {
            return addedService;
        }

        public void setAddedService(ArrayList<AddedServiceEntity> addedService) {
            this.addedService = addedService;
        }

        public String getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public String getIsHasTool() {
            return isHasTool;
        }

        public void setIsHasTool(String isHasTool) {
            this.isHasTool = isHasTool;
        }

        public String getIsHasMedicina() {
            return isHasMedicina;
        }

        public void setIsHasMedicina(String isHasMedicina) {
            this.isHasMedicina = isHasMedicina;
        }

        public String getInsuranceStatus() {
            return insuranceStatus;
        }

        public void setInsuranceStatus(String insuranceStatus) {
            this.insuranceStatus = insuranceStatus;
        }

        /**
         * Second getter for CREATE_TIME. A value written through either pair is seen through both,
         * so after setCreateTime("x") the call getCREATE_TIME() returns "x".
         */
        public String getCreateTime() {
            return CREATE_TIME;
        }

        /**
         * The parameter shares the field's name and hides it, so this. is needed for the
         * assignment to reach the field.
         */
        public void setCreateTime(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getP_latitude_longitude() {
            return p_latitude_longitude;
        }

        public void setP_latitude_longitude(String p_latitude_longitude) {
            this.p_latitude_longitude = p_latitude_longitude;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        /**
         * Writes the field that Gson maps to "only_price". When the object is serialized, this
         * value is written under that key, not under priceOnly.
         */
        public void setPriceOnly(String priceOnly) {
            this.priceOnly = priceOnly;
        }

        public String getPriceOnly() {
            return priceOnly;
        }

        public String getPzUserIdcard() {
            return pzUserIdcard;
        }

        public void setPzUserIdcard(String pzUserIdcard) {
            this.pzUserIdcard = pzUserIdcard;
        }

        public String getPzDoctorName() {
            return pzDoctorName;
        }

        public void setPzDoctorName(String pzDoctorName) {
            this.pzDoctorName = pzDoctorName;
        }

        public String getPzGhUserName() {
            return pzGhUserName;
        }

        public void setPzGhUserName(String pzGhUserName) {
            this.pzGhUserName = pzGhUserName;
        }

        public String getPzGhHospital() {
            return pzGhHospital;
        }

        public void setPzGhHospital(String pzGhHospital) {
            this.pzGhHospital = pzGhHospital;
        }

        public String getPzGhType() {
            return pzGhType;
        }

        public void setPzGhType(String pzGhType) {
            this.pzGhType = pzGhType;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        /**
         * From here the setters for the first field block run on together, followed by their
         * getters. Each one touches exactly one field and does no checking, so null and empty
         * strings are stored as given.
         */
        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public void setUserHeadPicUrl(String userHeadPicUrl) {
            this.userHeadPicUrl = userHeadPicUrl;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setServiceTimeEnd(String serviceTimeEnd) {
            this.serviceTimeEnd = serviceTimeEnd;
        }

        public void setPicture1(String picture1) {
            this.picture1 = picture1;
        }

        public String getPicture2() {
            return picture2;
        }

        public void setPicture2(String picture2) {
            this.picture2 = picture2;
        }

        public String getPicture3() {
            return picture3;
        }

        public void setPicture3(String picture3) {
            this.picture3 = picture3;
        }

        public String getPicture4() {
            return picture4;
        }

        public void setPicture4(String picture4) {
            this.picture4 = picture4;
        }

        /**
         * Stores distance text as given, with no parsing or range check.
         */
        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public void setHasTransfusionExperience(String hasTransfusionExperience) {
            this.hasTransfusionExperience = hasTransfusionExperience;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public void setServerUserProfessionName(String serverUserProfessionName) {
            this.serverUserProfessionName = serverUserProfessionName;
        }

        public void setServerUserHospital(String serverUserHospital) {
            this.serverUserHospital = serverUserHospital;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setScrambleDate(String scrambleDate) {
            this.scrambleDate = scrambleDate;
        }

        public void setServerUserName(String serverUserName) {
            this.serverUserName = serverUserName;
        }

        public void setServiceTimeStart(String serviceTimeStart) {
            this.serviceTimeStart = serviceTimeStart;
        }

        public void setSubService(String subService) {
            this.subService = subService;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setServerUserProfessionCode(String serverUserProfessionCode) {
            this.serverUserProfessionCode = serverUserProfessionCode;
        }

        public void setServerUserDepartment(String serverUserDepartment) {
            this.serverUserDepartment = serverUserDepartment;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        /**
         * Stores the price text unchanged; an empty string or a non-numeric value is accepted.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setIsNeedTools(String isNeedTools) {
            this.isNeedTools = isNeedTools;
        }

        public void setExperienced(String experienced) {
            this.experienced = experienced;
        }

        public void setServerUserHeadPicUrl(String serverUserHeadPicUrl) {
            this.serverUserHeadPicUrl = serverUserHeadPicUrl;
        }

        public void setServerUserIntroduction(String serverUserIntroduction) {
            this.serverUserIntroduction = serverUserIntroduction;
        }

        public void setService(String service) {
            this.service = service;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public void setPrizeStatus(String prizeStatus) {
            this.prizeStatus = prizeStatus;
        }

        public void setServerUserId(String serverUserId) {
            this.serverUserId = serverUserId;
        }

        public void setUserAge(String userAge) {
            this.userAge = userAge;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Start of the getters for the first field block. Each returns the stored reference, which
         * is null for any key the response omitted.
         */
        public String getPatientAge() {
            return patientAge;
        }

        public String getUserHeadPicUrl() {
            return userHeadPicUrl;
        }

        public String getDesc() {
            return desc;
        }

        public String getServiceTimeEnd() {
            return serviceTimeEnd;
        }

        public String getPicture1() {
            return picture1;
        }

        public String getDistance() {
            return distance;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public String getHasTransfusionExperience() {
            return hasTransfusionExperience;
        }

        public String getUserId() {
            return userId;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getUserName() {
            return userName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getDepartName() {
            return departName;
        }

        public String getServerUserProfessionName() {
            return serverUserProfessionName;
        }

        public String getServerUserHospital() {
            return serverUserHospital;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getScrambleDate() {
            return scrambleDate;
        }

        public String getServerUserName() {
            return serverUserName;
        }

        public String getServiceTimeStart() {
            return serviceTimeStart;
        }

        public String getSubService() {
            return subService;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getServerUserProfessionCode() {
            return serverUserProfessionCode;
        }

        public String getServerUserDepartment() {
            return serverUserDepartment;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getPrice() {
            return price;
        }

        public String getAddress() {
            return address;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getIsNeedTools() {
            return isNeedTools;
        }

        public String getExperienced() {
            return experienced;
        }

        public String getServerUserHeadPicUrl() {
            return serverUserHeadPicUrl;
        }

        public String getServerUserIntroduction() {
            return serverUserIntroduction;
        }

        public String getService() {
            return service;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getPrizeStatus() {
            return prizeStatus;
        }

        public String getServerUserId() {
            return serverUserId;
        }

        public String getUserAge() {
            return userAge;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * The four voice slots are filled independently, so voice3 can be set while voice2 is
         * still null.
         */
        public String getVoice1() {
            return voice1;
        }

        public void setVoice1(String voice1) {
            this.voice1 = voice1;
        }

        public String getVoice2() {
            return voice2;
        }

        public void setVoice2(String voice2) {
            this.voice2 = voice2;
        }

        public String getVoice3() {
            return voice3;
        }

        public void setVoice3(String voice3) {
            this.voice3 = voice3;
        }

        public String getVoice4() {
            return voice4;
        }

        public void setVoice4(String voice4) {
            this.voice4 = voice4;
        }

        /**
         * Returns the text from the "times" key without parsing it.
         */
        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getServerUserMobile() {
            return serverUserMobile;
        }

        public void setServerUserMobile(String serverUserMobile) {
            this.serverUserMobile = serverUserMobile;
        }

        /**
         * Returns the raw text, or null when the key was missing.
         */
        public String getStarCount() {
            return starCount;
        }

        public void setStarCount(String starCount) {
            this.starCount = starCount;
        }

        public String getPublicEvaluation() {
            return publicEvaluation;
        }

        public void setPublicEvaluation(String publicEvaluation) {
            this.publicEvaluation = publicEvaluation;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public void setEvaluationContent(String evaluationContent) {
            this.evaluationContent = evaluationContent;
        }

        public String getCONFIRM_PIC() {
            return CONFIRM_PIC;
        }

        public void setCONFIRM_PIC(String CONFIRM_PIC) {
            this.CONFIRM_PIC = CONFIRM_PIC;
        }

        /**
         * Builds its text from the first block of fields plus the pz fields, priceOnly,
         * CONFIRM_PIC, p_latitude_longitude and nativePlace. Fields declared later, such as
         * patientId, the lists and the consignee fields, are not printed, and a newly added field
         * appears only if it is appended here by hand. A null field is printed as the word null,
         * because string concatenation turns a null reference into that text.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "orderId='" + orderId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userSex='" + userSex + '\'' +
                    ", userAge='" + userAge + '\'' +
                    ", userHeadPicUrl='" + userHeadPicUrl + '\'' +
                    ", patientSex='" + patientSex + '\'' +
                    ", patientAge='" + patientAge + '\'' +
                    ", relationship='" + relationship + '\'' +
                    ", desc='" + desc + '\'' +
                    ", serviceTimeEnd='" + serviceTimeEnd + '\'' +
                    ", distance='" + distance + '\'' +
                    ", checkStatus='" + checkStatus + '\'' +
                    ", hasTransfusionExperience='" + hasTransfusionExperience + '\'' +
                    ", roleType='" + roleType + '\'' +
                    ", departName='" + departName + '\'' +
                    ", serverUserProfessionName='" + serverUserProfessionName + '\'' +
                    ", serverUserHospital='" + serverUserHospital + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", scrambleDate='" + scrambleDate + '\'' +
                    ", serverUserName='" + serverUserName + '\'' +
                    ", serviceTimeStart='" + serviceTimeStart + '\'' +
                    ", subService='" + subService + '\'' +
                    ", orderStatus='" + orderStatus + '\'' +
                    ", serverUserProfessionCode='" + serverUserProfessionCode + '\'' +
                    ", serverUserDepartment='" + serverUserDepartment + '\'' +
                    ", price='" + price + '\'' +
                    ", address='" + address + '\'' +
                    ", payStatus='" + payStatus + '\'' +
                    ", isNeedTools='" + isNeedTools + '\'' +
                    ", experienced='" + experienced + '\'' +
                    ", serverUserHeadPicUrl='" + serverUserHeadPicUrl + '\'' +
                    ", serverUserIntroduction='" + serverUserIntroduction + '\'' +
                    ", service='" + service + '\'' +
                    ", times='" + times + '\'' +
                    ", prizeStatus='" + prizeStatus + '\'' +
                    ", serverUserId='" + serverUserId + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", serverUserMobile='" + serverUserMobile + '\'' +
                    ", patientName='" + patientName + '\'' +
                    ", voice1='" + voice1 + '\'' +
                    ", voice2='" + voice2 + '\'' +
                    ", voice3='" + voice3 + '\'' +
                    ", voice4='" + voice4 + '\'' +
                    ", picture1='" + picture1 + '\'' +
                    ", picture2='" + picture2 + '\'' +
                    ", picture3='" + picture3 + '\'' +
                    ", picture4='" + picture4 + '\'' +
                    ", starCount='" + starCount + '\'' +
                    ", publicEvaluation='" + publicEvaluation + '\'' +
                    ", evaluationContent='" + evaluationContent + '\'' +
                    ", pzUserIdcard='" + pzUserIdcard + '\'' +
                    ", pzDoctorName='" + pzDoctorName + '\'' +
                    ", pzGhUserName='" + pzGhUserName + '\'' +
                    ", pzGhHospital='" + pzGhHospital + '\'' +
                    ", pzGhType='" + pzGhType + '\'' +
                    ", priceOnly='" + priceOnly + '\'' +
                    ", CONFIRM_PIC='" + CONFIRM_PIC + '\'' +
                    ", p_latitude_longitude='" + p_latitude_longitude + '\'' +
                    ", nativePlace='" + nativePlace + '\'' +
                    '}';
        }

        /**
         * A non-static inner class, so every instance is tied to an enclosing DataEntity. Code
         * that builds one directly must write entity.new AddedServiceEntity(). Its two fields are
         * read from the keys addedServiceItem and addedServicePrice.
         */
        public class AddedServiceEntity {

            private String addedServiceItem;
            /**
             * Price of one added item, kept as text. Summing several of these needs each one
             * parsed first, since + on Strings concatenates them.
             */
            private String addedServicePrice;

            public void setAddedServicePrice(String addedServicePrice) {
                this.addedServicePrice = addedServicePrice;
            }

            public void setAddedServiceItem(String addedServiceItem) {
                this.addedServiceItem = addedServiceItem;
            }

            public String getAddedServicePrice() {
                return addedServicePrice;
            }

            public String getAddedServiceItem() {
                return addedServiceItem;
            }
        }

        /**
         * Static nested, so instances need no enclosing entity. Its diseaseName field shares a
         * spelling with DataEntity.diseaseName but is a separate field, filled from each array
         * element.
         */
        public static class DiseaseListData {
            /**
             * Identifier of one disease entry, kept as text. Nothing here checks it for
             * duplicates, so the list may hold repeated ids if the server sends them.
             */
            private String diseaseId;
            private String diseaseName;

            public String getDiseaseName() {
                return diseaseName;
            }

            public void setDiseaseName(String diseaseName) {
                this.diseaseName = diseaseName;
            }

            public String getDiseaseId() {
                return diseaseId;
            }

            public void setDiseaseId(String diseaseId) {
                this.diseaseId = diseaseId;
            }
        }

        /**
         * One name and price pair per element of incomePriceList. The elements keep the order of
         * the JSON array they were read from.
         */
        public static class IncomePriceList {

            private String name;
            /**
             * Price for this entry alone, kept as text. Nothing here adds the entries together or
             * checks them against incomePrice on DataEntity.
             */
            private String price;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            /**
             * Stores the given text as is; any check that it is numeric is left to the caller.
             */
            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
