// Stand-in for the Huawei HMS SDK (com.huawei.hms.support.api.client): receives the result of an HMS call.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
