/*
 * Full-screen picture viewer: it hides the status bar, inflates the picture layout and passes the
 * "url" extra to GlideUtil, which loads it into the bound ImageView.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.GlideUtil;

/**
 * Shows the remote picture of the "url" extra full screen.
 */
public class ShowPicActivity extends BaseActivity {

    @Bind(R.id.show_pic_iv)
    ImageView picIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before the content view is inflated, and FLAG_FULLSCREEN hides
        // the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_show_pic);
        GlideUtil.setNormalImage(this, getIntent().getStringExtra("url"), picIv, -1, -1);
    }
}
