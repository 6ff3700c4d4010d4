/*
 * Carries the home-screen advert answer as a list of DataBean rows. Each row has an id, a picture
 * URL, a jump type and a page URL.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getADSInterstitial: the adverts shown over the home screen.
 */
public class HomeScreenAdData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Every field is a string, JUMP_TYPE included; nothing in this class interprets it.
         */
        private String CP_ID;
        private String PIC_URL;
        private String JUMP_TYPE;
        private String H5_URL;

        public String getCP_ID() {
            return CP_ID;
        }

        public String getPIC_URL() {
            return PIC_URL;
        }

        public String getJUMP_TYPE() {
            return JUMP_TYPE;
        }

        public String getH5_URL() {
            return H5_URL;
        }
    }
}
