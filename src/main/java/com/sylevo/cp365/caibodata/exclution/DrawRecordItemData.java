/*
 * Holds one record of six string fields and can fill itself from an org.json JSONObject.
 * parsebankInfo(JSONObject) creates a fresh instance and hands it to the two-argument
 * parsebankInfo, which copies each key into the matching setter.
 */
package com.sylevo.cp365.caibodata.exclution;

import org.json.JSONObject;

public class DrawRecordItemData {

    private String time;
    private String status;
    //提现金额
    private String money;
    //本次提现的订单号
    private String draw_order_id;
    private String draw_type;
    private String end_cue;


    /**
     * Does nothing when ai is null; otherwise json must be non-null or the first optString call
     * throws a NullPointerException. A missing time key yields null, but any other missing key
     * yields an empty string: {"money":"5.00"} gives money "5.00", time null and the other four
     * fields "".
     */
    public static void parsebankInfo(JSONObject json, DrawRecordItemData ai) {
        if(null!=ai) {
            ai.setTime(json.optString("time", null));
            ai.setDraw_order_id(json.optString("draw_order_id"));
            ai.setDraw_type(json.optString("draw_type"));
            ai.setEnd_cue(json.optString("end_cue"));
            ai.setMoney(json.optString("money"));
            ai.setStatus(json.optString("status"));
        }
    }

    /**
     * Always returns a new non-null object, even when none of the six keys are present in json.
     */
    public static DrawRecordItemData parsebankInfo(JSONObject json) {
        DrawRecordItemData ai = new DrawRecordItemData();
        parsebankInfo(json, ai);
        return ai;
    }

    /**
     * Leaves all six fields null until parsebankInfo or the setters fill them.
     */
    public DrawRecordItemData()
    {

    }



    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEnd_cue() {
        return end_cue;
    }

    public void setEnd_cue(String end_cue) {
        this.end_cue = end_cue;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDraw_order_id() {
        return draw_order_id;
    }

    public void setDraw_order_id(String draw_order_id) {
        this.draw_order_id = draw_order_id;
    }

    public String getDraw_type() {
        return draw_type;
    }

    public void setDraw_type(String draw_type) {
        this.draw_type = draw_type;
    }
}
