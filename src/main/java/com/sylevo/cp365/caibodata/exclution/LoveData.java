/*
 * Holds a code, a message, three totals kept as strings and a list of ListEntity rows, all read
 * and written through plain accessors with no checks or conversions.
 */
package com.sylevo.cp365.caibodata.exclution;

import java.util.List;

public class LoveData {

    private String code;
    private String message;
    private String allJF;
    private String monthInJF;
    private String monthOutJF;

    /**
     * Named List, the same as its type; Java looks up variable and type names separately, so
     * List<ListEntity> still means java.util.List here and in setList.
     */
    private List<ListEntity> List;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAllJF(String allJF) {
        this.allJF = allJF;
    }

    public void setMonthInJF(String monthInJF) {
        this.monthInJF = monthInJF;
    }

    public void setMonthOutJF(String monthOutJF) {
        this.monthOutJF = monthOutJF;
    }

    /**
     * Stores the given list reference without copying, so getList returns that same object, and a
     * null argument stays null.
     */
    public void setList(List<ListEntity> List) {
        this.List = List;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAllJF() {
        return allJF;
    }

    public String getMonthInJF() {
        return monthInJF;
    }

    public String getMonthOutJF() {
        return monthOutJF;
    }

    public List<ListEntity> getList() {
        return List;
    }

    /**
     * One row of three string fields; static nested, so rows can be built without an enclosing
     * LoveData.
     */
    public static class ListEntity {
        private String operateDate;
        private String JFNum;
        private String type;

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public void setJFNum(String JFNum) {
            this.JFNum = JFNum;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public String getJFNum() {
            return JFNum;
        }

        public String getType() {
            return type;
        }
    }
}
