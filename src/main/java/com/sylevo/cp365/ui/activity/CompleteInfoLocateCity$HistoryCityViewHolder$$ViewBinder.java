/*
 * Looks up a city cell's text view by id, casts it and stores it on the holder; unbind drops the
 * reference so the holder no longer keeps the view.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CompleteInfoLocateCity$HistoryCityViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.CompleteInfoLocateCity.HistoryCityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.historycity_item_tv, "field 'tv_Historycity'");
    target.tv_Historycity = (TextView) finder.castView(view, R.id.historycity_item_tv, "field 'tv_Historycity'");
  }

  @Override public void unbind(T target) {

    target.tv_Historycity = null;
  }
}
