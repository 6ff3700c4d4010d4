/*
 * Binds CCFreezeMoneyActivity's amount and remark labels after BaseActivity's own views and nulls
 * both on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CCFreezeMoneyActivity$$ViewBinder<T extends CCFreezeMoneyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Both lookups are required, so a layout without either id stops binding with the quoted field
    // name.
    view = finder.findRequiredView(source, R.id.freeze_money_amount_tv, "field 'amountTv'");
    target.amountTv = finder.castView(view, R.id.freeze_money_amount_tv, "field 'amountTv'");
    view = finder.findRequiredView(source, R.id.freeze_money_remark_tv, "field 'remarkTv'");
    target.remarkTv = finder.castView(view, R.id.freeze_money_remark_tv, "field 'remarkTv'");
  }

  /**
   * super.unbind goes first, followed by the two fields set in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.amountTv = null;
    target.remarkTv = null;
  }
}
