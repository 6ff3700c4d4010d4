/*
 * Binds SettingActivity's three view fields and routes clicks on seven views to its handler
 * methods, after the base binder has done its own binding. Each click goes through
 * DebouncingOnClickListener, which ignores further clicks until the main-thread re-enable it posts
 * has run. A rapid double tap therefore starts one screen, not two. unbind nulls only the three
 * fields, and the click listeners stay on their views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string is used in the exception message when the id is missing from the
    // layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.home_time_setting, "field 'tvHomeTime'");
    target.tvHomeTime = finder.castView(view, R.id.home_time_setting, "field 'tvHomeTime'");
    // This view is both stored in a field and given a click listener, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.home_time_setting_ll, "field 'home_time_setting' and method 'clickPersonalInfo'");
    target.home_time_setting = finder.castView(view, R.id.home_time_setting_ll, "field 'home_time_setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPersonalInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.aboutus_righttv, "field 'aboutusRightTv'");
    target.aboutusRightTv = finder.castView(view, R.id.aboutus_righttv, "field 'aboutusRightTv'");
    // This view and the later ones get only a listener, and the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.personal_about_us, "method 'jumpToAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToAboutUs();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_modify_password, "method 'clickFixPWD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFixPWD();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_service_ll, "method 'clickUserService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickUserService();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_letter_ll, "method 'clickUserLetter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickUserLetter();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_clear_cache, "method 'clearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearCache();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_exit_btn, "method 'clickExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickExit();
      }
    });
  }

  /**
   * Only the fields set in bind are cleared here. The views without fields need nothing.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvHomeTime = null;
    target.home_time_setting = null;
    target.aboutusRightTv = null;
  }
}
