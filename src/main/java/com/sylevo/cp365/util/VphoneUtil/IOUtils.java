package com.sylevo.cp365.util.VphoneUtil;

import android.os.Environment;

import java.io.File;

/**
 * Files of voice recordings.
 */
public class IOUtils {

	/**
	 * A new file path for an AMR recording under sylevo/record/ on external storage; the folder is
	 * created, the file is not.
	 */
	public static String getAudioRecordFilePath() {
		File dir = new File(Environment.getExternalStorageDirectory(), "sylevo/record");
		dir.mkdirs();
		return new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
	}

	public static void deleteFile(String path) {
		if (path != null) {
			new File(path).delete();
		}
	}
}
