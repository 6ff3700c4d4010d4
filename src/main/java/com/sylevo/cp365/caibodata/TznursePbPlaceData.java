/*
 * Carries the nurse's service places and an is_add flag kept as text. Each place has a doorplate,
 * an address, a city code and coordinates held as strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getNurseAddress: the nurse's service places.
 */
public class TznursePbPlaceData extends BaseData {
    private String is_add;
    private List<PlaceInfoBean> place_info;

    public String getIs_add() {
        return is_add;
    }

    public List<PlaceInfoBean> getPlace_info() {
        return place_info;
    }

    /**
     * Read-only twin of TznursePbServerData.PlaceInfoBean with the same five fields. It is not
     * Serializable and has no setters, so it cannot be put into an Intent as it is.
     */
    public static class PlaceInfoBean {
        private String doorplate;
        private String latitude;
        private String longitude;
        private String address;
        private String citycode;

        public String getDoorplate() {
            return doorplate;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }

        public String getCitycode() {
            return citycode;
        }
    }
}
