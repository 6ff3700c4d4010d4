/*
 * Connects MedicalBeautyOrderDetailActivity's view fields and click handlers to its layout through
 * ButterKnife's Finder, and clears those fields again. bind first lets the BaseActivity binder
 * fill the inherited fields. It then looks up each id in source, casts the view to the field's
 * declared type and assigns it. Some views also get a DebouncingOnClickListener that calls an
 * activity method. unbind mirrors bind: it runs the base unbind and then nulls each field that
 * bind assigned. All lookups go through source, so the views must already exist there when bind
 * runs.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type bound T lets this binder serve the activity or a subclass of it. Extending the
 * BaseActivity binder lets bind and unbind chain to the base class's fields through super.
 */
public class MedicalBeautyOrderDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MedicalBeautyOrderDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
    /**
     * Finder hides how source is searched. The quoted text in each call names the field or method
     * and only shows up in the error that ButterKnife raises when a required view is missing or
     * has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the fields declared in BaseActivity are bound before any of this class's
        // lookups touch the same view tree.
        super.bind(finder, target, source);

        // One local view is reused for every pair below: first the lookup, then the cast and
        // assignment, then, for clickable views, the listener on that same view.
        View view;
        // A required lookup fails bind right here when the id is absent from the layout, so a
        // missing view shows up on screen creation rather than later as a null field.
        view = finder.findRequiredView(source, R.id.tv_fee_type, "field 'tvFeeType'");
        target.tvFeeType = finder.castView(view, R.id.tv_fee_type, "field 'tvFeeType'");
        view = finder.findRequiredView(source, R.id.tv_fee_number, "field 'tvFeeNumber'");
        target.tvFeeNumber = finder.castView(view, R.id.tv_fee_number, "field 'tvFeeNumber'");
        // The field and id names differ here: tvFeeStatus is bound to order_detail_status. The
        // binding follows the id, so renaming either side means updating both the @Bind annotation
        // and this pair.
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
        view = finder.findRequiredView(source, R.id.iv_position, "field 'ivPosition'");
        target.ivPosition = finder.castView(view, R.id.iv_position, "field 'ivPosition'");
        view = finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
        target.tvUserDiseaseExplain = finder.castView(view, R.id.tv_user_disease_explain, "field 'tvUserDiseaseExplain'");
        view = finder.findRequiredView(source, R.id.ll_user_status, "field 'll_user_status'");
        target.ll_user_status = finder.castView(view, R.id.ll_user_status, "field 'll_user_status'");
        view = finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
        target.ll_voice = finder.castView(view, R.id.ll_voice, "field 'll_voice'");
        view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'");
        target.tv_user_relationship = finder.castView(view, R.id.tv_user_relationship, "field 'tv_user_relationship'");
        // The id is relationship_ll while the field is ll_relationship. The same kind of mismatch
        // appears for exlv, baseLl, recordLl, remainTv and usedTv, so search by id when tracing a
        // view.
        view = finder.findRequiredView(source, R.id.relationship_ll, "field 'll_relationship'");
        target.ll_relationship = finder.castView(view, R.id.relationship_ll, "field 'll_relationship'");
        view = finder.findRequiredView(source, R.id.tv_user_remarks, "field 'tv_user_remarks'");
        target.tv_user_remarks = finder.castView(view, R.id.tv_user_remarks, "field 'tv_user_remarks'");
        view = finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue'");
        target.tv_hulue = finder.castView(view, R.id.tv_hulue, "field 'tv_hulue'");
        view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
        target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
        view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'");
        target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");
        // An optional lookup returns null when the layout has no order_detail_sixin_ll. sixinLl
        // then stays null instead of bind failing, which matches the @Nullable on the field.
        view = finder.findOptionalView(source, R.id.order_detail_sixin_ll, null);
        target.sixinLl = finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
        // This view is required and gets both a field and a click listener. Its error text names
        // only the jumpToSiXin method.
        view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
        target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
        // ButterKnife's DebouncingOnClickListener ignores another tap that arrives before the
        // first one has been handled, so a fast double tap runs jumpToSiXin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.jumpToSiXin();
          }
        });
        // The unread-count badge is optional like sixinLl. getUnReadSixinNum writes to it, so it
        // needs the layout to supply this id whenever messaging is shown.
        view = finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null);
        target.sixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
        view = finder.findRequiredView(source, R.id.chufa_rl, "field 'chufaRl'");
        target.chufaRl = finder.castView(view, R.id.chufa_rl, "field 'chufaRl'");
        // Bound as both a field and a click target. goDoor reads this same view's text to decide
        // whether a tap does anything.
        view = finder.findRequiredView(source, R.id.chufa_tv, "field 'chufaTv' and method 'goDoor'");
        target.chufaTv = finder.castView(view, R.id.chufa_tv, "field 'chufaTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.goDoor();
          }
        });
        view = finder.findRequiredView(source, R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
        target.tv_order_insurance1 = finder.castView(view, R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
        view = finder.findRequiredView(source, R.id.ll_order_insurance, "field 'll_order_insurance'");
        target.ll_order_insurance = finder.castView(view, R.id.ll_order_insurance, "field 'll_order_insurance'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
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
        // The expandable list is bound here. The activity gives it an adapter in initListview
        // after bind has run.
        view = finder.findRequiredView(source, R.id.detail_expandlv, "field 'exlv'");
        target.exlv = finder.castView(view, R.id.detail_expandlv, "field 'exlv'");
        // Tapping the service-record header calls showOrHideView, which toggles recordLl and swaps
        // the arrow drawing on rightImg.
        view = finder.findRequiredView(source, R.id.nurse_service_record_basell, "field 'baseLl' and method 'showOrHideView'");
        target.baseLl = finder.castView(view, R.id.nurse_service_record_basell, "field 'baseLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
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
        // The detail toolbar is bound like any other view. onCreate sets its title, icon and back
        // action right after the layout is set.
        view = finder.findRequiredView(source, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
        target.mActionBarToolbar = finder.castView(view, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
        // renbao_iv and pingan_iv get only listeners and no fields, so unbind has nothing to clear
        // for them.
        view = finder.findRequiredView(source, R.id.renbao_iv, "method 'clickRenbao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.clickRenbao();
          }
        });
        view = finder.findRequiredView(source, R.id.pingan_iv, "method 'clickPingan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.clickPingan();
          }
        });
      }

  /**
   * Undoes bind for a target whose views are going away. It releases the view references so the
   * target no longer holds that view tree.
   */
  @Override public void unbind(T target) {
    // Lets the base binder clear the inherited fields before this class clears its own.
    super.unbind(target);

    // Clears fields in the same order bind assigned them, including the optional ones. Listeners
    // set in bind stay on the views themselves.
    target.tvFeeType = null;
    target.tvFeeNumber = null;
    target.tvFeeStatus = null;
    target.tvUserName = null;
    target.tvMakeAppointmentType = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvUserDate = null;
    target.ivPosition = null;
    target.tvUserDiseaseExplain = null;
    target.ll_user_status = null;
    target.ll_voice = null;
    target.tv_user_relationship = null;
    target.ll_relationship = null;
    target.tv_user_remarks = null;
    target.tv_hulue = null;
    target.tv_user_chat = null;
    target.img_dial = null;
    target.sixinLl = null;
    target.sixinFl = null;
    target.sixinNumTv = null;
    target.chufaRl = null;
    target.chufaTv = null;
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
    target.mActionBarToolbar = null;
  }
}
