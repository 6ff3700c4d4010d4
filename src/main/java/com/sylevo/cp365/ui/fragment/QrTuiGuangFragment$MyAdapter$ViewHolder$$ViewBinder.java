/*
 * Fills the four view fields of a bonus-earnings row holder, one image and three text views, by
 * their layout ids, and sets all four back to null on unbind. No base binder is involved, since
 * the class implements ViewBinder directly.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class QrTuiGuangFragment$MyAdapter$ViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.QrTuiGuangFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each required lookup throws if its id is missing from the row view, and castView gives the
    // view the field's declared type.
    view = finder.findRequiredView(source, R.id.qr_earn_img, "field 'qrEarnImg'");
    target.qrEarnImg = finder.castView(view, R.id.qr_earn_img, "field 'qrEarnImg'");
    view = finder.findRequiredView(source, R.id.qr_earn_name, "field 'qrEarnName'");
    target.qrEarnName = finder.castView(view, R.id.qr_earn_name, "field 'qrEarnName'");
    view = finder.findRequiredView(source, R.id.qr_earn_time, "field 'qrEarnTime'");
    target.qrEarnTime = finder.castView(view, R.id.qr_earn_time, "field 'qrEarnTime'");
    view = finder.findRequiredView(source, R.id.qr_earn_money, "field 'qrEarnMoney'");
    target.qrEarnMoney = finder.castView(view, R.id.qr_earn_money, "field 'qrEarnMoney'");
  }

  @Override public void unbind(T target) {
    target.qrEarnImg = null;
    target.qrEarnName = null;
    target.qrEarnTime = null;
    target.qrEarnMoney = null;
  }
}
