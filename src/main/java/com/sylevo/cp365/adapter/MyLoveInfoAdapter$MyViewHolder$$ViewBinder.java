package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MyLoveInfoAdapter$MyViewHolder$$ViewBinder<T extends com.sylevo.cp365.adapter.MyLoveInfoAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_love_listitem_year, "field 'time_year'");
    target.time_year = finder.castView(view, R.id.my_love_listitem_year, "field 'time_year'");
    view = finder.findRequiredView(source, R.id.my_love_listitem_time, "field 'time_hour'");
    target.time_hour = finder.castView(view, R.id.my_love_listitem_time, "field 'time_hour'");
    view = finder.findRequiredView(source, R.id.my_love_listitem_type, "field 'love_type'");
    target.love_type = finder.castView(view, R.id.my_love_listitem_type, "field 'love_type'");
    view = finder.findRequiredView(source, R.id.my_love_listitem_getnum, "field 'getlove_num'");
    target.getlove_num = finder.castView(view, R.id.my_love_listitem_getnum, "field 'getlove_num'");
    view = finder.findRequiredView(source, R.id.my_love_listitem_exchangenum, "field 'exchagelove_num'");
    target.exchagelove_num = finder.castView(view, R.id.my_love_listitem_exchangenum, "field 'exchagelove_num'");
  }

  @Override public void unbind(T target) {
    target.time_year = null;
    target.time_hour = null;
    target.love_type = null;
    target.getlove_num = null;
    target.exchagelove_num = null;
  }
}
