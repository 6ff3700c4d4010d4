package com.sylevo.cp365.caibodata;

/**
 * Answer of getDrawMoneyDetail: one withdrawal.
 */
public class DrawDetail extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String draw_order_id;
        private String draw_type;
        private String drawstart_date;
        private String fee;
        private String status;

        public String getDraw_order_id() {
            return draw_order_id;
        }

        public String getDraw_type() {
            return draw_type;
        }

        public String getDrawstart_date() {
            return drawstart_date;
        }

        public String getFee() {
            return fee;
        }

        public String getStatus() {
            return status;
        }
    }
}
