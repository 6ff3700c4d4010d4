/*
 * Carries a list of news items, each only a title and the link to open, both kept as the answer
 * gives them.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getyidianNews: news headlines with their links.
 */
public class YiDianNewsData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String yidian_title;
        private String yidian_url;

        public String getYidian_title() {
            return yidian_title;
        }

        public String getYidian_url() {
            return yidian_url;
        }
    }
}
