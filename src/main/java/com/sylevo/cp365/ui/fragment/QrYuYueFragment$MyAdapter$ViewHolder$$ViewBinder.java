/*
 * Fills the five views of one list row into the row holder's fields by resource id, and nulls them
 * all again on unbind. Unlike the fragment binder it calls no parent binder, since the holder
 * extends only RecyclerView.ViewHolder.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class QrYuYueFragment$MyAdapter$ViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.QrYuYueFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each lookup is required, so a row layout missing any of these ids fails at bind time with a
    // message naming the field, instead of leaving that field null.
    view = finder.findRequiredView(source, R.id.qr_earn_img, "field 'qrEarnImg'");
    target.qrEarnImg = finder.castView(view, R.id.qr_earn_img, "field 'qrEarnImg'");
    view = finder.findRequiredView(source, R.id.qr_earn_name, "field 'qrEarnName'");
    target.qrEarnName = finder.castView(view, R.id.qr_earn_name, "field 'qrEarnName'");
    view = finder.findRequiredView(source, R.id.qr_earn_time, "field 'qrEarnTime'");
    target.qrEarnTime = finder.castView(view, R.id.qr_earn_time, "field 'qrEarnTime'");
    view = finder.findRequiredView(source, R.id.qr_earn_money, "field 'qrEarnMoney'");
    target.qrEarnMoney = finder.castView(view, R.id.qr_earn_money, "field 'qrEarnMoney'");
    view = finder.findRequiredView(source, R.id.qr_earn_type, "field 'qrEarnType'");
    target.qrEarnType = finder.castView(view, R.id.qr_earn_type, "field 'qrEarnType'");
  }

  @Override public void unbind(T target) {
    target.qrEarnImg = null;
    target.qrEarnName = null;
    target.qrEarnTime = null;
    target.qrEarnMoney = null;
    target.qrEarnType = null;
  }
}
