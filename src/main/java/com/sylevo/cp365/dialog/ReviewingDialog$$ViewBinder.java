/*
 * Fills the reviewing dialog's phone row and confirm button fields by id, failing with the
 * description text if either id is missing. It attaches no listeners, and unbind nulls both
 * fields.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ReviewingDialog$$ViewBinder<T extends ReviewingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: a missing id stops binding here with this description as the message.
    view = finder.findRequiredView(source, R.id.reviewing_phone_ll, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.reviewing_phone_ll, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.completeinfo_dialog_ensure_btn, "field 'btnensure'");
    target.btnensure = finder.castView(view, R.id.completeinfo_dialog_ensure_btn, "field 'btnensure'");
  }

  @Override public void unbind(T target) {
    target.llPhone = null;
    target.btnensure = null;
  }
}
