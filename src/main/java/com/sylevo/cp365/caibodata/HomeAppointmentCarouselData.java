/*
 * Carries the recent-orders carousel answer as a list of detail rows. Each row is flat text: the
 * time, profession, server and role names, the service and the price.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Answer of getHomeAppointmentCarouselData: the orders recently taken, shown in the home carousel.
 */
public class HomeAppointmentCarouselData extends BaseData {
    /**
     * Null when the answer has no list; an empty list and a missing one are separate cases for the
     * caller.
     */
    private List<HomeAppointmentCarouselDataDetail> data;

    public List<HomeAppointmentCarouselDataDetail> getData() {
        return data;
    }

    public static class HomeAppointmentCarouselDataDetail {
        /**
         * scrambleTime and price are kept as raw text; nothing here parses or checks their format.
         */
        private String scrambleTime;
        private String professionName;
        private String serverName;
        private String roleName;
        private String service;
        private String price;

        public String getScrambleTime() {
            return scrambleTime;
        }

        public String getProfessionName() {
            return professionName;
        }

        public String getServerName() {
            return serverName;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getService() {
            return service;
        }

        public String getPrice() {
            return price;
        }
    }
}
