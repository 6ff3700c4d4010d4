// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the result callback of IM calls.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
