// Stand-in for the Huawei HwID sign-in SDK (com.huawei.hwid.openapi.out): receives the signed-in user's info.
package com.huawei.hwid.openapi.out;

import java.util.HashMap;

public interface IHwIDCallBack {
    void onUserInfo(HashMap map);
}
