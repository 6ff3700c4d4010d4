/*
 * Binds every annotated view field of the order detail activity to the view with its id in the
 * given source, after the base binder has bound its own fields. Four of those views also get a
 * debouncing click listener that forwards the tap to the activity's doClickMethod, which tells
 * them apart by id. unbind undoes the field half: it lets the base binder clear its fields, then
 * sets each field bound here back to null. bind has to run after the layout holding all these ids
 * has been set, because each lookup is required and fails on a missing view.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * T is bounded by the activity type so that the assignments below can reach the activity's
 * package-visible fields directly. Extending the base activity's binder keeps binding
 * inheritance-aware: one bind call fills both the base fields and these.
 */
public class TzNursePzOrderDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzNursePzOrderDetailActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared higher up the hierarchy are set before
        // this class's fields are touched. A bind failure there stops the call before any field
        // here is assigned.
        super.bind(finder, target, source);

        // One local is reused for every lookup. Each block finds the view by id and then casts it
        // into the field, so the steps always run in pairs.
        View view;
        //0
        view = (View) finder.findRequiredView(source, R.id.nursepz_alarm_img, "field 'nursepzAlarmImg'");
        // castView casts the found view to the field's declared type. If the layout holds a
        // different widget type under this id, the error again names the field instead of
        // surfacing as a bare ClassCastException.
        target.nursepzAlarmImg = finder.castView(view, R.id.nursepz_alarm_img, "field 'nursepzAlarmImg'");
        //1
        view = (View) finder.findRequiredView(source, R.id.nursepz_title_top, "field 'nursepzTitleTop'");
        target.nursepzTitleTop = finder.castView(view, R.id.nursepz_title_top, "field 'nursepzTitleTop'");
        //2
        view = (View) finder.findRequiredView(source, R.id.nursepz_title_top_big, "field 'nursepzTitleTopBig'");
        target.nursepzTitleTopBig = finder.castView(view, R.id.nursepz_title_top_big, "field 'nursepzTitleTopBig'");
        //3
        view = (View) finder.findRequiredView(source, R.id.nursepz_title_below, "field 'nursepzTitleBelow'");
        target.nursepzTitleBelow = finder.castView(view, R.id.nursepz_title_below, "field 'nursepzTitleBelow'");
        //4
        view = (View) finder.findRequiredView(source, R.id.nursepz_title_ll, "field 'nursepzTitleLl'");
        target.nursepzTitleLl = finder.castView(view, R.id.nursepz_title_ll, "field 'nursepzTitleLl'");
        //5
        view = (View) finder.findRequiredView(source, R.id.nursepz_notice_tv, "field 'nursepzNoticeTv'");
        target.nursepzNoticeTv = finder.castView(view, R.id.nursepz_notice_tv, "field 'nursepzNoticeTv'");
        //6
        view = (View) finder.findRequiredView(source, R.id.nursepz_getmonry_type, "field 'nursepzGetmonryType'");
        target.nursepzGetmonryType = finder.castView(view, R.id.nursepz_getmonry_type, "field 'nursepzGetmonryType'");
        //7
        view = (View) finder.findRequiredView(source, R.id.nursepz_getmonry_type_tv, "field 'nursepzGetmonryTypeTv'");
        target.nursepzGetmonryTypeTv = finder.castView(view, R.id.nursepz_getmonry_type_tv, "field 'nursepzGetmonryTypeTv'");
        //8
        view = (View) finder.findRequiredView(source, R.id.nursepz_service_name_tv, "field 'nursepzServiceNameTv'");
        target.nursepzServiceNameTv = finder.castView(view, R.id.nursepz_service_name_tv, "field 'nursepzServiceNameTv'");
        //9
        view = (View) finder.findRequiredView(source, R.id.nursepz_service_type_tv, "field 'nursepzServiceTypeTv'");
        target.nursepzServiceTypeTv = finder.castView(view, R.id.nursepz_service_type_tv, "field 'nursepzServiceTypeTv'");
        //10
        view = (View) finder.findRequiredView(source, R.id.nursepz_state_tv, "field 'nursepzStateTv'");
        target.nursepzStateTv = finder.castView(view, R.id.nursepz_state_tv, "field 'nursepzStateTv'");
        //11
        view = (View) finder.findRequiredView(source, R.id.nursepz_time_tv, "field 'nursepzTimeTv'");
        target.nursepzTimeTv = finder.castView(view, R.id.nursepz_time_tv, "field 'nursepzTimeTv'");
        //12
        view = (View) finder.findRequiredView(source, R.id.nursepz_hospital_tv, "field 'nursepzHospitalTv'");
        target.nursepzHospitalTv = finder.castView(view, R.id.nursepz_hospital_tv, "field 'nursepzHospitalTv'");
        //13
        view = (View) finder.findRequiredView(source, R.id.nursepz_department_tv, "field 'nursepzDepartmentTv'");
        target.nursepzDepartmentTv = finder.castView(view, R.id.nursepz_department_tv, "field 'nursepzDepartmentTv'");
        //14
        view = (View) finder.findRequiredView(source, R.id.nursepz_doctorname_tv, "field 'nursepzDoctornameTv'");
        target.nursepzDoctornameTv = finder.castView(view, R.id.nursepz_doctorname_tv, "field 'nursepzDoctornameTv'");
        //15
        view = (View) finder.findRequiredView(source, R.id.nursepz_order_remark_tv, "field 'nursepzOrderRemarkTv'");
        target.nursepzOrderRemarkTv = finder.castView(view, R.id.nursepz_order_remark_tv, "field 'nursepzOrderRemarkTv'");
        //16
        view = (View) finder.findRequiredView(source, R.id.nursepz_order_remark_ll, "field 'nursepzOrderRemarkLl'");
        target.nursepzOrderRemarkLl = finder.castView(view, R.id.nursepz_order_remark_ll, "field 'nursepzOrderRemarkLl'");
        //17
        view = (View) finder.findRequiredView(source, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl' and method 'doClickMethod'");
        target.nursepzAddserviceTopLl = finder.castView(view, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl'");
        // Butter Knife's DebouncingOnClickListener ignores a click that arrives before handling of
        // the previous debounced click has re-enabled clicks. A fast double tap therefore reaches
        // doClickMethod once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is declared final so the anonymous listener can capture it. The listener
                // keeps a reference to the activity for as long as the view keeps the listener.
                target.doClickMethod(view);
            }
        });
        //18
        view = (View) finder.findRequiredView(source, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
        target.nursepzAddserviceLl = finder.castView(view, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
        //19
        view = (View) finder.findRequiredView(source, R.id.nursepz_order_detail_info_rl, "field 'nursepzOrderDetailInfoRl'");
        target.nursepzOrderDetailInfoRl = finder.castView(view, R.id.nursepz_order_detail_info_rl, "field 'nursepzOrderDetailInfoRl'");
        //20
        view = (View) finder.findRequiredView(source, R.id.nursepz_patient_phone_tv, "field 'nursepzPatientPhoneTv'");
        target.nursepzPatientPhoneTv = finder.castView(view, R.id.nursepz_patient_phone_tv, "field 'nursepzPatientPhoneTv'");
        //21
        view = (View) finder.findRequiredView(source, R.id.nursepz_patient_name_tv, "field 'nursepzPatientNameTv'");
        target.nursepzPatientNameTv = finder.castView(view, R.id.nursepz_patient_name_tv, "field 'nursepzPatientNameTv'");
        //22
        view = (View) finder.findRequiredView(source, R.id.nursepz_patient_card_tv, "field 'nursepzPatientCardTv'");
        target.nursepzPatientCardTv = finder.castView(view, R.id.nursepz_patient_card_tv, "field 'nursepzPatientCardTv'");
        //23
        view = (View) finder.findRequiredView(source, R.id.nursepz_order_detail_patient_info_ll, "field 'nursepzOrderDetailPatientInfoLl'");
        target.nursepzOrderDetailPatientInfoLl = finder.castView(view, R.id.nursepz_order_detail_patient_info_ll, "field 'nursepzOrderDetailPatientInfoLl'");
        //24
        view = (View) finder.findRequiredView(source, R.id.order_detail_sixin_num_tv, "field 'orderDetailSixinNumTv'");
        target.orderDetailSixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'orderDetailSixinNumTv'");
        //25
        view = (View) finder.findRequiredView(source, R.id.order_detail_sixin_fl, "field 'orderDetailSixinFl'");
        target.orderDetailSixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'orderDetailSixinFl'");
        //26
        view = (View) finder.findRequiredView(source, R.id.nursepz_order_detail_sixin_ll, "field 'nursepzOrderDetailSixinLl'");
        target.nursepzOrderDetailSixinLl = finder.castView(view, R.id.nursepz_order_detail_sixin_ll, "field 'nursepzOrderDetailSixinLl'");
        //27
        view = (View) finder.findRequiredView(source, R.id.img_dial, "field 'imgDial'");
        target.imgDial = finder.castView(view, R.id.img_dial, "field 'imgDial'");
        //28
        view = (View) finder.findRequiredView(source, R.id.nursepz_pingzheng_img, "field 'nursepzPingzhengImg'");
        target.nursepzPingzhengImg = finder.castView(view, R.id.nursepz_pingzheng_img, "field 'nursepzPingzhengImg'");
        //29
        view = (View) finder.findRequiredView(source, R.id.nursepz_order_detail_pingzheng_ll, "field 'nursepzOrderDetailPingzhengLl'");
        target.nursepzOrderDetailPingzhengLl = finder.castView(view, R.id.nursepz_order_detail_pingzheng_ll, "field 'nursepzOrderDetailPingzhengLl'");
        //30
        view = (View) finder.findRequiredView(source, R.id.nursepz_create_time_tv, "field 'nursepzCreateTimeTv'");
        target.nursepzCreateTimeTv = finder.castView(view, R.id.nursepz_create_time_tv, "field 'nursepzCreateTimeTv'");
        //31
        view = (View) finder.findRequiredView(source, R.id.nursepz_orderid_tv, "field 'nursepzOrderidTv'");
        target.nursepzOrderidTv = finder.castView(view, R.id.nursepz_orderid_tv, "field 'nursepzOrderidTv'");
        //32
        view = (View) finder.findRequiredView(source, R.id.nursepz_qiangyue_tv, "field 'nursepzQiangyueTv' and method 'doClickMethod'");
        // Same pattern as the block above: a field binding plus a listener into the shared click
        // method, which picks the grab action by this view's id.
        target.nursepzQiangyueTv = finder.castView(view, R.id.nursepz_qiangyue_tv, "field 'nursepzQiangyueTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doClickMethod(view);
            }
        });
        //33
        view = (View) finder.findRequiredView(source, R.id.nursepz_upload_tv, "field 'nursepzUploadTv' and method 'doClickMethod'");
        // Bound as a field and as a click target. The activity's switch maps this id to opening
        // the voucher upload screen.
        target.nursepzUploadTv = finder.castView(view, R.id.nursepz_upload_tv, "field 'nursepzUploadTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doClickMethod(view);
            }
        });
        //34
        view = (View) finder.findRequiredView(source, R.id.nursepz_jumptolc_tv, "field 'nursepzJumptolcTv' and method 'doClickMethod'");
        // Bound as a field and as a click target. The activity's switch maps this id to opening a
        // web page screen.
        target.nursepzJumptolcTv = finder.castView(view, R.id.nursepz_jumptolc_tv, "field 'nursepzJumptolcTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doClickMethod(view);
            }
        });
        //35
        view = (View) finder.findRequiredView(source, R.id.nursepz_bottom_rl, "field 'nursepzBottomRl'");
        target.nursepzBottomRl = finder.castView(view, R.id.nursepz_bottom_rl, "field 'nursepzBottomRl'");
        //36
        view = (View) finder.findRequiredView(source, R.id.rl_remark_peizhen, "field 'remarkRl'");
        // The field name does not follow the id name here (remarkRl for rl_remark_peizhen). Error
        // messages use the field name, so search by field when tracing one.
        target.remarkRl = finder.castView(view, R.id.rl_remark_peizhen, "field 'remarkRl'");
        //37
        view = (View) finder.findRequiredView(source, R.id.remark_et, "field 'remarkEt'");
        target.remarkEt = finder.castView(view, R.id.remark_et, "field 'remarkEt'");
        //38
        view = (View) finder.findRequiredView(source, R.id.rl_ghremark_peizhen, "field 'ghRemarkRl'");
        target.ghRemarkRl = finder.castView(view, R.id.rl_ghremark_peizhen, "field 'ghRemarkRl'");
        //39
        view = (View) finder.findRequiredView(source, R.id.ghremark_et, "field 'ghRemarkTv'");
        // This id is bound to a field called ghRemarkTv, whose declared type in the activity is
        // TextView. castView succeeds as long as the view is a TextView or a subclass of it.
        target.ghRemarkTv = finder.castView(view, R.id.ghremark_et, "field 'ghRemarkTv'");
    }

    @Override
    public void unbind(T target) {
        // The base binder clears its fields first. The order is the reverse of bind only at the
        // class level; fields within this class are cleared in declaration order.
        super.unbind(target);

        // Nulling each field drops the activity's references to the views. Click listeners set in
        // bind stay on the views themselves, because unbind does not remove them.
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

        target.nursepzDepartmentTv = null;

        target.nursepzDoctornameTv = null;

        target.nursepzOrderRemarkTv = null;

        target.nursepzOrderRemarkLl = null;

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

        target.nursepzUploadTv = null;

        target.nursepzJumptolcTv = null;

        target.nursepzBottomRl = null;

        target.remarkRl = null;

        target.remarkEt = null;

        target.ghRemarkRl = null;

        target.ghRemarkTv = null;
    }
}
