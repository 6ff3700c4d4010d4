/*
 * Connects SelecteAgeDialog to its layout for ButterKnife. bind finds the four image views by id
 * and casts each into the matching field, failing with the quoted description if an id is absent,
 * and unbind sets those fields back to null. No click handlers are attached here, because the
 * dialog registers its own.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SelecteAgeDialog$$ViewBinder<T extends SelecteAgeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sex_selected_iv_male, "field 'sexSelectedIvMale'");
    target.sexSelectedIvMale = finder.castView(view, R.id.sex_selected_iv_male, "field 'sexSelectedIvMale'");
    view = finder.findRequiredView(source, R.id.sex_selected_iv_check_male, "field 'sexSelectedIvCheckMale'");
    target.sexSelectedIvCheckMale = finder.castView(view, R.id.sex_selected_iv_check_male, "field 'sexSelectedIvCheckMale'");
    view = finder.findRequiredView(source, R.id.sex_selected_iv_female, "field 'sexSelectedIvFemale'");
    target.sexSelectedIvFemale = finder.castView(view, R.id.sex_selected_iv_female, "field 'sexSelectedIvFemale'");
    view = finder.findRequiredView(source, R.id.sex_selected_iv_check_female, "field 'sexSelectedIvCheckFemale'");
    target.sexSelectedIvCheckFemale = finder.castView(view, R.id.sex_selected_iv_check_female, "field 'sexSelectedIvCheckFemale'");
  }

  /**
   * Clearing the fields drops the dialog's references to the views; the listeners set by the
   * dialog are not removed.
   */
  @Override public void unbind(T target) {
    target.sexSelectedIvMale = null;
    target.sexSelectedIvCheckMale = null;
    target.sexSelectedIvFemale = null;
    target.sexSelectedIvCheckFemale = null;
  }
}
