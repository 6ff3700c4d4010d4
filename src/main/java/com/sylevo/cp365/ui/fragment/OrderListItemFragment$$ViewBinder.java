/*
 * Sets up the two views OrderListItemFragment needs once the superclass binder has set its own
 * fields. bind looks up each id as a required view and casts it to the field's type, and unbind
 * clears both references.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class OrderListItemFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.OrderListItemFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass runs first, so inherited view fields are set before this class adds its own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.order_no_message_ll, "field 'll_order_no_message'");
    target.ll_order_no_message = finder.castView(view, R.id.order_no_message_ll, "field 'll_order_no_message'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerview = null;
    target.ll_order_no_message = null;
  }
}
