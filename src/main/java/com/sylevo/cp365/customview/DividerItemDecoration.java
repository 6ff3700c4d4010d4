/*
 * Draws one divider per laid-out row and reserves room for it. getItemOffsets adds the divider's
 * intrinsic height below each row, or its intrinsic width to the right in a horizontal list.
 * onDraw paints the drawable into that gap, spanning the list inside its padding. With no theme
 * divider, both do nothing.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider (android:listDivider) after every row of a linear list:
 * below each row for a VERTICAL list, to the right of each item for a HORIZONTAL one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mOrientation;

    /**
     * @param orientation LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0)
     */
    public DividerItemDecoration(Context context, int orientation) {
        // Reads the divider from the context's theme; the TypedArray must be recycled after the
        // read.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        // Any value other than VERTICAL (1) is drawn as horizontal.
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        // Only attached children are visited, so rows off screen cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The divider starts after the bottom margin and follows translationY, so it moves
                // with a row during item animations. For example, bottom 200, margin 8 and
                // translation 0 give top 208.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(),
                        left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Must match the height onDraw uses; otherwise a divider overlaps the next row or
            // leaves a gap.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
