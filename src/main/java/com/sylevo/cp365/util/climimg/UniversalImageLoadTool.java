package com.sylevo.cp365.util.climimg;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Helpers over Universal Image Loader; CheckImageLoaderConfiguration sets it up.
 */
public class UniversalImageLoadTool {

	/**
	 * True once the loader has its configuration.
	 */
	public static boolean checkImageLoader() {
		return ImageLoader.getInstance().isInited();
	}

	/**
	 * Shows uri ("http://...", "file://...") in the view, with defaultRes while it loads and when
	 * it fails.
	 */
	public static void disPlay(String uri, ImageView view, int defaultRes) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultRes)
				.showImageForEmptyUri(defaultRes)
				.showImageOnFail(defaultRes)
				.cacheInMemory(true)
				.considerExifParams(true)
				.build();
		ImageLoader.getInstance().displayImage(uri, view, options);
	}
}
