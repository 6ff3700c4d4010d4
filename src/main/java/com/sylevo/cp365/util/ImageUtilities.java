/*
 * Two image helpers: dip2px turns density-independent pixels into device pixels, and
 * saveBitMaptoFile writes a bitmap to a file path.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtilities {

	public static int dip2px(Context context, int dip) {
		// The added 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5,
		// where truncating alone would give 4.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Writes the bitmap to path (quality 100), replacing the file and creating its folder.
	 */
	public static void saveBitMaptoFile(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Quality 100 asks for the least lossy JPEG; PNG is lossless and does not use it.
			bitmap.compress(format, 100, out);
			out.flush();
		} catch (IOException e) {
			// A failed write is only printed, and the caller is not told.
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
