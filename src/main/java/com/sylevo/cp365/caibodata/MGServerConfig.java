/*
 * Holds a server config response: a server time, a signTime value and a nested DataBean of
 * settings such as contact numbers, URLs, a price and step-sync options. Gson annotations rename
 * two JSON keys onto Java fields, and all other fields rely on their names matching keys. It
 * extends BaseData, whose members are not used in this class.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

public class MGServerConfig extends BaseData {

    /**
     * time : some text
     * data : {"serviceMobile":"some text","h5_flowcharge_url":"some text","gh_price":"某数字","gh_message":"消息提示(例如:预约门诊成功)"}
     */

    @SerializedName("time")
    private long serverTime;

    /**
     * Gson reads the JSON key signTime into timeSpan, and serverTime above comes from the key
     * time; changing either annotation value breaks that mapping even if the Java name stays the
     * same.
     */
    @SerializedName("signTime")
    private int timeSpan;

    /**
     * Both timing fields are primitives, so an absent key leaves 0 rather than null, and callers
     * cannot tell a missing value from zero.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setTimeSpan(int timeSpan) {
        this.timeSpan = timeSpan;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    /**
     * No annotation, so it maps from the key data by name; it stays null when that key is missing.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can build it without an outer instance; each field maps from the JSON
     * key of the same spelling, e.g. the key registerMoble fills registerMoble as written.
     */
    public static class DataBean {
        /**
         * serviceMobile : some text
         * h5_flowcharge_url : some text
         * slot_machineflag
         * gh_price : 某数字
         * gh_message : 消息提示(例如:预约门诊成功)
         * registerMoble : 门诊电话
         * isSync_stepinfo
         * sync_stepinfo_timespan
         * role_code_accompany_name : 伴诊类型名称
         */

        private String serviceMobile;
        private String h5_flowcharge_url;
        /**
         * A String although the sample shows a number: Gson turns a JSON number such as 15 into
         * the text "15" for a String field.
         */
        private String gh_price;
        private String gh_message;
        private String registerMoble;
        /**
         * Primitive int, so a missing key reads as 0; the same holds for sync_stepinfo_timespan
         * below.
         */
        private int isSync_stepinfo;
        private int sync_stepinfo_timespan;
        private String role_code_accompany_name;
        /**
         * slot_machineflag is text even though the sample gives no value; any flag test compares
         * strings.
         */
        private String slot_machineflag;

        private String onlineGuahaoKfUrl;

        private String yydAdviseMobile;
        private String yydAdviseMail;

        public String getYydAdviseMobile() {
            return yydAdviseMobile;
        }

        public void setYydAdviseMobile(String yydAdviseMobile) {
            this.yydAdviseMobile = yydAdviseMobile;
        }

        public String getYydAdviseMail() {
            return yydAdviseMail;
        }

        public void setYydAdviseMail(String yydAdviseMail) {
            this.yydAdviseMail = yydAdviseMail;
        }

        public String getOnlineGuahaoKfUrl() {
            return onlineGuahaoKfUrl;
        }

        public void setOnlineGuahaoKfUrl(String onlineGuahaoKfUrl) {
            this.onlineGuahaoKfUrl = onlineGuahaoKfUrl;
        }

        public String getServiceMobile() {
            return serviceMobile;
        }

        public void setServiceMobile(String serviceMobile) {
            this.serviceMobile = serviceMobile;
        }

        public String getRegisterMoble() {
            return registerMoble;
        }

        public void setRegisterMoble(String registerMoble) {
            this.registerMoble = registerMoble;
        }

        public int getSync_stepinfo_timespan() {
            return sync_stepinfo_timespan;
        }

        public void setSync_stepinfo_timespan(int sync_stepinfo_timespan) {
            this.sync_stepinfo_timespan = sync_stepinfo_timespan;
        }

        public int getIsSync_stepinfo() {
            return isSync_stepinfo;
        }

        public void setIsSync_stepinfo(int isSync_stepinfo) {
            this.isSync_stepinfo = isSync_stepinfo;
        }

        public String getRole_code_accompany_name() {
            return role_code_accompany_name;
        }

        public void setRole_code_accompany_name(String role_code_accompany_name) {
            this.role_code_accompany_name = role_code_accompany_name;
        }

        public String getSlot_machineflag() {
            return slot_machineflag;
        }

        public void setSlot_machineflag(String slot_machineflag) {
            this.slot_machineflag = slot_machineflag;
        }

        public String getH5_flowcharge_url() {
            return h5_flowcharge_url;
        }

        public void setH5_flowcharge_url(String h5_flowcharge_url) {
            this.h5_flowcharge_url = h5_flowcharge_url;
        }

        public String getGh_message() {
            return gh_message;
        }

        public void setGh_message(String gh_message) {
            this.gh_message = gh_message;
        }

        public String getGh_price() {
            return gh_price;
        }

        public void setGh_price(String gh_price) {
            this.gh_price = gh_price;
        }
    }
}
