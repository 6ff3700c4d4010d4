/*
 * Binds the address text and the map view of NewMapViewActivity after the base binder and releases
 * both on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NewMapViewActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.NewMapViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    // castView checks the view against the field's MapView type, so the bdmapView element must be
    // that map class.
    view = finder.findRequiredView(source, R.id.bdmapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.bdmapView, "field 'mapView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.addressTv = null;
    target.mapView = null;
  }
}
