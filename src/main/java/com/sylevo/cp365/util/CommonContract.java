package com.sylevo.cp365.util;

import android.os.Environment;

/**
 * Values shared by several screens.
 */
public class CommonContract {

	/**
	 * Folder on external storage where camera shots and re-saved album pictures are written
	 * before they are uploaded. Callers create it (getParentFile().mkdirs()) before use.
	 */
	public static final String KEY_FILEPATH = Environment.getExternalStorageDirectory() + "/sylevo/photo";
}
