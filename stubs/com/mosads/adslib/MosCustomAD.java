// Stand-in for the mosads ad SDK (com.mosads.adslib): there is no ad network here, so no ad is shown:
// a load is answered on the main thread with onADError "no ad" (5004, the ad SDK's no-fill code).
package com.mosads.adslib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class MosCustomAD {
    private final MosCustomADListener listener;

    public MosCustomAD(Activity activity, String posId, String appId, MosTADSize size, MosCustomADListener listener) {
        this.listener = listener;
    }

    public void load(int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onADError(new AdError(5004, "no ad"));
            }
        });
    }
}
