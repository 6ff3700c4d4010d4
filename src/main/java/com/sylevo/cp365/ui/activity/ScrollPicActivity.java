/*
 * Shows one remote image, using the "title" extra as the screen title and the "url" extra as the
 * image address. The Universal Image Loader singleton, which must already be initialised with a
 * configuration, loads the image into pic_url. Only the completion callback acts: it resizes the
 * view to the full screen width and scales the height by the same factor, so the picture keeps its
 * proportions.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.sylevo.cp365.R;

public class ScrollPicActivity extends BaseActivity{

    @Bind(R.id.pic_url)
    ImageView pic_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scroll_pic);

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        getSupportActionBar().setTitle(title);
        ImageLoader.getInstance().displayImage(url, pic_url, new ImageLoadingListener() {
            // Only completion changes the view. A load that starts, fails or is cancelled leaves
            // the view's size as laid out.
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The scale factor is the screen width divided by the bitmap width. For example, a
                // 540 by 1000 pixel bitmap on a 1080-pixel-wide screen gives 2.0, and the view
                // becomes 1080 by 2000.
                float widthratio = dm.widthPixels / (float)bitmap.getWidth();
                float heightatio = dm.heightPixels / (float)bitmap.getHeight();
                ViewGroup.LayoutParams params = pic_url.getLayoutParams();
                params.width = dm.widthPixels;
                params.height = (int)(bitmap.getHeight() * widthratio);
                // FIT_XY stretches the bitmap to exactly the computed size. Both sides use one
                // factor, so the aspect ratio is kept except for the height being truncated to a
                // whole pixel.
                pic_url.setScaleType(ImageView.ScaleType.FIT_XY);
                pic_url.setLayoutParams(params);
                pic_url.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }
}
