/*
 * Binds HomeFragment's notice text and its container, the fragment_main_recycleView view and the
 * swipe-refresh layout, after the base fragment binder has run. No click handlers are set, and
 * unbind releases the same four fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.HomeFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'");
    target.mainFragmentNoticeTv = finder.castView(view, R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'");
    view = finder.findRequiredView(source, R.id.fragment_main_recycleView, "field 'fragmentMainRecycleView'");
    target.fragmentMainRecycleView = finder.castView(view, R.id.fragment_main_recycleView, "field 'fragmentMainRecycleView'");
    view = finder.findRequiredView(source, R.id.main_notice_ll, "field 'mainNoticeLl'");
    target.mainNoticeLl = finder.castView(view, R.id.main_notice_ll, "field 'mainNoticeLl'");
    // findRequiredView throws when an id is absent and names the field in its message, so a layout
    // that does not match the fields fails during bind.
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  /**
   * super.unbind runs before these fields are nulled, just as super.bind runs first in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mainFragmentNoticeTv = null;
    target.fragmentMainRecycleView = null;
    target.mainNoticeLl = null;
    target.swiperefreshlayout = null;
  }
}
