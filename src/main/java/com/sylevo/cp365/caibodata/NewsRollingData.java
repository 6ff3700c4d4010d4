/*
 * Holds a list of rolling news items together with the reply's code and message. Each DataBean is
 * one item with a name, a URL per client kind, a weight, start and end times, a type list and
 * bookkeeping fields. MONGOOBJECTIDBean holds the parts of an item's stored object id. Nothing is
 * converted: times and the type list stay strings, and the int and boolean fields read 0 or false
 * until set.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class NewsRollingData {


    /**
     * code : 00000
     * message : success
     */

    private String code;
    private String message;
    /**
     * One entry per news item; null until setData runs, and getData hands back this same list.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Field names mirror the upper-case keys of the sample in its comment, and each accessor pair
     * just copies one of them.
     */
    public static class DataBean {
        /**
         * ID : 330
         * NEWS_NAME : 1111111111
         * ANDROID_URL : 11111111112222
         * IOS_URL :
         * H5_URL :
         * WEIGHT : 10
         * START_TIME : 2017-05-13 22:53
         * END_TIME : 2017-05-12 15:57
         * TYPE : 10,20,40
         * CREATE_TIME : 2017-05-12 15:58
         * OPERAT_TIME : 2017-05-12 15:58
         * REMARK : 11111111111111111X111111111
         * MONGO_OBJECT_ID : {"_time":1494575891,"_machine":11251309,"_inc":-1823708222,"_new":false}
         * VERSION : 0
         */

        private int ID;
        private String NEWS_NAME;
        private String ANDROID_URL;
        private String IOS_URL;
        private String H5_URL;
        /**
         * An int, so an absent value reads 0; this class does no ordering by it.
         */
        private int WEIGHT;
        /**
         * Start and end times are kept as text, and no code here parses them or checks their
         * order.
         */
        private String START_TIME;
        private String END_TIME;
        /**
         * Holds several codes in one comma-separated string, as in the sample ("10,20,40" is one
         * value), so splitting it is left to callers.
         */
        private String TYPE;
        private String CREATE_TIME;
        private String OPERAT_TIME;
        private String REMARK;
        /**
         * A nested object rather than a string, mirroring the object form this key takes in the
         * sample.
         */
        private MONGOOBJECTIDBean MONGO_OBJECT_ID;
        /**
         * Reads 0 until set, since it is an int.
         */
        private int VERSION;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getNEWS_NAME() {
            return NEWS_NAME;
        }

        public void setNEWS_NAME(String NEWS_NAME) {
            this.NEWS_NAME = NEWS_NAME;
        }

        public String getANDROID_URL() {
            return ANDROID_URL;
        }

        public void setANDROID_URL(String ANDROID_URL) {
            this.ANDROID_URL = ANDROID_URL;
        }

        public String getIOS_URL() {
            return IOS_URL;
        }

        public void setIOS_URL(String IOS_URL) {
            this.IOS_URL = IOS_URL;
        }

        public String getH5_URL() {
            return H5_URL;
        }

        public void setH5_URL(String H5_URL) {
            this.H5_URL = H5_URL;
        }

        public int getWEIGHT() {
            return WEIGHT;
        }

        public void setWEIGHT(int WEIGHT) {
            this.WEIGHT = WEIGHT;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getOPERAT_TIME() {
            return OPERAT_TIME;
        }

        public void setOPERAT_TIME(String OPERAT_TIME) {
            this.OPERAT_TIME = OPERAT_TIME;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public MONGOOBJECTIDBean getMONGO_OBJECT_ID() {
            return MONGO_OBJECT_ID;
        }

        public void setMONGO_OBJECT_ID(MONGOOBJECTIDBean MONGO_OBJECT_ID) {
            this.MONGO_OBJECT_ID = MONGO_OBJECT_ID;
        }

        public int getVERSION() {
            return VERSION;
        }

        public void setVERSION(int VERSION) {
            this.VERSION = VERSION;
        }

        /**
         * Holds the four parts of the object id exactly as given, three as ints and one as a
         * boolean. Its leading-underscore names match the keys in its comment.
         */
        public static class MONGOOBJECTIDBean {
            /**
             * _time : 1494575891
             * _machine : 11251309
             * _inc : -1823708222
             * _new : false
             */

            private int _time;
            private int _machine;
            private int _inc;
            private boolean _new;

            public int get_time() {
                return _time;
            }

            public void set_time(int _time) {
                this._time = _time;
            }

            public int get_machine() {
                return _machine;
            }

            public void set_machine(int _machine) {
                this._machine = _machine;
            }

            public int get_inc() {
                return _inc;
            }

            public void set_inc(int _inc) {
                this._inc = _inc;
            }

            /**
             * This boolean getter uses the is prefix instead of get; it returns false until
             * set_new runs.
             */
            public boolean is_new() {
                return _new;
            }

            public void set_new(boolean _new) {
                this._new = _new;
            }
        }
    }

}
