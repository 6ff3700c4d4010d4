package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The provinces and their cities, read from the bundled raw/citylist JSON.
 */
public class JsonCityData {
    private List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean {
        private String provinceName;
        private List<String> cityName;

        public String getProvinceName() {
            return provinceName;
        }

        public List<String> getCityName() {
            return cityName;
        }
    }
}
