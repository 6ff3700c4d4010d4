/*
 * Binds the seven views used by PersonalDrawmoneyRecordActivity: a TextView, a Button, an
 * ImageView, two RelativeLayouts, a LinearLayout and a RecyclerView. castView casts each found
 * view to its field's declared type. unbind clears every field after the base unbind.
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

import com.sylevo.cp365.R;

public class PersonalDrawmoneyRecordActivity$$ViewBinder<T extends PersonalDrawmoneyRecordActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The base bindings run first; each findRequiredView fails if the id is missing, and castView
   * fails if the view in the layout is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.myaccount_balance, "field 'myaccountBalance'");
    target.myaccountBalance = finder.castView(view, R.id.myaccount_balance, "field 'myaccountBalance'");
    view = finder.findRequiredView(source, R.id.myaccount_drawmoney, "field 'myaccountDrawmoney'");
    target.myaccountDrawmoney = finder.castView(view, R.id.myaccount_drawmoney, "field 'myaccountDrawmoney'");
    view = finder.findRequiredView(source, R.id.myaccount_drawmoney_arrowtip, "field 'myaccountDrawmoneyArrowtip'");
    target.myaccountDrawmoneyArrowtip = finder.castView(view, R.id.myaccount_drawmoney_arrowtip, "field 'myaccountDrawmoneyArrowtip'");
    // The resource id and the field name differ here; the quoted string is the field name used in
    // error messages.
    view = finder.findRequiredView(source, R.id.myaccount_showlist_title, "field 'myaccount_showtitle'");
    target.myaccount_showtitle = finder.castView(view, R.id.myaccount_showlist_title, "field 'myaccount_showtitle'");
    // The field is bound even though the activity hides it, because it is declared with @Bind and
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.rl_news_rolling, "field 'news_rolling'");
    target.news_rolling = finder.castView(view, R.id.rl_news_rolling, "field 'news_rolling'");
    view = finder.findRequiredView(source, R.id.myaccount_showlist_ll, "field 'myaccountShowlistLl'");
    target.myaccountShowlistLl = finder.castView(view, R.id.myaccount_showlist_ll, "field 'myaccountShowlistLl'");
    view = finder.findRequiredView(source, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
    target.myaccountListRecyclerview = finder.castView(view, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
  }

  /**
   * Nulls every view field so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.myaccountBalance = null;
    target.myaccountDrawmoney = null;
    target.myaccountDrawmoneyArrowtip = null;
    target.myaccount_showtitle = null;
    target.news_rolling = null;
    target.myaccountShowlistLl = null;
    target.myaccountListRecyclerview = null;
  }
}
