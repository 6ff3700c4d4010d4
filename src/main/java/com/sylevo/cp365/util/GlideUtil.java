package com.sylevo.cp365.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads pictures (URLs, files, ...) into image views with Glide. A placeholder or error resource
 * of -1 means none.
 */
public class GlideUtil {

	/**
	 * Head pictures: shown without the cross-fade, which round image views can't draw.
	 */
	public static void setHeadImage(Context context, Object model, ImageView view, int placeholder, int error) {
		request(context, model, placeholder, error).dontAnimate().into(view);
	}

	public static void setNormalImage(Context context, Object model, ImageView view, int placeholder, int error) {
		request(context, model, placeholder, error).into(view);
	}

	public static void setNormalImage(Context context, String url, ImageView view, int placeholder, int error,
									  BitmapTransformation transformation) {
		request(context, url, placeholder, error).transform(transformation).into(view);
	}

	private static DrawableRequestBuilder<Object> request(Context context, Object model, int placeholder, int error) {
		DrawableRequestBuilder<Object> builder = Glide.with(context).load(model);
		if (placeholder != -1) {
			builder = builder.placeholder(placeholder);
		}
		if (error != -1) {
			builder = builder.error(error);
		}
		return builder;
	}
}
