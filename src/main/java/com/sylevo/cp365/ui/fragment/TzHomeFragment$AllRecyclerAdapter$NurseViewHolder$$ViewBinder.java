/*
 * Fills each view field of a nurse-row view holder from the row's layout, and clears them again
 * later. bind asks the ButterKnife finder to look up each resource id inside source, casts the
 * view it finds to the field's widget type and stores it on target. unbind sets the same 24 fields
 * back to null. bind must run before the holder reads any of these fields, and after unbind they
 * all read null until bind runs again. Every lookup is required, so the layout for this row must
 * contain all 24 ids.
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
 * The bound on T lets bind and unbind write straight to the holder's fields, so those fields
 * cannot be private.
 */
public class TzHomeFragment$AllRecyclerAdapter$NurseViewHolder$$ViewBinder<T extends TzHomeFragment.AllRecyclerAdapter.NurseViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error built from the quoted description when the id is
        // absent from source, so a missing id stops binding at that field instead of leaving a
        // null. The quoted string names the holder field, not the id.
        View rlItemNurseView = (View) finder.findRequiredView(source, R.id.rl_item_nurse, "field 'rl_item_nurse'");
        // castView checks the found view against the field's type and fails with the same
        // description on a mismatch. If a widget type changes in the layout, the field type here
        // must change with it.
        target.rl_item_nurse = (RelativeLayout) finder.castView(rlItemNurseView, R.id.rl_item_nurse, "field 'rl_item_nurse'");
        View llTitleNurseView = (View) finder.findRequiredView(source, R.id.ll_title_nurse, "field 'llTitle_nurse'");
        target.llTitle_nurse = (LinearLayout) finder.castView(llTitleNurseView, R.id.ll_title_nurse, "field 'llTitle_nurse'");
        View serviceTypeTvNurseView = (View) finder.findRequiredView(source, R.id.service_type_tv_nurse, "field 'serviceTypeTv_nurse'");
        target.serviceTypeTv_nurse = (TextView) finder.castView(serviceTypeTvNurseView, R.id.service_type_tv_nurse, "field 'serviceTypeTv_nurse'");
        View servicePriceTitleTvNurseView = (View) finder.findRequiredView(source, R.id.service_price_title_tv_nurse, "field 'servicePriceTitleTv_nurse'");
        target.servicePriceTitleTv_nurse = (TextView) finder.castView(servicePriceTitleTvNurseView, R.id.service_price_title_tv_nurse, "field 'servicePriceTitleTv_nurse'");
        // The id and the field differ here: service_special_tip_nurse is stored in
        // special_tip_nurse, and the description string follows the field.
        View specialTipNurseView = (View) finder.findRequiredView(source, R.id.service_special_tip_nurse, "field 'special_tip_nurse'");
        target.special_tip_nurse = (TextView) finder.castView(specialTipNurseView, R.id.service_special_tip_nurse, "field 'special_tip_nurse'");
        View serviceTitleNurseTvView = (View) finder.findRequiredView(source, R.id.service_title_nurse_tv, "field 'serviceTitleNurseTv'");
        target.serviceTitleNurseTv = (TextView) finder.castView(serviceTitleNurseTvView, R.id.service_title_nurse_tv, "field 'serviceTitleNurseTv'");
        View rightArrowNurseView = (View) finder.findRequiredView(source, R.id.right_arrow_nurse, "field 'right_arrow_nurse'");
        target.right_arrow_nurse = (ImageView) finder.castView(rightArrowNurseView, R.id.right_arrow_nurse, "field 'right_arrow_nurse'");
        // Although the id and the field begin with ll, the view is cast to ImageView, so the
        // layout must declare an ImageView or a subclass for ll_line_nurse.
        View llLineNurseView = (View) finder.findRequiredView(source, R.id.ll_line_nurse, "field 'llLine_nurse'");
        target.llLine_nurse = (ImageView) finder.castView(llLineNurseView, R.id.ll_line_nurse, "field 'llLine_nurse'");
        // The id distance_start_end_address_ll_nurse is stored in nurseDistanceLl, and the cast
        // requires a LinearLayout.
        View nurseDistanceLlView = (View) finder.findRequiredView(source, R.id.distance_start_end_address_ll_nurse, "field 'nurseDistanceLl'");
        target.nurseDistanceLl = (LinearLayout) finder.castView(nurseDistanceLlView, R.id.distance_start_end_address_ll_nurse, "field 'nurseDistanceLl'");
        View tvDistanceNurseView = (View) finder.findRequiredView(source, R.id.tv_distance_nurse, "field 'tvDistance_nurse'");
        target.tvDistance_nurse = (TextView) finder.castView(tvDistanceNurseView, R.id.tv_distance_nurse, "field 'tvDistance_nurse'");
        View tvAddressNurseView = (View) finder.findRequiredView(source, R.id.tv_address_nurse, "field 'tvAddress_nurse'");
        target.tvAddress_nurse = (TextView) finder.castView(tvAddressNurseView, R.id.tv_address_nurse, "field 'tvAddress_nurse'");
        View timeStartEndDistanceLlNurseView = (View) finder.findRequiredView(source, R.id.time_start_end_distance_ll_nurse, "field 'timeStartEndDistanceLl_nurse'");
        target.timeStartEndDistanceLl_nurse = (LinearLayout) finder.castView(timeStartEndDistanceLlNurseView, R.id.time_start_end_distance_ll_nurse, "field 'timeStartEndDistanceLl_nurse'");
        View tvServiceTimeStartNurseView = (View) finder.findRequiredView(source, R.id.tv_service_time_start_nurse, "field 'tvServiceTimeStart_nurse'");
        target.tvServiceTimeStart_nurse = (TextView) finder.castView(tvServiceTimeStartNurseView, R.id.tv_service_time_start_nurse, "field 'tvServiceTimeStart_nurse'");
        View descriptionImgView = (View) finder.findRequiredView(source, R.id.description_img, "field 'descriptionImg'");
        target.descriptionImg = (ImageView) finder.castView(descriptionImgView, R.id.description_img, "field 'descriptionImg'");
        View tvDescriptionNurseView = (View) finder.findRequiredView(source, R.id.tv_description_nurse, "field 'tv_description_nurse'");
        target.tv_description_nurse = (TextView) finder.castView(tvDescriptionNurseView, R.id.tv_description_nurse, "field 'tv_description_nurse'");
        View departmentLlView = (View) finder.findRequiredView(source, R.id.department_ll, "field 'departmentLl'");
        target.departmentLl = (LinearLayout) finder.castView(departmentLlView, R.id.department_ll, "field 'departmentLl'");
        View departmentNurseTvView = (View) finder.findRequiredView(source, R.id.tv_department_nurse, "field 'departmentNurseTv'");
        target.departmentNurseTv = (TextView) finder.castView(departmentNurseTvView, R.id.tv_department_nurse, "field 'departmentNurseTv'");
        // This is the only field in the holder typed TextView45, so the layout must use that
        // custom view for tv_koudian_nurse; a plain TextView would fail the cast.
        View koudianTvNurseView = (View) finder.findRequiredView(source, R.id.tv_koudian_nurse, "field 'koudian_tv_nurse'");
        target.koudian_tv_nurse = (TextView45) finder.castView(koudianTvNurseView, R.id.tv_koudian_nurse, "field 'koudian_tv_nurse'");
        View servicePriceTvNurseView = (View) finder.findRequiredView(source, R.id.service_price_tv_nurse, "field 'servicePriceTv_nurse'");
        target.servicePriceTv_nurse = (TextView) finder.castView(servicePriceTvNurseView, R.id.service_price_tv_nurse, "field 'servicePriceTv_nurse'");
        // The id service_get_money_tv_nurse is stored in tvNurseServiceGetMoney, whose words come
        // in a different order.
        View tvNurseServiceGetMoneyView = (View) finder.findRequiredView(source, R.id.service_get_money_tv_nurse, "field 'tvNurseServiceGetMoney'");
        target.tvNurseServiceGetMoney = (TextView) finder.castView(tvNurseServiceGetMoneyView, R.id.service_get_money_tv_nurse, "field 'tvNurseServiceGetMoney'");
        View tvTimeOffNurseView = (View) finder.findRequiredView(source, R.id.tv_time_off_nurse, "field 'tv_time_off_nurse'");
        target.tv_time_off_nurse = (TextView) finder.castView(tvTimeOffNurseView, R.id.tv_time_off_nurse, "field 'tv_time_off_nurse'");
        View tvHulveSelectNurseView = (View) finder.findRequiredView(source, R.id.tv_hulve_select_nurse, "field 'tvHulveSelect_nurse'");
        target.tvHulveSelect_nurse = (TextView) finder.castView(tvHulveSelectNurseView, R.id.tv_hulve_select_nurse, "field 'tvHulveSelect_nurse'");
        View tvQiangyueSelectNurseView = (View) finder.findRequiredView(source, R.id.tv_qiangyue_select_nurse, "field 'tvQiangyueSelect_nurse'");
        target.tvQiangyueSelect_nurse = (TextView) finder.castView(tvQiangyueSelectNurseView, R.id.tv_qiangyue_select_nurse, "field 'tvQiangyueSelect_nurse'");
        View imgMakedLogoNurseView = (View) finder.findRequiredView(source, R.id.img_maked_logo_nurse, "field 'img_maked_logo_nurse'");
        // If an exception is thrown partway through bind, the fields assigned before it stay set
        // and the later ones, down to this last one, stay unassigned.
        target.img_maked_logo_nurse = (ImageView) finder.castView(imgMakedLogoNurseView, R.id.img_maked_logo_nurse, "field 'img_maked_logo_nurse'");
    }

    /**
     * Call this once the holder is done with its views. It drops each reference that bind set, in
     * the same order, so the holder no longer keeps the row's views reachable. Any field added to
     * bind needs a matching null assignment here.
     */
    @Override
    public void unbind(T target) {
        target.rl_item_nurse = null;
        target.llTitle_nurse = null;
        target.serviceTypeTv_nurse = null;
        target.servicePriceTitleTv_nurse = null;
        target.special_tip_nurse = null;
        target.serviceTitleNurseTv = null;
        target.right_arrow_nurse = null;
        target.llLine_nurse = null;
        target.nurseDistanceLl = null;
        target.tvDistance_nurse = null;
        target.tvAddress_nurse = null;
        target.timeStartEndDistanceLl_nurse = null;
        target.tvServiceTimeStart_nurse = null;
        target.descriptionImg = null;
        target.tv_description_nurse = null;
        target.departmentLl = null;
        target.departmentNurseTv = null;
        target.koudian_tv_nurse = null;
        target.servicePriceTv_nurse = null;
        target.tvNurseServiceGetMoney = null;
        target.tv_time_off_nurse = null;
        target.tvHulveSelect_nurse = null;
        target.tvQiangyueSelect_nurse = null;
        target.img_maked_logo_nurse = null;
    }
}
