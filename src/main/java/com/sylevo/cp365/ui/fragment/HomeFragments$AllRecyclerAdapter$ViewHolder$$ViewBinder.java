/*
 * Binds the views of one row layout to the fields of HomeFragments.AllRecyclerAdapter.ViewHolder
 * and clears them again on unbind. bind resolves twenty-two ids in order against source, the view
 * that the row's views are searched in, and casts each one to its field's type; unbind sets those
 * same twenty-two fields to null. Unlike the home fragment binder, this one implements
 * ButterKnife.ViewBinder directly and calls no superclass, so only these fields are touched.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.TextView45;

public class HomeFragments$AllRecyclerAdapter$ViewHolder$$ViewBinder<T extends HomeFragments.AllRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist under source and match its field's declared type, or ButterKnife throws
   * with the quoted field name; a failure midway leaves the earlier fields set and the later ones
   * untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.service_type_tv, "field 'serviceTypeTv'");
    target.serviceTypeTv = finder.castView(view, R.id.service_type_tv, "field 'serviceTypeTv'");
    view = finder.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceTv'");
    target.servicePriceTv = finder.castView(view, R.id.service_price_tv, "field 'servicePriceTv'");
    view = finder.findRequiredView(source, R.id.service_time_tv, "field 'serviceTimeTv'");
    target.serviceTimeTv = finder.castView(view, R.id.service_time_tv, "field 'serviceTimeTv'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.ll_line, "field 'llLine'");
    target.llLine = finder.castView(view, R.id.ll_line, "field 'llLine'");
    view = finder.findRequiredView(source, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
    target.tvServiceTimeStart = finder.castView(view, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_description_content, "field 'tvDescriptionContent'");
    target.tvDescriptionContent = finder.castView(view, R.id.tv_description_content, "field 'tvDescriptionContent'");
    view = finder.findRequiredView(source, R.id.tv_hulve_select, "field 'tvHulveSelect'");
    target.tvHulveSelect = finder.castView(view, R.id.tv_hulve_select, "field 'tvHulveSelect'");
    view = finder.findRequiredView(source, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
    target.tvQiangyueSelect = finder.castView(view, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
    view = finder.findRequiredView(source, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
    target.timeStartEndDistanceLl = finder.castView(view, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
    view = finder.findRequiredView(source, R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
    target.servicePriceTitleTv = finder.castView(view, R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
    // The id and the field name differ here, and the quoted text repeats the field name, not the
    // id, so an error from this lookup reports serviceTimeTitleTv.
    view = finder.findRequiredView(source, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
    target.serviceTimeTitleTv = finder.castView(view, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
    // Field names mix camel case and underscores; the quoted text repeats each field name exactly
    // as written, and that text is what a failed lookup reports.
    view = finder.findRequiredView(source, R.id.distance_ll, "field 'servicedistance_ll'");
    target.servicedistance_ll = finder.castView(view, R.id.distance_ll, "field 'servicedistance_ll'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'professionTv'");
    target.professionTv = finder.castView(view, R.id.tv_profession, "field 'professionTv'");
    view = finder.findRequiredView(source, R.id.tv_orderid, "field 'tv_orderid'");
    target.tv_orderid = finder.castView(view, R.id.tv_orderid, "field 'tv_orderid'");
    // castView checks the found view against whatever type the field declares, so changing a
    // view's class in the row layout without changing the field makes this line throw.
    view = finder.findRequiredView(source, R.id.img_distance, "field 'img_distance'");
    target.img_distance = finder.castView(view, R.id.img_distance, "field 'img_distance'");
    view = finder.findRequiredView(source, R.id.tv_time_off, "field 'tv_time_off'");
    target.tv_time_off = finder.castView(view, R.id.tv_time_off, "field 'tv_time_off'");
    view = finder.findRequiredView(source, R.id.img_maked_logo, "field 'img_maked_logo'");
    target.img_maked_logo = finder.castView(view, R.id.img_maked_logo, "field 'img_maked_logo'");
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'right_arrow'");
    target.right_arrow = finder.castView(view, R.id.right_arrow, "field 'right_arrow'");
    view = finder.findRequiredView(source, R.id.tv_koudian, "field 'koudian_tv'");
    target.koudian_tv = finder.castView(view, R.id.tv_koudian, "field 'koudian_tv'");
    view = finder.findRequiredView(source, R.id.service_special_tip, "field 'special_tip'");
    target.special_tip = finder.castView(view, R.id.service_special_tip, "field 'special_tip'");
  }

  /**
   * This list must mirror bind: a field bound above but left out here would keep its view after
   * unbind. The order does not matter, because each line only clears one reference.
   */
  @Override public void unbind(T target) {

    target.serviceTypeTv = null;
    target.servicePriceTv = null;
    target.serviceTimeTv = null;
    target.llTitle = null;
    target.llLine = null;
    target.tvServiceTimeStart = null;
    target.tvDistance = null;
    target.tvDescriptionContent = null;
    target.tvHulveSelect = null;
    target.tvQiangyueSelect = null;
    target.timeStartEndDistanceLl = null;
    target.servicePriceTitleTv = null;
    target.serviceTimeTitleTv = null;
    target.servicedistance_ll = null;
    target.professionTv = null;
    target.tv_orderid = null;
    target.img_distance = null;
    target.tv_time_off = null;
    target.img_maked_logo = null;
    target.right_arrow = null;
    target.koudian_tv = null;
    target.special_tip = null;
  }
}
