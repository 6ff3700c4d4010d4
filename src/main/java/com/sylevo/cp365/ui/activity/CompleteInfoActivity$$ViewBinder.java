/*
 * Binds CompleteInfoActivity's annotated fields to views in its layout and routes the next-step
 * button to onStep. bind runs the parent binder first. It then looks up each of the five view ids
 * in source, casts the view and stores it on target. unbind runs the parent's unbind and then
 * nulls the same five fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class CompleteInfoActivity$$ViewBinder<T extends CompleteInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View v;
    // The text passed to each lookup only names the field, and for the button also the method, in
    // the error raised when a required view is missing or has the wrong type.
    v = (View) finder.findRequiredView(source, R.id.completeinfo_city, "field 'completeinfocitytv'");
    target.completeinfocitytv = (TextView) finder.castView(v, R.id.completeinfo_city, "field 'completeinfocitytv'");
    v = (View) finder.findRequiredView(source, R.id.completeinfo_title, "field 'completeinfotitletv'");
    target.completeinfotitletv = (TextView) finder.castView(v, R.id.completeinfo_title, "field 'completeinfotitletv'");
    v = (View) finder.findRequiredView(source, R.id.completeinfo_project_tv, "field 'tvproject'");
    target.tvproject = (TextView) finder.castView(v, R.id.completeinfo_project_tv, "field 'tvproject'");
    v = (View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(v, R.id.progressBar, "field 'mProgressBar'");
    v = (View) finder.findRequiredView(source, R.id.completeInfo_btn_nextstep, "field 'nextstep' and method 'onStep'");
    target.nextstep = (Button) finder.castView(v, R.id.completeInfo_btn_nextstep, "field 'nextstep'");
    // The debouncing listener ignores repeat clicks that arrive before the current one is handled,
    // so a quick double tap does not run onStep twice.
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onStep();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.completeinfocitytv = null;
    target.completeinfotitletv = null;
    target.tvproject = null;
    target.mProgressBar = null;
    target.nextstep = null;
  }
}
