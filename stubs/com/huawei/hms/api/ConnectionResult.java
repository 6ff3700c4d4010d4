// Stand-in for the Huawei HMS SDK (com.huawei.hms.api): why a connection failed.
package com.huawei.hms.api;

public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
