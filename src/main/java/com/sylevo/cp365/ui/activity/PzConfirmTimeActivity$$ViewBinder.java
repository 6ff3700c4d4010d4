/*
 * Attaches PzConfirmTimeActivity's selected-date text, fixed message prefix, limit note and
 * message editor, and routes clicks on the date row and the submit button to onSelectDate and
 * submit. The parent BaseActivity binder runs first in both bind and unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PzConfirmTimeActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PzConfirmTimeActivity>
    extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * Each required view must be in the layout, or ButterKnife fails with the quoted description,
   * for example "field 'etMessage'".
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.select_date_value, "field 'tvSelectedDate'");
    target.tvSelectedDate = (TextView) finder.castView(view, R.id.select_date_value, "field 'tvSelectedDate'");
    view = finder.findRequiredView(source, R.id.message_fixed, "field 'fixedMessageTv'");
    target.fixedMessageTv = (TextView) finder.castView(view, R.id.message_fixed, "field 'fixedMessageTv'");
    view = finder.findRequiredView(source, R.id.message_limit, "field 'limitTv'");
    target.limitTv = (TextView) finder.castView(view, R.id.message_limit, "field 'limitTv'");
    view = finder.findRequiredView(source, R.id.message_et, "field 'etMessage'");
    target.etMessage = (EditText) finder.castView(view, R.id.message_et, "field 'etMessage'");
    // The same local view variable is reused. Each listener is attached before view is reassigned
    // to the next id.
    view = finder.findRequiredView(source, R.id.select_date, "method 'onSelectDate'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onSelectDate();
          }
        });
    // Debouncing keeps a fast double tap on submit from calling submit twice and opening two
    // confirmation dialogs.
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.submit();
          }
        });
  }

  /**
   * Only the four bound fields are cleared. The listeners on the date row and submit stay on their
   * views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvSelectedDate = null;
    target.fixedMessageTv = null;
    target.limitTv = null;
    target.etMessage = null;
  }
}
