/*
 * Connects HyOrderDetailNewActivity to its layout. bind looks up each required view by resource id
 * under source, casts it to the matching field's declared type and stores it on the target, then
 * attaches one tap handler. unbind clears those same fields. Both methods first delegate to the
 * BaseActivity binder, so the parent's fields are handled before this class's own. bind must run
 * before the activity reads any of these fields, and after unbind they are null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Generic over T so one binder serves HyOrderDetailNewActivity and any subclass; it can assign the
 * fields directly because they are package-visible and this class sits in the same package.
 */
public class HyOrderDetailNewActivity$$ViewBinder<T extends HyOrderDetailNewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling the parent binder first puts the base-class views in place before this class's
    // lookups; without it those inherited fields would stay null.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent under source and uses the quoted description in
    // its message. A layout missing any of these ids therefore fails at bind time rather than
    // later with a NullPointerException.
    view = finder.findRequiredView(source, R.id.tv_fee_number, "field 'tv_fee_number'");
    // castView checks the found view against the field's declared type (TextView, ImageView,
    // LinearLayout, RatingBar or FlowLayout); a layout whose view has another class fails here.
    target.tv_fee_number = finder.castView(view, R.id.tv_fee_number, "field 'tv_fee_number'");
    view = finder.findRequiredView(source, R.id.tv_fee_status, "field 'tv_fee_status'");
    target.tv_fee_status = finder.castView(view, R.id.tv_fee_status, "field 'tv_fee_status'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tv_make_appointment_content'");
    target.tv_make_appointment_content = finder.castView(view, R.id.tv_make_appointment_content, "field 'tv_make_appointment_content'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'");
    target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");
    view = finder.findRequiredView(source, R.id.tv_server_address, "field 'tv_server_address'");
    target.tv_server_address = finder.castView(view, R.id.tv_server_address, "field 'tv_server_address'");
    view = finder.findRequiredView(source, R.id.iv_position, "field 'iv_position'");
    target.iv_position = finder.castView(view, R.id.iv_position, "field 'iv_position'");
    // Layout id and field name differ here (user_date_service_time goes into user_service_time),
    // and likewise for the start time and the two patient-info views, so renaming either side
    // means editing this mapping.
    view = finder.findRequiredView(source, R.id.user_date_service_time, "field 'user_service_time'");
    target.user_service_time = finder.castView(view, R.id.user_date_service_time, "field 'user_service_time'");
    view = finder.findRequiredView(source, R.id.user_date_starttime, "field 'user_start_time'");
    target.user_start_time = finder.castView(view, R.id.user_date_starttime, "field 'user_start_time'");
    view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    target.tv_user_relationship = finder.castView(view, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    view = finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    target.ill_detail_ll = finder.castView(view, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'desc_tv'");
    target.desc_tv = finder.castView(view, R.id.desc_tv, "field 'desc_tv'");
    view = finder.findRequiredView(source, R.id.voice_content_ll, "field 'voice_content_ll'");
    target.voice_content_ll = finder.castView(view, R.id.voice_content_ll, "field 'voice_content_ll'");
    view = finder.findRequiredView(source, R.id.evaluation, "field 'evaluation'");
    target.evaluation = finder.castView(view, R.id.evaluation, "field 'evaluation'");
    view = finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
    target.rb_patient_evaluation = finder.castView(view, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
    view = finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    target.ll_publicEvalution = finder.castView(view, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    view = finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
    target.tv_user_evaluation = finder.castView(view, R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
    view = finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue'");
    target.tv_hulue = finder.castView(view, R.id.tv_hulue, "field 'tv_hulue'");
    view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
    target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_order_id = finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
    view = finder.findRequiredView(source, R.id.order_detail_patient_info_tv, "field 'tv_order_detail_patient_info'");
    target.tv_order_detail_patient_info = finder.castView(view, R.id.order_detail_patient_info_tv, "field 'tv_order_detail_patient_info'");
    view = finder.findRequiredView(source, R.id.order_detail_patient_info_ll, "field 'll_order_detail_patient_info'");
    target.ll_order_detail_patient_info = finder.castView(view, R.id.order_detail_patient_info_ll, "field 'll_order_detail_patient_info'");
    view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tvUserPzidcard'");
    target.tvUserPzidcard = finder.castView(view, R.id.tv_user_pzidcard, "field 'tvUserPzidcard'");
    // order_detail_info_rl is looked up only to attach a listener; no field keeps a reference to
    // it.
    view = finder.findRequiredView(source, R.id.order_detail_info_rl, "method 'showPtientInfo'");
    // DebouncingOnClickListener drops taps that arrive in rapid succession, so a double tap
    // toggles the patient-info section once instead of expanding and collapsing it again.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showPtientInfo();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each field lets the views be collected along with the layout; the activity must not
    // touch them after unbind.
    target.tv_fee_number = null;
    target.tv_fee_status = null;
    target.tv_user_name = null;
    target.tv_make_appointment_content = null;
    target.tv_phone = null;
    target.img_dial = null;
    target.tv_server_address = null;
    target.iv_position = null;
    target.user_service_time = null;
    target.user_start_time = null;
    target.tv_user_relationship = null;
    target.ill_detail_ll = null;
    target.desc_tv = null;
    target.voice_content_ll = null;
    target.evaluation = null;
    target.rb_patient_evaluation = null;
    target.ll_publicEvalution = null;
    target.tv_user_evaluation = null;
    target.tv_hulue = null;
    target.tv_user_chat = null;
    target.tv_order_id = null;
    target.tv_create_time = null;
    target.tv_order_detail_patient_info = null;
    target.ll_order_detail_patient_info = null;
    target.tvUserPzidcard = null;

  }
}
