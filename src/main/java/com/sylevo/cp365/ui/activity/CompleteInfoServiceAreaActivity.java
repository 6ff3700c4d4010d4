/*
 * Requests a device location and reports it in a toast. initMap creates the location client,
 * registers MyLocationListenner and starts location requests. The listener stops the client on its
 * first callback, so only one result is shown.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylevo.cp365.R;

/**
 * 地图定位
 */

public class CompleteInfoServiceAreaActivity extends BaseActivity {

    private LocationClient mLocClient;
    private MyLocationListenner mLocListenner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_area);
    }

    private void initMap() {
        // 定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        mLocListenner = new MyLocationListenner();

        // 注册监听函数
        mLocClient.registerLocationListener(mLocListenner);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setIsNeedAddress(false);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
        mLocClient.setLocOption(option);
        mLocClient.start();
    }


    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping first means only the first result, failed or not, is handled, even though
            // the options ask for a request every second.
            mLocClient.stop();//停止扫描
            // A null result, or a latitude or longitude equal to Double.MIN_VALUE, is treated as a
            // failed lookup.
            if (location == null || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                Toast.makeText(CompleteInfoServiceAreaActivity.this, "当前位置查询失败", 0).show();
            }else{
                String city = location.getCity();
                // %f prints each coordinate with six decimal places.
                String strInfo = String.format("纬度：%f 经度：%f", location.getLatitude(), location.getLongitude());
                String LatLng=location.getLongitude()+","+location.getLatitude();
                Toast.makeText(CompleteInfoServiceAreaActivity.this, strInfo, 0).show();
            }
        }
    }
}
