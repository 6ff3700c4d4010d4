/*
 * Saves a cropped bitmap as a full-quality JPEG under demo/Crop/ on external storage, named by the
 * current time. The static fileName builder is shared by saveBitmap2Crop and getRealFilePath. As a
 * result, getRealFilePath returns the path of the most recent save and is only meaningful after
 * one.
 */
package com.sylevo.cp365.util.climimg;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.format.DateFormat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public class CropUtil {

	/**
	 * Computed once, when the class loads, from the storage state at that moment.
	 */
	private static String cropDir = getSDCardPath() + "demo/Crop/";

	/**
	 * Holds only the name of the latest file; each save clears it before writing the new name.
	 */
	private static StringBuilder fileName = new StringBuilder();

	public static boolean saveBitmap2Crop(Bitmap bitmap) {
		boolean saveSuccess = false;
		if (sdCardIsExit()) {
			resetStringBuilder();
			// The name resolves only to seconds. Saves in the same second therefore write to one
			// file.
			fileName.append(getCurrentTime()).append(".jpg");
			creatDir(cropDir);

			File file = new File(cropDir, fileName.toString());
			OutputStream os = null;
			try {
				os = new FileOutputStream(file);
				// Quality 100 is the highest JPEG quality, so the file is as large as JPEG allows.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
				saveSuccess = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Returns false when external storage is not mounted or the file cannot be opened for
		// writing.
		return saveSuccess;
	}

	/**
	 * Before any save the builder is empty, so this returns the directory path alone.
	 */
	public static String getRealFilePath() {
		return cropDir + fileName.toString();
	}

	private static CharSequence getCurrentTime() {
		return DateFormat.format("yyyy-MM-dd-kk-mm-ss",
				new Date());
	}

	private static void resetStringBuilder() {
		// Emptying the builder first keeps the new name from being appended to the previous one.
		if (fileName.length() > 0) {
			fileName.delete(0, fileName.length());
		}
	}

	private static String creatDir(final String dirName) {
		File file = new File(dirName);
		if (!file.exists())
			file.mkdirs();
		return dirName;
	}

	private static boolean sdCardIsExit() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	private static String getSDCardPath() {
		if (sdCardIsExit()) {
			return Environment.getExternalStorageDirectory().toString() + "/";
		} else {
			return null;
		}
	}
}
