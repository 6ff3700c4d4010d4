// Stand-in for the Huawei HMS push SDK (com.huawei.hms.support.api.push). There is no push server here:
// a token request makes this device's token (a random id made once and kept in the app's preferences
// "hms_push_stub") and, as HMS does, hands it to the app's PushReceiver by a broadcast of
// PushReceiver.ACTION_TOKEN (the receiver must be declared for it). The PendingResult never calls back.
package com.huawei.hms.support.api.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HuaweiPushApi {
    HuaweiPushApi() {
    }

    public PendingResult<TokenResult> getToken(HuaweiApiClient client) {
        if (client.isConnected()) {
            Context context = client.getContext();
            SharedPreferences prefs = context.getSharedPreferences("hms_push_stub", Context.MODE_PRIVATE);
            String token = prefs.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("token", token).apply();
            }
            context.sendBroadcast(new Intent(PushReceiver.ACTION_TOKEN).setPackage(context.getPackageName())
                    .putExtra(PushReceiver.EXTRA_TOKEN, token.getBytes(StandardCharsets.UTF_8)));
        }
        return new PendingResult<TokenResult>() {
            @Override
            public void setResultCallback(ResultCallback<TokenResult> callback) {
            }
        };
    }

    /** Unused by the app's running paths; the push state is not reported here. */
    public void getPushState(HuaweiApiClient client) {
    }
}
