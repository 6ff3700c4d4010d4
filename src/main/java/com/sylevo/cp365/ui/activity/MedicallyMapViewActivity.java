/*
 * Shows one location from intent extras on an embedded map, and lets the user open driving
 * directions to it or call a phone number. onCreate loads the extras through initBundle, which
 * also starts a reverse geocode. That lookup's callback may replace address and fill in region.
 * jumpToMap reads those two fields later, so directions use the geocoded address only once the
 * lookup has returned. The map view follows the activity's resume, pause and destroy calls.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

public class MedicallyMapViewActivity extends BaseActivity  implements OnGetGeoCoderResultListener {
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.bdmapView)
    MapView mapView;
    private BaiduMap mBaiduMap = null;
    private BMapManager mBMapManager = null;
    GeoCoder mSearch = null;
    String latLng = "";
    double latitude;//纬度
    double longitude;//经度
    String addressBottom = "";
    String address;
    String title = "";
    String region = "";
    String mobile = "";//手机
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapview_medically);
        mBaiduMap =  mapView.getMap();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(30.0f));
        // Must run before the marker is added, because it fills the latitude, longitude and
        // address used just below.
        initBundle();
        mBaiduMap.addOverlay((new MarkerOptions()).position(new LatLng(latitude, longitude)).icon
                (BitmapDescriptorFactory.fromResource(R.drawable.position_icon_onmap)).flat(true).title(address));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }
    private void initBundle() {
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        latLng = getIntent().
                getStringExtra("p_latitude_longitude");
        // The extra holds longitude first: for "116.4_39.9" longitude is 116.4 and latitude is
        // 39.9. It must contain at least two underscore-separated numbers, or parsing fails.
        latitude = Double.parseDouble(latLng.split("_")[1]);
        longitude = Double.parseDouble(latLng.split("_")[0]);
        title = getIntent().getStringExtra("title");
        address = getIntent().getStringExtra("address");
        addressBottom = getIntent().getStringExtra("addressBottom");
        mobile = getIntent().getStringExtra("mobile");
        // The label shows address and addressBottom on two lines. addressBottom is also passed
        // alone with a colour and a size, so the helper can style that part.
        addressTv.setText(StringUtil.showDiffSizeString(address+"\n"+addressBottom,
                addressBottom, "#89000000",12));
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(new LatLng(latitude, longitude));
        // The result arrives later in onGetReverseGeoCodeResult, which may overwrite address and
        // region.
        mSearch.reverseGeoCode(option);
        getSupportActionBar().setTitle(title);
    }

    @OnClick(R.id.bendimap_btn)
    void jumpToMap(){
           // The origin comes from coordinates saved in settings under these keys. The destination
           // is address plus region, as they stand when the button is pressed.
           String lat =  CaiboSetting.getStringAttr(this,"LATITUDE");
           String lon =  CaiboSetting.getStringAttr(this,"LONGTITUDE");
        // startActivity is inside the try, so both an unparsable URI and a missing map app fall
        // through to the catch, which opens the web directions page instead.
        try {
            Intent intent = Intent.getIntentOld("intent://map/direction?origin=latlng:"+lat+","+lon+"|name:我的位置&destination="+
                    address.trim() + "&region="+region+
                    "&mode=driving&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            startActivity(intent); //启动调用
        } catch (Exception e) {
            Uri muri = Uri.parse("http://api.map.baidu.com/direction?origin=latlng:"+lat+","+lon+"|name:我的位置&destination="+
                    address.trim() +  "&region="+region+
                    "&mode=driving&output=html&src=yourCompanyName|yourAppName");
            Intent intent = new Intent(Intent.ACTION_VIEW, muri);
            startActivity(intent);
        }

    }
    @OnClick(R.id.call_btn)
    void CallPhone(){
        Util.showDailDialog(this,"是否拨打电话？",new String[] {mobile,"取消"});
    }
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A failed or missing result keeps the address from the intent and leaves region empty.
        if (reverseGeoCodeResult == null ||
                reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        // Only the fields change, not the label, so the geocoded address is seen only by a later
        // jumpToMap.
        if (reverseGeoCodeResult.getPoiList() != null) {
            address = reverseGeoCodeResult.getAddress();
            region = reverseGeoCodeResult.getAddressDetail().district;
        }
    }


    @Override
    protected void onDestroy() {
        // The geocoder is created in initBundle, so it exists once onCreate has finished.
        mSearch.destroy();
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Each lifecycle call is forwarded to the map view, as the map SDK requires.
        mapView.onPause();

        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();

        super.onResume();
    }
}
