/*
 * Binds PersonalBonusesActivity's views after the base binder has bound its own. bind looks up
 * four views by id and casts each into the activity's field, and it sends taps on one of them to
 * goTOBonusesDesc. unbind lets the base class clear its part, then nulls those four fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonalBonusesActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalBonusesActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.bonuses_number, "field 'bonuses_number'");
    target.bonuses_number = finder.castView(view, R.id.bonuses_number, "field 'bonuses_number'");
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.mine_qrearn, "field 'mine_qrearn'");
    target.mine_qrearn = finder.castView(view, R.id.mine_qrearn, "field 'mine_qrearn'");
    view = finder.findRequiredView(source, R.id.how_toget_binuses, "field 'how_toget_binuses' and method 'goTOBonusesDesc'");
    target.how_toget_binuses = finder.castView(view, R.id.how_toget_binuses, "field 'how_toget_binuses'");
    // One lookup serves both the field and the click listener.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goTOBonusesDesc();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.bonuses_number = null;
    target.toolbarActionbar = null;
    target.mine_qrearn = null;
    target.how_toget_binuses = null;
  }
}
