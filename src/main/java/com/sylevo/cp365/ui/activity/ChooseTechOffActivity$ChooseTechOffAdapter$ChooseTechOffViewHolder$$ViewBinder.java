/*
 * Fills a department row holder's checkable name text and selection icon from the row view,
 * looking each up by id and casting it to its widget type, and nulls both on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ChooseTechOffActivity$ChooseTechOffAdapter$ChooseTechOffViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ChooseTechOffActivity.ChooseTechOffAdapter.ChooseTechOffViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * There is no parent binder to call here, so only these two holder fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.choosetechoff_item_tv_name, "field 'tv_item_name'");
    target.tv_item_name = (CheckedTextView) finder.castView(view, R.id.choosetechoff_item_tv_name, "field 'tv_item_name'");
    view = finder.findRequiredView(source, R.id.choosetechoff_item_img, "field 'img_item_select'");
    target.img_item_select = (ImageView) finder.castView(view, R.id.choosetechoff_item_img, "field 'img_item_select'");
  }

  @Override public void unbind(T target) {

    target.tv_item_name = null;
    target.img_item_select = null;
  }
}
