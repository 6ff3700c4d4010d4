package com.sylevo.cp365.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import java.io.File;
import java.util.Date;

/**
 * Camera shots go to a new file under demo/Camera/ on external storage; getRealFilePath gives the
 * file of the last shot.
 */
public class CameraUtil {

	private static String cameraDir = Environment.getExternalStorageDirectory().toString() + "/demo/Camera/";

	/**
	 * Name of the file the last camera intent writes to.
	 */
	private static String fileName = "";

	/**
	 * An image-capture intent that writes the full picture to a new timestamped file.
	 */
	public static Intent getCameraIntent() {
		fileName = DateFormat.format("yyyy-MM-dd-kk-mm-ss", new Date()) + ".jpg";
		File file = new File(cameraDir, fileName);
		file.getParentFile().mkdirs();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		return intent;
	}

	/**
	 * File of the last getCameraIntent; the camera may not have written it.
	 */
	public static String getRealFilePath() {
		return cameraDir + fileName;
	}
}
