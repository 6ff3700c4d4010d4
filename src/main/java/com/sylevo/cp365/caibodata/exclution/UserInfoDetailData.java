/*
 * Models a reply envelope made of a code, a message and a DataEntity payload. DataEntity holds one
 * user's profile and qualification details plus a list of HospitalsEntity entries. All three
 * classes only store and return values: no setter checks, converts or copies its argument, and no
 * field is derived from another. Each class uses the implicit no-argument constructor, so a new
 * instance has null references and zero ints until its setters run. The nested classes are static,
 * so each can be built on its own.
 */
package com.sylevo.cp365.caibodata.exclution;

import java.util.List;

public class UserInfoDetailData {

    /**
     * Stays null until setData is called, so code that reads getData() and then a nested field
     * must check for null first, or it will throw a NullPointerException.
     */
    private DataEntity data;
    /**
     * Kept as a plain string, and this class never compares code to any value, so callers decide
     * success or failure from code and message.
     */
    private String code;
    private String message;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored DataEntity itself, so setters called on the result change this envelope's
     * payload directly.
     */
    public DataEntity getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Static nested, so it has no link back to an envelope and can be created without one; since
     * setData stores the reference, one instance can be shared by several envelopes.
     */
    public static class DataEntity {

        /**
         * hospital, hospitalName and the hospitals list are three separate fields that no method
         * keeps in step, so updating one leaves the others unchanged.
         */
        private String hospital;//所在医院编号
        private String educationalBackground;//教育背景
        private String hospitalName;//所在医院
        private String academicResearch;//学术研究
        private String firstDepartmentName;//一级科室名称
        private String skilledSymptom;//擅长症状

        /**
         * The five int fields (firstDepartmentId, userid, secondDepartmentId, serviceDistance,
         * experienced) default to 0 when never set, so a 0 cannot be told apart from a missing
         * value; every other scalar field is a string and defaults to null.
         */
        private int firstDepartmentId;
        private String nativePlace;//籍贯
        private int userid;
        private String dutyName;//职务名称
        private String duty;//职务编号
        /**
         * age and practiceAge are strings while experienced is an int, so comparing ages needs a
         * parse first; compared as text, "12" sorts before "9".
         */
        private String age;//年龄
        /**
         * The four numbered certificate photos, overallHeadImg and otherImg are independent string
         * fields, and nothing requires any of them to be set.
         */
        private String certificatePhoto1;
        private String certificatePhoto4;
        private String overallHeadImg;
        private String otherImg;
        private String professionName;//职称名称
        private String certificatePhoto3;
        private String roleProfessionCode;//角色职称编号
        private String secondDepartmentName;//二级科室名称
        private int secondDepartmentId;
        /**
         * Stored and returned exactly as given; this class does no formatting or length check on
         * it.
         */
        private String idCardNo;//身份证编号
        private String practiceCode;//执业编号
        private String practiceTime;
        /**
         * city, province and areaName are stored separately, and nothing here checks that they
         * agree with each other or with the codes in the hospitals entries.
         */
        private String city;//所在城市
        private String symptom;//症状
        private String certificatePhoto2;
        private String practiceAge;//执业年限
        private String company;//公司
        /**
         * submitType, serverType, roleCode, practiceType and personalType are free strings; no
         * enum or check limits which values they can hold.
         */
        private String submitType;//提交类型
        private String serverType;//服务类型
        private String roleCode;//角色编号
        private String practiceType;//资格证类型
        private String personalType;//个人证件类型
        private String organizename;//组织结构名称
        private String organizenumber;//组织结构编号
        /**
         * Both date fields are strings that are never parsed, so their format is whatever the
         * setter received, and no order between start and end is enforced.
         */
        private String dPracticeEndTimeString;//截止日期
        private String dPracticeStartTimeString;//起始日期
        private int serviceDistance;//服务半径
        private int experienced;//从业记录
        private String areaName;//县/区/县级市
        private String province;//所在省份编号
        private String userSex;//用户性别

        private String introduction;//个人简介
        private String serviceIntroduction;//服务简介
        private String address;//服务地址
        /**
         * Holds both coordinates in one string; splitting them into numbers is left to the caller.
         */
        private String addressLatitudeLongitude;//服务地址经纬度

        private String serviceName;//服务名称
        /**
         * The underscore is kept in the accessor names getSub_ServiceName and setSub_ServiceName,
         * so they match this field letter for letter.
         */
        private String sub_ServiceName;//子服务名称

        private String userRealName;//用户真实姓名

        /**
         * Null until setHospitals runs; once set, this field holds the caller's own list object,
         * not a copy.
         */
        private List<HospitalsEntity> hospitals;


        public String getPracticeAge() {
            return practiceAge;
        }

        public void setPracticeAge(String practiceAge) {
            this.practiceAge = practiceAge;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getRoleProfessionCode() {
            return roleProfessionCode;
        }

        public void setRoleProfessionCode(String roleProfessionCode) {
            this.roleProfessionCode = roleProfessionCode;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getDutyName() {
            return dutyName;
        }

        public void setDutyName(String dutyName) {
            this.dutyName = dutyName;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public String getPersonalType() {
            return personalType;
        }

        public void setPersonalType(String personalType) {
            this.personalType = personalType;
        }

        public String getPracticeType() {
            return practiceType;
        }

        public void setPracticeType(String practiceType) {
            this.practiceType = practiceType;
        }

        public String getServerType() {
            return serverType;
        }

        public void setServerType(String serverType) {
            this.serverType = serverType;
        }

        public String getSubmitType() {
            return submitType;
        }

        public void setSubmitType(String submitType) {
            this.submitType = submitType;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        /**
         * The accessor keeps the lowercase d after get and set, following the field name
         * dPracticeStartTimeString rather than capitalising it; the end-date accessors follow the
         * same pattern.
         */
        public String getdPracticeStartTimeString() {
            return dPracticeStartTimeString;
        }

        public void setdPracticeStartTimeString(String dPracticeStartTimeString) {
            this.dPracticeStartTimeString = dPracticeStartTimeString;
        }

        public String getdPracticeEndTimeString() {
            return dPracticeEndTimeString;
        }

        public void setdPracticeEndTimeString(String dPracticeEndTimeString) {
            this.dPracticeEndTimeString = dPracticeEndTimeString;
        }

        public String getPracticeCode() {
            return practiceCode;
        }

        public void setPracticeCode(String practiceCode) {
            this.practiceCode = practiceCode;
        }

        public String getPracticeTime() {
            return practiceTime;
        }

        public void setPracticeTime(String practiceTime) {
            this.practiceTime = practiceTime;
        }

        public String getOrganizenumber() {
            return organizenumber;
        }

        public void setOrganizenumber(String organizenumber) {
            this.organizenumber = organizenumber;
        }

        public String getOrganizename() {
            return organizename;
        }

        public void setOrganizename(String organizename) {
            this.organizename = organizename;
        }

        public String getProfessionName() {
            return professionName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getServiceIntroduction() {
            return serviceIntroduction;
        }

        public void setServiceIntroduction(String serviceIntroduction) {
            this.serviceIntroduction = serviceIntroduction;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressLatitudeLongitude() {
            return addressLatitudeLongitude;
        }

        public void setAddressLatitudeLongitude(String addressLatitudeLongitude) {
            this.addressLatitudeLongitude = addressLatitudeLongitude;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        /**
         * Stores the reference as is, so later changes to the passed list, or to the list returned
         * by getHospitals, show through this entity; passing null clears it.
         */
        public void setHospitals(List<HospitalsEntity> hospitals) {
            this.hospitals = hospitals;
        }

        public List<HospitalsEntity> getHospitals() {
            return hospitals;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getSub_ServiceName() {
            return sub_ServiceName;
        }

        public void setSub_ServiceName(String sub_ServiceName) {
            this.sub_ServiceName = sub_ServiceName;
        }

        public void setSecondDepartmentName(String secondDepartmentName) {
            this.secondDepartmentName = secondDepartmentName;
        }

        public void setServiceDistance(int serviceDistance) {
            this.serviceDistance = serviceDistance;
        }

        public void setExperienced(int experienced) {
            this.experienced = experienced;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setSkilledSymptom(String skilledSymptom) {
            this.skilledSymptom = skilledSymptom;
        }

        public void setEducationalBackground(String educationalBackground) {
            this.educationalBackground = educationalBackground;
        }

        public void setSecondDepartmentId(int secondDepartmentId) {
            this.secondDepartmentId = secondDepartmentId;
        }

        public void setAcademicResearch(String academicResearch) {
            this.academicResearch = academicResearch;
        }

        public void setFirstDepartmentId(int firstDepartmentId) {
            this.firstDepartmentId = firstDepartmentId;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public void setFirstDepartmentName(String firstDepartmentName) {
            this.firstDepartmentName = firstDepartmentName;
        }

        public String getSecondDepartmentName() {
            return secondDepartmentName;
        }

        public int getServiceDistance() {
            return serviceDistance;
        }

        public int getExperienced() {
            return experienced;
        }

        public int getUserid() {
            return userid;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public String getEducationalBackground() {
            return educationalBackground;
        }

        public int getSecondDepartmentId() {
            return secondDepartmentId;
        }

        public String getAcademicResearch() {
            return academicResearch;
        }

        public int getFirstDepartmentId() {
            return firstDepartmentId;
        }

        public String getSymptom() {
            return symptom;
        }

        public String getFirstDepartmentName() {
            return firstDepartmentName;
        }

        public String getCertificatePhoto1() {
            return certificatePhoto1;
        }

        public void setCertificatePhoto1(String certificatePhoto1) {
            this.certificatePhoto1 = certificatePhoto1;
        }

        public String getCertificatePhoto2() {
            return certificatePhoto2;
        }

        public void setCertificatePhoto2(String certificatePhoto2) {
            this.certificatePhoto2 = certificatePhoto2;
        }

        public String getOverallHeadImg() {
            return overallHeadImg;
        }

        public void setOverallHeadImg(String overallHeadImg) {
            this.overallHeadImg = overallHeadImg;
        }

        public String getOtherImg() {
            return otherImg;
        }

        public void setOtherImg(String otherImg) {
            this.otherImg = otherImg;
        }

        public String getCertificatePhoto3() {
            return certificatePhoto3;
        }

        public void setCertificatePhoto3(String certificatePhoto3) {
            this.certificatePhoto3 = certificatePhoto3;
        }

        public String getCertificatePhoto4() {
            return certificatePhoto4;
        }

        public void setCertificatePhoto4(String certificatePhoto4) {
            this.certificatePhoto4 = certificatePhoto4;
        }

        /**
         * One entry of the hospitals list. It holds only stored values and has no reference back
         * to the DataEntity that contains it.
         */
        public static class HospitalsEntity {

            /**
             * A string id whose accessors repeat the field name letter for letter, underscore
             * included.
             */
            private String hostpital_id;
            /**
             * This userid is separate from DataEntity's userid; no code here copies one into the
             * other or checks that they agree.
             */
            private int userid;
            private String hospital_name;
            /**
             * citycode and provincecode are strings, so a code such as "01" keeps its leading
             * zero, which an int field would lose.
             */
            private String citycode;// 县级市/县区编号
            private String provincecode;// 省份编号

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public void setHostpital_id(String hostpital_id) {
                this.hostpital_id = hostpital_id;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public void setProvincecode(String provincecode) {
                this.provincecode = provincecode;
            }

            public int getUserid() {
                return userid;
            }

            public String getHostpital_id() {
                return hostpital_id;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public String getCitycode() {
                return citycode;
            }

            /**
             * Returns null if setProvincecode was never called.
             */
            public String getProvincecode() {
                return provincecode;
            }
        }
    }
}
