/*
 * Binds BaiduMapActivity's name field, address label and map view after BaseActivity's own views,
 * and routes taps on the confirm button to confirm.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class BaiduMapActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.BaiduMapActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.baidu_map_name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.baidu_map_name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.bdmapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.bdmapView, "field 'mapView'");
    // The confirm button is looked up but not stored; its debouncing listener drops a second tap
    // that arrives before the first is handled, so a quick double tap does not call confirm twice.
    view = finder.findRequiredView(source, R.id.baidu_map_confirm_btn, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.confirm();
      }
    });
  }

  /**
   * Unbind nulls the three fields; the button's listener is left in place.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.nameEt = null;
    target.addressTv = null;
    target.mapView = null;
  }
}
