/*
 * Looks up the detail screen's views by resource id, casts each one to its field's type, stores it
 * on the activity, and attaches three click handlers. unbind later clears those fields again. Both
 * bind and unbind call the base binder first, so the base binder's fields are set or cleared
 * before this screen's own. The finder and source passed to bind decide where the lookups happen.
 * bind must run before the activity reads any of these fields, and after unbind they are null
 * again.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The binder is typed on T so it can bind the activity or any subclass of it. It assigns the
 * target's fields directly, so those fields must be reachable from this package and cannot be
 * private.
 */
public class MakeAppointmentDetailActivity$$ViewBinder<T extends MakeAppointmentDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it and call it later, long
   * after bind has returned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so its fields are assigned before any of the ones below. If it
    // throws, none of this screen's fields get bound.
    super.bind(finder, target, source);

    // One local is reused for every lookup and each pair below overwrites it. A listener must
    // therefore be attached before the next lookup replaces the reference.
    View view;
    // findRequiredView throws when source has no view with this id, and the quoted description
    // appears in the message. A view whose type doesn't fit the field fails at the cast step.
    // Either way, a layout mismatch shows up during bind rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tv_fee_type, "field 'tvFeeType'");
    target.tvFeeType = finder.castView(view, R.id.tv_fee_type, "field 'tvFeeType'");
    view = finder.findRequiredView(source, R.id.tv_fee_number, "field 'tvFeeNumber'");
    target.tvFeeNumber = finder.castView(view, R.id.tv_fee_number, "field 'tvFeeNumber'");
    view = finder.findRequiredView(source, R.id.tv_fee_status, "field 'tvFeeStatus'");
    target.tvFeeStatus = finder.castView(view, R.id.tv_fee_status, "field 'tvFeeStatus'");
    // Here the id and the field name differ. The quoted description names the field, and that name
    // is what an error message will point to.
    view = finder.findRequiredView(source, R.id.make_appointment_ll_visitdoor_pay, "field 'llVisitdoorPay'");
    target.llVisitdoorPay = finder.castView(view, R.id.make_appointment_ll_visitdoor_pay, "field 'llVisitdoorPay'");
    view = finder.findRequiredView(source, R.id.phone_ll, "field 'phone_ll'");
    target.phone_ll = finder.castView(view, R.id.phone_ll, "field 'phone_ll'");
    view = finder.findRequiredView(source, R.id.rl_reward, "field 'rl_reward'");
    target.rl_reward = finder.castView(view, R.id.rl_reward, "field 'rl_reward'");
    // rl_reward and ivReward are both required lookups, so both ids must exist in every layout
    // bound this way, whether or not the views are ever shown.
    view = finder.findRequiredView(source, R.id.item_make_appoint_iv_reward, "field 'ivReward'");
    target.ivReward = finder.castView(view, R.id.item_make_appoint_iv_reward, "field 'ivReward'");
    view = finder.findRequiredView(source, R.id.tv_user_tips, "field 'tvUserTips'");
    target.tvUserTips = finder.castView(view, R.id.tv_user_tips, "field 'tvUserTips'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_sex_age, "field 'tvUserSexAge'");
    target.tvUserSexAge = finder.castView(view, R.id.tv_user_sex_age, "field 'tvUserSexAge'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
    target.tvMakeAppointmentType = finder.castView(view, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
    target.tvMakeAppointmentContent = finder.castView(view, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'");
    target.tvUserDate = finder.castView(view, R.id.tv_user_date, "field 'tvUserDate'");
    view = finder.findRequiredView(source, R.id.tv_user_time, "field 'tvUserTime'");
    target.tvUserTime = finder.castView(view, R.id.tv_user_time, "field 'tvUserTime'");
    // ll_address is looked up again further down to attach showOrHideView. This field and that
    // click handler therefore refer to the same view.
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.iv_position, "field 'ivPosition'");
    target.ivPosition = finder.castView(view, R.id.iv_position, "field 'ivPosition'");
    view = finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
    target.tvUserDiseaseExplain = finder.castView(view, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
    view = finder.findRequiredView(source, R.id.evaluation, "field 'llEvaluation'");
    target.llEvaluation = finder.castView(view, R.id.evaluation, "field 'llEvaluation'");
    // rbPatientEvaluation takes whatever type its field declares. The view at
    // rb_patient_evaluation must be that type or a subclass of it, or binding stops here.
    view = finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
    target.rbPatientEvaluation = finder.castView(view, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
    view = finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tvUserEvaluation'");
    target.tvUserEvaluation = finder.castView(view, R.id.tv_user_evaluation, "field 'tvUserEvaluation'");
    view = finder.findRequiredView(source, R.id.ll_pictures, "field 'llPictures'");
    target.llPictures = finder.castView(view, R.id.ll_pictures, "field 'llPictures'");
    // insert_pic_default fills img_default. The picture slots that follow come as matching sets of
    // image, delete icon and frame, numbered one to four.
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view = finder.findRequiredView(source, R.id.insert_sign_pic, "field 'insert_sign_pic'");
    target.insert_sign_pic = finder.castView(view, R.id.insert_sign_pic, "field 'insert_sign_pic'");
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "field 'img_delete_one'");
    target.img_delete_one = finder.castView(view, R.id.insert_pic_delete_one, "field 'img_delete_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "field 'img_delete_two'");
    target.img_delete_two = finder.castView(view, R.id.insert_pic_delete_two, "field 'img_delete_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "field 'img_delete_three'");
    target.img_delete_three = finder.castView(view, R.id.insert_pic_delete_three, "field 'img_delete_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "field 'img_delete_four'");
    target.img_delete_four = finder.castView(view, R.id.insert_pic_delete_four, "field 'img_delete_four'");
    // All four frames, like the four images and four delete icons above, are required. A layout
    // with fewer slots cannot be bound without failing.
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'img_one_fl'");
    target.img_one_fl = finder.castView(view, R.id.insert_pic_fram_one, "field 'img_one_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'img_two_fl'");
    target.img_two_fl = finder.castView(view, R.id.insert_pic_fram_two, "field 'img_two_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'img_three_fl'");
    target.img_three_fl = finder.castView(view, R.id.insert_pic_fram_three, "field 'img_three_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'img_four_fl'");
    target.img_four_fl = finder.castView(view, R.id.insert_pic_fram_four, "field 'img_four_fl'");
    view = finder.findRequiredView(source, R.id.ll_check_data, "field 'llCheckData'");
    target.llCheckData = finder.castView(view, R.id.ll_check_data, "field 'llCheckData'");
    view = finder.findRequiredView(source, R.id.ll_user_status, "field 'll_user_status'");
    target.ll_user_status = finder.castView(view, R.id.ll_user_status, "field 'll_user_status'");
    view = finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
    target.ll_voice = finder.castView(view, R.id.ll_voice, "field 'll_voice'");
    view = finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    target.ll_publicEvalution = finder.castView(view, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    target.tv_user_relationship = finder.castView(view, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    view = finder.findRequiredView(source, R.id.tv_user_remarks, "field 'tv_user_remarks'");
    target.tv_user_remarks = finder.castView(view, R.id.tv_user_remarks, "field 'tv_user_remarks'");
    view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
    target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
    view = finder.findRequiredView(source, R.id.tv_hulue, "field 'tvHulue'");
    target.tvHulue = finder.castView(view, R.id.tv_hulue, "field 'tvHulue'");
    view = finder.findRequiredView(source, R.id.tv_user_pzhospital, "field 'tvPzHospital'");
    target.tvPzHospital = finder.castView(view, R.id.tv_user_pzhospital, "field 'tvPzHospital'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tvPzDepartment'");
    target.tvPzDepartment = finder.castView(view, R.id.tv_user_pzdepartment, "field 'tvPzDepartment'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tvPzDoctorName'");
    target.tvPzDoctorName = finder.castView(view, R.id.tv_user_pzdoctorname, "field 'tvPzDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tvPzIdcard'");
    target.tvPzIdcard = finder.castView(view, R.id.tv_user_pzidcard, "field 'tvPzIdcard'");
    view = finder.findRequiredView(source, R.id.tv_pz_name, "field 'tvPzName'");
    target.tvPzName = finder.castView(view, R.id.tv_pz_name, "field 'tvPzName'");
    view = finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    target.ill_detail_ll = finder.castView(view, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    view = finder.findRequiredView(source, R.id.ll_sign_pic, "field 'll_sign_pic'");
    target.ll_sign_pic = finder.castView(view, R.id.ll_sign_pic, "field 'll_sign_pic'");
    view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'");
    target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");
    // findOptionalView returns null instead of throwing when the layout lacks this id, and casting
    // null yields null. sixinLl can therefore be null after bind, and code reading it has to
    // check. No description is passed because a missing view is not reported here.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_ll, null);
    target.sixinLl = finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
    // This lookup is required because a click handler is attached to the view. A missing id is
    // reported under the method jumpToSiXin, while a wrong type is reported under the field
    // sixinFl, since each call carries its own description.
    view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
    target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous click. That gate is shared by all such listeners, so rapid taps across these
    // handlers run only the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // This calls back into the activity captured at bind time. jumpToSiXin must not be
        // private, because it is called from this separate class.
        target.jumpToSiXin();
      }
    });
    // Like sixinLl, this view is optional, so sixinNumTv stays null on any layout without this id.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null);
    target.sixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
    view = finder.findRequiredView(source, R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
    target.tv_order_insurance1 = finder.castView(view, R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
    // Only a listener is attached here. No field holds this view, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.ll_inipic, "method 'jumpToPiccWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToPiccWeb();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_insurance, "field 'll_order_insurance'");
    target.ll_order_insurance = finder.castView(view, R.id.ll_order_insurance, "field 'll_order_insurance'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    // All four voice views and their four time labels are required lookups. Each must exist in the
    // layout even when fewer recordings are present.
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
    // exlv is cast to whatever list type its field declares. The view at detail_expandlv must
    // match that type or binding fails here.
    view = finder.findRequiredView(source, R.id.detail_expandlv, "field 'exlv'");
    target.exlv = finder.castView(view, R.id.detail_expandlv, "field 'exlv'");
    view = finder.findRequiredView(source, R.id.nurse_service_record_basell, "field 'baseLl'");
    target.baseLl = finder.castView(view, R.id.nurse_service_record_basell, "field 'baseLl'");
    // This is the second lookup of ll_address. The handler goes on the view already stored in
    // llAddress, so tapping that view calls showOrHideView.
    view = finder.findRequiredView(source, R.id.ll_address, "method 'showOrHideView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.confirm_info, "field 'confirmInfo'");
    target.confirmInfo = finder.castView(view, R.id.confirm_info, "field 'confirmInfo'");
    view = finder.findRequiredView(source, R.id.tv_confirm_info, "field 'tvConfirmInfo'");
    target.tvConfirmInfo = finder.castView(view, R.id.tv_confirm_info, "field 'tvConfirmInfo'");
    // If the base binder also assigns mActionBarToolbar, this later assignment replaces that
    // value, because super.bind ran first.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
    target.mActionBarToolbar = finder.castView(view, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
    view = finder.findRequiredView(source, R.id.rl_remark_peizhen, "field 'remarkRl'");
    target.remarkRl = finder.castView(view, R.id.rl_remark_peizhen, "field 'remarkRl'");
    // This is the last lookup. bind does not roll anything back, so an exception partway through
    // leaves the earlier fields assigned and the later ones unset.
    view = finder.findRequiredView(source, R.id.remark_et, "field 'remarkEt'");
    target.remarkEt = finder.castView(view, R.id.remark_et, "field 'remarkEt'");
  }

  /**
   * unbind calls the base binder first, then sets to null each field that bind assigned, so the
   * activity no longer holds references to these views. The listeners attached in bind stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Each field assigned in bind has a matching line here. A field added to bind needs a line
    // added here, or it keeps its view after unbinding.
    target.tvFeeType = null;
    target.tvFeeNumber = null;
    target.tvFeeStatus = null;
    target.llVisitdoorPay = null;
    target.phone_ll = null;
    target.rl_reward = null;
    target.ivReward = null;
    target.tvUserTips = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserSexAge = null;
    target.tvMakeAppointmentType = null;
    target.tvMakeAppointmentContent = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvUserDate = null;
    target.tvUserTime = null;
    target.llAddress = null;
    target.ivPosition = null;
    target.tvUserDiseaseExplain = null;
    target.llEvaluation = null;
    target.rbPatientEvaluation = null;
    target.tvUserEvaluation = null;
    target.llPictures = null;
    target.img_default = null;
    target.insert_sign_pic = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.img_delete_one = null;
    target.img_delete_two = null;
    target.img_delete_three = null;
    target.img_delete_four = null;
    target.img_one_fl = null;
    target.img_two_fl = null;
    target.img_three_fl = null;
    target.img_four_fl = null;
    target.llCheckData = null;
    target.ll_user_status = null;
    target.ll_voice = null;
    target.ll_publicEvalution = null;
    target.tv_user_relationship = null;
    target.tv_user_remarks = null;
    target.tv_user_chat = null;
    target.tvHulue = null;
    target.tvPzHospital = null;
    target.tvPzDepartment = null;
    target.tvPzDoctorName = null;
    target.tvPzIdcard = null;
    target.tvPzName = null;
    target.ill_detail_ll = null;
    target.ll_sign_pic = null;
    target.img_dial = null;
    // sixinLl and sixinNumTv may already be null from the optional lookups; setting them to null
    // again has no effect.
    target.sixinLl = null;
    target.sixinFl = null;
    target.sixinNumTv = null;
    target.tv_order_insurance1 = null;
    target.ll_order_insurance = null;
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
    target.confirmInfo = null;
    target.tvConfirmInfo = null;
    target.mActionBarToolbar = null;
    target.remarkRl = null;
    target.remarkEt = null;
  }
}
