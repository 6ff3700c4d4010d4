/*
 * Binds the seven row views of a message item onto a MyViewHolder and clears them again on unbind.
 * findRequiredView looks up each id in the row and fails if it is absent, naming the quoted field
 * in its error, and castView casts the view to the field's type. MyViewHolder's constructor calls
 * ButterKnife.bind, so these fields are set before the adapter fills them.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MessageCenterActivity$MessageCenterAdapter$MyViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MessageCenterActivity.MessageCenterAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Unlike the activity's binder there is no parent binder to call first, since the holder
   * inherits no bound fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.message_item_type, "field 'mitemType'");
    target.mitemType = finder.castView(view, R.id.message_item_type, "field 'mitemType'");
    view = finder.findRequiredView(source, R.id.message_item_time, "field 'mitemTime'");
    target.mitemTime = finder.castView(view, R.id.message_item_time, "field 'mitemTime'");
    view = finder.findRequiredView(source, R.id.message_item_content, "field 'mitemContent'");
    target.mitemContent = finder.castView(view, R.id.message_item_content, "field 'mitemContent'");
    view = finder.findRequiredView(source, R.id.reddot, "field 'redDot'");
    target.redDot = finder.castView(view, R.id.reddot, "field 'redDot'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'btn_delete'");
    target.btn_delete = finder.castView(view, R.id.tv_delete, "field 'btn_delete'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
    view = finder.findRequiredView(source, R.id.id_message_img, "field 'icon_img'");
    target.icon_img = finder.castView(view, R.id.id_message_img, "field 'icon_img'");
  }

  /**
   * Drops every view reference so an unbound holder keeps no row views alive.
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
