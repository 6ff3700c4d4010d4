/*
 * For each intent it receives, this background worker asks for a device location fix on the main
 * thread. It then reports the stored coordinates, city and city code to the server through the
 * injected AppClient's keepOnline call, but only for a qualifying logged-in account. The location
 * listener saves each valid fix into CaiboSetting and stops the client, while onHandleIntent reads
 * those settings back. A report therefore carries values saved by an earlier fix, not by the one
 * just started. Two helper methods post launcher-icon notifications that play the default sound.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.KeepOnlineData;
import com.sylevo.cp365.di.component.CheckLatestIntentServiceComponent;
import com.sylevo.cp365.di.component.DaggerCheckLatestIntentServiceComponent;
import com.sylevo.cp365.di.module.CheckNewIntentServiceModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class CheckLatestIntentService extends IntentService {

    public static final String TAG = LogUtils.makeLogTag(CheckLatestIntentService.class);

    /**
     * Notification ids; posting again under the same id replaces the notification already shown
     * under it.
     */
    public static final int NOTIFYID_MSG = 0;
    public static final int NOTIFYID_ORDER = 1;
    public static final String KEY_NOTIFY_ORDER = "order";
    public static final String KEY_NOTIFY_PRIVATEMSG = "sx";

    public CheckLatestIntentService() {
        super(TAG);
        // Field initializers run after super(TAG) and before this line, so component is already
        // built when injection fills mAppClient.
        component.inject(this);
        LogUtils.LOGD(TAG, "start");
    }

    @Inject
    AppClient mAppClient;
    /**
     * Built from the application-wide component plus a module given this service instance; it must
     * exist before the constructor calls inject.
     */
    CheckLatestIntentServiceComponent component = DaggerCheckLatestIntentServiceComponent.builder().appComponent(CaiboApp.getInstance().getComponent()).checkNewIntentServiceModule(new CheckNewIntentServiceModule(this)).build();

    LocationClient mLocClient = null;
    MyLocationListenner myListener = null;
    /**
     * Within this class it is only written, taken from the province of the last valid fix.
     */
    String province = "";

    private void initMap() {
        // The client is created and started on the main thread through a one-item Observable, so
        // this call returns at once. The fix arrives later, after onHandleIntent has already read
        // the stored values.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        LogUtils.LOGD(TAG, "initMap");
                        // 初始化百度地图
                        if (myListener == null || mLocClient == null) {
                            myListener = new MyLocationListenner();
                            mLocClient = new LocationClient(CaiboApp.getInstance());
                            mLocClient.registerLocationListener(myListener);
                            LocationClientOption option = new LocationClientOption();
                            option.setOpenGps(true);
                            option.setIsNeedAddress(true);
                            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                            option.setCoorType("bd09ll");
                            // A 1000 ms scan span keeps fixes coming until the listener stops the
                            // client.
                            option.setScanSpan(1000);
                            mLocClient.setLocOption(option);
                        }
                        mLocClient.start();
                    }
                });
    }

    public class MyLocationListenner implements BDLocationListener {
        /**
         * Counts consecutive invalid fixes; a valid fix resets it to 0.
         */
        public int isSecondTime = 0;

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Double.MIN_VALUE in either coordinate marks a failed fix. On the first failure the
            // count goes to 1 and scanning continues; on the second failure in a row the count
            // reaches 2 and the client stops.
            if(location == null || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                isSecondTime++;
                if (isSecondTime == 2)
                    mLocClient.stop();
                return;
            }
            String strInfo = String.format("纬度：%f 经度：%f",
                    location.getLatitude(), location.getLongitude());
            if (!TextUtils.isEmpty(String.valueOf(location.getLongitude()))) {
                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "LONGTITUDE", String.valueOf(location.getLongitude()));
            }
            if (!TextUtils.isEmpty(String.valueOf(location.getLatitude()))) {
                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "LATITUDE", String.valueOf(location.getLatitude()));
            }
            LogUtils.LOGD(TAG, strInfo);

            String city = location.getCity();   // 获取城市
            String area_name = location.getDistrict();  // 获取区县
            String city_code = location.getCityCode(); // 获得CITYCODE
            if (!TextUtils.isEmpty(area_name)) {
                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "area_name", area_name);
            }
            if (!TextUtils.isEmpty(city)) {
                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITY", city);
            }
            if (!TextUtils.isEmpty(city_code)) {
                CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITYCODE", city_code);
            }
            LogUtils.LOGD(TAG,"-----city_code-------"+city_code);
            province = location.getProvince(); // 获取省
            isSecondTime = 0;
            // One valid fix is enough, so scanning ends here.
            mLocClient.stop();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        initMap();

        // Each check below ends the request silently, so the report goes out only when every value
        // is present.
        final Account account = CaiboApp.getInstance().getCurrentAccount();
        if (account == null) {
            return;
        }

        String longitude = CaiboSetting.getStringAttr(this, "LONGTITUDE");
        String latitude = CaiboSetting.getStringAttr(this, "LATITUDE");
        // The value stored under CITY, not the district saved as area_name, is what gets sent as
        // the area name.
        String area_name = CaiboSetting.getStringAttr(this, "CITY", "");
        String citycode = CaiboSetting.getStringAttr(this, "CITYCODE", "");
        if (TextUtils.isEmpty(account.userPartId)) {
            return;
        }
        if (TextUtils.isEmpty(longitude)) {
            return;
        }
        if (TextUtils.isEmpty(latitude)) {
            return;
        }
        if (TextUtils.isEmpty(area_name)) {
            return;
        }
        if (TextUtils.isEmpty(citycode)) {
            return;
        }
        // Only accounts whose userStatus is exactly "2" are reported.
        if (TextUtils.isEmpty(account.userStatus) || !account.userStatus.equals("2")) {
            return;
        }

        // Null optional profile fields are sent as empty strings. Both the result and any error
        // are discarded, so a failed report leaves no trace and is not retried here.
        mAppClient.keepOnline(
                account.userId,
                longitude,
                latitude,
                account.userPartId,
                account.roleProfessionCode == null ? "" : account.roleProfessionCode,
                account.hospital == null ? "" : account.hospital,
                account.departmentsId == null ? "" : account.departmentsId,
                citycode,
                area_name
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new Action1<KeepOnlineData>() {

                               @Override
                               public void call(KeepOnlineData keepOnlineData) {
                               }
                           },
                        new Action1<Throwable>() {

                            @Override
                            public void call(Throwable throwable) {
                            }
                        });

    }

    /**
     * Returns the int stored under key, or 0 when none was saved.
     */
    public int getCurCount(String key) {
        return CaiboSetting.getIntAttr(this, key, 0);
    }

    public void showOrderNotifycation(Intent intent, String title, String content, String msgtype, int notificationId) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        // Request code 0 with FLAG_UPDATE_CURRENT makes intents that differ only in extras share
        // one PendingIntent. Each call overwrites those extras, so earlier notifications open with
        // the newest data.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(content);
        // Auto-cancel removes the notification once the user taps it.
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNM.notify(notificationId, mBuilder.build());
    }

    /**
     * Builds the same notification as showOrderNotifycation, except that the caller supplies a
     * ready PendingIntent and so chooses its request code and flags.
     */
    public void showNotifycation(PendingIntent pendingIntent, String title, String content, int notificationId) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(content);
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNM.notify(notificationId, mBuilder.build());
    }
}
