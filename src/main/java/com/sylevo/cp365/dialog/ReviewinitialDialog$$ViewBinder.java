/*
 * Assigns the initial-review dialog's cancel button, action button and phone text by id. It sets
 * no click handlers, and unbind clears the three fields.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ReviewinitialDialog$$ViewBinder<T extends ReviewinitialDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same two button ids appear in the failed-review binder, so both layouts must define
    // them. A missing id makes findRequiredView fail with this description.
    view = finder.findRequiredView(source, R.id.reviewfail_cancel_btn, "field 'btnreviewcancel'");
    target.btnreviewcancel = finder.castView(view, R.id.reviewfail_cancel_btn, "field 'btnreviewcancel'");
    view = finder.findRequiredView(source, R.id.completeinfo_reviewfail_btn, "field 'btnreviewfail'");
    target.btnreviewfail = finder.castView(view, R.id.completeinfo_reviewfail_btn, "field 'btnreviewfail'");
    view = finder.findRequiredView(source, R.id.initial_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.initial_phone, "field 'phone'");
  }

  @Override public void unbind(T target) {
    target.btnreviewcancel = null;
    target.btnreviewfail = null;
    target.phone = null;
  }
}
