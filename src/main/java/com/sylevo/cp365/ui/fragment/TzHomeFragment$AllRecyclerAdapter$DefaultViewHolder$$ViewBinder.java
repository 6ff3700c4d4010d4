/*
 * Fills a recycler item holder's fields with the views of one item layout, without any parent
 * binder. The layout carries two parallel sets of views, a plain set and a set whose ids end in
 * _nurse, each under its own root (rl_item and rl_item_nurse). bind fetches all forty-five views
 * from source as required views, so the layout must contain both sets at once. No click handlers
 * are attached; the holder only receives references. unbind nulls exactly the fields bind
 * assigned, one for one.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Implements the ViewBinder interface directly rather than extending another binder, so neither
 * bind nor unbind makes a super call. Every field handled here is declared on DefaultViewHolder.
 */
public class TzHomeFragment$AllRecyclerAdapter$DefaultViewHolder$$ViewBinder<T extends TzHomeFragment.AllRecyclerAdapter.DefaultViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws, quoting its description, when the id is missing under source.
   * Each castView throws when the found view does not match the field's declared type. The first
   * missing or mistyped id aborts the whole bind and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // A single local is reused for every lookup because each found view is only needed until it
    // has been cast and stored.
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
    // The id and the field name differ here (service_time_tip_tv goes into serviceTimeTitleTv).
    // The failure message quotes the field name, not the id.
    view = finder.findRequiredView(source, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
    target.serviceTimeTitleTv = finder.castView(view, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_time_off, "field 'tv_time_off'");
    target.tv_time_off = finder.castView(view, R.id.tv_time_off, "field 'tv_time_off'");
    view = finder.findRequiredView(source, R.id.img_maked_logo, "field 'img_maked_logo'");
    target.img_maked_logo = finder.castView(view, R.id.img_maked_logo, "field 'img_maked_logo'");
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'right_arrow'");
    target.right_arrow = finder.castView(view, R.id.right_arrow, "field 'right_arrow'");
    // The id and field names also differ here and on the next pair: tv_koudian feeds koudian_tv
    // and service_special_tip feeds special_tip.
    view = finder.findRequiredView(source, R.id.tv_koudian, "field 'koudian_tv'");
    target.koudian_tv = finder.castView(view, R.id.tv_koudian, "field 'koudian_tv'");
    view = finder.findRequiredView(source, R.id.service_special_tip, "field 'special_tip'");
    target.special_tip = finder.castView(view, R.id.service_special_tip, "field 'special_tip'");
    // From here through descriptionImg, the fields belong to neither suffixed set, although
    // several ids and names refer to the nurse layout. They are bound between the plain set and
    // the _nurse set.
    view = finder.findRequiredView(source, R.id.distance_start_end_address_ll_nurse, "field 'nurseDistanceLl'");
    target.nurseDistanceLl = finder.castView(view, R.id.distance_start_end_address_ll_nurse, "field 'nurseDistanceLl'");
    view = finder.findRequiredView(source, R.id.department_ll, "field 'departmentLl'");
    target.departmentLl = finder.castView(view, R.id.department_ll, "field 'departmentLl'");
    view = finder.findRequiredView(source, R.id.tv_department_nurse, "field 'departmentNurseTv'");
    target.departmentNurseTv = finder.castView(view, R.id.tv_department_nurse, "field 'departmentNurseTv'");
    view = finder.findRequiredView(source, R.id.service_title_nurse_tv, "field 'serviceTitleNurseTv'");
    target.serviceTitleNurseTv = finder.castView(view, R.id.service_title_nurse_tv, "field 'serviceTitleNurseTv'");
    view = finder.findRequiredView(source, R.id.description_img, "field 'descriptionImg'");
    target.descriptionImg = finder.castView(view, R.id.description_img, "field 'descriptionImg'");
    // The _nurse set mirrors most of the plain set. It has no counterpart to serviceTimeTv or
    // serviceTimeTitleTv, but adds tvAddress_nurse and tv_description_nurse.
    view = finder.findRequiredView(source, R.id.service_type_tv_nurse, "field 'serviceTypeTv_nurse'");
    target.serviceTypeTv_nurse = finder.castView(view, R.id.service_type_tv_nurse, "field 'serviceTypeTv_nurse'");
    view = finder.findRequiredView(source, R.id.service_price_tv_nurse, "field 'servicePriceTv_nurse'");
    target.servicePriceTv_nurse = finder.castView(view, R.id.service_price_tv_nurse, "field 'servicePriceTv_nurse'");
    view = finder.findRequiredView(source, R.id.ll_title_nurse, "field 'llTitle_nurse'");
    target.llTitle_nurse = finder.castView(view, R.id.ll_title_nurse, "field 'llTitle_nurse'");
    view = finder.findRequiredView(source, R.id.ll_line_nurse, "field 'llLine_nurse'");
    target.llLine_nurse = finder.castView(view, R.id.ll_line_nurse, "field 'llLine_nurse'");
    view = finder.findRequiredView(source, R.id.tv_service_time_start_nurse, "field 'tvServiceTimeStart_nurse'");
    target.tvServiceTimeStart_nurse = finder.castView(view, R.id.tv_service_time_start_nurse, "field 'tvServiceTimeStart_nurse'");
    view = finder.findRequiredView(source, R.id.tv_distance_nurse, "field 'tvDistance_nurse'");
    target.tvDistance_nurse = finder.castView(view, R.id.tv_distance_nurse, "field 'tvDistance_nurse'");
    view = finder.findRequiredView(source, R.id.tv_description_content_nurse, "field 'tvDescriptionContent_nurse'");
    target.tvDescriptionContent_nurse = finder.castView(view, R.id.tv_description_content_nurse, "field 'tvDescriptionContent_nurse'");
    view = finder.findRequiredView(source, R.id.tv_hulve_select_nurse, "field 'tvHulveSelect_nurse'");
    target.tvHulveSelect_nurse = finder.castView(view, R.id.tv_hulve_select_nurse, "field 'tvHulveSelect_nurse'");
    view = finder.findRequiredView(source, R.id.tv_qiangyue_select_nurse, "field 'tvQiangyueSelect_nurse'");
    target.tvQiangyueSelect_nurse = finder.castView(view, R.id.tv_qiangyue_select_nurse, "field 'tvQiangyueSelect_nurse'");
    view = finder.findRequiredView(source, R.id.time_start_end_distance_ll_nurse, "field 'timeStartEndDistanceLl_nurse'");
    target.timeStartEndDistanceLl_nurse = finder.castView(view, R.id.time_start_end_distance_ll_nurse, "field 'timeStartEndDistanceLl_nurse'");
    view = finder.findRequiredView(source, R.id.service_price_title_tv_nurse, "field 'servicePriceTitleTv_nurse'");
    target.servicePriceTitleTv_nurse = finder.castView(view, R.id.service_price_title_tv_nurse, "field 'servicePriceTitleTv_nurse'");
    view = finder.findRequiredView(source, R.id.tv_address_nurse, "field 'tvAddress_nurse'");
    target.tvAddress_nurse = finder.castView(view, R.id.tv_address_nurse, "field 'tvAddress_nurse'");
    view = finder.findRequiredView(source, R.id.tv_time_off_nurse, "field 'tv_time_off_nurse'");
    target.tv_time_off_nurse = finder.castView(view, R.id.tv_time_off_nurse, "field 'tv_time_off_nurse'");
    view = finder.findRequiredView(source, R.id.img_maked_logo_nurse, "field 'img_maked_logo_nurse'");
    target.img_maked_logo_nurse = finder.castView(view, R.id.img_maked_logo_nurse, "field 'img_maked_logo_nurse'");
    view = finder.findRequiredView(source, R.id.right_arrow_nurse, "field 'right_arrow_nurse'");
    target.right_arrow_nurse = finder.castView(view, R.id.right_arrow_nurse, "field 'right_arrow_nurse'");
    view = finder.findRequiredView(source, R.id.tv_koudian_nurse, "field 'koudian_tv_nurse'");
    target.koudian_tv_nurse = finder.castView(view, R.id.tv_koudian_nurse, "field 'koudian_tv_nurse'");
    view = finder.findRequiredView(source, R.id.service_special_tip_nurse, "field 'special_tip_nurse'");
    target.special_tip_nurse = finder.castView(view, R.id.service_special_tip_nurse, "field 'special_tip_nurse'");
    view = finder.findRequiredView(source, R.id.tv_description_nurse, "field 'tv_description_nurse'");
    target.tv_description_nurse = finder.castView(view, R.id.tv_description_nurse, "field 'tv_description_nurse'");
    // The two item roots are bound after their children. Each id is searched under source on its
    // own, so lookup order only decides which failure is reported first.
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
    target.rl_item = finder.castView(view, R.id.rl_item, "field 'rl_item'");
    view = finder.findRequiredView(source, R.id.rl_item_nurse, "field 'rl_item_nurse'");
    target.rl_item_nurse = finder.castView(view, R.id.rl_item_nurse, "field 'rl_item_nurse'");
    // The get-money views of both sets come last, the _nurse one first. Like every other view here
    // they are required, so both ids must exist in the item layout.
    view = finder.findRequiredView(source, R.id.service_get_money_tv_nurse, "field 'tvNurseServiceGetMoney'");
    target.tvNurseServiceGetMoney = finder.castView(view, R.id.service_get_money_tv_nurse, "field 'tvNurseServiceGetMoney'");
    view = finder.findRequiredView(source, R.id.service_get_money_tv, "field 'tvServiceGetMoney'");
    target.tvServiceGetMoney = finder.castView(view, R.id.service_get_money_tv, "field 'tvServiceGetMoney'");
  }

  /**
   * Clearing each field drops the holder's references to the item's views. Since bind set no
   * listeners, nulling the fields undoes everything bind assigned.
   */
  @Override public void unbind(T target) {
    // Order mirrors bind, and the counts match: forty-five fields are assigned there and
    // forty-five are cleared here.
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
    target.tv_time_off = null;
    target.img_maked_logo = null;
    target.right_arrow = null;
    target.koudian_tv = null;
    target.special_tip = null;
    target.nurseDistanceLl = null;
    target.departmentLl = null;
    target.departmentNurseTv = null;
    target.serviceTitleNurseTv = null;
    target.descriptionImg = null;
    target.serviceTypeTv_nurse = null;
    target.servicePriceTv_nurse = null;
    target.llTitle_nurse = null;
    target.llLine_nurse = null;
    target.tvServiceTimeStart_nurse = null;
    target.tvDistance_nurse = null;
    target.tvDescriptionContent_nurse = null;
    target.tvHulveSelect_nurse = null;
    target.tvQiangyueSelect_nurse = null;
    target.timeStartEndDistanceLl_nurse = null;
    target.servicePriceTitleTv_nurse = null;
    target.tvAddress_nurse = null;
    target.tv_time_off_nurse = null;
    target.img_maked_logo_nurse = null;
    target.right_arrow_nurse = null;
    target.koudian_tv_nurse = null;
    target.special_tip_nurse = null;
    target.tv_description_nurse = null;
    target.rl_item = null;
    target.rl_item_nurse = null;
    target.tvNurseServiceGetMoney = null;
    target.tvServiceGetMoney = null;
  }
}
