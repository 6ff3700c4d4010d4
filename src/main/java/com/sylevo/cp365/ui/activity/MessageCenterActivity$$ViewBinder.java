/*
 * Connects MessageCenterActivity's list and its top-right text view to views in its layout, after
 * the parent binder has bound BaseActivity's fields. Clicks on that text view reach removeUnreadM
 * through a debouncing listener, which drops rapid repeat taps. unbind clears both fields after
 * the parent's unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MessageCenterActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MessageCenterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.messagecenter_list_recyclerview, "field 'mrecyclerView'");
    target.mrecyclerView = finder.castView(view, R.id.messagecenter_list_recyclerview, "field 'mrecyclerView'");
    // One lookup serves both the field and the click listener, so the description string names
    // both.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'removeUnreadM'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.removeUnreadM();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mrecyclerView = null;
    target.right_tv = null;
  }
}
