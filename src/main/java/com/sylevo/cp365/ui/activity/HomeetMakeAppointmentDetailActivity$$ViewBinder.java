/*
 * Binds the appointment detail activity's views into its fields and attaches its click handlers,
 * then clears those fields again on unbind. bind first runs the base-class binder and then looks
 * up each view in the source by resource id. It casts the view into the matching field of the
 * target and, where a handler is declared, attaches a listener that calls the target's method.
 * unbind mirrors this by calling the base unbind and nulling every field that bind assigned. It
 * must not run before bind, and the target's fields are only usable between the two calls.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The generic bound keeps the target typed as the activity, so the binder can write its
 * package-private fields and call its package-private handler methods directly.
 */
public class HomeetMakeAppointmentDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {

  /**
   * The lookups run one after another with a single reused local, so each listener is attached to
   * the view just found before the local is overwritten by the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class bindings happen first, so the inherited fields are set before any of the
    // activity's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the source, and puts the description
    // string into the error message. One missing required view therefore stops the whole binding
    // at that point.
    view = finder.findRequiredView(source, R.id.service_fee_tv, "field 'tvFeeNumber'");
    target.tvFeeNumber = finder.castView(view, R.id.service_fee_tv, "field 'tvFeeNumber'");
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'tvFeeStatus'");
    target.tvFeeStatus = finder.castView(view, R.id.order_detail_status, "field 'tvFeeStatus'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
    target.tvMakeAppointmentType = finder.castView(view, R.id.tv_make_appointment_type, "field 'tvMakeAppointmentType'");
    view = finder.findRequiredView(source, R.id.order_payment_status, "field 'payTv'");
    target.payTv = finder.castView(view, R.id.order_payment_status, "field 'payTv'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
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
    view = finder.findRequiredView(source, R.id.relationship_ll, "field 'll_relationship'");
    target.ll_relationship = finder.castView(view, R.id.relationship_ll, "field 'll_relationship'");
    view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
    target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
    // The description names both the field and the handler because this one view serves both, and
    // binding fails if it is absent.
    view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial' and method 'callPhone'");
    target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");
    // DebouncingOnClickListener drops taps that arrive before an earlier tap has been handled, so
    // a quick double tap runs callPhone once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.callPhone(
          );
        }
      });
    // Optional lookup with a null description: if the layout lacks this id, no error is raised and
    // the field is left null, matching the field's @Nullable mark.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_ll, null);
    target.sixinLl = finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
    // This container is looked up as required, unlike the two optional chat views around it,
    // because a click handler has to attach to it. A layout without this id fails binding here.
    view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
    target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToSiXin(
          );
        }
      });
    // Optional like the chat container above it: a layout without the unread-count view leaves the
    // field null.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null);
    target.sixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
    view = finder.findRequiredView(source, R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
    target.tv_order_insurance1 = finder.castView(view, R.id.tv_order_insurance1, "field 'tv_order_insurance1'");
    view = finder.findRequiredView(source, R.id.ll_order_insurance, "field 'll_order_insurance'");
    target.ll_order_insurance = finder.castView(view, R.id.ll_order_insurance, "field 'll_order_insurance'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_order_content, "field 'tvOrderContent'");
    target.tvOrderContent = finder.castView(view, R.id.tv_order_content, "field 'tvOrderContent'");
    view = finder.findRequiredView(source, R.id.coupons_tv, "field 'couponsTv'");
    target.couponsTv = finder.castView(view, R.id.coupons_tv, "field 'couponsTv'");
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
    // Same pattern as the dial icon: a required view that is stored in a field and also gets a
    // click handler.
    view = finder.findRequiredView(source, R.id.tv_user_dangan, "field 'tvDangan' and method 'jumpToDangan'");
    target.tvDangan = finder.castView(view, R.id.tv_user_dangan, "field 'tvDangan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToDangan(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.detail_expandlv, "field 'exlv'");
    target.exlv = finder.castView(view, R.id.detail_expandlv, "field 'exlv'");
    // Tapping the service-record header row calls showOrHideView, which flips the record list's
    // visibility.
    view = finder.findRequiredView(source, R.id.nurse_service_record_basell, "field 'baseLl' and method 'showOrHideView'");
    target.baseLl = finder.castView(view, R.id.nurse_service_record_basell, "field 'baseLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showOrHideView(
          );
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
    view = finder.findRequiredView(source, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
    target.mActionBarToolbar = finder.castView(view, R.id.toolbar_actionbar_detail, "field 'mActionBarToolbar'");
    view = finder.findRequiredView(source, R.id.order_detail_waittingfor_ll, "field 'statusLl'");
    target.statusLl = finder.castView(view, R.id.order_detail_waittingfor_ll, "field 'statusLl'");
    view = finder.findRequiredView(source, R.id.order_detail_alarm_iv, "field 'alarmImg'");
    target.alarmImg = finder.castView(view, R.id.order_detail_alarm_iv, "field 'alarmImg'");
    view = finder.findRequiredView(source, R.id.id_waittips, "field 'tipsTv'");
    target.tipsTv = finder.castView(view, R.id.id_waittips, "field 'tipsTv'");
    // The last three views (renbao_iv, pingan_iv, tv_kefu) are bound only for clicks and are not
    // stored, so unbind has no field to clear for them.
    view = finder.findRequiredView(source, R.id.renbao_iv, "method 'clickRenbao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickRenbao(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.pingan_iv, "method 'clickPingan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickPingan(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_kefu, "method 'callKefu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.callKefu(
          );
        }
      });
  }

  /**
   * Nulls every field bind assigned, in the same order, so the activity stops holding view
   * references. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    // Base-class fields are released before this class's own fields, the same base-first order
    // bind uses.
    super.unbind(target);

    target.tvFeeNumber = null;
    target.tvFeeStatus = null;
    target.tvMakeAppointmentType = null;
    target.payTv = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.ivPosition = null;
    target.tvUserDiseaseExplain = null;
    target.ll_user_status = null;
    target.ll_voice = null;
    target.tv_user_relationship = null;
    target.ll_relationship = null;
    target.tv_user_chat = null;
    target.img_dial = null;
    // The optional fields are nulled the same way, whether or not bind found their views.
    target.sixinLl = null;
    target.sixinFl = null;
    target.sixinNumTv = null;
    target.tv_order_insurance1 = null;
    target.ll_order_insurance = null;
    target.tvOrderName = null;
    target.tvOrderContent = null;
    target.couponsTv = null;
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
    target.tvDangan = null;
    target.exlv = null;
    target.baseLl = null;
    target.recordLl = null;
    target.remainTv = null;
    target.usedTv = null;
    target.rightImg = null;
    target.mActionBarToolbar = null;
    target.statusLl = null;
    target.alarmImg = null;
    target.tipsTv = null;
  }
}
