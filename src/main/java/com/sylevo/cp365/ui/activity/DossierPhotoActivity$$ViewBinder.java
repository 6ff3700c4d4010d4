/*
 * Binds the photo screen's ViewPager, found by R.id.dossier_photo_viewpager, into viewPager after
 * the base binder, and clears it after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DossierPhotoActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DossierPhotoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Binding throws when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.dossier_photo_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.dossier_photo_viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewPager = null;
  }
}
