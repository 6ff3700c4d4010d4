/*
 * Binds the symptom screen's two tag flow layouts onto the target activity's fields after the
 * parent binder has bound its own views. Unbinding clears the same two fields after the parent
 * unbind runs.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CompleteInfoSymptomActivity$$ViewBinder<T extends CompleteInfoSymptomActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A required lookup: the quoted field description is used for the failure message when the
    // layout has no view with this id.
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'commonFlowlayout'");
    target.commonFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'commonFlowlayout'");
    view = finder.findRequiredView(source, R.id.id_flowlayout_other, "field 'otherFlowlayout'");
    target.otherFlowlayout = finder.castView(view, R.id.id_flowlayout_other, "field 'otherFlowlayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.commonFlowlayout = null;
    target.otherFlowlayout = null;
  }
}
