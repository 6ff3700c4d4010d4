/*
 * Carries one online inquiry as a single DataEntity, not a list. The entity holds the order id and
 * time, the asking user's details, the patient's relationship, sex and age, the department and
 * disease text, the evaluation fields, and fixed slots for four pictures and four voice clips, all
 * as strings.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of getOnlineInterrogationDetailData: one online inquiry.
 */
public class OnlineInterrogationDetailData extends BaseData {
    /**
     * A single object, so a missing data key leaves this null rather than empty.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String orderId;
        private String createTime;
        private String userHeadpicUrl;
        private String userRealName;
        /**
         * userSex and userAge are held apart from the sex and age fields further down; the class
         * keeps both pairs and relates neither.
         */
        private String userSex;
        private String userAge;
        private String relationship;
        private String sex;
        private String age;
        private String departmentName;
        private String diseaseDesc;
        private String evaluationContent;
        private String publicEvaluation;
        /**
         * starCount and rewardAmount are text, so a rating or money display must parse them and
         * handle null.
         */
        private String starCount;
        private String rewardAmount;
        /**
         * Pictures and voice clips sit in four numbered fields each rather than a list, so at most
         * four of each are held. Slots the answer leaves out are null, so a caller walking pic1 to
         * pic4 or voice1 to voice4 has to skip the nulls.
         */
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        private String voice1;
        private String voice2;
        private String voice3;
        private String voice4;

        public String getOrderId() {
            return orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserHeadpicUrl() {
            return userHeadpicUrl;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getUserAge() {
            return userAge;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDiseaseDesc() {
            return diseaseDesc;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public String getPublicEvaluation() {
            return publicEvaluation;
        }

        public String getStarCount() {
            return starCount;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public String getPic4() {
            return pic4;
        }

        public String getVoice1() {
            return voice1;
        }

        public String getVoice2() {
            return voice2;
        }

        public String getVoice3() {
            return voice3;
        }

        public String getVoice4() {
            return voice4;
        }
    }
}
