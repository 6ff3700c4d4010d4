/*
 * Binds the views of one row of the online appointment list into its ViewHolder: the profession,
 * service type and description, the distance with its icon and row, the start time, the price and
 * time with their titles, tvQiangyueSelect, tvHulveSelect, the line and title rows, and the order
 * id, voice and time-off views. It implements ButterKnife.ViewBinder directly, so there is no
 * super.bind or super.unbind, and the holder's nineteen fields are all it handles. No click
 * listeners are set here.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeFragment$OnLineAppointAdapter$ViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.HomeFragment.OnLineAppointAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup searches source, the root passed to bind, so each holder gets the views under its
   * own root.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'professionTv'");
    target.professionTv = finder.castView(view, R.id.tv_profession, "field 'professionTv'");
    view = finder.findRequiredView(source, R.id.service_type_tv, "field 'serviceTypeTv'");
    target.serviceTypeTv = finder.castView(view, R.id.service_type_tv, "field 'serviceTypeTv'");
    view = finder.findRequiredView(source, R.id.tv_description_content, "field 'tvDescriptionContent'");
    target.tvDescriptionContent = finder.castView(view, R.id.tv_description_content, "field 'tvDescriptionContent'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    // The field name differs from the id here: the distance_ll view is stored in
    // servicedistance_ll.
    view = finder.findRequiredView(source, R.id.distance_ll, "field 'servicedistance_ll'");
    target.servicedistance_ll = finder.castView(view, R.id.distance_ll, "field 'servicedistance_ll'");
    view = finder.findRequiredView(source, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
    target.tvServiceTimeStart = finder.castView(view, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
    // timeStartEndDistanceLl is a different container from servicedistance_ll above, and each has
    // its own id.
    view = finder.findRequiredView(source, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
    target.timeStartEndDistanceLl = finder.castView(view, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
    view = finder.findRequiredView(source, R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
    target.servicePriceTitleTv = finder.castView(view, R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
    view = finder.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceTv'");
    target.servicePriceTv = finder.castView(view, R.id.service_price_tv, "field 'servicePriceTv'");
    view = finder.findRequiredView(source, R.id.service_time_tv, "field 'serviceTimeTv'");
    target.serviceTimeTv = finder.castView(view, R.id.service_time_tv, "field 'serviceTimeTv'");
    // In the same way, service_time_tip_tv is stored in serviceTimeTitleTv. The quoted description
    // uses the field name, and that name is what a failure message shows.
    view = finder.findRequiredView(source, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
    target.serviceTimeTitleTv = finder.castView(view, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
    // tvQiangyueSelect and tvHulveSelect are bound as plain fields, and this binder sets no
    // listener on them.
    view = finder.findRequiredView(source, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
    target.tvQiangyueSelect = finder.castView(view, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
    view = finder.findRequiredView(source, R.id.tv_hulve_select, "field 'tvHulveSelect'");
    target.tvHulveSelect = finder.castView(view, R.id.tv_hulve_select, "field 'tvHulveSelect'");
    view = finder.findRequiredView(source, R.id.ll_line, "field 'llLine'");
    target.llLine = finder.castView(view, R.id.ll_line, "field 'llLine'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.img_distance, "field 'img_distance'");
    target.img_distance = finder.castView(view, R.id.img_distance, "field 'img_distance'");
    view = finder.findRequiredView(source, R.id.tv_orderid, "field 'tv_orderid'");
    target.tv_orderid = finder.castView(view, R.id.tv_orderid, "field 'tv_orderid'");
    view = finder.findRequiredView(source, R.id.tv_voice, "field 'tv_voice'");
    target.tv_voice = finder.castView(view, R.id.tv_voice, "field 'tv_voice'");
    view = finder.findRequiredView(source, R.id.tv_time_off, "field 'tv_time_off'");
    target.tv_time_off = finder.castView(view, R.id.tv_time_off, "field 'tv_time_off'");
  }

  /**
   * There is no super.unbind because this binder has no parent binder. All nineteen fields are
   * cleared, so the holder no longer refers to the row's views after unbind.
   */
  @Override public void unbind(T target) {
    target.professionTv = null;
    target.serviceTypeTv = null;
    target.tvDescriptionContent = null;
    target.tvDistance = null;
    target.servicedistance_ll = null;
    target.tvServiceTimeStart = null;
    target.timeStartEndDistanceLl = null;
    target.servicePriceTitleTv = null;
    target.servicePriceTv = null;
    target.serviceTimeTv = null;
    target.serviceTimeTitleTv = null;
    target.tvQiangyueSelect = null;
    target.tvHulveSelect = null;
    target.llLine = null;
    target.llTitle = null;
    target.img_distance = null;
    target.tv_orderid = null;
    target.tv_voice = null;
    target.tv_time_off = null;
  }
}
