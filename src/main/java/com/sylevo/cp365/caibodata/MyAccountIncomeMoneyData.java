/*
 * Holds the income amount and its tip text as two strings with plain accessors; the amount stays
 * text such as "0.00", so callers parse it before arithmetic.
 */
package com.sylevo.cp365.caibodata;

/**
 * 今日收益的钱和提示
 */
public class MyAccountIncomeMoneyData {
	
	/**
	 * data : {"income_money":"0.00","income_money_tip":"问诊钻石 +诊断费用"}
	 */

	private String incomeMoney;
	private String incomeMoneyTip;

	public String getIncomeMoney() {
		return incomeMoney;
	}

	public void setIncomeMoney(String incomeMoney) {
		this.incomeMoney = incomeMoney;
	}

	public String getIncomeMoneyTip() {
		return incomeMoneyTip;
	}

	public void setIncomeMoneyTip(String incomeMoneyTip) {
		this.incomeMoneyTip = incomeMoneyTip;
	}
}
