/*
 * A pull-to-refresh header that shows one image and plays its frame animation during a refresh.
 * Refresh begin starts the drawable. Refresh complete stops it three seconds later. Reset loads
 * the animation again for the next pull.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sylevo.cp365.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrHeaderView extends FrameLayout implements PtrUIHandler {

    private LayoutInflater inflater;
    private ViewGroup headerLayout;
    private ImageView imageView;

    public PtrHeaderView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        // Passing true attaches the layout to this view and returns this view, so findViewById
        // searches the new children.
        headerLayout = (ViewGroup) inflater.inflate(R.layout.ptr_header, this, true);
        imageView = (ImageView) headerLayout.findViewById(R.id.ptr_img);
        imageView.setImageResource(R.drawable.ptrani);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIReset(PtrFrameLayout view) {
        imageView.clearAnimation();
        imageView.setImageResource(R.drawable.ptr_01);
        // Setting a different image first means this call is not a repeat of the current resource,
        // so the animation is loaded again.
        imageView.setImageResource(R.drawable.ptrani);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout view) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout view) {
        // The drawable set from ptrani must be an AnimationDrawable for this cast to succeed.
        AnimationDrawable ad = (AnimationDrawable) imageView.getDrawable();
        ad.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout view) {
        final AnimationDrawable ad = (AnimationDrawable) imageView.getDrawable();
        // The stop runs 3000 ms later, so the animation keeps playing while the header closes; ad
        // is captured first, so this drawable is the one stopped even if reset has replaced it.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ad.stop();
            }
        }, 3 * 1000);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout view, boolean isUnderTouch, byte status, PtrIndicator mPtrIndicator) {
        final int mOffsetToRefresh = view.getOffsetToRefresh();
        final int currentPos = mPtrIndicator.getCurrentPosY();
        final int lastPos = mPtrIndicator.getLastPosY();
    }
}
