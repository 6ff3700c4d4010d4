/*
 * Binds five views of a second row layout to HomeFragments.AllRecyclerAdapter.ViewHolders fields
 * and clears the same five on unbind; each lookup is required and throws naming the field if its
 * id is missing under source.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeFragments$AllRecyclerAdapter$ViewHolders$$ViewBinder<T extends HomeFragments.AllRecyclerAdapter.ViewHolders> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'img_icon'");
    target.img_icon = finder.castView(view, R.id.img_icon, "field 'img_icon'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks'");
    target.tv_remarks = finder.castView(view, R.id.tv_remarks, "field 'tv_remarks'");
    // This lookup is stored as a plain View with no castView step, so any view class under this id
    // is accepted and only a missing view fails.
    view = finder.findRequiredView(source, R.id.adver_view, "field 'indexview'");
    target.indexview = view;
  }

  @Override public void unbind(T target) {

    target.tv_title = null;
    target.tv_time = null;
    target.img_icon = null;
    target.tv_remarks = null;
    target.indexview = null;
  }
}
