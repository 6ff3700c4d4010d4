/*
 * Binds the second holder type of NewHomeFragment.AllRecyclerAdapter. Four widgets are found in
 * the row view and cast to their field types, and one view is stored without a cast; unbind nulls
 * all five.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NewHomeFragment$AllRecyclerAdapter$ViewHolders$$ViewBinder<T extends NewHomeFragment.AllRecyclerAdapter.ViewHolders> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = (TextView) finder.castView(view2, R.id.tv_time, "field 'tv_time'");
        View view3 = (View) finder.findRequiredView(source, R.id.img_icon, "field 'img_icon'");
        target.img_icon = (ImageView) finder.castView(view3, R.id.img_icon, "field 'img_icon'");
        View view4 = (View) finder.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks'");
        target.tv_remarks = (TextView) finder.castView(view4, R.id.tv_remarks, "field 'tv_remarks'");
        // indexview takes the found View as is, with no castView, so any widget type at adver_view
        // is accepted; only its presence is required.
        View view5 = (View) finder.findRequiredView(source, R.id.adver_view, "field 'indexview'");
        target.indexview = view5;
    }

    @Override
    public void unbind(T target) {
        // Clears the same five fields bind set, in bind's order.
        target.tv_title = null;
        target.tv_time = null;
        target.img_icon = null;
        target.tv_remarks = null;
        target.indexview = null;
    }
}
