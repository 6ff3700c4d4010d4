/*
 * Fills the six view fields of a patient conversation row holder from one row view, and sets them
 * all back to null on unbind. Each field is looked up by its layout id and cast to the field's
 * declared type, so the row layout must contain every id with a matching widget class.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class PatientFragment$ConversationSummaryAdapter$ConversationHolder$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.PatientFragment.ConversationSummaryAdapter.ConversationHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws when an id is absent, so binding stops at the first missing view
    // instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon'");
    target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.message_type, "field 'messageType'");
    target.messageType = finder.castView(view, R.id.message_type, "field 'messageType'");
    view = finder.findRequiredView(source, R.id.msg_unread_count, "field 'msgUnreadCount'");
    target.msgUnreadCount = finder.castView(view, R.id.msg_unread_count, "field 'msgUnreadCount'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
  }

  @Override public void unbind(T target) {
    // No base binder is called here because this class implements ViewBinder directly.
    target.headIcon = null;
    target.name = null;
    target.time = null;
    target.messageType = null;
    target.msgUnreadCount = null;
    target.ll_root = null;
  }
}
