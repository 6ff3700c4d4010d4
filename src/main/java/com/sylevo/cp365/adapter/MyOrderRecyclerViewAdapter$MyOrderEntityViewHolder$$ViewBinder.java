/*
 * Binds the row views of a MyOrderEntityViewHolder and clears them again. bind looks up each
 * required view id in the source, casts the view and stores it in the matching holder field.
 * unbind later sets each of those same fields back to null. bind has to run before the adapter
 * reads any field, and after unbind the holder no longer refers to the inflated views.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The bound T lets this one binder fill MyOrderEntityViewHolder or any subclass of it through the
 * ButterKnife.ViewBinder contract.
 */
public class MyOrderRecyclerViewAdapter$MyOrderEntityViewHolder$$ViewBinder<T extends MyOrderRecyclerViewAdapter.MyOrderEntityViewHolder> implements ButterKnife.ViewBinder<T> {
        @Override
        public void bind(ButterKnife.Finder finder, final T target, Object source) {
            // One local is reused for every lookup, and each lookup's result is consumed by the
            // castView call right after it, so the order of each pair matters.
            View view;
            // findRequiredView is used for every field, so a layout missing any of these ids fails
            // at bind time instead of leaving a null field. The quoted text names the field in
            // that failure.
            view = finder.findRequiredView(source, R.id.img_dashang, "field 'img_dashang'");
            target.img_dashang = finder.castView(view, R.id.img_dashang, "field 'img_dashang'");
            view = finder.findRequiredView(source, R.id.ll3, "field 'll3'");
            target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
            // Here the id ends in an extra "s" and the field does not, and the description uses
            // the field name. Renaming either the id or the field means editing both calls of the
            // pair and the @Bind annotation in the holder.
            view = finder.findRequiredView(source, R.id.tv_qiangyue_selects, "field 'tv_qiangyue_select'");
            target.tv_qiangyue_select = finder.castView(view, R.id.tv_qiangyue_selects, "field 'tv_qiangyue_select'");
            view = finder.findRequiredView(source, R.id.make_appointment_tv_service_types, "field 'make_appointment_tv_service_type'");
            target.make_appointment_tv_service_type = finder.castView(view, R.id.make_appointment_tv_service_types, "field 'make_appointment_tv_service_type'");
            view = finder.findRequiredView(source, R.id.make_appointment_tv_service_prices, "field 'make_appointment_tv_service_price'");
            target.make_appointment_tv_service_price = finder.castView(view, R.id.make_appointment_tv_service_prices, "field 'make_appointment_tv_service_price'");
            view = finder.findRequiredView(source, R.id.make_appointment_tv_create_times, "field 'make_appointment_tv_create_time'");
            target.make_appointment_tv_create_time = finder.castView(view, R.id.make_appointment_tv_create_times, "field 'make_appointment_tv_create_time'");
            view = finder.findRequiredView(source, R.id.service_time, "field 'service_time'");
            target.service_time = finder.castView(view, R.id.service_time, "field 'service_time'");
            view = finder.findRequiredView(source, R.id.item_make_appoint_tv_service_times, "field 'item_make_appoint_tv_service_time'");
            target.item_make_appoint_tv_service_time = finder.castView(view, R.id.item_make_appoint_tv_service_times, "field 'item_make_appoint_tv_service_time'");
            view = finder.findRequiredView(source, R.id.item_make_appoint_tv_distances, "field 'item_make_appoint_tv_distance'");
            target.item_make_appoint_tv_distance = finder.castView(view, R.id.item_make_appoint_tv_distances, "field 'item_make_appoint_tv_distance'");
            view = finder.findRequiredView(source, R.id.item_make_appoint_tv_service_contents, "field 'item_make_appoint_tv_service_content'");
            target.item_make_appoint_tv_service_content = finder.castView(view, R.id.item_make_appoint_tv_service_contents, "field 'item_make_appoint_tv_service_content'");
            view = finder.findRequiredView(source, R.id.item_make_appoint_tv_service_remarkss, "field 'item_make_appoint_tv_service_remarks'");
            target.item_make_appoint_tv_service_remarks = finder.castView(view, R.id.item_make_appoint_tv_service_remarkss, "field 'item_make_appoint_tv_service_remarks'");
            view = finder.findRequiredView(source, R.id.item_make_appoint_tv_user_cancleds, "field 'item_make_appoint_tv_user_cancled'");
            target.item_make_appoint_tv_user_cancled = finder.castView(view, R.id.item_make_appoint_tv_user_cancleds, "field 'item_make_appoint_tv_user_cancled'");
            view = finder.findRequiredView(source, R.id.department1, "field 'department1'");
            target.department1 = finder.castView(view, R.id.department1, "field 'department1'");
            view = finder.findRequiredView(source, R.id.department2, "field 'department2'");
            target.department2 = finder.castView(view, R.id.department2, "field 'department2'");
            view = finder.findRequiredView(source, R.id.doctor_name, "field 'doctor_name'");
            target.doctor_name = finder.castView(view, R.id.doctor_name, "field 'doctor_name'");
            view = finder.findRequiredView(source, R.id.tv_orderid, "field 'tv_orderid'");
            target.tv_orderid = finder.castView(view, R.id.tv_orderid, "field 'tv_orderid'");
            view = finder.findRequiredView(source, R.id.img_distance, "field 'img_distance'");
            target.img_distance = finder.castView(view, R.id.img_distance, "field 'img_distance'");
            view = finder.findRequiredView(source, R.id.line_two, "field 'line_two'");
            target.line_two = finder.castView(view, R.id.line_two, "field 'line_two'");
            // From here on the ids and field names differ more, such as service_specialtip,
            // remarkTips and iv_jigou. Each pairing must stay in step with the @Bind annotations
            // in the holder.
            view = finder.findRequiredView(source, R.id.item_make_appoint_service_specialtip, "field 'service_specialtip'");
            target.service_specialtip = finder.castView(view, R.id.item_make_appoint_service_specialtip, "field 'service_specialtip'");
            view = finder.findRequiredView(source, R.id.remark_tips, "field 'remarkTips'");
            target.remarkTips = finder.castView(view, R.id.remark_tips, "field 'remarkTips'");
            view = finder.findRequiredView(source, R.id.order_jigou_iv, "field 'iv_jigou'");
            target.iv_jigou = finder.castView(view, R.id.order_jigou_iv, "field 'iv_jigou'");
        }

        /**
         * Clears every field that bind set, so a stale holder does not keep the inflated views
         * alive.
         */
        @Override
        public void unbind(T target) {
            // Each field assigned in bind has one matching line here. A field added to bind needs
            // a null line added too.
            target.img_dashang = null;
            target.ll3 = null;
            target.tv_qiangyue_select = null;
            target.make_appointment_tv_service_type = null;
            target.make_appointment_tv_service_price = null;
            target.make_appointment_tv_create_time = null;
            target.service_time = null;
            target.item_make_appoint_tv_service_time = null;
            target.item_make_appoint_tv_distance = null;
            target.item_make_appoint_tv_service_content = null;
            target.item_make_appoint_tv_service_remarks = null;
            target.item_make_appoint_tv_user_cancled = null;
            target.department1 = null;
            target.department2 = null;
            target.doctor_name = null;
            target.tv_orderid = null;
            target.img_distance = null;
            target.line_two = null;
            target.service_specialtip = null;
            target.remarkTips = null;
            target.iv_jigou = null;
        }
    }
