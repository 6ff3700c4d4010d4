/*
 * Binds the views of the medicine order detail layout to the activity's fields and connects its
 * clickable views to the activity's handler methods. bind looks up each view by resource id, casts
 * it to the field's type and stores it, then adds a click listener where a handler exists. unbind
 * clears the same fields. Both methods call the superclass first, so views bound by the base
 * activity's binder are handled as well.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type bound T lets this binder also serve subclasses of the detail activity; it writes
 * straight into package-visible fields and calls package-visible methods, so it has to stay in the
 * activity's package.
 */
public class MedicineShopAndDeliverDetailActivity$$ViewBinder<T extends MedicineShopAndDeliverDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * source is the object the views are looked up in, and finder knows how to search it. Every
   * lookup uses findRequiredView, so a missing id stops binding with an error instead of leaving a
   * field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so the base activity's own views exist before this class's
    // fields are filled.
    super.bind(finder, target, source);
    View view;
    // Each field takes two steps: find the view by id, then castView converts it to the field's
    // declared type. The quoted description only names the field in the error message when a
    // lookup or cast fails.
    view = finder.findRequiredView(source, R.id.order_details_delivery_name, "field 'orderDetailsDeliveryName'");
    target.orderDetailsDeliveryName = finder.castView(view, R.id.order_details_delivery_name, "field 'orderDetailsDeliveryName'");
    view = finder.findRequiredView(source, R.id.medical_detail_ll, "field 'orderDetailsLL'");
    target.orderDetailsLL = finder.castView(view, R.id.medical_detail_ll, "field 'orderDetailsLL'");
    view = finder.findRequiredView(source, R.id.order_details_delivery_phone, "field 'orderDetailsDeliveryPhone'");
    target.orderDetailsDeliveryPhone = finder.castView(view, R.id.order_details_delivery_phone, "field 'orderDetailsDeliveryPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_phone_iv, "field 'orderDetailDelieryPhoneIv'");
    target.orderDetailDelieryPhoneIv = finder.castView(view, R.id.order_detail_phone_iv, "field 'orderDetailDelieryPhoneIv'");
    view = finder.findRequiredView(source, R.id.order_details_medicalshop_addess, "field 'orderDetailsMedeicalshopAddess'");
    target.orderDetailsMedeicalshopAddess = finder.castView(view, R.id.order_details_medicalshop_addess, "field 'orderDetailsMedeicalshopAddess'");
    view = finder.findRequiredView(source, R.id.order_detail_location_iv, "field 'orderDetailMedLocationIv'");
    target.orderDetailMedLocationIv = finder.castView(view, R.id.order_detail_location_iv, "field 'orderDetailMedLocationIv'");
    view = finder.findRequiredView(source, R.id.order_detail_delivery_info, "field 'orderDetailDeliveryInfo'");
    target.orderDetailDeliveryInfo = finder.castView(view, R.id.order_detail_delivery_info, "field 'orderDetailDeliveryInfo'");
    view = finder.findRequiredView(source, R.id.order_detail_delivery_rl, "field 'orderDetailDeliveryRl'");
    target.orderDetailDeliveryRl = finder.castView(view, R.id.order_detail_delivery_rl, "field 'orderDetailDeliveryRl'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_allmoney_tip, "field 'orderDetailGoodsAllmoneyTip'");
    target.orderDetailGoodsAllmoneyTip = finder.castView(view, R.id.order_detail_goods_allmoney_tip, "field 'orderDetailGoodsAllmoneyTip'");
    view = finder.findRequiredView(source, R.id.order_detail_goods_allmoney, "field 'orderDetailGoodsAllmoney'");
    target.orderDetailGoodsAllmoney = finder.castView(view, R.id.order_detail_goods_allmoney, "field 'orderDetailGoodsAllmoney'");
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'");
    target.orderDetailStatus = finder.castView(view, R.id.order_detail_status, "field 'orderDetailStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_reacher, "field 'orderDetailReacher'");
    target.orderDetailReacher = finder.castView(view, R.id.order_detail_reacher, "field 'orderDetailReacher'");
    view = finder.findRequiredView(source, R.id.order_detail_reach_phone, "field 'orderDetailReachPhone'");
    target.orderDetailReachPhone = finder.castView(view, R.id.order_detail_reach_phone, "field 'orderDetailReachPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_reach_phone_iv, "field 'orderDetailReachPhoneIv'");
    target.orderDetailReachPhoneIv = finder.castView(view, R.id.order_detail_reach_phone_iv, "field 'orderDetailReachPhoneIv'");
    view = finder.findRequiredView(source, R.id.order_detail_reach_address, "field 'orderDetailReachAddress'");
    target.orderDetailReachAddress = finder.castView(view, R.id.order_detail_reach_address, "field 'orderDetailReachAddress'");
    view = finder.findRequiredView(source, R.id.order_detail_reach_location_iv, "field 'orderDetailReachLocationIv'");
    target.orderDetailReachLocationIv = finder.castView(view, R.id.order_detail_reach_location_iv, "field 'orderDetailReachLocationIv'");
    view = finder.findRequiredView(source, R.id.order_detail_delivery_info_ll, "field 'orderDetailDeliveryInfoLl'");
    target.orderDetailDeliveryInfoLl = finder.castView(view, R.id.order_detail_delivery_info_ll, "field 'orderDetailDeliveryInfoLl'");
    view = finder.findRequiredView(source, R.id.order_detail_medical_num, "field 'orderDetailMedicalNum'");
    target.orderDetailMedicalNum = finder.castView(view, R.id.order_detail_medical_num, "field 'orderDetailMedicalNum'");
    view = finder.findRequiredView(source, R.id.order_detail_medical_totalprice, "field 'orderDetailMedicalTotalprice'");
    target.orderDetailMedicalTotalprice = finder.castView(view, R.id.order_detail_medical_totalprice, "field 'orderDetailMedicalTotalprice'");
    view = finder.findRequiredView(source, R.id.order_detail_medical_arrow, "field 'orderDetailMedicalArrow'");
    target.orderDetailMedicalArrow = finder.castView(view, R.id.order_detail_medical_arrow, "field 'orderDetailMedicalArrow'");
    view = finder.findRequiredView(source, R.id.order_detail_listshow, "field 'orderDetailListshow'");
    target.orderDetailListshow = finder.castView(view, R.id.order_detail_listshow, "field 'orderDetailListshow'");
    view = finder.findRequiredView(source, R.id.order_detail_medical_list_ll, "field 'orderDetailMedicalListLl'");
    target.orderDetailMedicalListLl = finder.castView(view, R.id.order_detail_medical_list_ll, "field 'orderDetailMedicalListLl'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    // The description mentions both the field and ClickReceiveBtn because this one view is stored
    // in a field and also gets a click handler.
    view = finder.findRequiredView(source, R.id.order_detail_receive_btn, "field 'orderDetailReceiveBtn' and method 'ClickReceiveBtn'");
    target.orderDetailReceiveBtn = finder.castView(view, R.id.order_detail_receive_btn, "field 'orderDetailReceiveBtn'");
    // DebouncingOnClickListener comes from ButterKnife and drops a repeated click that arrives
    // before the previous click has been handled. The handler reads the label on the button at
    // click time, so the same listener covers every action the label can show.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickReceiveBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_memo, "field 'tvMemo'");
    target.tvMemo = finder.castView(view, R.id.tv_memo, "field 'tvMemo'");
    view = finder.findRequiredView(source, R.id.ll_bt_for_delivery, "field 'llButtonsForDelivery'");
    target.llButtonsForDelivery = finder.castView(view, R.id.ll_bt_for_delivery, "field 'llButtonsForDelivery'");
    // Each of the four image views is bound in the same way and has its own handler, so a click
    // opens the image for that view's slot only.
    view = finder.findRequiredView(source, R.id.im_chufang_1, "field 'imChufang1' and method 'onChufang1Click'");
    target.imChufang1 = finder.castView(view, R.id.im_chufang_1, "field 'imChufang1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChufang1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.im_chufang_2, "field 'imChufang2' and method 'onChufang2Click'");
    target.imChufang2 = finder.castView(view, R.id.im_chufang_2, "field 'imChufang2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChufang2Click();
      }
    });
    view = finder.findRequiredView(source, R.id.im_chufang_3, "field 'imChufang3' and method 'onChufang3Click'");
    target.imChufang3 = finder.castView(view, R.id.im_chufang_3, "field 'imChufang3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChufang3Click();
      }
    });
    view = finder.findRequiredView(source, R.id.im_chufang_4, "field 'imChufang4' and method 'onChufang4Click'");
    target.imChufang4 = finder.castView(view, R.id.im_chufang_4, "field 'imChufang4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChufang4Click();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_chufang, "field 'llChufang'");
    target.llChufang = finder.castView(view, R.id.ll_chufang, "field 'llChufang'");
    // bt_delivery and bt_user_refuse have no field in the activity. They are found only so a click
    // listener can be attached, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.bt_delivery, "method 'onDelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDelivery();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_user_refuse, "method 'onUserRefuse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUserRefuse();
      }
    });
  }

  /**
   * unbind nulls exactly the fields that bind set, after the superclass has cleared its own. The
   * click listeners added in bind stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.orderDetailsDeliveryName = null;
    target.orderDetailsLL = null;
    target.orderDetailsDeliveryPhone = null;
    target.orderDetailDelieryPhoneIv = null;
    target.orderDetailsMedeicalshopAddess = null;
    target.orderDetailMedLocationIv = null;
    target.orderDetailDeliveryInfo = null;
    target.orderDetailDeliveryRl = null;
    target.orderDetailGoodsAllmoneyTip = null;
    target.orderDetailGoodsAllmoney = null;
    target.orderDetailStatus = null;
    target.orderDetailReacher = null;
    target.orderDetailReachPhone = null;
    target.orderDetailReachPhoneIv = null;
    target.orderDetailReachAddress = null;
    target.orderDetailReachLocationIv = null;
    target.orderDetailDeliveryInfoLl = null;
    target.orderDetailMedicalNum = null;
    target.orderDetailMedicalTotalprice = null;
    target.orderDetailMedicalArrow = null;
    target.orderDetailListshow = null;
    target.orderDetailMedicalListLl = null;
    target.tvCreateTime = null;
    target.tvOrderId = null;
    target.orderDetailReceiveBtn = null;
    target.tvMemo = null;
    target.llButtonsForDelivery = null;
    target.imChufang1 = null;
    target.imChufang2 = null;
    target.imChufang3 = null;
    target.imChufang4 = null;
    target.llChufang = null;
  }
}
