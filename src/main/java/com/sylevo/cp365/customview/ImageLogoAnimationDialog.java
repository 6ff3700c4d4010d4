package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.sylevo.cp365.R;

/**
 * Loading indicator with the app logo turning round while it is shown.
 */
public class ImageLogoAnimationDialog extends Dialog {

    public ImageLogoAnimationDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_image_logo_animation);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        findViewById(R.id.image_logo_animation_img).startAnimation(rotate);
    }

    @Override
    protected void onStop() {
        findViewById(R.id.image_logo_animation_img).clearAnimation();
        super.onStop();
    }
}
