/*
 * Fills the holder's icon and four text fields from the item view by id, then clears all five on
 * unbind. Each findRequiredView call stops with an error naming the field when the layout lacks
 * the id. castView does the same when the view's type does not match the field. The holder's
 * constructor triggers this through ButterKnife.bind, so a row layout missing any of the five ids
 * fails as soon as the row is created.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingCareFragment$AccompanyingViewHolder$$ViewBinder<T extends ServiceSettingCareFragment.AccompanyingViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.service_care_iv, "field 'serviceCareIv'");
    target.serviceCareIv = finder.castView(view, R.id.service_care_iv, "field 'serviceCareIv'");
    view = finder.findRequiredView(source, R.id.service_care_tv_type, "field 'serviceCareTvType'");
    target.serviceCareTvType = finder.castView(view, R.id.service_care_tv_type, "field 'serviceCareTvType'");
    view = finder.findRequiredView(source, R.id.service_care_tv_experience, "field 'serviceCareTvExperience'");
    target.serviceCareTvExperience = finder.castView(view, R.id.service_care_tv_experience, "field 'serviceCareTvExperience'");
    view = finder.findRequiredView(source, R.id.service_care_tv_money, "field 'serviceCareTvMoney'");
    target.serviceCareTvMoney = finder.castView(view, R.id.service_care_tv_money, "field 'serviceCareTvMoney'");
    view = finder.findRequiredView(source, R.id.service_care_tv_content, "field 'serviceCareTvContent'");
    target.serviceCareTvContent = finder.castView(view, R.id.service_care_tv_content, "field 'serviceCareTvContent'");
  }

  /**
   * There is no superclass binder, since the holder extends RecyclerView.ViewHolder, so only these
   * five fields are cleared.
   */
  @Override public void unbind(T target) {

    target.serviceCareIv = null;
    target.serviceCareTvType = null;
    target.serviceCareTvExperience = null;
    target.serviceCareTvMoney = null;
    target.serviceCareTvContent = null;
  }
}
