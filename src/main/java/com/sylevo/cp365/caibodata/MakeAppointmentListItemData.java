/*
 * Carries one page of appointment orders as MakeAppointmentItem rows. Each row is a flat set of
 * string fields covering the order, the patient, the address and the medical details, read only
 * through getters. OrderListData's rows extend MakeAppointmentItem, so the order lists share this
 * field set and add their own fields on top of it.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getMakeAppointmentListData: a page of appointment orders.
 */
public class MakeAppointmentListItemData extends BaseData {
    /**
     * Null when the answer carries no list; callers must tell a missing list from an empty page.
     */
    private List<MakeAppointmentItem> data;

    public List<MakeAppointmentItem> getData() {
        return data;
    }

    /**
     * The fields are private and there are no setters, so subclasses such as
     * OrderListData.DataEntity reach them only through these getters. Any field added or removed
     * here changes those rows as well.
     */
    public static class MakeAppointmentItem {
        private String order_id;
        private String orderType;
        private String role_code;
        private String role_code1;
        private String service_name;
        private String service_time;
        private String create_time;
        /**
         * status, price, times, age and distance are all kept as text. Nothing here converts or
         * checks them, so any numeric use needs parsing with a guard for null and for bad format.
         */
        private String status;
        private String price;
        private String times;
        private String real_name;
        private String relation_ship;
        private String sex;
        private String age;
        private String address;
        private String distance;
        private String descrip;
        /**
         * hospital, department1, department2, doctor_name and title_name sit in the same flat row
         * as the address and consignee fields; any of them that an answer leaves out stays null.
         */
        private String hospital;
        private String department1;
        private String department2;
        private String doctor_name;
        private String title_name;
        private String consigneeName;
        private String consigneeAddress;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getRole_code() {
            return role_code;
        }

        public String getRole_code1() {
            return role_code1;
        }

        public String getService_name() {
            return service_name;
        }

        public String getService_time() {
            return service_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }

        public String getTimes() {
            return times;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getRelation_ship() {
            return relation_ship;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getDescrip() {
            return descrip;
        }

        public String getHospital() {
            return hospital;
        }

        public String getDepartment1() {
            return department1;
        }

        public String getDepartment2() {
            return department2;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public String getTitle_name() {
            return title_name;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }
    }
}
