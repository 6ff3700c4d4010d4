/*
 * Binds OrderListFragment's tab strip and view pager after the base fragment binder has run, and
 * clears both on unbind. tabs and viewpager are the layout ids, while tabLayout and viewPager are
 * the fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class OrderListFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.OrderListFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Both views are required, so a layout without either id makes bind throw with the quoted
    // field name.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tabLayout = null;
    target.viewPager = null;
  }
}
