// Stand-in for the mosads ad SDK (com.mosads.adslib): receives the outcome of an ad load.
package com.mosads.adslib;

import android.view.View;

import com.qq.e.comm.util.AdError;

import java.util.List;

public abstract class MosCustomADListener {
    public abstract void onADError(AdError error);

    public void onADClick() {
    }

    public abstract void onLoadViews(List<View> views);
}
