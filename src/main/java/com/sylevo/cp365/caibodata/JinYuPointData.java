/*
 * Carries the checkup places of a city as a list of DataBean rows. Each row holds an id, the
 * accpet text, a name, phone, address and coordinates.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getJinYuPointList: the medical checkup places of a city.
 */
public class JinYuPointData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A checkup place; passed back to the order screen in an Intent.
     */
    public static class DataBean implements Serializable {
        /**
         * DataBean is Serializable and every field is a String, so a whole place can go into an
         * Intent extra; a field of a non-serializable type would break that.
         */
        private String acceptAddId;
        private String accpet;
        private String name;
        private String mobile;
        private String address;
        private String latitude;
        /**
         * latitude and longitude are strings, so a map or distance use must parse them and handle
         * null or malformed text.
         */
        private String longitude;

        public String getAcceptAddId() {
            return acceptAddId;
        }

        public String getAccpet() {
            return accpet;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
