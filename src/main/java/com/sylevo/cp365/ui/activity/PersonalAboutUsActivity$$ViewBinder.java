/*
 * Binds the about screen's version and session labels, logo image, intro text and two sections to
 * the activity's fields on top of the base binder, and routes taps on the update button to
 * doClickUpdate(). unbind nulls the six view fields after the base binder's own unbind has run.
 * The binder holds no state of its own between these two calls.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonalAboutUsActivity$$ViewBinder<T extends PersonalAboutUsActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Each findRequiredView call fails with the quoted field name if its id is absent, so every
    // one of these ids has to be in the layout that the activity inflates.
    view = finder.findRequiredView(source, R.id.version_id_new, "field 'versionIdNew'");
    target.versionIdNew = (TextView) finder.castView(view, R.id.version_id_new, "field 'versionIdNew'");
    view = finder.findRequiredView(source, R.id.person_about_img, "field 'person_about_img'");
    target.person_about_img = (ImageView) finder.castView(view, R.id.person_about_img, "field 'person_about_img'");
    view = finder.findRequiredView(source, R.id.person_about_tv, "field 'person_about_tv'");
    target.person_about_tv = (TextView) finder.castView(view, R.id.person_about_tv, "field 'person_about_tv'");
    view = finder.findRequiredView(source, R.id.person_about_ll, "field 'person_about_ll'");
    target.person_about_ll = (LinearLayout) finder.castView(view, R.id.person_about_ll, "field 'person_about_ll'");
    view = finder.findRequiredView(source, R.id.person_aboutrongyu_ll, "field 'person_aboutrongyu_ll'");
    target.person_aboutrongyu_ll = (LinearLayout) finder.castView(view, R.id.person_aboutrongyu_ll, "field 'person_aboutrongyu_ll'");
    view = finder.findRequiredView(source, R.id.session_id_new, "field 'sessionIdNew'");
    target.sessionIdNew = (TextView) finder.castView(view, R.id.session_id_new, "field 'sessionIdNew'");
    view = finder.findRequiredView(source, R.id.check_update_btn, "method 'doClickUpdate'");
    // Debouncing ignores a second tap that arrives right after the first, so two quick taps start
    // only one update check and one checking dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClickUpdate();
      }
    });
  }

  @Override public void unbind(T target) {
    // Calls super.unbind first so that the base activity's bound fields are released as well as
    // these.
    super.unbind(target);
    target.versionIdNew = null;
    target.person_about_img = null;
    target.person_about_tv = null;
    target.person_about_ll = null;
    target.person_aboutrongyu_ll = null;
    target.sessionIdNew = null;
  }
}
