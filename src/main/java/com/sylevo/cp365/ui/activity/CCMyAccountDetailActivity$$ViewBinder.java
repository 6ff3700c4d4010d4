/*
 * Binds the single RecyclerView of CCMyAccountDetailActivity after the BaseActivity binder runs,
 * and clears that reference on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CCMyAccountDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.CCMyAccountDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
    target.myaccountListRecyclerview = finder.castView(view, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.myaccountListRecyclerview = null;
  }
}
