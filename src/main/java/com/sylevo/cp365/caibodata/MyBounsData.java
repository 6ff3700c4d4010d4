/*
 * Carries the referral bonus list as DataBean rows. Each row holds the referred user's name and
 * head picture, a date, the bonus fee, the price and the service name.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getMyBonusList: the bonuses earned by referrals.
 */
public class MyBounsData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private String userHeadPic;
        private String date;
        /**
         * bonusFee and price are separate strings; nothing here relates, sums or parses them.
         */
        private String bonusFee;
        private String price;
        private String serviceName;

        public String getUserName() {
            return userName;
        }

        public String getUserHeadPic() {
            return userHeadPic;
        }

        public String getDate() {
            return date;
        }

        public String getBonusFee() {
            return bonusFee;
        }

        public String getPrice() {
            return price;
        }

        public String getServiceName() {
            return serviceName;
        }
    }
}
