/*
 * Holds account figures as strings together with a list of ListBean rows, with a getter and setter
 * for each field. No method parses or totals the amounts, so any arithmetic on them happens in
 * callers, which must convert the text and cope with null for fields that were never set.
 */
package com.sylevo.cp365.caibodata.exclution;

import java.util.List;

public class MyAccountData {

    private String code;
    private String message;
    private String ableUseFee;
    private String dailySumFee;
    private String sumFee;
    private String freezeFeeRemark;
    /**
     * freezeFee and freezeFeeRemark are separate fields; setting one does not touch the other.
     */
    private String freezeFee;
    private String monthSumFee;
    private String nowAmount;

    /**
     * Named List like its type, which Java allows because variables and types are looked up
     * separately; it is reached through getList and setList.
     */
    private List<ListBean> List;

    public void setCode(String code) {
        this.code = code;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAbleUseFee() {
        return ableUseFee;
    }

    public void setAbleUseFee(String ableUseFee) {
        this.ableUseFee = ableUseFee;
    }

    public String getDailySumFee() {
        return dailySumFee;
    }

    public void setDailySumFee(String dailySumFee) {
        this.dailySumFee = dailySumFee;
    }

    public String getSumFee() {
        return sumFee;
    }

    public void setSumFee(String sumFee) {
        this.sumFee = sumFee;
    }

    public String getCode() {
        return code;
    }

    public String getFreezeFeeRemark() {
        return freezeFeeRemark;
    }

    public void setFreezeFeeRemark(String freezeFeeRemark) {
        this.freezeFeeRemark = freezeFeeRemark;
    }

    public String getNowAmount() {
        return nowAmount;
    }

    public void setNowAmount(String nowAmount) {
        this.nowAmount = nowAmount;
    }

    public String getFreezeFee() {
        return freezeFee;
    }

    public void setFreezeFee(String freezeFee) {
        this.freezeFee = freezeFee;
    }

    public String getMonthSumFee() {
        return monthSumFee;
    }

    public void setMonthSumFee(String monthSumFee) {
        this.monthSumFee = monthSumFee;
    }

    public List<ListBean> getList() {
        return List;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list are visible through
     * getList.
     */
    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Eight string fields per row, each with its own getter and setter; static, so a ListBean can
     * be created with new MyAccountData.ListBean() without an outer instance.
     */
    public static class ListBean {
        private String operateDate;
        private String type;
        /**
         * The name starts with capitals, so its accessors are getJFNum and setJFNum.
         */
        private String JFNum;
        private String memo;
        private String accountType;
        private String subType;
        private String trdType;
        private String drawOrderId;


        public String getDrawOrderId() {
            return drawOrderId;
        }

        public void setDrawOrderId(String drawOrderId) {
            this.drawOrderId = drawOrderId;
        }


        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public String getTrdType() {
            return trdType;
        }

        public void setTrdType(String trdType) {
            this.trdType = trdType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getJFNum() {
            return JFNum;
        }

        public void setJFNum(String JFNum) {
            this.JFNum = JFNum;
        }
    }
}
