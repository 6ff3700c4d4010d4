/*
 * Binds the view fields of the PzViewHolder row the same way. bind looks up 19 ids in source,
 * casts each view to the field's widget type and assigns it on target, and unbind nulls those 19
 * fields. Most ids match the nurse row's ids without the _nurse suffix. This row adds service time
 * fields and a description content field. It omits the nurse row's title, address, description
 * image, department and service title views. If the layout lacks an id or uses a different widget
 * type, bind fails at that field.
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

public class TzHomeFragment$AllRecyclerAdapter$PzViewHolder$$ViewBinder<T extends TzHomeFragment.AllRecyclerAdapter.PzViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // rl_item is looked up first. If it or any later id is missing, findRequiredView stops
        // bind there, leaving earlier fields set and later ones unassigned.
        View rlItemView = (View) finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
        target.rl_item = (RelativeLayout) finder.castView(rlItemView, R.id.rl_item, "field 'rl_item'");
        View serviceTypeTvView = (View) finder.findRequiredView(source, R.id.service_type_tv, "field 'serviceTypeTv'");
        target.serviceTypeTv = (TextView) finder.castView(serviceTypeTvView, R.id.service_type_tv, "field 'serviceTypeTv'");
        View servicePriceTitleTvView = (View) finder.findRequiredView(source, R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
        target.servicePriceTitleTv = (TextView) finder.castView(servicePriceTitleTvView, R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
        View specialTipView = (View) finder.findRequiredView(source, R.id.service_special_tip, "field 'special_tip'");
        target.special_tip = (TextView) finder.castView(specialTipView, R.id.service_special_tip, "field 'special_tip'");
        View serviceTimeTvView = (View) finder.findRequiredView(source, R.id.service_time_tv, "field 'serviceTimeTv'");
        target.serviceTimeTv = (TextView) finder.castView(serviceTimeTvView, R.id.service_time_tv, "field 'serviceTimeTv'");
        View llLineView = (View) finder.findRequiredView(source, R.id.ll_line, "field 'llLine'");
        // As in the nurse row, the ll_line view must be an ImageView, not a layout.
        target.llLine = (ImageView) finder.castView(llLineView, R.id.ll_line, "field 'llLine'");
        View timeStartEndDistanceLlView = (View) finder.findRequiredView(source, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
        target.timeStartEndDistanceLl = (LinearLayout) finder.castView(timeStartEndDistanceLlView, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
        // The id is service_time_tip_tv but the field is serviceTimeTitleTv. The description
        // string uses the field name, so errors point at the holder member.
        View serviceTimeTitleTvView = (View) finder.findRequiredView(source, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
        target.serviceTimeTitleTv = (TextView) finder.castView(serviceTimeTitleTvView, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
        View tvServiceTimeStartView = (View) finder.findRequiredView(source, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
        target.tvServiceTimeStart = (TextView) finder.castView(tvServiceTimeStartView, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
        View tvDistanceView = (View) finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
        target.tvDistance = (TextView) finder.castView(tvDistanceView, R.id.tv_distance, "field 'tvDistance'");
        View koudianTvView = (View) finder.findRequiredView(source, R.id.tv_koudian, "field 'koudian_tv'");
        // koudian_tv is the only TextView45 field in this holder, so tv_koudian must be that
        // custom view in the layout.
        target.koudian_tv = (TextView45) finder.castView(koudianTvView, R.id.tv_koudian, "field 'koudian_tv'");
        View tvDescriptionContentView = (View) finder.findRequiredView(source, R.id.tv_description_content, "field 'tvDescriptionContent'");
        target.tvDescriptionContent = (TextView) finder.castView(tvDescriptionContentView, R.id.tv_description_content, "field 'tvDescriptionContent'");
        View rightArrowView = (View) finder.findRequiredView(source, R.id.right_arrow, "field 'right_arrow'");
        target.right_arrow = (ImageView) finder.castView(rightArrowView, R.id.right_arrow, "field 'right_arrow'");
        View servicePriceTvView = (View) finder.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceTv'");
        target.servicePriceTv = (TextView) finder.castView(servicePriceTvView, R.id.service_price_tv, "field 'servicePriceTv'");
        View tvServiceGetMoneyView = (View) finder.findRequiredView(source, R.id.service_get_money_tv, "field 'tvServiceGetMoney'");
        target.tvServiceGetMoney = (TextView) finder.castView(tvServiceGetMoneyView, R.id.service_get_money_tv, "field 'tvServiceGetMoney'");
        View tvTimeOffView = (View) finder.findRequiredView(source, R.id.tv_time_off, "field 'tv_time_off'");
        target.tv_time_off = (TextView) finder.castView(tvTimeOffView, R.id.tv_time_off, "field 'tv_time_off'");
        // img_maked_logo is bound between tv_time_off and tvHulveSelect here, while the nurse
        // binder binds its logo last. The order only decides which field fails first.
        View imgMakedLogoView = (View) finder.findRequiredView(source, R.id.img_maked_logo, "field 'img_maked_logo'");
        target.img_maked_logo = (ImageView) finder.castView(imgMakedLogoView, R.id.img_maked_logo, "field 'img_maked_logo'");
        View tvHulveSelectView = (View) finder.findRequiredView(source, R.id.tv_hulve_select, "field 'tvHulveSelect'");
        target.tvHulveSelect = (TextView) finder.castView(tvHulveSelectView, R.id.tv_hulve_select, "field 'tvHulveSelect'");
        View tvQiangyueSelectView = (View) finder.findRequiredView(source, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
        target.tvQiangyueSelect = (TextView) finder.castView(tvQiangyueSelectView, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
    }

    /**
     * Nulls the same 19 fields that bind assigned. Keep the two lists in step when adding or
     * removing a field, or a removed view stays referenced after unbind.
     */
    @Override
    public void unbind(T target) {
        target.rl_item = null;
        target.serviceTypeTv = null;
        target.servicePriceTitleTv = null;
        target.special_tip = null;
        target.serviceTimeTv = null;
        target.llLine = null;
        target.timeStartEndDistanceLl = null;
        target.serviceTimeTitleTv = null;
        target.tvServiceTimeStart = null;
        target.tvDistance = null;
        target.koudian_tv = null;
        target.tvDescriptionContent = null;
        target.right_arrow = null;
        target.servicePriceTv = null;
        target.tvServiceGetMoney = null;
        target.tv_time_off = null;
        target.img_maked_logo = null;
        target.tvHulveSelect = null;
        target.tvQiangyueSelect = null;
    }
}
