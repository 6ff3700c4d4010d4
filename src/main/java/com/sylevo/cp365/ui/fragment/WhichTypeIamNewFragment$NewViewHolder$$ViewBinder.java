/*
 * Looks up the four views of one role row by id, casts each to its widget type and stores it in
 * the view holder's fields; unbind nulls the same four fields. Unlike the fragment binder it has
 * no base class to call first. Every lookup is required, so a row layout that is missing any of
 * the ids, or holds a view of another type there, fails at bind time with the field name in the
 * message.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class WhichTypeIamNewFragment$NewViewHolder$$ViewBinder<T extends WhichTypeIamNewFragment.NewViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.which_type_ll_doctor, "field 'll_bg'");
    target.ll_bg = (LinearLayout) finder.castView(view, R.id.which_type_ll_doctor, "field 'll_bg'");
    view = finder.findRequiredView(source, R.id.which_type_tv_doctor, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.which_type_tv_doctor, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.which_type_tv_doctorcontent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.which_type_tv_doctorcontent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.which_type_iv_doctor, "field 'ivHead'");
    target.ivHead = (ImageView) finder.castView(view, R.id.which_type_iv_doctor, "field 'ivHead'");
  }

  @Override public void unbind(T target) {
    target.ll_bg = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivHead = null;
  }
}
