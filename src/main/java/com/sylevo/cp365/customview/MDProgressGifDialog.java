package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.sylevo.cp365.R;

/**
 * The loading indicator shown while a request runs: a spinning wheel on a dark rounded box.
 */
public class MDProgressGifDialog extends Dialog {

    public MDProgressGifDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_md_progress_gif);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
