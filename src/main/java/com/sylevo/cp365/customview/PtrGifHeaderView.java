/*
 * A pull-to-refresh header that receives each PtrUIHandler callback from a PtrFrameLayout; every
 * hook is empty, and onUIPositionChange only reads the refresh offset and the current and previous
 * positions into locals. The protected constructor limits creation to this package or to
 * subclasses.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.widget.FrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrGifHeaderView extends FrameLayout implements PtrUIHandler {

	/**
	 * Adds no child views, so the header starts empty.
	 */
	protected PtrGifHeaderView(Context context) {
		super(context);
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout view) {

	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout view) {
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout view) {
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout view, boolean isUnderTouch, byte status, PtrIndicator mPtrIndicator) {
		final int mOffsetToRefresh = view.getOffsetToRefresh();
		final int currentPos = mPtrIndicator.getCurrentPosY();
		final int lastPos = mPtrIndicator.getLastPosY();
	}

	@Override
	public void onUIReset(PtrFrameLayout view) {

	}
}
