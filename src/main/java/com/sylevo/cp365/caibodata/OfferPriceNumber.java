/*
 * Holds a countdown reply: code, message, curTime and num, each bound by Gson @SerializedName to
 * the key of the same name. curTime and num are both strings, for example "60" and "14", so a
 * countdown must parse curTime first.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

public class OfferPriceNumber {

	/**
	 * code : 00
	 * message : 查询护士抢单倒计时时间成功
	 * curTime : 60
	 * num : 14
	 */
	@SerializedName("code")
	private String code;
	@SerializedName("message")
	private String message;
	@SerializedName("curTime")
	private String curTime;
	@SerializedName("num")
	private String num;

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setCurTime(String curTime) {
		this.curTime = curTime;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getCurTime() {
		return curTime;
	}

	public String getNum() {
		return num;
	}
}
