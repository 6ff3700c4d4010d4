/*
 * Connects a CCMyAccountActivity to its views: bind first lets the BaseActivity binder do its
 * part, then finds six views by resource id and casts each into the matching activity field, then
 * attaches click listeners to five other views that forward to the activity's navigation methods.
 * unbind runs the superclass unbind and then clears only the six field references. The views must
 * already be present in source when bind runs, because every lookup uses findRequiredView, which
 * fails on a missing id.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class CCMyAccountActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.CCMyAccountActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * The quoted text passed with each id only names the field or method in the error raised if that
   * view is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // castView takes its target type from the field being assigned, so mViewpager receives the
    // view as an AutoScrollViewPager.
    view = finder.findRequiredView(source, R.id.my_account_money_vp, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.my_account_money_vp, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.rl_news_rolling, "field 'rl_news_rolling'");
    target.rl_news_rolling = finder.castView(view, R.id.rl_news_rolling, "field 'rl_news_rolling'");
    view = finder.findRequiredView(source, R.id.myaccount_tips, "field 'myaccount_tips'");
    target.myaccount_tips = finder.castView(view, R.id.myaccount_tips, "field 'myaccount_tips'");
    view = finder.findRequiredView(source, R.id.account_total_money_tv, "field 'accountTotalMoneyTv'");
    target.accountTotalMoneyTv = finder.castView(view, R.id.account_total_money_tv, "field 'accountTotalMoneyTv'");
    view = finder.findRequiredView(source, R.id.can_use_money_tv, "field 'canUseMoneyTv'");
    target.canUseMoneyTv = finder.castView(view, R.id.can_use_money_tv, "field 'canUseMoneyTv'");
    view = finder.findRequiredView(source, R.id.freeze_money_tv, "field 'freezeMoneyTv'");
    target.freezeMoneyTv = finder.castView(view, R.id.freeze_money_tv, "field 'freezeMoneyTv'");
    view = finder.findRequiredView(source, R.id.my_account_detail_btn, "method 'goToMyAccountDetail'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on one of
    // these buttons starts the target screen once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToMyAccountDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.can_draw_money_detail_ll, "method 'JumptoCanDrawMoneyDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.JumptoCanDrawMoneyDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.freeze_money_ll, "method 'JumptoFreezeMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.JumptoFreezeMoney();
        }
      });
    view = finder.findRequiredView(source, R.id.draw_detail_btn, "method 'JumpDrawDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.JumpDrawDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.draw_money_btn, "method 'JumptoDrawmoeny'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.JumptoDrawmoeny();
        }
      });
  }

  /**
   * The click listeners set in bind stay on their views; only the activity's references to the six
   * bound views are dropped here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mViewpager = null;
    target.rl_news_rolling = null;
    target.myaccount_tips = null;
    target.accountTotalMoneyTv = null;
    target.canUseMoneyTv = null;
    target.freezeMoneyTv = null;
  }
}
