/*
 * Looks up the failed-review dialog's two buttons and phone row by id and stores them in its
 * fields. Unlike a click-bound binder, it attaches no listeners, so the dialog wires its clicks
 * itself. unbind clears all three fields.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ReviewfailedDialog$$ViewBinder<T extends ReviewfailedDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the given description if the layout lacks the id, so every one of the
    // three ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.reviewfail_cancel_btn, "field 'btnreviewcancel'");
    target.btnreviewcancel = finder.castView(view, R.id.reviewfail_cancel_btn, "field 'btnreviewcancel'");
    view = finder.findRequiredView(source, R.id.reviewing_phone_ll, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.reviewing_phone_ll, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.completeinfo_reviewfail_btn, "field 'btnreviewfail'");
    target.btnreviewfail = finder.castView(view, R.id.completeinfo_reviewfail_btn, "field 'btnreviewfail'");
  }

  @Override public void unbind(T target) {
    target.btnreviewcancel = null;
    target.llPhone = null;
    target.btnreviewfail = null;
  }
}
