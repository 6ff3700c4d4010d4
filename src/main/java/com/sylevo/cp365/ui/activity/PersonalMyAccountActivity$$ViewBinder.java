/*
 * Wires the account screen's views into a PersonalMyAccountActivity once its layout is inflated,
 * and clears them again on unbind. bind lets the base binder do its own wiring first. It then
 * looks up each of eight views by id, casts each to its field's type and stores it on the target.
 * Three of those views also get debounced click listeners that forward to the activity's handler
 * methods. unbind mirrors this by nulling the same eight fields, so the activity stops holding the
 * views.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonalMyAccountActivity$$ViewBinder<T extends PersonalMyAccountActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * ButterKnife puts each quoted description into the error it throws when a required view is
   * absent or has the wrong type, so a layout that lacks any of these ids fails here instead of
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.myaccount_balance, "field 'myaccountBalance'");
    target.myaccountBalance = finder.castView(view, R.id.myaccount_balance, "field 'myaccountBalance'");
    view = finder.findRequiredView(source, R.id.myaccount_drawmoney, "field 'myaccountDrawmoney' and method 'JumptoDrawmoeny'");
    target.myaccountDrawmoney = finder.castView(view, R.id.myaccount_drawmoney, "field 'myaccountDrawmoney'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the withdraw
    // button opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.JumptoDrawmoeny();
      }
    });
    view = finder.findRequiredView(source, R.id.myaccount_drawmoney_arrowtip, "field 'myaccountDrawmoneyArrowtip'");
    target.myaccountDrawmoneyArrowtip = finder.castView(view, R.id.myaccount_drawmoney_arrowtip, "field 'myaccountDrawmoneyArrowtip'");
    view = finder.findRequiredView(source, R.id.myaccount_showlist_ll, "field 'myaccountShowlistLl' and method 'OpenListShow'");
    target.myaccountShowlistLl = finder.castView(view, R.id.myaccount_showlist_ll, "field 'myaccountShowlistLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OpenListShow();
      }
    });
    view = finder.findRequiredView(source, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
    target.myaccountListRecyclerview = finder.castView(view, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
    view = finder.findRequiredView(source, R.id.ll_user_status, "field 'user_status_ll' and method 'JumpDrawDetail'");
    target.user_status_ll = finder.castView(view, R.id.ll_user_status, "field 'user_status_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.JumpDrawDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.myaccount_tips, "field 'myaccount_tips'");
    target.myaccount_tips = finder.castView(view, R.id.myaccount_tips, "field 'myaccount_tips'");
    view = finder.findRequiredView(source, R.id.rl_news_rolling, "field 'rl_news_rolling'");
    target.rl_news_rolling = finder.castView(view, R.id.rl_news_rolling, "field 'rl_news_rolling'");
  }

  /**
   * Calls the parent first, then nulls exactly the fields that bind set; any newly bound field has
   * to be added in both methods.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.myaccountBalance = null;
    target.myaccountDrawmoney = null;
    target.myaccountDrawmoneyArrowtip = null;
    target.myaccountShowlistLl = null;
    target.myaccountListRecyclerview = null;
    target.user_status_ll = null;
    target.myaccount_tips = null;
    target.rl_news_rolling = null;
  }
}
