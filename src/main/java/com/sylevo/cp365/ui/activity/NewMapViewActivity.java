package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.sylevo.cp365.R;

/**
 * Shows an order's place on a Baidu map with a marker, and its address above the map. The
 * "p_latitude_longitude" extra holds longitude first, then latitude, joined by "_", as
 * MedicallyMapViewActivity reads it; "address" is the address text.
 */
public class NewMapViewActivity extends BaseActivity {
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.bdmapView)
    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_map_view);
        String[] lonLat = getIntent().getStringExtra("p_latitude_longitude").split("_");
        LatLng point = new LatLng(Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0]));
        String address = getIntent().getStringExtra("address");
        addressTv.setText(address);
        BaiduMap baiduMap = mapView.getMap();
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18.0f));
        baiduMap.addOverlay(new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.position_icon_onmap)).title(address));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
    }

    /**
     * The MapView has its own lifecycle, so each activity callback is forwarded to it.
     */
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }
}
