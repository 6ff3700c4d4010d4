/*
 * Wires NurseMakeAppointmentDetailActivity to its inflated layout at runtime through ButterKnife.
 * bind first lets the parent binder handle its own views. It then looks up each layout id, casts
 * the view to the field's declared type and stores it directly on the activity. It also attaches
 * debounced click listeners that forward to no-argument activity methods. unbind nulls every field
 * that bind set, after the parent unbinds. bind must run before the activity reads any of these
 * fields, and after unbind they read as null again.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The binder writes target fields directly, so those fields must be visible from this package and
 * cannot be private.
 */
public class NurseMakeAppointmentDetailActivity$$ViewBinder<T extends NurseMakeAppointmentDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Any required id missing from the layout, or a view whose type does not match its field, makes
   * the finder throw, with the description string naming the field or method, so the layout and
   * this list must change together.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent binding runs first, so fields declared in BaseActivity are filled before this
    // subclass's own; unbind mirrors this by calling super first as well.
    super.bind(finder, target, source);

    // Reused for every lookup and overwritten by each one, so a listener must be attached right
    // after its own lookup, before the next assignment to view.
    View view;
    // The description string only feeds the error message when the lookup or cast fails, so
    // keeping it accurate is what makes a layout mismatch readable in the crash.
    view = finder.findRequiredView(source, R.id.tv_fee_type, "field 'tvFeeType'");
    target.tvFeeType = finder.castView(view, R.id.tv_fee_type, "field 'tvFeeType'");
    view = finder.findRequiredView(source, R.id.tv_fee_number, "field 'tvFeeNumber'");
    target.tvFeeNumber = finder.castView(view, R.id.tv_fee_number, "field 'tvFeeNumber'");
    // Field and id names differ here: tvFeeStatus is filled from order_detail_status, so renaming
    // that layout id means editing this line.
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'tvFeeStatus'");
    target.tvFeeStatus = finder.castView(view, R.id.order_detail_status, "field 'tvFeeStatus'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
    target.tvMakeAppointmentType = finder.castView(view, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'");
    target.tvUserDate = finder.castView(view, R.id.tv_user_date, "field 'tvUserDate'");
    view = finder.findRequiredView(source, R.id.go_to_map_tv, "field 'tv_go_to_map'");
    target.tv_go_to_map = finder.castView(view, R.id.go_to_map_tv, "field 'tv_go_to_map'");
    view = finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
    target.tvUserDiseaseExplain = finder.castView(view, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
    view = finder.findRequiredView(source, R.id.ll_user_status, "field 'll_user_status'");
    target.ll_user_status = finder.castView(view, R.id.ll_user_status, "field 'll_user_status'");
    view = finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
    target.ll_voice = finder.castView(view, R.id.ll_voice, "field 'll_voice'");
    view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    target.tv_user_relationship = finder.castView(view, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    view = finder.findRequiredView(source, R.id.relationship_ll, "field 'll_relationship'");
    target.ll_relationship = finder.castView(view, R.id.relationship_ll, "field 'll_relationship'");
    view = finder.findRequiredView(source, R.id.tv_user_remarks, "field 'tv_user_remarks'");
    target.tv_user_remarks = finder.castView(view, R.id.tv_user_remarks, "field 'tv_user_remarks'");
    view = finder.findRequiredView(source, R.id.no_tools_tips_tv, "field 'tv_no_tools_tips'");
    target.tv_no_tools_tips = finder.castView(view, R.id.no_tools_tips_tv, "field 'tv_no_tools_tips'");
    // The description names both the field and goToNursingReport because this single lookup serves
    // the field assignment and the listener attached below.
    view = finder.findRequiredView(source, R.id.nursing_report_tv, "field 'nursingReportTv' and method 'goToNursingReport'");
    target.nursingReportTv = finder.castView(view, R.id.nursing_report_tv, "field 'nursingReportTv'");
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous one, so a fast double tap calls goToNursingReport only once; the clicked view
    // is not passed on.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.goToNursingReport();
        }
      });
    // No castView here: nursingReportVeiw is a plain View, so any view type at nursing_report_view
    // is accepted.
    view = finder.findRequiredView(source, R.id.nursing_report_view, "field 'nursingReportVeiw'");
    target.nursingReportVeiw = view;
    // Same pattern as the nursing report row: one lookup fills nurse_haocaibao_ll and receives the
    // listener that calls goHaoCaiDetails.
    view = finder.findRequiredView(source, R.id.nurse_haocaibao_ll, "field 'nurse_haocaibao_ll' and method 'goHaoCaiDetails'");
    target.nurse_haocaibao_ll = finder.castView(view, R.id.nurse_haocaibao_ll, "field 'nurse_haocaibao_ll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.goHaoCaiDetails();
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_haocaibao_tv, "field 'nurse_haocaibao_tv'");
    target.nurse_haocaibao_tv = finder.castView(view, R.id.nurse_haocaibao_tv, "field 'nurse_haocaibao_tv'");
    view = finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue'");
    target.tv_hulue = finder.castView(view, R.id.tv_hulue, "field 'tv_hulue'");
    view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
    target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
    view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'");
    target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");
    // Optional lookup with a null description: if the layout has no order_detail_sixin_ll this
    // returns null instead of throwing, and sixinLl is then left null, so code using it must
    // check.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_ll, null);
    target.sixinLl = finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
    view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "field 'sixinFl'");
    target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
    // tv_go_sixin has no field; it is looked up only to attach the listener, so the activity holds
    // no reference to it and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_go_sixin, "method 'jumpToSiXin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.jumpToSiXin();
        }
      });
    // Like sixinLl, sixinNumTv is optional and stays null when the layout lacks
    // order_detail_sixin_num_tv.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null);
    target.sixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
    // chufa_rl is looked up twice, here for the field and again below for the goDoor listener;
    // both calls search the same source for the same id and return the same view.
    view = finder.findRequiredView(source, R.id.chufa_rl, "field 'chufaRl'");
    target.chufaRl = finder.castView(view, R.id.chufa_rl, "field 'chufaRl'");
    view = finder.findRequiredView(source, R.id.chufa_tv, "field 'chufaTv'");
    target.chufaTv = finder.castView(view, R.id.chufa_tv, "field 'chufaTv'");
    // Second lookup of chufa_rl, only to attach goDoor; it throws in the same way if the id is
    // gone.
    view = finder.findRequiredView(source, R.id.chufa_rl, "method 'goDoor'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.goDoor();
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_waittingfor_ll, "field 'orderDetailWaittingforLl'");
    target.orderDetailWaittingforLl = finder.castView(view, R.id.order_detail_waittingfor_ll, "field 'orderDetailWaittingforLl'");
    view = finder.findRequiredView(source, R.id.order_detail_alarm_iv, "field 'iv_alarm'");
    target.iv_alarm = finder.castView(view, R.id.order_detail_alarm_iv, "field 'iv_alarm'");
    view = finder.findRequiredView(source, R.id.id_waittips, "field 'waitTips'");
    target.waitTips = finder.castView(view, R.id.id_waittips, "field 'waitTips'");
    view = finder.findRequiredView(source, R.id.id_reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.id_reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.ll_consent_evaluation, "field 'll_consent_evaluation'");
    target.ll_consent_evaluation = finder.castView(view, R.id.ll_consent_evaluation, "field 'll_consent_evaluation'");
    view = finder.findRequiredView(source, R.id.ll_order_insurance, "field 'll_order_insurance'");
    target.ll_order_insurance = finder.castView(view, R.id.ll_order_insurance, "field 'll_order_insurance'");
    // Here the listener is attached before the field is bound, which is harmless because both
    // lookups return the same desc_toubao_tv view.
    view = finder.findRequiredView(source, R.id.desc_toubao_tv, "method 'clickToBaoxianDesc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickToBaoxianDesc();
        }
      });
    // Re-finds desc_toubao_tv only to cast it into tvBaoxianDesc; a type mismatch fails here,
    // after the listener above has already been set.
    view = finder.findRequiredView(source, R.id.desc_toubao_tv, "field 'tvBaoxianDesc'");
    target.tvBaoxianDesc = finder.castView(view, R.id.desc_toubao_tv, "field 'tvBaoxianDesc'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    // The four voice slots and their matching _time views are bound by fixed ids, so adding a slot
    // means a new id, field, bind pair and unbind line.
    view = finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'");
    target.voice_1 = finder.castView(view, R.id.voice_1, "field 'voice_1'");
    view = finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'");
    target.voice_2 = finder.castView(view, R.id.voice_2, "field 'voice_2'");
    view = finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'");
    target.voice_3 = finder.castView(view, R.id.voice_3, "field 'voice_3'");
    view = finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'");
    target.voice_4 = finder.castView(view, R.id.voice_4, "field 'voice_4'");
    view = finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'");
    target.voice_1_time = finder.castView(view, R.id.voice_1_time, "field 'voice_1_time'");
    view = finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'");
    target.voice_2_time = finder.castView(view, R.id.voice_2_time, "field 'voice_2_time'");
    view = finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'");
    target.voice_3_time = finder.castView(view, R.id.voice_3_time, "field 'voice_3_time'");
    view = finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'");
    target.voice_4_time = finder.castView(view, R.id.voice_4_time, "field 'voice_4_time'");
    view = finder.findRequiredView(source, R.id.tv_dot_status, "field 'tv_dot_status'");
    target.tv_dot_status = finder.castView(view, R.id.tv_dot_status, "field 'tv_dot_status'");
    view = finder.findRequiredView(source, R.id.detail_expandlv, "field 'exlv'");
    target.exlv = finder.castView(view, R.id.detail_expandlv, "field 'exlv'");
    view = finder.findRequiredView(source, R.id.nurse_service_record_basell, "field 'baseLl'");
    target.baseLl = finder.castView(view, R.id.nurse_service_record_basell, "field 'baseLl'");
    // right_img gets its showOrHideView listener here and is bound to rightImg further down; both
    // lookups hit the same view.
    view = finder.findRequiredView(source, R.id.right_img, "method 'showOrHideView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showOrHideView();
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_service_list_ll, "field 'recordLl'");
    target.recordLl = finder.castView(view, R.id.nurse_service_list_ll, "field 'recordLl'");
    view = finder.findRequiredView(source, R.id.myremain_times_tv, "field 'remainTv'");
    target.remainTv = finder.castView(view, R.id.myremain_times_tv, "field 'remainTv'");
    view = finder.findRequiredView(source, R.id.myused_times_tv, "field 'usedTv'");
    target.usedTv = finder.castView(view, R.id.myused_times_tv, "field 'usedTv'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.disease_ll, "field 'll_disease'");
    target.ll_disease = finder.castView(view, R.id.disease_ll, "field 'll_disease'");
    view = finder.findRequiredView(source, R.id.disease_tv, "field 'tv_disease'");
    target.tv_disease = finder.castView(view, R.id.disease_tv, "field 'tv_disease'");
    view = finder.findRequiredView(source, R.id.disease_tip_tv, "field 'tv_disease_tip'");
    target.tv_disease_tip = finder.castView(view, R.id.disease_tip_tv, "field 'tv_disease_tip'");
    view = finder.findRequiredView(source, R.id.disease_iv, "field 'iv_disease'");
    target.iv_disease = finder.castView(view, R.id.disease_iv, "field 'iv_disease'");
    // The whole disease_ll row is clickable: its listener calls clickToShowDisease, separate from
    // the ll_disease field bound above from the same id.
    view = finder.findRequiredView(source, R.id.disease_ll, "method 'clickToShowDisease'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickToShowDisease();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_medical_certificate, "field 'll_medical_certificate'");
    target.ll_medical_certificate = finder.castView(view, R.id.ll_medical_certificate, "field 'll_medical_certificate'");
    view = finder.findRequiredView(source, R.id.iv_cretificate_pic_one, "field 'cretificate_pic_one'");
    target.cretificate_pic_one = finder.castView(view, R.id.iv_cretificate_pic_one, "field 'cretificate_pic_one'");
    view = finder.findRequiredView(source, R.id.iv_cretificate_pic_tow, "field 'cretificate_pic_tow'");
    target.cretificate_pic_tow = finder.castView(view, R.id.iv_cretificate_pic_tow, "field 'cretificate_pic_tow'");
    view = finder.findRequiredView(source, R.id.iv_cretificate_pic_three, "field 'cretificate_pic_three'");
    target.cretificate_pic_three = finder.castView(view, R.id.iv_cretificate_pic_three, "field 'cretificate_pic_three'");
    view = finder.findRequiredView(source, R.id.iv_cretificate_pic_four, "field 'cretificate_pic_four'");
    target.cretificate_pic_four = finder.castView(view, R.id.iv_cretificate_pic_four, "field 'cretificate_pic_four'");
    view = finder.findRequiredView(source, R.id.ll_user_name, "field 'll_user_name'");
    target.ll_user_name = finder.castView(view, R.id.ll_user_name, "field 'll_user_name'");
    // mActionBarToolbar is assigned after super.bind, so the toolbar at toolbar_actionbar_detail
    // is the value this field holds once bind returns.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
    target.mActionBarToolbar = finder.castView(view, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
    // ll_medical_certificate and ll_consent_evaluation get their listeners only here at the end,
    // after their fields were set earlier; a failure anywhere in between leaves both fields set
    // but neither listener attached.
    view = finder.findRequiredView(source, R.id.ll_medical_certificate, "method 'goConsentForm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.goConsentForm();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_consent_evaluation, "method 'goEvaluationForm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.goEvaluationForm();
        }
      });
  }

  /**
   * Clears only fields; listeners stay on the views and keep their reference to target through the
   * captured final parameter until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    // Parent fields are cleared first, matching the order used in bind.
    super.unbind(target);

    // Each field assigned in bind is nulled here, including the optional ones; a field added to
    // bind needs a matching line here, and activity code running after unbind must expect null.
    target.tvFeeType = null;
    target.tvFeeNumber = null;
    target.tvFeeStatus = null;
    target.tvUserName = null;
    target.tvMakeAppointmentType = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvUserDate = null;
    target.tv_go_to_map = null;
    target.tvUserDiseaseExplain = null;
    target.ll_user_status = null;
    target.ll_voice = null;
    target.tv_user_relationship = null;
    target.ll_relationship = null;
    target.tv_user_remarks = null;
    target.tv_no_tools_tips = null;
    target.nursingReportTv = null;
    target.nursingReportVeiw = null;
    target.nurse_haocaibao_ll = null;
    target.nurse_haocaibao_tv = null;
    target.tv_hulue = null;
    target.tv_user_chat = null;
    target.img_dial = null;
    // sixinLl and sixinNumTv may already be null from their optional lookups; setting them to null
    // again is harmless.
    target.sixinLl = null;
    target.sixinFl = null;
    target.sixinNumTv = null;
    target.chufaRl = null;
    target.chufaTv = null;
    target.orderDetailWaittingforLl = null;
    target.iv_alarm = null;
    target.waitTips = null;
    target.reason = null;
    target.ll_consent_evaluation = null;
    target.ll_order_insurance = null;
    target.tvBaoxianDesc = null;
    target.tvCreateTime = null;
    target.tvOrderId = null;
    target.voice_1 = null;
    target.voice_2 = null;
    target.voice_3 = null;
    target.voice_4 = null;
    target.voice_1_time = null;
    target.voice_2_time = null;
    target.voice_3_time = null;
    target.voice_4_time = null;
    target.tv_dot_status = null;
    target.exlv = null;
    target.baseLl = null;
    target.recordLl = null;
    target.remainTv = null;
    target.usedTv = null;
    target.rightImg = null;
    target.ll_disease = null;
    target.tv_disease = null;
    target.tv_disease_tip = null;
    target.iv_disease = null;
    target.ll_medical_certificate = null;
    target.cretificate_pic_one = null;
    target.cretificate_pic_tow = null;
    target.cretificate_pic_three = null;
    target.cretificate_pic_four = null;
    target.ll_user_name = null;
    target.mActionBarToolbar = null;
  }
}
