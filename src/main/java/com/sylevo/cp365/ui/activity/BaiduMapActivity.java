/*
 * Requests one location fix on creation and keeps it in mLocation, which stays null until a fix
 * with usable coordinates arrives. onReceiveLocation marks that fix on the map and shows its
 * address. confirm reads mLocation and refuses to return anything while it is null. The lifecycle
 * overrides forward each event to the MapView and release the location client.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.sylevo.cp365.R;

/**
 * Picks a place: the current position is located, marked on the map and its address shown; the
 * user may type the place's name (e.g. a hospital that the list lacks). Confirming returns
 * RESULT_OK with "name" (the typed name, else the address), "Address", "Lat" and "Lon" (doubles).
 * There is no point-of-interest search here, so no "uid" is returned; callers read it as "".
 */
public class BaiduMapActivity extends BaseActivity implements BDLocationListener {
    @Bind(R.id.baidu_map_name_et)
    EditText nameEt;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.bdmapView)
    MapView mapView;
    private LocationClient mLocClient;
    private BDLocation mLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        // The zoom is set before any fix arrives, so the later recentring in onReceiveLocation
        // keeps this street-level scale.
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(18.0f));
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll is Baidu's own latitude/longitude system, so the marker lines up with the Baidu
        // map and the returned Lat/Lon are in that system too.
        option.setCoorType("bd09ll");
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The client is stopped on the first callback, even a failed one, so the screen holds a
        // single fix and never retries or follows the user.
        mLocClient.stop();
        // A fix whose latitude or longitude equals Double.MIN_VALUE counts as failed; mLocation
        // then keeps its earlier value, null on the first try.
        if (location == null || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
            showToast("当前位置查询失败");
            return;
        }
        mLocation = location;
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        BaiduMap baiduMap = mapView.getMap();
        // Clearing first leaves only the newest marker on the map.
        baiduMap.clear();
        baiduMap.addOverlay(new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.position_icon_onmap)).title(location.getAddrStr()));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        addressTv.setText(location.getAddrStr());
    }

    @OnClick(R.id.baidu_map_confirm_btn)
    void confirm() {
        if (mLocation == null) {
            showToast("当前位置查询失败");
            return;
        }
        // A missing address becomes "", so no extra is null; with both fields empty, "name" is
        // also "".
        String address = TextUtils.isEmpty(mLocation.getAddrStr()) ? "" : mLocation.getAddrStr();
        String name = nameEt.getText().toString().trim();
        Intent data = new Intent();
        data.putExtra("name", TextUtils.isEmpty(name) ? address : name);
        data.putExtra("Address", address);
        data.putExtra("Lat", mLocation.getLatitude());
        data.putExtra("Lon", mLocation.getLongitude());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the map view is destroyed, because onReceiveLocation
        // draws on mapView.
        mLocClient.unRegisterLocationListener(this);
        mLocClient.stop();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // MapView has to receive the activity's pause, resume and destroy events, which these
        // overrides pass on.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }
}
