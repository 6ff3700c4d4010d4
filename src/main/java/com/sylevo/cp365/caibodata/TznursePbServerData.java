/*
 * Carries a nurse's schedule answer: the server date, five week strings (week1 to week5), the
 * service places and the bookable hours. The schedule nests three deep: ArrangeWorkInfoBean holds
 * a list of days (WeekDataBean, a time plus a timelist), and each day holds hour slots
 * (TimelistBean). Only the day list and each slot's arrangechoose have setters, so the screen
 * marks chosen hours in place and sends the same tree back. Places have full setters and are
 * Serializable so the list can move between screens.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getArrangeWork: the nurse's weekly schedule and service places.
 */
public class TznursePbServerData extends BaseData {
    private String is_add;
    /**
     * Kept exactly as the server sends it; nothing here parses it.
     */
    private String sysdate;
    private List<PlaceInfoBean> place_info;
    private WeekStartEndTimeBean week_start_end_time;
    private ArrangeWorkInfoBean arrange_work_info;

    public String getIs_add() {
        return is_add;
    }

    public String getSysdate() {
        return sysdate;
    }

    public List<PlaceInfoBean> getPlace_info() {
        return place_info;
    }

    public WeekStartEndTimeBean getWeek_start_end_time() {
        return week_start_end_time;
    }

    public ArrangeWorkInfoBean getArrange_work_info() {
        return arrange_work_info;
    }

    /**
     * Fixed slots rather than a list, so a caller wanting them in order calls the five getters in
     * turn.
     */
    public static class WeekStartEndTimeBean {
        private String week1;
        private String week2;
        private String week3;
        private String week4;
        private String week5;

        public String getWeek1() {
            return week1;
        }

        public String getWeek2() {
            return week2;
        }

        public String getWeek3() {
            return week3;
        }

        public String getWeek4() {
            return week4;
        }

        public String getWeek5() {
            return week5;
        }
    }

    /**
     * The schedule by week; the screen sends it back (as JSON) with the chosen hours.
     */
    public static class ArrangeWorkInfoBean {
        private List<WeekDataBean> week_data;

        public List<WeekDataBean> getWeek_data() {
            return week_data;
        }

        /**
         * Lets the screen swap in a whole edited day list before the tree is sent back.
         */
        public void setWeek_data(List<WeekDataBean> week_data) {
            this.week_data = week_data;
        }

        public static class WeekDataBean {
            private String time;
            private List<TimelistBean> timelist;

            public String getTime() {
                return time;
            }

            public List<TimelistBean> getTimelist() {
                return timelist;
            }

            /**
             * One hour slot. arrangeenable and arrangechoose are string flags, not booleans, so
             * any test on them compares text.
             */
            public static class TimelistBean {
                private String hours;
                private String arrangeenable;
                private String arrangechoose;

                public String getHours() {
                    return hours;
                }

                public String getArrangeenable() {
                    return arrangeenable;
                }

                public String getArrangechoose() {
                    return arrangechoose;
                }

                /**
                 * The only mutable part of a slot: the screen writes the user's choice here, while
                 * hours and the enable flag stay as received.
                 */
                public void setArrangechoose(String arrangechoose) {
                    this.arrangechoose = arrangechoose;
                }
            }
        }
    }

    /**
     * A service place; the list travels to the address screen in an Intent.
     */
    public static class PlaceInfoBean implements Serializable {
        /**
         * Serializable requires every field to be serializable; all five are String. A new field
         * of another type must be Serializable or transient, or writing the list into an Intent
         * fails at runtime.
         */
        private String doorplate;
        private String latitude;
        private String longitude;
        private String address;
        private String citycode;

        public String getDoorplate() {
            return doorplate;
        }

        public void setDoorplate(String doorplate) {
            this.doorplate = doorplate;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }
    }
}
