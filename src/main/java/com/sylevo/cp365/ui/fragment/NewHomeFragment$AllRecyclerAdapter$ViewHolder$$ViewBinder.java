/*
 * Binds one row holder of NewHomeFragment.AllRecyclerAdapter. Every lookup is made against the
 * same item view, and the results fill a holder that carries two parallel sets of widgets: a plain
 * set and one whose names end in _nurse. All 45 lookups are required, so the row layout must
 * contain both sets. A single missing id or wrong widget type stops binding with an exception
 * naming the field. unbind nulls the same 45 fields in the same order, with no base binder on
 * either side.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.TextView45;

/**
 * Implements ButterKnife.ViewBinder directly rather than extending another binder, so bind and
 * unbind cover only the holder's own fields. T may be the holder type or any subclass of it.
 */
public class NewHomeFragment$AllRecyclerAdapter$ViewHolder$$ViewBinder<T extends NewHomeFragment.AllRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // source is the row's item view. findRequiredView searches it by id and throws, quoting
        // the description, when the id is absent, so a layout edit that drops any of these ids
        // surfaces when this binder runs rather than as a later null dereference.
        View view = (View) finder.findRequiredView(source, R.id.service_type_tv, "field 'serviceTypeTv'");
        // castView checks the found view against the field's declared type. A layout that puts a
        // non-TextView at service_type_tv fails here, with the same field name in the message.
        target.serviceTypeTv = (TextView) finder.castView(view, R.id.service_type_tv, "field 'serviceTypeTv'");
        View view2 = (View) finder.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceTv'");
        target.servicePriceTv = (TextView) finder.castView(view2, R.id.service_price_tv, "field 'servicePriceTv'");
        View view3 = (View) finder.findRequiredView(source, R.id.service_time_tv, "field 'serviceTimeTv'");
        target.serviceTimeTv = (TextView) finder.castView(view3, R.id.service_time_tv, "field 'serviceTimeTv'");
        View view4 = (View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = (LinearLayout) finder.castView(view4, R.id.ll_title, "field 'llTitle'");
        View view5 = (View) finder.findRequiredView(source, R.id.ll_line, "field 'llLine'");
        // llLine is declared as an ImageView, so the view with id ll_line must be an ImageView or
        // a subclass; any other widget there makes this cast throw.
        target.llLine = (ImageView) finder.castView(view5, R.id.ll_line, "field 'llLine'");
        View view6 = (View) finder.findRequiredView(source, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
        target.tvServiceTimeStart = (TextView) finder.castView(view6, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
        View view7 = (View) finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
        target.tvDistance = (TextView) finder.castView(view7, R.id.tv_distance, "field 'tvDistance'");
        View view8 = (View) finder.findRequiredView(source, R.id.tv_description_content, "field 'tvDescriptionContent'");
        target.tvDescriptionContent = (TextView) finder.castView(view8, R.id.tv_description_content, "field 'tvDescriptionContent'");
        View view9 = (View) finder.findRequiredView(source, R.id.tv_hulve_select, "field 'tvHulveSelect'");
        target.tvHulveSelect = (TextView) finder.castView(view9, R.id.tv_hulve_select, "field 'tvHulveSelect'");
        View view10 = (View) finder.findRequiredView(source, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
        target.tvQiangyueSelect = (TextView) finder.castView(view10, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
        View view11 = (View) finder.findRequiredView(source, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
        target.timeStartEndDistanceLl = (LinearLayout) finder.castView(view11, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
        View view12 = (View) finder.findRequiredView(source, R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
        target.servicePriceTitleTv = (TextView) finder.castView(view12, R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
        // Field and id differ here: serviceTimeTitleTv is filled from service_time_tip_tv. A
        // failure on this line names serviceTimeTitleTv in its message, while the layout must hold
        // the id service_time_tip_tv.
        View view13 = (View) finder.findRequiredView(source, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
        target.serviceTimeTitleTv = (TextView) finder.castView(view13, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
        View view14 = (View) finder.findRequiredView(source, R.id.tv_time_off, "field 'tv_time_off'");
        target.tv_time_off = (TextView) finder.castView(view14, R.id.tv_time_off, "field 'tv_time_off'");
        // img_maked_logo and right_arrow are plain ImageViews. Each has a _nurse twin bound
        // further down under the suffixed id.
        View view15 = (View) finder.findRequiredView(source, R.id.img_maked_logo, "field 'img_maked_logo'");
        target.img_maked_logo = (ImageView) finder.castView(view15, R.id.img_maked_logo, "field 'img_maked_logo'");
        View view16 = (View) finder.findRequiredView(source, R.id.right_arrow, "field 'right_arrow'");
        target.right_arrow = (ImageView) finder.castView(view16, R.id.right_arrow, "field 'right_arrow'");
        View view17 = (View) finder.findRequiredView(source, R.id.tv_koudian, "field 'koudian_tv'");
        // koudian_tv is cast to the app's TextView45 rather than a plain TextView, so the layout
        // must declare that class at tv_koudian. A plain TextView there passes findRequiredView
        // but fails castView.
        target.koudian_tv = (TextView45) finder.castView(view17, R.id.tv_koudian, "field 'koudian_tv'");
        View view18 = (View) finder.findRequiredView(source, R.id.service_special_tip, "field 'special_tip'");
        target.special_tip = (TextView) finder.castView(view18, R.id.service_special_tip, "field 'special_tip'");
        // Most lookups from here down to tv_description_nurse fill nurse-related fields, but the
        // two sets are not mirror images. nurseDistanceLl, departmentLl, departmentNurseTv,
        // serviceTitleNurseTv, descriptionImg, tvAddress_nurse and tv_description_nurse have no
        // plain twin, while serviceTimeTv and serviceTimeTitleTv have no _nurse one.
        View view19 = (View) finder.findRequiredView(source, R.id.distance_start_end_address_ll_nurse, "field 'nurseDistanceLl'");
        target.nurseDistanceLl = (LinearLayout) finder.castView(view19, R.id.distance_start_end_address_ll_nurse, "field 'nurseDistanceLl'");
        View view20 = (View) finder.findRequiredView(source, R.id.department_ll, "field 'departmentLl'");
        target.departmentLl = (LinearLayout) finder.castView(view20, R.id.department_ll, "field 'departmentLl'");
        View view21 = (View) finder.findRequiredView(source, R.id.tv_department_nurse, "field 'departmentNurseTv'");
        target.departmentNurseTv = (TextView) finder.castView(view21, R.id.tv_department_nurse, "field 'departmentNurseTv'");
        View view22 = (View) finder.findRequiredView(source, R.id.service_title_nurse_tv, "field 'serviceTitleNurseTv'");
        target.serviceTitleNurseTv = (TextView) finder.castView(view22, R.id.service_title_nurse_tv, "field 'serviceTitleNurseTv'");
        View view23 = (View) finder.findRequiredView(source, R.id.description_img, "field 'descriptionImg'");
        target.descriptionImg = (ImageView) finder.castView(view23, R.id.description_img, "field 'descriptionImg'");
        // Twins of the plain fields take the plain id plus a _nurse suffix. For example,
        // service_type_tv becomes service_type_tv_nurse, and tv_qiangyue_select becomes
        // tv_qiangyue_select_nurse.
        View view24 = (View) finder.findRequiredView(source, R.id.service_type_tv_nurse, "field 'serviceTypeTv_nurse'");
        target.serviceTypeTv_nurse = (TextView) finder.castView(view24, R.id.service_type_tv_nurse, "field 'serviceTypeTv_nurse'");
        View view25 = (View) finder.findRequiredView(source, R.id.service_price_tv_nurse, "field 'servicePriceTv_nurse'");
        target.servicePriceTv_nurse = (TextView) finder.castView(view25, R.id.service_price_tv_nurse, "field 'servicePriceTv_nurse'");
        View view26 = (View) finder.findRequiredView(source, R.id.ll_title_nurse, "field 'llTitle_nurse'");
        target.llTitle_nurse = (LinearLayout) finder.castView(view26, R.id.ll_title_nurse, "field 'llTitle_nurse'");
        View view27 = (View) finder.findRequiredView(source, R.id.ll_line_nurse, "field 'llLine_nurse'");
        target.llLine_nurse = (ImageView) finder.castView(view27, R.id.ll_line_nurse, "field 'llLine_nurse'");
        View view28 = (View) finder.findRequiredView(source, R.id.tv_service_time_start_nurse, "field 'tvServiceTimeStart_nurse'");
        target.tvServiceTimeStart_nurse = (TextView) finder.castView(view28, R.id.tv_service_time_start_nurse, "field 'tvServiceTimeStart_nurse'");
        View view29 = (View) finder.findRequiredView(source, R.id.tv_distance_nurse, "field 'tvDistance_nurse'");
        target.tvDistance_nurse = (TextView) finder.castView(view29, R.id.tv_distance_nurse, "field 'tvDistance_nurse'");
        View view30 = (View) finder.findRequiredView(source, R.id.tv_description_content_nurse, "field 'tvDescriptionContent_nurse'");
        target.tvDescriptionContent_nurse = (TextView) finder.castView(view30, R.id.tv_description_content_nurse, "field 'tvDescriptionContent_nurse'");
        View view31 = (View) finder.findRequiredView(source, R.id.tv_hulve_select_nurse, "field 'tvHulveSelect_nurse'");
        target.tvHulveSelect_nurse = (TextView) finder.castView(view31, R.id.tv_hulve_select_nurse, "field 'tvHulveSelect_nurse'");
        View view32 = (View) finder.findRequiredView(source, R.id.tv_qiangyue_select_nurse, "field 'tvQiangyueSelect_nurse'");
        target.tvQiangyueSelect_nurse = (TextView) finder.castView(view32, R.id.tv_qiangyue_select_nurse, "field 'tvQiangyueSelect_nurse'");
        View view33 = (View) finder.findRequiredView(source, R.id.time_start_end_distance_ll_nurse, "field 'timeStartEndDistanceLl_nurse'");
        target.timeStartEndDistanceLl_nurse = (LinearLayout) finder.castView(view33, R.id.time_start_end_distance_ll_nurse, "field 'timeStartEndDistanceLl_nurse'");
        View view34 = (View) finder.findRequiredView(source, R.id.service_price_title_tv_nurse, "field 'servicePriceTitleTv_nurse'");
        target.servicePriceTitleTv_nurse = (TextView) finder.castView(view34, R.id.service_price_title_tv_nurse, "field 'servicePriceTitleTv_nurse'");
        View view35 = (View) finder.findRequiredView(source, R.id.tv_address_nurse, "field 'tvAddress_nurse'");
        target.tvAddress_nurse = (TextView) finder.castView(view35, R.id.tv_address_nurse, "field 'tvAddress_nurse'");
        View view36 = (View) finder.findRequiredView(source, R.id.tv_time_off_nurse, "field 'tv_time_off_nurse'");
        target.tv_time_off_nurse = (TextView) finder.castView(view36, R.id.tv_time_off_nurse, "field 'tv_time_off_nurse'");
        View view37 = (View) finder.findRequiredView(source, R.id.img_maked_logo_nurse, "field 'img_maked_logo_nurse'");
        target.img_maked_logo_nurse = (ImageView) finder.castView(view37, R.id.img_maked_logo_nurse, "field 'img_maked_logo_nurse'");
        View view38 = (View) finder.findRequiredView(source, R.id.right_arrow_nurse, "field 'right_arrow_nurse'");
        target.right_arrow_nurse = (ImageView) finder.castView(view38, R.id.right_arrow_nurse, "field 'right_arrow_nurse'");
        View view39 = (View) finder.findRequiredView(source, R.id.tv_koudian_nurse, "field 'koudian_tv_nurse'");
        // As with tv_koudian, the nurse twin at tv_koudian_nurse must be a TextView45 in the
        // layout.
        target.koudian_tv_nurse = (TextView45) finder.castView(view39, R.id.tv_koudian_nurse, "field 'koudian_tv_nurse'");
        View view40 = (View) finder.findRequiredView(source, R.id.service_special_tip_nurse, "field 'special_tip_nurse'");
        target.special_tip_nurse = (TextView) finder.castView(view40, R.id.service_special_tip_nurse, "field 'special_tip_nurse'");
        View view41 = (View) finder.findRequiredView(source, R.id.tv_description_nurse, "field 'tv_description_nurse'");
        target.tv_description_nurse = (TextView) finder.castView(view41, R.id.tv_description_nurse, "field 'tv_description_nurse'");
        // rl_item and rl_item_nurse are both required from the same source, so a single row layout
        // holds both item variants at once.
        View view42 = (View) finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
        target.rl_item = (RelativeLayout) finder.castView(view42, R.id.rl_item, "field 'rl_item'");
        View view43 = (View) finder.findRequiredView(source, R.id.rl_item_nurse, "field 'rl_item_nurse'");
        target.rl_item_nurse = (RelativeLayout) finder.castView(view43, R.id.rl_item_nurse, "field 'rl_item_nurse'");
        // Order matters only because binding stops at the first missing or mistyped view. Fields
        // earlier in the list are already assigned when a later lookup throws, and later ones stay
        // unset.
        View view44 = (View) finder.findRequiredView(source, R.id.service_get_money_tv_nurse, "field 'tvNurseServiceGetMoney'");
        target.tvNurseServiceGetMoney = (TextView) finder.castView(view44, R.id.service_get_money_tv_nurse, "field 'tvNurseServiceGetMoney'");
        View view45 = (View) finder.findRequiredView(source, R.id.service_get_money_tv, "field 'tvServiceGetMoney'");
        target.tvServiceGetMoney = (TextView) finder.castView(view45, R.id.service_get_money_tv, "field 'tvServiceGetMoney'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the 45 fields that bind assigned, releasing the holder's references to the
        // row's views. A field added to bind needs a matching line here, or it keeps its view
        // after unbind.
        target.serviceTypeTv = null;
        target.servicePriceTv = null;
        target.serviceTimeTv = null;
        target.llTitle = null;
        target.llLine = null;
        target.tvServiceTimeStart = null;
        target.tvDistance = null;
        target.tvDescriptionContent = null;
        target.tvHulveSelect = null;
        target.tvQiangyueSelect = null;
        target.timeStartEndDistanceLl = null;
        target.servicePriceTitleTv = null;
        target.serviceTimeTitleTv = null;
        target.tv_time_off = null;
        target.img_maked_logo = null;
        target.right_arrow = null;
        target.koudian_tv = null;
        target.special_tip = null;
        target.nurseDistanceLl = null;
        target.departmentLl = null;
        target.departmentNurseTv = null;
        target.serviceTitleNurseTv = null;
        target.descriptionImg = null;
        target.serviceTypeTv_nurse = null;
        target.servicePriceTv_nurse = null;
        target.llTitle_nurse = null;
        target.llLine_nurse = null;
        target.tvServiceTimeStart_nurse = null;
        target.tvDistance_nurse = null;
        target.tvDescriptionContent_nurse = null;
        target.tvHulveSelect_nurse = null;
        target.tvQiangyueSelect_nurse = null;
        target.timeStartEndDistanceLl_nurse = null;
        target.servicePriceTitleTv_nurse = null;
        target.tvAddress_nurse = null;
        target.tv_time_off_nurse = null;
        target.img_maked_logo_nurse = null;
        target.right_arrow_nurse = null;
        target.koudian_tv_nurse = null;
        target.special_tip_nurse = null;
        target.tv_description_nurse = null;
        target.rl_item = null;
        target.rl_item_nurse = null;
        target.tvNurseServiceGetMoney = null;
        target.tvServiceGetMoney = null;
    }
}
