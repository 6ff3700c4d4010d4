/*
 * Looks up a hotline number for a numeric bank code using a fixed switch.
 */
package com.sylevo.cp365.caipiaodata;

public class BankPhone {
    String phonenumber;

    /**
     * Returns the matching number as text, or an empty string for any code not listed; for
     * example, 999 matches no case, so ret reaches the return unchanged. Results do not share one
     * format: most are bare digits, but codes 201, 202 and 306 return numbers with hyphens, so
     * callers should show them as given rather than parse them.
     */
    public static String GetBankPhone(int bankMark) {
        // Starting with the empty string means an unmatched code needs no default branch.
        String ret = "";
        switch (bankMark) {
            case 403:
                ret = "95580";
                break;
            case 104:
                ret = "95566";
                break;
            case 102:
                ret = "95588";
                break;
            case 301:
                ret = "95559";
                break;
            case 201:
                ret = "86-10-68306688";
                break;
            case 307:
                ret = "95501";
                break;
            case 302:
                ret = "95558";
                break;
            case 309:
                ret = "95561";
                break;
            case 105:
                ret = "95533";
                break;
            case 304:
                ret = "95577";
                break;
            case 103:
                ret = "95599";
                break;
            case 308:
                ret = "95555";
                break;
            case 202:
                ret = "010-83579988";
                break;
            case 310:
                ret = "95528";
                break;
            case 305:
                ret = "95568";
                break;
            case 303:
                ret = "95595";
                break;
            case 306:
                ret = "400-830-8003";
                break;
        }
        return ret;
    }
}
