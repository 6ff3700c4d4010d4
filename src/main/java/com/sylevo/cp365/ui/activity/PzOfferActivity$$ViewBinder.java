/*
 * Connects the order-quote screen's layout to the fields and click handlers of PzOfferActivity.
 * bind first lets the base binder fill its own fields, then looks up each view by resource id in
 * source, casts it to the field's declared type and stores it on the target. Three of the views
 * also get click listeners that call methods on the target. unbind reverses this by nulling the
 * same fields after the base binder has run, so the two methods must stay in step whenever a field
 * is added or removed.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

/**
 * The type parameter accepts PzOfferActivity or any subclass, so a subclass binder can extend this
 * one and add its own fields on top.
 */
public class PzOfferActivity$$ViewBinder<T extends PzOfferActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Runs once per binding, when every view in the quote layout must already exist under source;
   * the order of lookups does not matter because each one is independent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder fills the fields declared on BaseActivity, so the chain runs from the
    // topmost superclass down to this class.
    super.bind(finder, target, source);

    // One local is reused for every lookup, because each view is needed only long enough to cast
    // it, assign it and sometimes attach a listener.
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, so a
    // layout that drops any of these ids breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
    // castView converts the found view to the field's declared type; if the layout uses an
    // incompatible widget type under this id, it fails and names the field in the message.
    target.tvMakeAppointmentContent = finder.castView(view, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdepartment_ll, "field 'llUserPzdepartmentl'");
    target.llUserPzdepartmentl = finder.castView(view, R.id.tv_user_pzdepartment_ll, "field 'llUserPzdepartmentl'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tvUserPzdepartment'");
    target.tvUserPzdepartment = finder.castView(view, R.id.tv_user_pzdepartment, "field 'tvUserPzdepartment'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname_ll, "field 'llUserPzdoctorname'");
    target.llUserPzdoctorname = finder.castView(view, R.id.tv_user_pzdoctorname_ll, "field 'llUserPzdoctorname'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tvUserPzdoctorname'");
    target.tvUserPzdoctorname = finder.castView(view, R.id.tv_user_pzdoctorname, "field 'tvUserPzdoctorname'");
    view = finder.findRequiredView(source, R.id.tv_user_address_ll, "field 'llUserAddress'");
    target.llUserAddress = finder.castView(view, R.id.tv_user_address_ll, "field 'llUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_user_date_ll, "field 'llUserDate'");
    target.llUserDate = finder.castView(view, R.id.tv_user_date_ll, "field 'llUserDate'");
    view = finder.findRequiredView(source, R.id.tv_user_date_old_rl, "field 'tvUserDateOldRl'");
    target.tvUserDateOldRl = finder.castView(view, R.id.tv_user_date_old_rl, "field 'tvUserDateOldRl'");
    view = finder.findRequiredView(source, R.id.tv_user_date_old, "field 'tvUserDateOld'");
    target.tvUserDateOld = finder.castView(view, R.id.tv_user_date_old, "field 'tvUserDateOld'");
    view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'");
    target.tvUserDate = finder.castView(view, R.id.tv_user_date, "field 'tvUserDate'");
    // viewLine is declared as a plain View, so the found view is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tvUserRelationship'");
    target.tvUserRelationship = finder.castView(view, R.id.tv_user_relationship, "field 'tvUserRelationship'");
    view = finder.findRequiredView(source, R.id.offer_time, "field 'oferrTime'");
    target.oferrTime = finder.castView(view, R.id.offer_time, "field 'oferrTime'");
    view = finder.findRequiredView(source, R.id.offer_head_time, "field 'oferrTimeHeadTv'");
    target.oferrTimeHeadTv = finder.castView(view, R.id.offer_head_time, "field 'oferrTimeHeadTv'");
    // Only the button reference is bound here; its click listener is attached later in the
    // activity's onCreate.
    view = finder.findRequiredView(source, R.id.hulu, "field 'hunlue'");
    target.hunlue = finder.castView(view, R.id.hulu, "field 'hunlue'");
    // Only the reference is stored; the click handling for qiangyue is set up in the activity's
    // initPriceView.
    view = finder.findRequiredView(source, R.id.qiangyue, "field 'qiangyue'");
    target.qiangyue = finder.castView(view, R.id.qiangyue, "field 'qiangyue'");
    view = finder.findRequiredView(source, R.id.offer_edit, "field 'offerEdit'");
    target.offerEdit = finder.castView(view, R.id.offer_edit, "field 'offerEdit'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_user_sex_age, "field 'tv_user_sex_age'");
    target.tv_user_sex_age = finder.castView(view, R.id.tv_user_sex_age, "field 'tv_user_sex_age'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head'");
    target.iv_user_head = finder.castView(view, R.id.iv_user_head, "field 'iv_user_head'");
    view = finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    target.ill_detail_ll = finder.castView(view, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    view = finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
    target.tv_user_disease_explain = finder.castView(view, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
    view = finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
    target.ll_voice = finder.castView(view, R.id.ll_voice, "field 'll_voice'");
    view = finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'");
    target.voice_1 = finder.castView(view, R.id.voice_1, "field 'voice_1'");
    view = finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'");
    target.voice_1_time = finder.castView(view, R.id.voice_1_time, "field 'voice_1_time'");
    view = finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'");
    target.voice_2 = finder.castView(view, R.id.voice_2, "field 'voice_2'");
    view = finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'");
    target.voice_2_time = finder.castView(view, R.id.voice_2_time, "field 'voice_2_time'");
    view = finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'");
    target.voice_3 = finder.castView(view, R.id.voice_3, "field 'voice_3'");
    view = finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'");
    target.voice_3_time = finder.castView(view, R.id.voice_3_time, "field 'voice_3_time'");
    view = finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'");
    target.voice_4 = finder.castView(view, R.id.voice_4, "field 'voice_4'");
    view = finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'");
    target.voice_4_time = finder.castView(view, R.id.voice_4_time, "field 'voice_4_time'");
    view = finder.findRequiredView(source, R.id.tv_offer_desc, "field 'tv_offer_desc'");
    target.tv_offer_desc = finder.castView(view, R.id.tv_offer_desc, "field 'tv_offer_desc'");
    view = finder.findRequiredView(source, R.id.offer_suggest, "field 'offer_suggest'");
    target.offer_suggest = finder.castView(view, R.id.offer_suggest, "field 'offer_suggest'");
    view = finder.findRequiredView(source, R.id.iv_position, "field 'iv_position'");
    target.iv_position = finder.castView(view, R.id.iv_position, "field 'iv_position'");
    view = finder.findRequiredView(source, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
    target.nursepzAddserviceLl = finder.castView(view, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
    // The description names both the field and the method, so a missing id reports that the click
    // handler could not be wired either.
    view = finder.findRequiredView(source, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl' and method 'jumpToSHuoMing'");
    target.nursepzAddserviceTopLl = finder.castView(view, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl'");
    // DebouncingOnClickListener drops a second click that arrives before its debounce resets, so a
    // fast double tap does not open the description screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // jumpToSHuoMing is package-private on the activity; this binder sits in the same package
        // so it can call it.
        target.jumpToSHuoMing();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tv_make_appointment_type'");
    target.tv_make_appointment_type = finder.castView(view, R.id.tv_make_appointment_type, "field 'tv_make_appointment_type'");
    view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'orderRemark'");
    target.orderRemark = finder.castView(view, R.id.tv_order_remark, "field 'orderRemark'");
    view = finder.findRequiredView(source, R.id.ll_order_remark, "field 'LLorderRemark'");
    target.LLorderRemark = finder.castView(view, R.id.ll_order_remark, "field 'LLorderRemark'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdisease_ll, "field 'll_user_pzdisease'");
    target.ll_user_pzdisease = finder.castView(view, R.id.tv_user_pzdisease_ll, "field 'll_user_pzdisease'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
    target.tv_user_pzdisease = finder.castView(view, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
    view = finder.findRequiredView(source, R.id.guahao_type_old_tv, "field 'guahaoTypeOldTv'");
    target.guahaoTypeOldTv = finder.castView(view, R.id.guahao_type_old_tv, "field 'guahaoTypeOldTv'");
    view = finder.findRequiredView(source, R.id.guahao_type_new_tv, "field 'guahaoTypeNewTv'");
    target.guahaoTypeNewTv = finder.castView(view, R.id.guahao_type_new_tv, "field 'guahaoTypeNewTv'");
    view = finder.findRequiredView(source, R.id.modify_time_rl, "field 'modify_time_rl'");
    target.modify_time_rl = finder.castView(view, R.id.modify_time_rl, "field 'modify_time_rl'");
    // Same pattern as above: modify_time is both stored and made clickable, and the listener
    // routes taps to clickModifyTime.
    view = finder.findRequiredView(source, R.id.modify_time, "field 'modify_time' and method 'clickModifyTime'");
    target.modify_time = finder.castView(view, R.id.modify_time, "field 'modify_time'");
    // The time picker is started for a result, so the debounce also keeps a double tap from
    // launching two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickModifyTime();
      }
    });
    view = finder.findRequiredView(source, R.id.new_addservice_ll, "field 'newAddserviceLl'");
    target.newAddserviceLl = finder.castView(view, R.id.new_addservice_ll, "field 'newAddserviceLl'");
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'patientNameTv'");
    target.patientNameTv = finder.castView(view, R.id.tv_patient_name, "field 'patientNameTv'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'patientPhoneTv'");
    target.patientPhoneTv = finder.castView(view, R.id.tv_user_phone, "field 'patientPhoneTv'");
    view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'patientIdCardTv'");
    target.patientIdCardTv = finder.castView(view, R.id.tv_user_pzidcard, "field 'patientIdCardTv'");
    view = finder.findRequiredView(source, R.id.offer_pz_createtime, "field 'createTimeTv'");
    target.createTimeTv = finder.castView(view, R.id.offer_pz_createtime, "field 'createTimeTv'");
    view = finder.findRequiredView(source, R.id.offer_pz_orderid, "field 'orderIdTv'");
    target.orderIdTv = finder.castView(view, R.id.offer_pz_orderid, "field 'orderIdTv'");
    view = finder.findRequiredView(source, R.id.tv_username_name, "field 'tv_username_name'");
    target.tv_username_name = finder.castView(view, R.id.tv_username_name, "field 'tv_username_name'");
    // guahaoTypeModifyTv is hidden in onCreate and shown only when the order detail allows a type
    // change, but the listener is attached here regardless.
    view = finder.findRequiredView(source, R.id.guahao_type_modify_tv, "field 'guahaoTypeModifyTv' and method 'clickToModifyType'");
    target.guahaoTypeModifyTv = finder.castView(view, R.id.guahao_type_modify_tv, "field 'guahaoTypeModifyTv'");
    // Taps go to clickToModifyType, which builds the picker list from whatever profession entries
    // have loaded so far.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickToModifyType();
      }
    });
  }

  /**
   * Call this once the activity's views are no longer in use; it clears references only and does
   * not touch the views themselves.
   */
  @Override public void unbind(T target) {
    // The base binder clears its own fields first, mirroring the order used in bind.
    super.unbind(target);

    // Every field that bind assigned is reset to null here; the click listeners set in bind stay
    // on the views.
    target.tvMakeAppointmentContent = null;
    target.llUserPzdepartmentl = null;
    target.tvUserPzdepartment = null;
    target.llUserPzdoctorname = null;
    target.tvUserPzdoctorname = null;
    target.llUserAddress = null;
    target.tvUserAddress = null;
    target.llUserDate = null;
    target.tvUserDateOldRl = null;
    target.tvUserDateOld = null;
    target.tvUserDate = null;
    target.viewLine = null;
    target.tvUserRelationship = null;
    target.oferrTime = null;
    target.oferrTimeHeadTv = null;
    target.hunlue = null;
    target.qiangyue = null;
    target.offerEdit = null;
    target.tv_user_name = null;
    target.tv_user_sex_age = null;
    target.iv_user_head = null;
    target.ill_detail_ll = null;
    target.tv_user_disease_explain = null;
    target.ll_voice = null;
    target.voice_1 = null;
    target.voice_1_time = null;
    target.voice_2 = null;
    target.voice_2_time = null;
    target.voice_3 = null;
    target.voice_3_time = null;
    target.voice_4 = null;
    target.voice_4_time = null;
    target.tv_offer_desc = null;
    target.offer_suggest = null;
    target.iv_position = null;
    target.nursepzAddserviceLl = null;
    target.nursepzAddserviceTopLl = null;
    target.tv_make_appointment_type = null;
    target.orderRemark = null;
    target.LLorderRemark = null;
    target.ll_user_pzdisease = null;
    target.tv_user_pzdisease = null;
    target.guahaoTypeOldTv = null;
    target.guahaoTypeNewTv = null;
    target.modify_time_rl = null;
    target.modify_time = null;
    target.newAddserviceLl = null;
    target.patientNameTv = null;
    target.patientPhoneTv = null;
    target.patientIdCardTv = null;
    target.createTimeTv = null;
    target.orderIdTv = null;
    target.tv_username_name = null;
    target.guahaoTypeModifyTv = null;
  }
}
