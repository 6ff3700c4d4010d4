/*
 * A RecyclerView item decoration that adds spacing around each item and draws a divider under
 * every item except the last one in the adapter. getItemOffsets reserves the space; onDrawOver
 * paints either the set Drawable or a line in the set color. The int fields use -1 to mean unset.
 * The lazily created Paint is shared by the setters and the drawing code.
 */
package com.sylevo.cp365.util.recyclerutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Used only for the first item, and only when the layout is not a grid.
	 */
	public boolean showTopDivider = true;

	Drawable mDrawable;
	Paint mPaint;

	private boolean mIsGridLayout = false;

	/**
	 * The color, the two margins and the height all use -1 to mean not set; the color is a
	 * resource id.
	 */
	int dividerColorId = -1;
	int dividerLeftMargin = -1;
	int divideRightMargin = -1;
	int dividerHeight = -1;

	Context context;

	public DividerDecoration(Context context) {
		this.context = context;
	}

	public int getDividerLeftMargin() {
		return dividerLeftMargin;
	}

	public void setDividerLeftMargin(int dividerLeftMargin) {
		this.dividerLeftMargin = dividerLeftMargin;
	}

	public int getDivideRightMargin() {
		return divideRightMargin;
	}

	public void setDivideRightMargin(int divideRightMargin) {
		this.divideRightMargin = divideRightMargin;
	}


	public int getDividerHeight() {
		return dividerHeight;
	}

	public void setDividerHeight(int dividerHeight) {
		this.dividerHeight = dividerHeight;
		// This stroke width sets the thickness of the line drawn in color mode.
		getmPaint().setStrokeWidth(this.dividerHeight);
	}


	public void setDividerColorId(int dividerColorId) {
		this.dividerColorId = dividerColorId;
		// The id is resolved through the Context, so it must name a color resource.
		getmPaint().setColor(context.getResources().getColor(this.dividerColorId));
		if(dividerHeight == -1) {
			// The default height is 1dp rounded to pixels: with a density of 2.0, 1*2+0.5 = 2.5,
			// which truncates to 2 px.
			dividerHeight = (int) (1 * context.getResources().getDisplayMetrics().density + 0.5f);
			getmPaint().setStrokeWidth(dividerHeight);
		}
	}

	public void setmDrawable(Drawable mDrawable) {
		this.mDrawable = mDrawable;
	}

	/**
	 * Created on first use, so each constructor and setter configures the same Paint object.
	 */
	public Paint getmPaint(){
		if(mPaint == null) {
			mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		}
		return mPaint;
	}

	public DividerDecoration(Context context, int dividerHeight) {
		this.context = context;
		this.dividerHeight = dividerHeight;
		getmPaint().setStrokeWidth(dividerHeight);
	}


	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
	}


	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDrawOver(c, parent, state);

		// Nothing is drawn until a drawable or a color has been set.
		if(mDrawable == null && dividerColorId == -1) {
			return;
		}

		int left = parent.getPaddingLeft() + (dividerLeftMargin != -1 ? dividerLeftMargin : 0);
		int right = parent.getWidth() - parent.getPaddingRight() - (divideRightMargin != -1 ? divideRightMargin : 0);
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The line sits in the middle of the gap between items. For example, with a child
			// bottom of 100, a margin of 0 and a height of 4, top is 102, and a stroke 4 px wide
			// centred there covers 100 to 104.
			final int top = child.getBottom() + params.bottomMargin + (dividerHeight != -1 ?  dividerHeight / 2 : 0);
			final int bottom = dividerHeight + top != -1 ? dividerHeight : 0;
			if(mDrawable != null ){
				int bottom1 = top + mDrawable.getIntrinsicHeight();
				// The item at the last adapter position gets no divider.
				if(parent.getChildLayoutPosition(child) != state.getItemCount() - 1) {
					mDrawable.setBounds(left, top, right, bottom1);
					mDrawable.draw(c);
				}
			}else if(dividerColorId != -1) {
				if(parent.getChildLayoutPosition(child) != state.getItemCount() - 1) {
					c.drawLine(left, top, right, top, getmPaint());
				}
			}
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// Recomputed on every call, so it follows a change of layout manager.
		mIsGridLayout = (parent.getLayoutManager() instanceof GridLayoutManager);
		if (dividerHeight != -1) {
			// In a linear layout, the first and last items get the full height at their outer
			// edge. Between items, the two halves add up: h/2 + h/2 = h.
			if((parent.getChildLayoutPosition(view) == 0) && (!mIsGridLayout)){
				if (showTopDivider) {
					outRect.top = dividerHeight;
				} else {
					outRect.top = 0;
				}
			} else {
				outRect.top = dividerHeight / 2;
			}
			if((parent.getChildLayoutPosition(view) == state.getItemCount() - 1) && (!mIsGridLayout)){
				outRect.bottom = dividerHeight;
			} else {
				outRect.bottom = dividerHeight / 2;
			}
		} else if (mDrawable != null) {
			// Used only when no height is set; it reserves the drawable's intrinsic height under
			// each item.
			outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
		}
	}


}
