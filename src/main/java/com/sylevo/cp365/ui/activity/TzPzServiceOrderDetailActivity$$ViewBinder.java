/*
 * Connects the order-detail activity to its layout. bind first lets the parent binder fill the
 * inherited fields. It then looks up each view by resource id in the given source, casts it to the
 * field's declared type and stores it in the matching field of the target. Five of these views
 * also get click listeners that forward to the activity's doClickMethod or jumpToSiXin, so bind
 * must run after the layout is set and before any of those fields are read. unbind reverses this
 * by clearing each field it set, after letting the parent clear its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The bound on T limits the target to the activity or its subclasses, so every field and handler
 * assigned below must be reachable at package level on that class.
 */
public class TzPzServiceOrderDetailActivity$$ViewBinder<T extends TzPzServiceOrderDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before the local lookups, so fields declared in the base activity are bound even if one
    // of the lookups below throws.
    super.bind(finder, target, source);

    // One scratch variable is reused for every lookup. Each value only matters until it is cast
    // and, for the clickable views, given its listener.
    View view;
    // findRequiredView throws an exception naming the quoted description when the id is absent
    // from the layout, so a removed or renamed view id stops binding here instead of leaving a
    // null field. castView likewise throws if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.nursepz_alarm_img, "field 'nursepzAlarmImg'");
    target.nursepzAlarmImg = finder.castView(view, R.id.nursepz_alarm_img, "field 'nursepzAlarmImg'");
    view = finder.findRequiredView(source, R.id.nursepz_title_top, "field 'nursepzTitleTop'");
    target.nursepzTitleTop = finder.castView(view, R.id.nursepz_title_top, "field 'nursepzTitleTop'");
    view = finder.findRequiredView(source, R.id.nursepz_title_top_big, "field 'nursepzTitleTopBig'");
    target.nursepzTitleTopBig = finder.castView(view, R.id.nursepz_title_top_big, "field 'nursepzTitleTopBig'");
    view = finder.findRequiredView(source, R.id.nursepz_title_below, "field 'nursepzTitleBelow'");
    target.nursepzTitleBelow = finder.castView(view, R.id.nursepz_title_below, "field 'nursepzTitleBelow'");
    view = finder.findRequiredView(source, R.id.nursepz_title_ll, "field 'nursepzTitleLl'");
    target.nursepzTitleLl = finder.castView(view, R.id.nursepz_title_ll, "field 'nursepzTitleLl'");
    view = finder.findRequiredView(source, R.id.nursepz_notice_tv, "field 'nursepzNoticeTv'");
    target.nursepzNoticeTv = finder.castView(view, R.id.nursepz_notice_tv, "field 'nursepzNoticeTv'");
    view = finder.findRequiredView(source, R.id.nursepz_getmonry_type, "field 'nursepzGetmonryType'");
    target.nursepzGetmonryType = finder.castView(view, R.id.nursepz_getmonry_type, "field 'nursepzGetmonryType'");
    view = finder.findRequiredView(source, R.id.nursepz_getmonry_type_tv, "field 'nursepzGetmonryTypeTv'");
    target.nursepzGetmonryTypeTv = finder.castView(view, R.id.nursepz_getmonry_type_tv, "field 'nursepzGetmonryTypeTv'");
    view = finder.findRequiredView(source, R.id.nursepz_service_name_tv, "field 'nursepzServiceNameTv'");
    target.nursepzServiceNameTv = finder.castView(view, R.id.nursepz_service_name_tv, "field 'nursepzServiceNameTv'");
    view = finder.findRequiredView(source, R.id.nursepz_service_type_tv, "field 'nursepzServiceTypeTv'");
    target.nursepzServiceTypeTv = finder.castView(view, R.id.nursepz_service_type_tv, "field 'nursepzServiceTypeTv'");
    view = finder.findRequiredView(source, R.id.nursepz_state_tv, "field 'nursepzStateTv'");
    target.nursepzStateTv = finder.castView(view, R.id.nursepz_state_tv, "field 'nursepzStateTv'");
    view = finder.findRequiredView(source, R.id.nursepz_time_tv, "field 'nursepzTimeTv'");
    target.nursepzTimeTv = finder.castView(view, R.id.nursepz_time_tv, "field 'nursepzTimeTv'");
    view = finder.findRequiredView(source, R.id.nursepz_hospital_tv, "field 'nursepzHospitalTv'");
    target.nursepzHospitalTv = finder.castView(view, R.id.nursepz_hospital_tv, "field 'nursepzHospitalTv'");
    view = finder.findRequiredView(source, R.id.nursepz_order_remark_tv, "field 'nursepzOrderRemarkTv'");
    target.nursepzOrderRemarkTv = finder.castView(view, R.id.nursepz_order_remark_tv, "field 'nursepzOrderRemarkTv'");
    // The description names a method as well because a click handler is attached to this view. The
    // same pattern repeats for every view whose text names a method.
    view = finder.findRequiredView(source, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl' and method 'doClickMethod'");
    target.nursepzAddserviceTopLl = finder.castView(view, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps reach the activity once. The clicked view is passed along so
    // doClickMethod can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Uses the final target parameter, so the listener holds a reference to the activity for
          // as long as the view holds the listener.
          target.doClickMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
    target.nursepzAddserviceLl = finder.castView(view, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
    view = finder.findRequiredView(source, R.id.nursepz_order_detail_info_rl, "field 'nursepzOrderDetailInfoRl'");
    target.nursepzOrderDetailInfoRl = finder.castView(view, R.id.nursepz_order_detail_info_rl, "field 'nursepzOrderDetailInfoRl'");
    view = finder.findRequiredView(source, R.id.nursepz_patient_phone_tv, "field 'nursepzPatientPhoneTv'");
    target.nursepzPatientPhoneTv = finder.castView(view, R.id.nursepz_patient_phone_tv, "field 'nursepzPatientPhoneTv'");
    view = finder.findRequiredView(source, R.id.nursepz_patient_name_tv, "field 'nursepzPatientNameTv'");
    target.nursepzPatientNameTv = finder.castView(view, R.id.nursepz_patient_name_tv, "field 'nursepzPatientNameTv'");
    view = finder.findRequiredView(source, R.id.nursepz_patient_card_tv, "field 'nursepzPatientCardTv'");
    target.nursepzPatientCardTv = finder.castView(view, R.id.nursepz_patient_card_tv, "field 'nursepzPatientCardTv'");
    view = finder.findRequiredView(source, R.id.nursepz_order_detail_patient_info_ll, "field 'nursepzOrderDetailPatientInfoLl'");
    target.nursepzOrderDetailPatientInfoLl = finder.castView(view, R.id.nursepz_order_detail_patient_info_ll, "field 'nursepzOrderDetailPatientInfoLl'");
    view = finder.findRequiredView(source, R.id.order_detail_sixin_num_tv, "field 'orderDetailSixinNumTv'");
    target.orderDetailSixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'orderDetailSixinNumTv'");
    // Clicks here go to jumpToSiXin, which takes no argument, so the clicked view is discarded.
    view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "field 'orderDetailSixinFl' and method 'jumpToSiXin'");
    target.orderDetailSixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'orderDetailSixinFl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.jumpToSiXin();
        }
      });
    view = finder.findRequiredView(source, R.id.nursepz_order_detail_sixin_ll, "field 'nursepzOrderDetailSixinLl'");
    target.nursepzOrderDetailSixinLl = finder.castView(view, R.id.nursepz_order_detail_sixin_ll, "field 'nursepzOrderDetailSixinLl'");
    view = finder.findRequiredView(source, R.id.img_dial, "field 'imgDial'");
    target.imgDial = finder.castView(view, R.id.img_dial, "field 'imgDial'");
    view = finder.findRequiredView(source, R.id.nursepz_pingzheng_img, "field 'nursepzPingzhengImg'");
    target.nursepzPingzhengImg = finder.castView(view, R.id.nursepz_pingzheng_img, "field 'nursepzPingzhengImg'");
    view = finder.findRequiredView(source, R.id.nursepz_order_detail_pingzheng_ll, "field 'nursepzOrderDetailPingzhengLl'");
    target.nursepzOrderDetailPingzhengLl = finder.castView(view, R.id.nursepz_order_detail_pingzheng_ll, "field 'nursepzOrderDetailPingzhengLl'");
    view = finder.findRequiredView(source, R.id.nursepz_create_time_tv, "field 'nursepzCreateTimeTv'");
    target.nursepzCreateTimeTv = finder.castView(view, R.id.nursepz_create_time_tv, "field 'nursepzCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.nursepz_orderid_tv, "field 'nursepzOrderidTv'");
    target.nursepzOrderidTv = finder.castView(view, R.id.nursepz_orderid_tv, "field 'nursepzOrderidTv'");
    // The grab button, the service start/end button below and the map link share doClickMethod
    // with the added-service row, and the handler tells them apart by view id.
    view = finder.findRequiredView(source, R.id.nursepz_qiangyue_tv, "field 'nursepzQiangyueTv' and method 'doClickMethod'");
    target.nursepzQiangyueTv = finder.castView(view, R.id.nursepz_qiangyue_tv, "field 'nursepzQiangyueTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.doClickMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nursepz_servicein_tv, "field 'nursepzServiceInTv' and method 'doClickMethod'");
    target.nursepzServiceInTv = finder.castView(view, R.id.nursepz_servicein_tv, "field 'nursepzServiceInTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.doClickMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nursepz_bottom_rl, "field 'nursepzBottomRl'");
    target.nursepzBottomRl = finder.castView(view, R.id.nursepz_bottom_rl, "field 'nursepzBottomRl'");
    // Field names need not echo the id: this layout id is stored in remarkRl, and the description
    // text uses the field name.
    view = finder.findRequiredView(source, R.id.rl_remark_peizhen, "field 'remarkRl'");
    target.remarkRl = finder.castView(view, R.id.rl_remark_peizhen, "field 'remarkRl'");
    view = finder.findRequiredView(source, R.id.remark_et, "field 'remarkEt'");
    target.remarkEt = finder.castView(view, R.id.remark_et, "field 'remarkEt'");
    view = finder.findRequiredView(source, R.id.nursepz_hospital_map_tv, "field 'nursepzHospitalMapTv' and method 'doClickMethod'");
    target.nursepzHospitalMapTv = finder.castView(view, R.id.nursepz_hospital_map_tv, "field 'nursepzHospitalMapTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.doClickMethod(p0);
        }
      });
  }

  /**
   * Clears the field references only. The listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    // The parent clears its fields first, mirroring the order used in bind.
    super.unbind(target);

    // Each field assigned in bind is nulled here in the same order, so a field added to bind needs
    // a matching line here.
    target.nursepzAlarmImg = null;
    target.nursepzTitleTop = null;
    target.nursepzTitleTopBig = null;
    target.nursepzTitleBelow = null;
    target.nursepzTitleLl = null;
    target.nursepzNoticeTv = null;
    target.nursepzGetmonryType = null;
    target.nursepzGetmonryTypeTv = null;
    target.nursepzServiceNameTv = null;
    target.nursepzServiceTypeTv = null;
    target.nursepzStateTv = null;
    target.nursepzTimeTv = null;
    target.nursepzHospitalTv = null;
    target.nursepzOrderRemarkTv = null;
    target.nursepzAddserviceTopLl = null;
    target.nursepzAddserviceLl = null;
    target.nursepzOrderDetailInfoRl = null;
    target.nursepzPatientPhoneTv = null;
    target.nursepzPatientNameTv = null;
    target.nursepzPatientCardTv = null;
    target.nursepzOrderDetailPatientInfoLl = null;
    target.orderDetailSixinNumTv = null;
    target.orderDetailSixinFl = null;
    target.nursepzOrderDetailSixinLl = null;
    target.imgDial = null;
    target.nursepzPingzhengImg = null;
    target.nursepzOrderDetailPingzhengLl = null;
    target.nursepzCreateTimeTv = null;
    target.nursepzOrderidTv = null;
    target.nursepzQiangyueTv = null;
    target.nursepzServiceInTv = null;
    target.nursepzBottomRl = null;
    target.remarkRl = null;
    target.remarkEt = null;
    target.nursepzHospitalMapTv = null;
  }
}
