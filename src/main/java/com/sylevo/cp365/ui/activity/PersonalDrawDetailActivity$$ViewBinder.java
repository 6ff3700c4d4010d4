/*
 * Binds the six TextView fields of PersonalDrawDetailActivity to views found by resource id, after
 * the base class's bindings, and clears them again in unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalDrawDetailActivity$$ViewBinder<T extends PersonalDrawDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The base binder runs first, then each field gets its view; findRequiredView raises an error if
   * the id is absent from the inflated layout, so the layout must contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tikuantime, "field 'tikuantime'");
    target.tikuantime = finder.castView(view, R.id.tikuantime, "field 'tikuantime'");
    view = finder.findRequiredView(source, R.id.tikuanmoney, "field 'tikuanmoney'");
    target.tikuanmoney = finder.castView(view, R.id.tikuanmoney, "field 'tikuanmoney'");
    view = finder.findRequiredView(source, R.id.tikuantype, "field 'tikuantype'");
    target.tikuantype = finder.castView(view, R.id.tikuantype, "field 'tikuantype'");
    // The field name and the resource id differ here; the message string quotes the field name so
    // an error points at the Java field.
    view = finder.findRequiredView(source, R.id.tikuanstatue, "field 'tikuanstutas'");
    target.tikuanstutas = finder.castView(view, R.id.tikuanstatue, "field 'tikuanstutas'");
    view = finder.findRequiredView(source, R.id.tikuanbeizhu, "field 'tikuanbeizhu'");
    target.tikuanbeizhu = finder.castView(view, R.id.tikuanbeizhu, "field 'tikuanbeizhu'");
    view = finder.findRequiredView(source, R.id.tikuandingdanhao, "field 'tikuandingdanhao'");
    target.tikuandingdanhao = finder.castView(view, R.id.tikuandingdanhao, "field 'tikuandingdanhao'");
  }

  /**
   * Clears the fields after the base unbind so the activity keeps no references to views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tikuantime = null;
    target.tikuanmoney = null;
    target.tikuantype = null;
    target.tikuanstutas = null;
    target.tikuanbeizhu = null;
    target.tikuandingdanhao = null;
  }
}
