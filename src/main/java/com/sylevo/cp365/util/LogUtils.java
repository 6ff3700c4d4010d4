package com.sylevo.cp365.util;

import android.util.Log;

/**
 * Log util: the tag maker of service.apn.LogUtil plus debug logging.
 */
public class LogUtils {

	/**
	 * For example, LogUtils.class gives the tag "cp365_LogUtils".
	 */
	public static String makeLogTag(Class cls) {
		return "cp365_" + cls.getSimpleName();
	}

	public static void LOGD(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}
}
