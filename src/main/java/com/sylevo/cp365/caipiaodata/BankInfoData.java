/*
 * Fills a bank record from a JSON object. The two-argument parser writes into an instance it is
 * given, and the one-argument form creates a fresh instance and passes it to that parser.
 */
package com.sylevo.cp365.caipiaodata;

import org.json.JSONObject;

public class BankInfoData {
    public String bankname;
    public String bankid;
    public String bankphone;
    public String resume;
    public String bankimgnormal;
    public String bankimgselected;


    /**
     * Does nothing when the target is null. Each absent key leaves its field null, because of
     * optString's null fallback. resume is never read from the JSON, and data must not be null.
     */
    public static void parsebankInfo(JSONObject data, BankInfoData tempBankInfoData) {
        if (tempBankInfoData != null) {
            tempBankInfoData.bankname = data.optString("name", null);
            tempBankInfoData.bankid = data.optString("id", null);
            tempBankInfoData.bankphone = data.optString("tel", null);
            tempBankInfoData.bankimgnormal = data.optString("normal", null);
            tempBankInfoData.bankimgselected = data.optString("selected", null);

        }
    }

    public static BankInfoData parsebankInfo(JSONObject data) {
        // result data
        BankInfoData ret = new BankInfoData();
        BankInfoData.parsebankInfo(data, ret);
        return ret;
    }
}
