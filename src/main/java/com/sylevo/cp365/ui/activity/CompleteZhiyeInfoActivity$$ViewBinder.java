/*
 * Connects the views in CompleteZhiyeInfoActivity's layout to the activity's fields and sends taps
 * on its rows and its next-step button to the activity's handler methods. bind first lets the
 * BaseActivity binder fill the inherited fields. It then looks up each id in the source, casts the
 * view into a target field and, for seven views, attaches a listener that calls the matching
 * target method with the clicked view. unbind clears the sixteen fields that bind assigned and is
 * meant to run only after bind on the same target.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class CompleteZhiyeInfoActivity$$ViewBinder<T extends CompleteZhiyeInfoActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids makes bind
   * throw instead of leaving a field null; the quoted text is the description that goes into that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so inherited fields are already set before any listener
    // attached below can fire.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each listener captures target rather than view, so
    // reusing it does not change which handler a click reaches.
    View view;
    view = finder.findRequiredView(source, R.id.nurse_services_rl, "field 'nurse_services_rl' and method 'selectHospital'");
    // castView converts the found view to the field's declared type and fails with the same
    // description if the layout holds a view of another class under this id.
    target.nurse_services_rl = finder.castView(view, R.id.nurse_services_rl, "field 'nurse_services_rl'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // ButterKnife's debouncing listener filters rapid repeat clicks before doClick, which
        // keeps one tap from starting the same activity-for-result twice.
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through, although selectHospital does not read it.
          target.selectHospital(
            p0
          );
        }
      });
    // Label views get no listener; only the row containers and the next-step button react to taps.
    view = finder.findRequiredView(source, R.id.nurse_zhiye_address_tv, "field 'nurse_zhiye_address_tv'");
    target.nurse_zhiye_address_tv = finder.castView(view, R.id.nurse_zhiye_address_tv, "field 'nurse_zhiye_address_tv'");
    view = finder.findRequiredView(source, R.id.nurse_section_rl, "field 'nurse_section_rl' and method 'selectDepartment'");
    target.nurse_section_rl = finder.castView(view, R.id.nurse_section_rl, "field 'nurse_section_rl'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectDepartment(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_zhiye_section_tv, "field 'nurse_zhiye_section_tv'");
    target.nurse_zhiye_section_tv = finder.castView(view, R.id.nurse_zhiye_section_tv, "field 'nurse_zhiye_section_tv'");
    view = finder.findRequiredView(source, R.id.nurse_title_rl, "field 'nurse_title_rl' and method 'selectLevel'");
    target.nurse_title_rl = finder.castView(view, R.id.nurse_title_rl, "field 'nurse_title_rl'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectLevel(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_title_tv, "field 'nurse_title_tv'");
    target.nurse_title_tv = finder.castView(view, R.id.nurse_title_tv, "field 'nurse_title_tv'");
    view = finder.findRequiredView(source, R.id.nurse_duty_rl, "field 'nurse_duty_rl' and method 'selectDuty'");
    target.nurse_duty_rl = finder.castView(view, R.id.nurse_duty_rl, "field 'nurse_duty_rl'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectDuty(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_duty_tv, "field 'nurse_duty_tv'");
    target.nurse_duty_tv = finder.castView(view, R.id.nurse_duty_tv, "field 'nurse_duty_tv'");
    // The edit text and the label for the same value are both bound because the activity shows one
    // and hides the other, depending on the loaded user data.
    view = finder.findRequiredView(source, R.id.nurse_zhiyezheng_number_et, "field 'nurse_zhiyezheng_number_et'");
    target.nurse_zhiyezheng_number_et = finder.castView(view, R.id.nurse_zhiyezheng_number_et, "field 'nurse_zhiyezheng_number_et'");
    view = finder.findRequiredView(source, R.id.nurse_zhiyezheng_number_tv, "field 'nurse_zhiyezheng_number_tv'");
    target.nurse_zhiyezheng_number_tv = finder.castView(view, R.id.nurse_zhiyezheng_number_tv, "field 'nurse_zhiyezheng_number_tv'");
    view = finder.findRequiredView(source, R.id.nurse_zhiye_date_rl, "field 'nurse_zhiye_date_rl' and method 'selectPracticeStart'");
    target.nurse_zhiye_date_rl = finder.castView(view, R.id.nurse_zhiye_date_rl, "field 'nurse_zhiye_date_rl'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectPracticeStart(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_zhiye_date_tv, "field 'nurse_zhiye_date_tv'");
    target.nurse_zhiye_date_tv = finder.castView(view, R.id.nurse_zhiye_date_tv, "field 'nurse_zhiye_date_tv'");
    view = finder.findRequiredView(source, R.id.nurse_regist_date_rl, "field 'nurse_regist_date_rl' and method 'selectPracticeEnd'");
    target.nurse_regist_date_rl = finder.castView(view, R.id.nurse_regist_date_rl, "field 'nurse_regist_date_rl'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectPracticeEnd(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_regist_date_tv, "field 'nurse_regist_date_tv'");
    target.nurse_regist_date_tv = finder.castView(view, R.id.nurse_regist_date_tv, "field 'nurse_regist_date_tv'");
    view = finder.findRequiredView(source, R.id.nurse_zhiye_years_et, "field 'nurse_zhiye_years_et'");
    target.nurse_zhiye_years_et = finder.castView(view, R.id.nurse_zhiye_years_et, "field 'nurse_zhiye_years_et'");
    view = finder.findRequiredView(source, R.id.nurse_zhiye_years_tv, "field 'nurse_zhiye_years_tv'");
    target.nurse_zhiye_years_tv = finder.castView(view, R.id.nurse_zhiye_years_tv, "field 'nurse_zhiye_years_tv'");
    // The next-step button gets a listener but no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.completeInfo_btn_nextstep, "method 'saveZhiyeInfo'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // saveZhiyeInfo checks the form in order and submits it only when every required item is
          // present.
          target.saveZhiyeInfo(
            p0
          );
        }
      });
  }

  @Override public void unbind(T target) {
    // Only fields are nulled here; the listeners stay attached to the views themselves.
    super.unbind(target);

    target.nurse_services_rl = null;
    target.nurse_zhiye_address_tv = null;
    target.nurse_section_rl = null;
    target.nurse_zhiye_section_tv = null;
    target.nurse_title_rl = null;
    target.nurse_title_tv = null;
    target.nurse_duty_rl = null;
    target.nurse_duty_tv = null;
    target.nurse_zhiyezheng_number_et = null;
    target.nurse_zhiyezheng_number_tv = null;
    target.nurse_zhiye_date_rl = null;
    target.nurse_zhiye_date_tv = null;
    target.nurse_regist_date_rl = null;
    target.nurse_regist_date_tv = null;
    target.nurse_zhiye_years_et = null;
    target.nurse_zhiye_years_tv = null;
  }
}
