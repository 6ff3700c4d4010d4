/*
 * Connects InternetBankDrawActivity's card text, balance text and amount input to their fields.
 * Taps on the card row go to addBankCard() and taps on the submit button go to drawMoney(). Both
 * listeners debounce, so taps in quick succession are filtered. unbind clears only the three view
 * fields and leaves the listeners on the views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class InternetBankDrawActivity$$ViewBinder<T extends InternetBankDrawActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bank_draw_card_tv, "field 'cardTv'");
    target.cardTv = finder.castView(view, R.id.bank_draw_card_tv, "field 'cardTv'");
    view = finder.findRequiredView(source, R.id.bank_draw_balance_tv, "field 'balanceTv'");
    target.balanceTv = finder.castView(view, R.id.bank_draw_balance_tv, "field 'balanceTv'");
    view = finder.findRequiredView(source, R.id.bank_draw_money_et, "field 'moneyEt'");
    target.moneyEt = finder.castView(view, R.id.bank_draw_money_et, "field 'moneyEt'");
    // The card row is only a click target, so it gets no field.
    view = finder.findRequiredView(source, R.id.bank_draw_card_ll, "method 'addBankCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addBankCard();
        }
      });
    view = finder.findRequiredView(source, R.id.bank_draw_submit_btn, "method 'drawMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.drawMoney();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.cardTv = null;
    target.balanceTv = null;
    target.moneyEt = null;
  }
}
