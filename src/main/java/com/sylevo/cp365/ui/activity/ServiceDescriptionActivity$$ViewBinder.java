/*
 * Connects ServiceDescriptionActivity's help_description field to the view with that id, after the
 * base binder runs. unbind calls the base unbind and then nulls the field. findRequiredView throws
 * if the layout lacks the id.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceDescriptionActivity$$ViewBinder<T extends ServiceDescriptionActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.help_description, "field 'help_description'");
    target.help_description = finder.castView(view, R.id.help_description, "field 'help_description'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.help_description = null;
  }
}
