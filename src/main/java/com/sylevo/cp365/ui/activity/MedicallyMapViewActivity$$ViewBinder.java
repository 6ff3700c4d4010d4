/*
 * Connects the map screen's address label and map view to its fields, after the base binder has
 * done its own binding. It also wires the two buttons to the screen's jumpToMap and CallPhone
 * methods. bind must run before the screen touches these fields. unbind clears only the two field
 * references and leaves the click listeners on their views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.sylevo.cp365.R;

public class MedicallyMapViewActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MedicallyMapViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.bdmapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.bdmapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.bendimap_btn, "method 'jumpToMap'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap starts the map app or the dial dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.jumpToMap();
      }
    });
    view = finder.findRequiredView(source, R.id.call_btn, "method 'CallPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.CallPhone();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.addressTv = null;
    target.mapView = null;
  }
}
