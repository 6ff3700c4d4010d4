/*
 * Binds a BaseActivity's optional views and their click handler from the inflated content. Each
 * lookup uses findOptionalView, so a layout that lacks an id leaves that field null instead of
 * failing. bind must run after the content view exists, and unbind sets each field that bind
 * filled back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.include_ll_loading, null);
    target.ll_loading = finder.castView(view, R.id.include_ll_loading, "field 'll_loading'");
    view = finder.findOptionalView(source, R.id.include_ll_network_error, null);
    target.ll_network_error = finder.castView(view, R.id.include_ll_network_error, "field 'll_network_error'");
    view = finder.findOptionalView(source, R.id.network_error_refresh, null);
    target.tvRefresh = finder.castView(view, R.id.network_error_refresh, "field 'tvRefresh'");
    // The listener is attached only when the refresh view is present. The debouncing listener
    // drops rapid repeated taps and forwards one click to onRefreshData.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onRefreshData();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.swiperefreshlayout, null);
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    view = finder.findOptionalView(source, R.id.ptrframelayout, null);
    target.mPtrFrameLayout = finder.castView(view, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
  }

  /**
   * Clears the same five fields that bind assigned, so the activity no longer refers to those
   * views.
   */
  @Override public void unbind(T target) {
    target.ll_loading = null;
    target.ll_network_error = null;
    target.tvRefresh = null;
    target.mSwipeRefreshLayout = null;
    target.mPtrFrameLayout = null;
  }
}
