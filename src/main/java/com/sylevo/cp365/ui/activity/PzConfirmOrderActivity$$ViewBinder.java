/*
 * Binds the confirm-order screen's views and click handlers onto a PzConfirmOrderActivity, then
 * detaches the fields again. bind looks up each id in the source, casts it to the field's type and
 * assigns it, and for five ids attaches a listener that calls one of the activity's handler
 * methods. unbind clears the same fields, so the activity no longer holds those views. Both run
 * after the base binder's bind or unbind, so fields declared in BaseActivity are handled first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type parameter is bounded by PzConfirmOrderActivity, so this binder also serves subclasses,
 * and it extends the base binder so the inherited fields are bound through the same call.
 */
public class PzConfirmOrderActivity$$ViewBinder<T extends PzConfirmOrderActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * finder tells the lookups how to search the source, for example an activity's window or a view.
   * Each finder call throws IllegalStateException naming the field when an id is missing, or when
   * the view found has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the BaseActivity fields are already set before this screen's own fields.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each new value replaces the last before it is cast and
    // stored.
    View view;
    // Each pair of lines works the same way: findRequiredView fails if the id is absent from the
    // layout, and castView converts the result to the field's declared type.
    view = finder.findRequiredView(source, R.id.service_fee_tab_tv, "field 'tv_service_fee_tab'");
    target.tv_service_fee_tab = finder.castView(view, R.id.service_fee_tab_tv, "field 'tv_service_fee_tab'");
    view = finder.findRequiredView(source, R.id.service_fee_tv, "field 'tv_service_fee'");
    target.tv_service_fee = finder.castView(view, R.id.service_fee_tv, "field 'tv_service_fee'");
    view = finder.findRequiredView(source, R.id.order_time_tv, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.order_time_tv, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_user_pzhospital, "field 'tv_user_pzhospital'");
    target.tv_user_pzhospital = finder.castView(view, R.id.tv_user_pzhospital, "field 'tv_user_pzhospital'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tv_user_pzdepartment'");
    target.tv_user_pzdepartment = finder.castView(view, R.id.tv_user_pzdepartment, "field 'tv_user_pzdepartment'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tv_user_pzdoctorname'");
    target.tv_user_pzdoctorname = finder.castView(view, R.id.tv_user_pzdoctorname, "field 'tv_user_pzdoctorname'");
    // The id and the field name differ here (modify_time_rl goes into tv_user_date_rl). The quoted
    // text is used only in the error message, so renaming the field means updating it as well.
    view = finder.findRequiredView(source, R.id.modify_time_rl, "field 'tv_user_date_rl'");
    target.tv_user_date_rl = finder.castView(view, R.id.modify_time_rl, "field 'tv_user_date_rl'");
    view = finder.findRequiredView(source, R.id.tv_user_date_old_rl, "field 'tvUserDateOldRl'");
    target.tvUserDateOldRl = finder.castView(view, R.id.tv_user_date_old_rl, "field 'tvUserDateOldRl'");
    view = finder.findRequiredView(source, R.id.tv_user_date_old, "field 'tvUserDateOld'");
    target.tvUserDateOld = finder.castView(view, R.id.tv_user_date_old, "field 'tvUserDateOld'");
    view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tv_user_date'");
    target.tv_user_date = finder.castView(view, R.id.tv_user_date, "field 'tv_user_date'");
    view = finder.findRequiredView(source, R.id.order_detail_patient_info_tv, "field 'tv_order_detail_patient_info'");
    target.tv_order_detail_patient_info = finder.castView(view, R.id.order_detail_patient_info_tv, "field 'tv_order_detail_patient_info'");
    view = finder.findRequiredView(source, R.id.tv_user_orderforwho, "field 'tv_user_orderforwho'");
    target.tv_user_orderforwho = finder.castView(view, R.id.tv_user_orderforwho, "field 'tv_user_orderforwho'");
    // The id tv_patient_name fills the field tv_user_name; the same mismatch occurs for
    // tv_make_appointment_content into tv_gh_type.
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_patient_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tv_user_phone'");
    target.tv_user_phone = finder.castView(view, R.id.tv_user_phone, "field 'tv_user_phone'");
    view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tv_user_pzidcard'");
    target.tv_user_pzidcard = finder.castView(view, R.id.tv_user_pzidcard, "field 'tv_user_pzidcard'");
    view = finder.findRequiredView(source, R.id.order_detail_patient_info_ll, "field 'll_order_detail_patient_info'");
    target.ll_order_detail_patient_info = finder.castView(view, R.id.order_detail_patient_info_ll, "field 'll_order_detail_patient_info'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tv_gh_type'");
    target.tv_gh_type = finder.castView(view, R.id.tv_make_appointment_content, "field 'tv_gh_type'");
    view = finder.findRequiredView(source, R.id.offer_pz_createtime, "field 'createTimeTv'");
    target.createTimeTv = finder.castView(view, R.id.offer_pz_createtime, "field 'createTimeTv'");
    view = finder.findRequiredView(source, R.id.offer_pz_orderid, "field 'orderIdTv'");
    target.orderIdTv = finder.castView(view, R.id.offer_pz_orderid, "field 'orderIdTv'");
    view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'orderRemark'");
    target.orderRemark = finder.castView(view, R.id.tv_order_remark, "field 'orderRemark'");
    view = finder.findRequiredView(source, R.id.ll_order_remark, "field 'LLorderRemark'");
    target.LLorderRemark = finder.castView(view, R.id.ll_order_remark, "field 'LLorderRemark'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
    target.tv_user_pzdisease = finder.castView(view, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
    view = finder.findRequiredView(source, R.id.guahao_type_old_tv, "field 'guahaoTypeOldTv'");
    target.guahaoTypeOldTv = finder.castView(view, R.id.guahao_type_old_tv, "field 'guahaoTypeOldTv'");
    view = finder.findRequiredView(source, R.id.guahao_type_new_tv, "field 'guahaoTypeNewTv'");
    target.guahaoTypeNewTv = finder.castView(view, R.id.guahao_type_new_tv, "field 'guahaoTypeNewTv'");
    view = finder.findRequiredView(source, R.id.new_addservice_ll, "field 'newAddserviceLl'");
    target.newAddserviceLl = finder.castView(view, R.id.new_addservice_ll, "field 'newAddserviceLl'");
    view = finder.findRequiredView(source, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
    target.nursepzAddserviceLl = finder.castView(view, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
    // The description mentions both the field and the method, because the same lookup also feeds
    // the click listener below.
    view = finder.findRequiredView(source, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl' and method 'jumpToSHuoMing'");
    target.nursepzAddserviceTopLl = finder.castView(view, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls jumpToSHuoMing only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.jumpToSHuoMing();
      }
    });
    // Tapping the type label opens the type picker through clickToModifyType; the activity hides
    // this label until the server allows changes.
    view = finder.findRequiredView(source, R.id.guahao_type_modify_tv, "field 'guahaoTypeModifyTv' and method 'clickToModifyType'");
    target.guahaoTypeModifyTv = finder.castView(view, R.id.guahao_type_modify_tv, "field 'guahaoTypeModifyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickToModifyType();
      }
    });
    // The listener calls hulueData, which sends the order status request with status "1".
    view = finder.findRequiredView(source, R.id.hulue_btn, "field 'btn_hulue' and method 'hulueData'");
    target.btn_hulue = finder.castView(view, R.id.hulue_btn, "field 'btn_hulue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.hulueData();
      }
    });
    // The listener calls submitData, which first asks the server for the price breakdown before
    // any offer is sent.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'btn_submit' and method 'submitData'");
    target.btn_submit = finder.castView(view, R.id.submit_btn, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submitData();
      }
    });
    // This id gets a listener but no field, so unbind has nothing to clear for it. It is still
    // required, so a layout without it fails at bind time.
    view = finder.findRequiredView(source, R.id.modify_time, "method 'clickModifyTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickModifyTime();
      }
    });
  }

  /**
   * Clears the fields in the same order they were bound. The click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    // The base binder clears the inherited fields as well.
    super.unbind(target);

    // After this, any access to these fields, for example from a network callback that arrives
    // late, sees null.
    target.tv_service_fee_tab = null;
    target.tv_service_fee = null;
    target.tv_order_time = null;
    target.tv_user_pzhospital = null;
    target.tv_user_pzdepartment = null;
    target.tv_user_pzdoctorname = null;
    target.tv_user_date_rl = null;
    target.tvUserDateOldRl = null;
    target.tvUserDateOld = null;
    target.tv_user_date = null;
    target.tv_order_detail_patient_info = null;
    target.tv_user_orderforwho = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_user_pzidcard = null;
    target.ll_order_detail_patient_info = null;
    target.tv_gh_type = null;
    target.createTimeTv = null;
    target.orderIdTv = null;
    target.orderRemark = null;
    target.LLorderRemark = null;
    target.tv_user_pzdisease = null;
    target.guahaoTypeOldTv = null;
    target.guahaoTypeNewTv = null;
    target.newAddserviceLl = null;
    target.nursepzAddserviceLl = null;
    target.nursepzAddserviceTopLl = null;
    target.guahaoTypeModifyTv = null;
    target.btn_hulue = null;
    target.btn_submit = null;
  }
}
