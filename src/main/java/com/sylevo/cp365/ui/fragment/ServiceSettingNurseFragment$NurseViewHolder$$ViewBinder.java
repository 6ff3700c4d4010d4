/*
 * Fills a NurseViewHolder's five view fields from one row layout and clears them on unbind. Each
 * view is looked up with findRequiredView, so bind fails, naming the quoted field, if the row
 * layout lacks any of the five ids, instead of leaving that field null. castView then converts
 * each found view to the field's widget type.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingNurseFragment$NurseViewHolder$$ViewBinder<T extends ServiceSettingNurseFragment.NurseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_nurse_iv, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.service_nurse_iv, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.service_nurse_tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.service_nurse_tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.service_nurse_tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.service_nurse_tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.service_nurse_tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.service_nurse_tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.service_nurse_cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.service_nurse_cb, "field 'cb'");
  }

  /**
   * Nulls every field set in bind so the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.cb = null;
  }
}
