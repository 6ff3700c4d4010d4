/*
 * Wires TzNursePbPlaceActivity to its layout. After the base binder runs, it fills the place list
 * container and the door number field, and it routes the add and save buttons to addPlace and
 * savePlaces. unbind clears those two fields again.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzNursePbPlaceActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzNursePbPlaceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // renamed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.pb_place_list_ll, "field 'placeListLl'");
    target.placeListLl = finder.castView(view, R.id.pb_place_list_ll, "field 'placeListLl'");
    view = finder.findRequiredView(source, R.id.pb_place_doorplate_et, "field 'doorplateEt'");
    target.doorplateEt = finder.castView(view, R.id.pb_place_doorplate_et, "field 'doorplateEt'");
    view = finder.findRequiredView(source, R.id.pb_place_add_btn, "method 'addPlace'");
    // The debouncing listener filters rapid repeated taps, so a quick double tap opens only one
    // map picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.addPlace();
      }
    });
    view = finder.findRequiredView(source, R.id.pb_place_save_btn, "method 'savePlaces'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.savePlaces();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.placeListLl = null;
    target.doorplateEt = null;
  }
}
