package com.sylevo.cp365.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sylevo.cp365.caibodata.ChatRongYunData;

/**
 * The app's settings, kept in one SharedPreferences file. Objects are stored as Gson JSON.
 */
public class CaiboSetting {

	private static final String PREFS_NAME = "caibo_setting";
	/**
	 * Key of the chat peer stored by setObject(Context, ChatRongYunData) before a chat opens.
	 */
	public static final String KEY_CHAT_RONGYUN_DATA = "chat_rongyun_data";

	private static SharedPreferences getPrefs(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getStringAttr(Context context, String key) {
		return getPrefs(context).getString(key, null);
	}

	public static String getStringAttr(Context context, String key, String defValue) {
		return getPrefs(context).getString(key, defValue);
	}

	public static void setStringAttr(Context context, String key, String value) {
		getPrefs(context).edit().putString(key, value).apply();
	}

	/**
	 * false when the key was never set.
	 */
	public static boolean getBooleanAttr(Context context, String key) {
		return getPrefs(context).getBoolean(key, false);
	}

	public static void setBooleanAttr(Context context, String key, boolean value) {
		getPrefs(context).edit().putBoolean(key, value).apply();
	}

	public static int getIntAttr(Context context, String key, int defValue) {
		return getPrefs(context).getInt(key, defValue);
	}

	public static void setIntAttr(Context context, String key, int value) {
		getPrefs(context).edit().putInt(key, value).apply();
	}

	/**
	 * Keeps the peer of the chat about to open, replacing the one stored before.
	 */
	public static void setObject(Context context, ChatRongYunData data) {
		setStringAttr(context, KEY_CHAT_RONGYUN_DATA, new Gson().toJson(data));
	}

	/**
	 * Stores the object as JSON under key.
	 */
	public static void setObject(Context context, Object object, String key) {
		setStringAttr(context, key, new Gson().toJson(object));
	}

	/**
	 * Reads the object stored under key, as the class of the given object (for example an
	 * ArrayList gives back an ArrayList). null when nothing is stored.
	 */
	public static Object getObject(Context context, Object object, String key) {
		String json = getStringAttr(context, key);
		if (json == null) {
			return null;
		}
		return new Gson().fromJson(json, object.getClass());
	}
}
