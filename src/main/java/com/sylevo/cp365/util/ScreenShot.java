package com.sylevo.cp365.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;

/**
 * Pictures of a part of a screen, e.g. a signed agreement, to upload.
 */
public class ScreenShot {

	/**
	 * Draws the view's top height pixels (full width, white background) into a JPEG file in the
	 * app's cache folder and returns its path.
	 */
	public static String shot(Activity activity, View view, int height) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		String path = new File(activity.getCacheDir(), "shot_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
		ImageUtilities.saveBitMaptoFile(bitmap, path, Bitmap.CompressFormat.JPEG);
		bitmap.recycle();
		return path;
	}
}
