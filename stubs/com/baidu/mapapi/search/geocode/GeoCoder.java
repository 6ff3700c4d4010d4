// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode): there is no geocoding service
// here, so a reverse geocode is answered from the same settings the location stand-in reads
// (cp365.address, cp365.province, cp365.city, cp365.district). The answer reaches the listener on
// the main thread; with no address set it carries RESULT_NOT_FOUND (with an empty AddressComponent).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        result.address = System.getProperty("cp365.address");
        result.addressDetail.province = System.getProperty("cp365.province");
        result.addressDetail.city = System.getProperty("cp365.city");
        result.addressDetail.district = System.getProperty("cp365.district");
        if (result.address == null && result.addressDetail.city == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.poiList = new ArrayList<PoiInfo>();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
