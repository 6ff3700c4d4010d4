/*
 * Carries the progress of one withdrawal as a single DataBean. It holds the status, bank name and
 * number, fee, destination, start, expected and end dates, and a failure message, all as strings.
 */
package com.sylevo.cp365.caibodata;

/**
 * Answer of getReflectProgress: the progress of a withdrawal.
 */
public class ReflectProgressData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * status is raw text; nothing here maps it to stages, so any comparison is done by the
         * caller.
         */
        private String status;
        private String bankName;
        private String bankNo;
        private String fee;
        private String withdrawTo;
        /**
         * All three dates are strings, so a caller that needs to compare or format them must parse
         * them first and handle null.
         */
        private String drawStartDate;
        private String predictDate;
        private String drawEndDate;
        /**
         * wdFailureMsg stays null whenever the answer leaves it out.
         */
        private String wdFailureMsg;

        public String getStatus() {
            return status;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getFee() {
            return fee;
        }

        public String getWithdrawTo() {
            return withdrawTo;
        }

        public String getDrawStartDate() {
            return drawStartDate;
        }

        public String getPredictDate() {
            return predictDate;
        }

        public String getDrawEndDate() {
            return drawEndDate;
        }

        public String getWdFailureMsg() {
            return wdFailureMsg;
        }
    }
}
