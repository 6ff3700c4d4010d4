/*
 * Shows one image full screen. The address arrives as the KEY_RES_URI extra, and Universal Image
 * Loader loads it into the bound view.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylevo.cp365.R;

/**
 * Shows the picture whose address is the KEY_RES_URI extra (a prescription photo) full screen.
 */
public class ImagePreviewActivity extends BaseActivity {

    public static final String KEY_RES_URI = "key_res_uri";

    @Bind(R.id.image_preview_iv)
    ImageView previewIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are FLAG_FULLSCREEN. The second is the mask of flags to change and the
        // first is their new value, so this sets the flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_preview);
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra(KEY_RES_URI), previewIv);
    }
}
