/*
 * Binds RuleViewDialog's four view fields from the given source and routes clicks on the save
 * button to setSaveBtn; unbind clears the same fields.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class RuleViewDialog$$ViewBinder<T extends com.sylevo.cp365.dialog.RuleViewDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the field, so a layout missing any of
    // these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.value_tv, "field 'valueTv'");
    target.valueTv = finder.castView(view, R.id.value_tv, "field 'valueTv'");
    view = finder.findRequiredView(source, R.id.tunewheel, "field 'tuneWheel'");
    target.tuneWheel = finder.castView(view, R.id.tunewheel, "field 'tuneWheel'");
    view = finder.findRequiredView(source, R.id.rule_save_btn, "field 'saveBtn' and method 'setSaveBtn'");
    target.saveBtn = finder.castView(view, R.id.rule_save_btn, "field 'saveBtn'");
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // does not call setSaveBtn twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setSaveBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.rule_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.rule_title_tv, "field 'titleTv'");
  }

  /**
   * Only the field references are cleared; the click listener stays on the save button view.
   */
  @Override public void unbind(T target) {
    target.valueTv = null;
    target.tuneWheel = null;
    target.saveBtn = null;
    target.titleTv = null;
  }
}
