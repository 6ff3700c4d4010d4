/*
 * Wires the four views of a message-list row into the holder's fields and releases them again.
 * bind finds each view by id in source through the finder, which requires the view to be present,
 * and casts it to the field's type. It passes the field name so a missing or mistyped view is
 * reported by field. unbind sets the same four fields back to null.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MessageCenterAdapter$MyViewHolder$$ViewBinder<T extends MessageCenterAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_item_type, "field 'mitemType'");
    target.mitemType = (TextView) finder.castView(view, R.id.message_item_type, "field 'mitemType'");
    view = finder.findRequiredView(source, R.id.message_item_time, "field 'mitemTime'");
    target.mitemTime = (TextView) finder.castView(view, R.id.message_item_time, "field 'mitemTime'");
    view = finder.findRequiredView(source, R.id.message_item_content, "field 'mitemContent'");
    target.mitemContent = (TextView) finder.castView(view, R.id.message_item_content, "field 'mitemContent'");
    view = finder.findRequiredView(source, R.id.reddot, "field 'redDot'");
    target.redDot = (ImageView) finder.castView(view, R.id.reddot, "field 'redDot'");
  }

  @Override public void unbind(T target) {
    target.mitemType = null;
    target.mitemTime = null;
    target.mitemContent = null;
    target.redDot = null;
  }
}
