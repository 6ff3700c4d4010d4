/*
 * Models a response made of a code, a message and a data object that carries two lists, orderList
 * and inquiryList, which hold the same detail type. Field names match the keys in the sample
 * comments, so a name-based JSON mapper fills them directly. Every detail value is kept as a
 * String, including values that read as numbers or flags, so callers do their own parsing. Only
 * the detail class is Serializable; the response and its data wrapper are not.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class HomeAppointmentListData {
    /**
     * code : some text
     * message : some text
     * data : {"orderList":[],"inquiryList":[]}
     */

    private String code;
    private String message;
    /**
     * Stays null when the response has no data object, so check getData before reading either
     * list.
     */
    private HomeAppointmentListItem data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HomeAppointmentListItem getData() {
        return data;
    }

    public void setData(HomeAppointmentListItem data) {
        this.data = data;
    }

    /**
     * HomeAppointmentListItem does not override toString, so the data part prints as its class
     * name and hash code rather than the list contents.
     */
    @Override
    public String toString() {
        return "HomeAppointmentListData{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing HomeAppointmentListData,
     * and code outside must create it as outer.new HomeAppointmentListItem(). It does not
     * implement Serializable, unlike its items.
     */
    public class HomeAppointmentListItem {
        /**
         * Null when the key is absent and empty when the response sends an empty array; the same
         * goes for inquiryList.
         */
        private List<HomeAppointmentListItemDetail> orderList;
        private List<HomeAppointmentListItemDetail> inquiryList;

        public List<HomeAppointmentListItemDetail> getInquiryList() {
            return inquiryList;
        }

        public void setInquiryList(List<HomeAppointmentListItemDetail> inquiryList) {
            this.inquiryList = inquiryList;
        }

        public List<HomeAppointmentListItemDetail> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<HomeAppointmentListItemDetail> orderList) {
            this.orderList = orderList;
        }
    }

    /**
     * Static, so an item can be built and serialized on its own without a parent response. No
     * serialVersionUID is declared, so Java serialization derives one from the class shape; adding
     * or removing a field changes it, after which copies serialized earlier no longer read back.
     */
    public static class HomeAppointmentListItemDetail implements Serializable{
        /**
         * orderId : some text
         * createTime : some text
         * distance : some text
         * price : some text
         * roleCode : some text
         * serviceTime : some text
         * sysDate : some text
         * description : some text
         * checkStatus : some text
         * times : some text
         * service : some text
         * userSex : some text
         * userAge : some text
         * doctorName : some text
         * depart1 : some text
         * depart2 : some text
         * hospital : some text
         * professionName : some text
         * realName : some text
         * relationship : some text
         * isVoice : some text
         * subService : some text
         */

        private String orderId;
        private String createTime;
        private String distance;
        private String price;
        private String roleCode;
        private String serviceTime;
        private String sysDate;
        private String description;
        private String checkStatus;
        private String times;
        private String service;
        private String userSex;
        private String userAge;
        private String doctorName;
        private String depart1;
        private String depart2;
        private String hospital;
        private String professionName;
        private String realName;
        private String relationship;
        private String isVoice;
        private String subService;//子业务类型
        /**
         * The fields from kdbl down to isInstitutionFlag are not in the sample key list and are
         * left out of toString, so they never show in log output even when set.
         */
        private String kdbl;//会诊比例
        private String doctorDoorEndAmount;

        private String serviceCode;

        private String consigneeName;

        private String consigneeAddress;

        private String consigneeMobile;

        private String orderType;//订单类型

        private String address;
        private String checkBy;

        private String isInstitutionFlag;

        /**
         * The flag is kept as text, so a test compares strings with equals rather than treating it
         * as a boolean.
         */
        public String getIsInstitutionFlag() {
            return isInstitutionFlag;
        }

        public void setIsInstitutionFlag(String isInstitutionFlag) {
            this.isInstitutionFlag = isInstitutionFlag;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        /**
         * The three consignee fields are independent strings; none of them is checked or required
         * here.
         */
        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        /**
         * Raw text as received, with no check against any fixed set of order types.
         */
        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getKdbl() {
            return kdbl;
        }

        public void setKdbl(String kdbl) {
            this.kdbl = kdbl;
        }

        public String getDoctorDoorEndAmount() {
            return doctorDoorEndAmount;
        }

        public void setDoctorDoorEndAmount(String doctorDoorEndAmount) {
            this.doctorDoorEndAmount = doctorDoorEndAmount;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCheckBy() {
            return checkBy;
        }

        public void setCheckBy(String checkBy) {
            this.checkBy = checkBy;
        }

        /**
         * Prints only the 22 fields from the sample list, each in quotes; a null field shows as
         * orderId='null', so an absent value and a literal "null" string look the same.
         */
        @Override
        public String toString() {
            return "HomeAppointmentListItemDetail{" +
                    "orderId='" + orderId + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", distance='" + distance + '\'' +
                    ", price='" + price + '\'' +
                    ", roleCode='" + roleCode + '\'' +
                    ", serviceTime='" + serviceTime + '\'' +
                    ", sysDate='" + sysDate + '\'' +
                    ", description='" + description + '\'' +
                    ", checkStatus='" + checkStatus + '\'' +
                    ", times='" + times + '\'' +
                    ", service='" + service + '\'' +
                    ", userSex='" + userSex + '\'' +
                    ", userAge='" + userAge + '\'' +
                    ", doctorName='" + doctorName + '\'' +
                    ", depart1='" + depart1 + '\'' +
                    ", depart2='" + depart2 + '\'' +
                    ", hospital='" + hospital + '\'' +
                    ", professionName='" + professionName + '\'' +
                    ", realName='" + realName + '\'' +
                    ", relationship='" + relationship + '\'' +
                    ", isVoice='" + isVoice + '\'' +
                    ", subService='" + subService + '\'' +
                    '}';
        }

        /**
         * orderId is only text here; nothing checks that it is present or unique across orderList
         * and inquiryList.
         */
        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Kept exactly as sent with no date parsing, so createTime and sysDate compare only as
         * strings.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Distance arrives as text; any numeric use needs a parse that copes with null or
         * non-numeric input.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Returned exactly as received, e.g. "12.50" stays a String; converting it to a number is
         * left to the caller, which must allow for null.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getSysDate() {
            return sysDate;
        }

        public void setSysDate(String sysDate) {
            this.sysDate = sysDate;
        }

        /**
         * Plain text; no set of allowed status values is enforced here.
         */
        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        /**
         * Age is text, so sorting by it compares characters and puts "9" after "10".
         */
        public String getUserAge() {
            return userAge;
        }

        public void setUserAge(String userAge) {
            this.userAge = userAge;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDepart1() {
            return depart1;
        }

        public void setDepart1(String depart1) {
            this.depart1 = depart1;
        }

        public String getDepart2() {
            return depart2;
        }

        public void setDepart2(String depart2) {
            this.depart2 = depart2;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getProfessionName() {
            return professionName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRelationship() {
            return relationship;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        /**
         * A String, not a boolean; compare with the literal on the left, since calling equals on
         * the getter result throws NullPointerException when the key was absent.
         */
        public String getIsVoice() {
            return isVoice;
        }

        public void setIsVoice(String isVoice) {
            this.isVoice = isVoice;
        }

        public String getSubService() {
            return subService;
        }

        public void setSubService(String subService) {
            this.subService = subService;
        }
    }
}
