package com.sylevo.cp365.caibodata;

/**
 * The body of a third-party login refused because the account is not bound yet (code "0205").
 */
public class ThirdLoginUnboundData {
    private String thirdLoginSource;
    private String thirdLoginId;

    public String getThirdLoginSource() {
        return thirdLoginSource;
    }

    public String getThirdLoginId() {
        return thirdLoginId;
    }
}
