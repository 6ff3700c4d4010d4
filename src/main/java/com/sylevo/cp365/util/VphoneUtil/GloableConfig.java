/*
 * Holds app-wide settings as static fields: fixed constants, path and session strings that other
 * code assigns at run time, and a few helpers. getIMEI and getVersionCode read device and package
 * data from a Context and fall back to fixed values. addPublishActivity collects activities that
 * finishPublishActivities later closes together.
 */
package com.sylevo.cp365.util.VphoneUtil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GloableConfig{
	// 1,Debug mode True, Release mode False
	public static final boolean DEBUG_MODE = true;

	// 2,后台服务程序版本号
	public static final String SERVER_VERSION = "1.2";

	// 3,数据值
	public static final String USER_KEY = "USER_KEY";

	// 4,本地Android 数据库文件名称
	public static final String DATABASE_NAME = "linxun.db";

	// 6,本地SD卡 数据库的存放位置
	public static String SDCARD_DATABASE_PATH = "";
	// 本地SD卡 录音文件路径
	public static String SDCARD_RECORD_PATH = "";
	//阿里云录音文件路径
	public static String SDCARD_RECORD_PATH_ALIYUN = "";
	public static long SDCARD_RECORD_PATH_FILENAME_TIME=0;
	public static long TIME_BEFORE=0;
	//本地SD上图片路径
	public static String SDCARD_PICTURE_PATH = "";
	//本地SD上视频路径
	public static String SDCARD_VIDEO_PATH = "";
	//头像存储路径
	public static String SDCARD_HEADICON_PATH = "";

	//本地数据库路径与文件
	public static String SDCARD_DATABASE_FILENAME = "/data/data/com.linxun.mobile/databases";

	public static String SDCARD_PICTURE_PATH_FILENAME = "";
	public static String SDCARD_VIDEO_PATH_FILENAME = "";

	public static String SESSIONKEY_OTHRE = "YOUR_SESSION_KEY_OTHER";
	public static String SESSIONKEY = "YOUR_SESSION_KEY";
	//用户登录Url
	public static String LOGIN_URL = "";

	public static String frienduserid="";

	public static boolean BININTTRUE =true;

	public static boolean isDeleteDlgShow = false;

	public static synchronized void setContext(Context ctx) { }

	//取得手机唯一标识符
	public static String getIMEI(Context context) {
		String deviceId;
		TelephonyManager tm;
		tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		deviceId = tm.getDeviceId();
		//如果无手机唯一标识符
		if(TextUtils.isEmpty(deviceId)) deviceId = "123456";
		return deviceId;
	}

	//获取软件版本号
	public static int getVersionCode(Context context) {
		// Stays 0 when the package lookup fails, so callers get 0 when the version is unknown.
		int versionCode = 0;
		// 获取packagemanager的实例
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packInfo = null;
		try {
			packInfo = packageManager.getPackageInfo(context.getPackageName(),
					0);
			versionCode = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	private static List<Activity> publishActivities;

	/**
	 * The list is created on the first add and accepts duplicates, so an activity added twice is
	 * finished twice.
	 */
	public static void addPublishActivity(Activity activity) {
		if (publishActivities == null) {
			publishActivities = new ArrayList<Activity>();

		}
		publishActivities.add(activity);

	}

	public static void finishPublishActivities() {
		// Does nothing if no activity has been added since startup.
		if (publishActivities == null) {
			return;
		}
		// The list is emptied here once every activity in it has been finished.
		for (Activity mActivity : publishActivities) {
			mActivity.finish();
		}
		publishActivities.clear();

	}


}
