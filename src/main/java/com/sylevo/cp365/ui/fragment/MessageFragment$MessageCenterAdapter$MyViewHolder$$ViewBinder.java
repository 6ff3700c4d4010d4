/*
 * Fills a message row holder's seven view fields from the item layout by resource id, and sets
 * them all back to null in unbind. Each lookup goes through findRequiredView, so a layout missing
 * any of these ids fails at bind time with the quoted field name. No listeners are attached here;
 * row clicks and delete clicks are wired in the adapter's onBindViewHolder instead. Unlike the
 * fragment binder, this one has no superclass binding to call first.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MessageFragment$MessageCenterAdapter$MyViewHolder$$ViewBinder<T extends MessageFragment.MessageCenterAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The string argument names the field in the error raised when the view is missing or castView
    // gets the wrong type.
    view = finder.findRequiredView(source, R.id.message_item_type, "field 'mitemType'");
    target.mitemType = (TextView) finder.castView(view, R.id.message_item_type, "field 'mitemType'");
    view = finder.findRequiredView(source, R.id.message_item_time, "field 'mitemTime'");
    target.mitemTime = (TextView) finder.castView(view, R.id.message_item_time, "field 'mitemTime'");
    view = finder.findRequiredView(source, R.id.message_item_content, "field 'mitemContent'");
    target.mitemContent = (TextView) finder.castView(view, R.id.message_item_content, "field 'mitemContent'");
    view = finder.findRequiredView(source, R.id.reddot, "field 'redDot'");
    target.redDot = (ImageView) finder.castView(view, R.id.reddot, "field 'redDot'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'btn_delete'");
    target.btn_delete = (TextView) finder.castView(view, R.id.tv_delete, "field 'btn_delete'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = (RelativeLayout) finder.castView(view, R.id.layout_content, "field 'layout_content'");
    view = finder.findRequiredView(source, R.id.id_message_img, "field 'icon_img'");
    target.icon_img = (ImageView) finder.castView(view, R.id.id_message_img, "field 'icon_img'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {

    target.mitemType = null;
    target.mitemTime = null;
    target.mitemContent = null;
    target.redDot = null;
    target.btn_delete = null;
    target.layout_content = null;
    target.icon_img = null;
  }
}
