/*
 * Models a response whose data is a list of items, each carrying snake_case fields that mirror the
 * JSON keys in the sample comment, so a name-based mapper fills them without renaming. The outer
 * class and the item class are both Serializable, and every value is kept as a String.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class InterrogationListItemData implements Serializable {

    /**
     * code : some text
     * message : some text
     * data : [{"order_id":"some text","patient_user_id":"some text","user_head_pic":"some text","real_name":"some text","create_time":"some text","sex":"some text","age":"some text","disease_desc":"some text","status":"some text","end_cur":"some text","reward":"some text","department":"some text"}]
     */

    private String code;
    private String message;
    /**
     * Null when the response has no data key; an empty JSON array gives an empty list.
     */
    private List<InterrogationItem> data;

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

    public List<InterrogationItem> getData() {
        return data;
    }

    public void setData(List<InterrogationItem> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each item keeps a hidden reference to its enclosing
     * InterrogationListItemData, so serializing one item also writes that outer object and,
     * through it, the whole data list. Code outside this class needs an outer instance to create
     * one.
     */
    public class InterrogationItem implements Serializable{
        /**
         * order_id : some text
         * patient_user_id : some text
         * user_head_pic : some text
         * real_name : some text
         * create_time : some text
         * sex : some text
         * age : some text
         * disease_desc : some text
         * status : some text
         * end_cur : some text
         * reward : some text
         * department : some text
         */

        private String order_id;
        private String patient_user_id;

        private String user_head_pic;
        private String real_name;
        private String create_time;
        private String sex;
        private String age;
        private String disease_desc;
        private String status;
        private String end_cur;
        private String reward;
        private String department;
        /**
         * relation_ship and isNewAnswer are not in the sample key list and are left out of the
         * item's toString.
         */
        private String relation_ship;

        /**
         * Kept as text, so a check compares strings and must handle null when the key is missing.
         */
        private String isNewAnswer;

        public String getRelation_ship() {
            return relation_ship;
        }

        public void setRelation_ship(String relation_ship) {
            this.relation_ship = relation_ship;
        }

        /**
         * Reward is text, e.g. "20" stays a String; converting it is left to the caller and must
         * allow for null.
         */
        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Age is text, so ordering by it compares characters, putting "9" after "10".
         */
        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getDisease_desc() {
            return disease_desc;
        }

        public void setDisease_desc(String disease_desc) {
            this.disease_desc = disease_desc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * end_cur comes back exactly as sent; nothing here parses or checks it.
         */
        public String getEnd_cur() {
            return end_cur;
        }

        public void setEnd_cur(String end_cur) {
            this.end_cur = end_cur;
        }

        public String getPatient_user_id() {
            return patient_user_id;
        }

        public void setPatient_user_id(String patient_user_id) {
            this.patient_user_id = patient_user_id;
        }


        public String getUser_head_pic() {
            return user_head_pic;
        }

        public void setUser_head_pic(String user_head_pic) {
            this.user_head_pic = user_head_pic;
        }

        public String getIsNewAnswer() {
            return isNewAnswer;
        }

        public void setIsNewAnswer(String isNewAnswer) {
            this.isNewAnswer = isNewAnswer;
        }

        /**
         * Lists the twelve sample fields in quotes; a null field prints as 'null', the same as a
         * literal "null" string.
         */
        @Override
        public String toString() {
            return "InterrogationItem{" +
                    "order_id='" + order_id + '\'' +
                    ", patient_user_id='" + patient_user_id + '\'' +
                    ", user_head_pic='" + user_head_pic + '\'' +
                    ", real_name='" + real_name + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", sex='" + sex + '\'' +
                    ", age='" + age + '\'' +
                    ", disease_desc='" + disease_desc + '\'' +
                    ", status='" + status + '\'' +
                    ", end_cur='" + end_cur + '\'' +
                    ", reward='" + reward + '\'' +
                    ", department='" + department + '\'' +
                    '}';
        }
    }

    /**
     * Prints data through the list's own toString, which for standard lists calls each item's
     * toString in turn, so one call dumps every item's fields.
     */
    @Override
    public String toString() {
        return "InterrogationListItemData{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
