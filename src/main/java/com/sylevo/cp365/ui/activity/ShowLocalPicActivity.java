package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.GlideUtil;

import java.io.File;

/**
 * Shows the picture file whose path is the "url" extra (e.g. a just taken ID card photo) full
 * screen.
 */
public class ShowLocalPicActivity extends BaseActivity {

    @Bind(R.id.show_local_pic_iv)
    ImageView picIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_show_local_pic);
        GlideUtil.setNormalImage(this, new File(getIntent().getStringExtra("url")), picIv, -1, -1);
    }
}
