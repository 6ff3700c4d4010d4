/*
 * Binds the three text views of one report row to the row holder's fields and nulls them again on
 * unbind; unlike the activity binder, it has no parent binder to call first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NursingReportListActivity$MyClubCardViewHolder$$ViewBinder<T extends NursingReportListActivity.MyClubCardViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each lookup runs against the row's item view, which the holder passes as source, so these
    // ids must live in the row layout.
    view = finder.findRequiredView(source, R.id.content_tv, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.content_tv, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.date_tv, "field 'tvDate'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvName = null;
    target.tvDate = null;
  }
}
