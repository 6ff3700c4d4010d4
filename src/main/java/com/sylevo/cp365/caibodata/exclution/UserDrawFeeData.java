/*
 * Carries one reply about a user's fees: a code, a message, a name and three fee amounts, all kept
 * as strings. Fields start null and are filled one at a time through setters. No value is parsed,
 * checked or derived from another, so callers must convert the amounts to numbers themselves.
 */
package com.sylevo.cp365.caibodata.exclution;

public class UserDrawFeeData {
    private String code;
    private String drawFee;
    private String freezeFee;
    private String message;
    private String realName;
    private String validFee;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDrawFee(String drawFee) {
        this.drawFee = drawFee;
    }

    public void setValidFee(String validFee) {
        this.validFee = validFee;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFreezeFee(String freezeFee) {
        this.freezeFee = freezeFee;
    }

    public String getMessage() {
        return message;
    }

    public String getDrawFee() {
        return drawFee;
    }

    public String getValidFee() {
        return validFee;
    }

    public String getRealName() {
        return realName;
    }

    public String getCode() {
        return code;
    }

    public String getFreezeFee() {
        return freezeFee;
    }
}
