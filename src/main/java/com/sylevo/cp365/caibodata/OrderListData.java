package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getOrderListData / getOrderRemindList / searchOrderByKeyWord: a page of orders.
 */
public class OrderListData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /** An order row: the appointment list's fields and the four that only these lists carry. */
    public static class DataEntity extends MakeAppointmentListItemData.MakeAppointmentItem {
        private String servicecode;
        private String isInstitutionFlag;
        private String title_name1;
        private String remark;

        public String getServicecode() {
            return servicecode;
        }

        public String getIsInstitutionFlag() {
            return isInstitutionFlag;
        }

        public String getTitle_name1() {
            return title_name1;
        }

        public String getRemark() {
            return remark;
        }
    }
}
