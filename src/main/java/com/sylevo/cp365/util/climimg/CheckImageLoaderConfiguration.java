/*
 * Sets up the shared Universal Image Loader singleton, but only when
 * UniversalImageLoadTool.checkImageLoader() returns false. The setup uses normal thread priority,
 * one cached size per image in memory, a disk cache whose files are named by MD5 and expire by
 * age, and last-in-first-out task order.
 */
package com.sylevo.cp365.util.climimg;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class CheckImageLoaderConfiguration {
	/**
	 * Maximum age of a disk-cache file, in seconds: 60*60*24*15 = 1,296,000, which is 15 days;
	 * LimitedAgeDiscCache treats older files as expired.
	 */
	private static final long discCacheLimitTime = 60 * 60 * 24 * 15;

	public static void checkImageLoaderConfiguration(Context context) {
		if (!UniversalImageLoadTool.checkImageLoader()) {
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					context)
					.threadPriority(Thread.NORM_PRIORITY)
					.denyCacheImageMultipleSizesInMemory()
					.discCacheFileNameGenerator(new Md5FileNameGenerator())
					.discCache(
							new LimitedAgeDiscCache(
									StorageUtils.getCacheDirectory(context),
									new Md5FileNameGenerator(),
									discCacheLimitTime))
					.tasksProcessingOrder(QueueProcessingType.LIFO)// 后进先出
					.build();
			// This is reached only inside the guard, so calling this method again does not re-run
			// init on a loader that is already set up.
			ImageLoader.getInstance().init(config);
		}
	}
}
