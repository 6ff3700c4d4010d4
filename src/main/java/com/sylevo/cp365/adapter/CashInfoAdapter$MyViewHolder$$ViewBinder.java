package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CashInfoAdapter$MyViewHolder$$ViewBinder<T extends com.sylevo.cp365.adapter.CashInfoAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cashifo_item_money_tv, "field 'cashinfo_money_tv'");
    target.cashinfo_money_tv = finder.castView(view, R.id.cashifo_item_money_tv, "field 'cashinfo_money_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_moneyfrom_tv, "field 'cashinfo_moneyfrom_tv'");
    target.cashinfo_moneyfrom_tv = finder.castView(view, R.id.cashifo_item_moneyfrom_tv, "field 'cashinfo_moneyfrom_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_type_tv, "field 'cashinfo_moneytype_tv'");
    target.cashinfo_moneytype_tv = finder.castView(view, R.id.cashifo_item_type_tv, "field 'cashinfo_moneytype_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_tv_time, "field 'tv_time_month'");
    target.tv_time_month = finder.castView(view, R.id.cashifo_item_tv_time, "field 'tv_time_month'");
    view = finder.findRequiredView(source, R.id.cashinfo_item_tv_hour, "field 'tv_time_hour'");
    target.tv_time_hour = finder.castView(view, R.id.cashinfo_item_tv_hour, "field 'tv_time_hour'");
    view = finder.findRequiredView(source, R.id.cashifo_item_moneyyuan_tv, "field 'cashinfo_moneyyuan_tv'");
    target.cashinfo_moneyyuan_tv = finder.castView(view, R.id.cashifo_item_moneyyuan_tv, "field 'cashinfo_moneyyuan_tv'");
    view = finder.findRequiredView(source, R.id.year_tv, "field 'time_ll_top_year_tv'");
    target.time_ll_top_year_tv = finder.castView(view, R.id.year_tv, "field 'time_ll_top_year_tv'");
    view = finder.findRequiredView(source, R.id.ll_shuxian_three, "field 'time_ll_top_line'");
    target.time_ll_top_line = finder.castView(view, R.id.ll_shuxian_three, "field 'time_ll_top_line'");
    view = finder.findRequiredView(source, R.id.time_year_ll, "field 'time_year_ll'");
    target.time_year_ll = finder.castView(view, R.id.time_year_ll, "field 'time_year_ll'");
    view = finder.findRequiredView(source, R.id.year_img, "field 'time_ll_top_year_img'");
    target.time_ll_top_year_img = finder.castView(view, R.id.year_img, "field 'time_ll_top_year_img'");
  }

  @Override public void unbind(T target) {
    target.cashinfo_money_tv = null;
    target.cashinfo_moneyfrom_tv = null;
    target.cashinfo_moneytype_tv = null;
    target.tv_time_month = null;
    target.tv_time_hour = null;
    target.cashinfo_moneyyuan_tv = null;
    target.time_ll_top_year_tv = null;
    target.time_ll_top_line = null;
    target.time_year_ll = null;
    target.time_ll_top_year_img = null;
  }
}
