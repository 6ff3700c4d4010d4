// Stand-in for the Huawei HMS SDK (com.huawei.hms.support.api.client): the pending result of an HMS call.
package com.huawei.hms.support.api.client;

public interface PendingResult<R> {
    void setResultCallback(ResultCallback<R> callback);
}
