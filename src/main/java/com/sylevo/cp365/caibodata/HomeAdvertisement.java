/*
 * Carries the home-banner answer as a list of DataEntity rows. Each row holds a banner id, name,
 * picture URL, Android link URL and state, all as strings that are read only through getters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getHomeAdvertisement: the home banners.
 */
public class HomeAdvertisement extends BaseData {
    /**
     * Null when the answer has no list, so check it before iterating.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String banner_id;
        private String name;
        private String pic_url;
        private String android_url;
        private String state;

        public String getBanner_id() {
            return banner_id;
        }

        public String getName() {
            return name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public String getState() {
            return state;
        }
    }
}
