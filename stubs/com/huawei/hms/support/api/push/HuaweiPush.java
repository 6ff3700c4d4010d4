// Stand-in for the Huawei HMS push SDK (com.huawei.hms.support.api.push): the push API and its entry point.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;

public final class HuaweiPush {
    public static final Api PUSH_API = new Api("HuaweiPush.API");
    public static final HuaweiPushApi HuaweiPushApi = new HuaweiPushApi();

    private HuaweiPush() {
    }
}
