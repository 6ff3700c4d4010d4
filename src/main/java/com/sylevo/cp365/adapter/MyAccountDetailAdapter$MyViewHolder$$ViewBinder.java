/*
 * Wires the twelve views of an account-detail row into the holder's fields and clears them again.
 * bind looks up each view by id in source through the finder, which requires the view to exist,
 * casts it to the field's declared type and passes the field name for error reporting. unbind
 * nulls the same twelve fields. Several ids do not match their field names, so the pairing here
 * decides which view each field controls when the adapter shows or hides it.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MyAccountDetailAdapter$MyViewHolder$$ViewBinder<T extends MyAccountDetailAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cashifo_item_tv_time view backs tv_time_month, which the adapter fills with the
    // month-day part of the date.
    view = finder.findRequiredView(source, R.id.cashifo_item_tv_time, "field 'tv_time_month'");
    target.tv_time_month = (TextView) finder.castView(view, R.id.cashifo_item_tv_time, "field 'tv_time_month'");
    view = finder.findRequiredView(source, R.id.cashinfo_item_tv_hour, "field 'tv_time_hour'");
    target.tv_time_hour = (TextView) finder.castView(view, R.id.cashinfo_item_tv_hour, "field 'tv_time_hour'");
    // ll_shuxian_three becomes time_ll_top_line, the line above the year header that the adapter
    // hides, shows or leaves invisible depending on the row.
    view = finder.findRequiredView(source, R.id.ll_shuxian_three, "field 'time_ll_top_line'");
    target.time_ll_top_line = (ImageView) finder.castView(view, R.id.ll_shuxian_three, "field 'time_ll_top_line'");
    view = finder.findRequiredView(source, R.id.year_img, "field 'time_ll_top_year_img'");
    target.time_ll_top_year_img = (ImageView) finder.castView(view, R.id.year_img, "field 'time_ll_top_year_img'");
    view = finder.findRequiredView(source, R.id.year_tv, "field 'time_ll_top_year_tv'");
    target.time_ll_top_year_tv = (TextView) finder.castView(view, R.id.year_tv, "field 'time_ll_top_year_tv'");
    view = finder.findRequiredView(source, R.id.time_year_ll, "field 'time_year_ll'");
    target.time_year_ll = (LinearLayout) finder.castView(view, R.id.time_year_ll, "field 'time_year_ll'");
    view = finder.findRequiredView(source, R.id.cashifo_item_money_tv, "field 'cashinfo_money_tv'");
    target.cashinfo_money_tv = (TextView) finder.castView(view, R.id.cashifo_item_money_tv, "field 'cashinfo_money_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_moneyyuan_tv, "field 'cashinfo_moneyyuan_tv'");
    target.cashinfo_moneyyuan_tv = (TextView) finder.castView(view, R.id.cashifo_item_moneyyuan_tv, "field 'cashinfo_moneyyuan_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_moneyfrom_tv, "field 'cashinfo_moneyfrom_tv'");
    target.cashinfo_moneyfrom_tv = (TextView) finder.castView(view, R.id.cashifo_item_moneyfrom_tv, "field 'cashinfo_moneyfrom_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_type_tv, "field 'cashinfo_moneytype_tv'");
    target.cashinfo_moneytype_tv = (TextView) finder.castView(view, R.id.cashifo_item_type_tv, "field 'cashinfo_moneytype_tv'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'right_img'");
    target.right_img = (ImageView) finder.castView(view, R.id.right_img, "field 'right_img'");
    // ll_shuxian becomes shuxianIv, the line the adapter hides on the last row only.
    view = finder.findRequiredView(source, R.id.ll_shuxian, "field 'shuxianIv'");
    target.shuxianIv = (ImageView) finder.castView(view, R.id.ll_shuxian, "field 'shuxianIv'");
  }

  /**
   * Clears exactly the fields bind set, so the holder keeps no references to the row's views
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.tv_time_month = null;
    target.tv_time_hour = null;
    target.time_ll_top_line = null;
    target.time_ll_top_year_img = null;
    target.time_ll_top_year_tv = null;
    target.time_year_ll = null;
    target.cashinfo_money_tv = null;
    target.cashinfo_moneyyuan_tv = null;
    target.cashinfo_moneyfrom_tv = null;
    target.cashinfo_moneytype_tv = null;
    target.right_img = null;
    target.shuxianIv = null;
  }
}
