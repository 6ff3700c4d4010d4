/*
 * Looks up a row's icon and two text views by id in the item view and stores them in the holder's
 * fields, then nulls all three on unbind. Each lookup stops with an error naming the field when
 * the id is missing or the view has the wrong type. It keeps no state of its own, so one instance
 * can bind any number of holders.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingAccompanyingFragment$AccompanyingViewHolder$$ViewBinder<T extends ServiceSettingAccompanyingFragment.AccompanyingViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.service_accompanying_iv, "field 'serviceAccompanyingIv'");
    target.serviceAccompanyingIv = finder.castView(view, R.id.service_accompanying_iv, "field 'serviceAccompanyingIv'");
    view = finder.findRequiredView(source, R.id.service_accompanying_tvheader, "field 'serviceAccompanyingTvheader'");
    target.serviceAccompanyingTvheader = finder.castView(view, R.id.service_accompanying_tvheader, "field 'serviceAccompanyingTvheader'");
    view = finder.findRequiredView(source, R.id.service_accompanying_tvcontent, "field 'serviceAccompanyingTvcontent'");
    target.serviceAccompanyingTvcontent = finder.castView(view, R.id.service_accompanying_tvcontent, "field 'serviceAccompanyingTvcontent'");
  }

  /**
   * There is no superclass binder to call, because the holder extends RecyclerView.ViewHolder
   * directly, so only these three fields are cleared.
   */
  @Override public void unbind(T target) {

    target.serviceAccompanyingIv = null;
    target.serviceAccompanyingTvheader = null;
    target.serviceAccompanyingTvcontent = null;
  }
}
