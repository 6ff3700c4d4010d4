package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getDrawMoneyRecords: the withdrawals of a user.
 */
public class DrawRecords extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String draw_order_id;
        private String draw_type;
        private String money;
        private String status;
        private String time;

        public String getDraw_order_id() {
            return draw_order_id;
        }

        public String getDraw_type() {
            return draw_type;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }
}
