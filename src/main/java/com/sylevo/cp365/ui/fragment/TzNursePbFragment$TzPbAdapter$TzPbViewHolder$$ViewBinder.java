/*
 * Binds and clears the single CheckedTextView that each grid cell holder uses. The holder calls
 * bind from its constructor, so the field is set before the adapter's first onBindViewHolder.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzNursePbFragment$TzPbAdapter$TzPbViewHolder$$ViewBinder<T extends TzNursePbFragment.TzPbAdapter.TzPbViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tznursepb_item_cb, "field 'tznursepbItemCb'");
    target.tznursepbItemCb = finder.castView(view, R.id.tznursepb_item_cb, "field 'tznursepbItemCb'");
    
  }

  @Override public void unbind(T target) {

    target.tznursepbItemCb = null;
  }
}
