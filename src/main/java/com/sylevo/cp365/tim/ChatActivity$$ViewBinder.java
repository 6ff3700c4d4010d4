/*
 * Binds ChatActivity's message list and text field to its layout after BaseActivity's own views
 * are bound, routes send-button taps to send, and clears both fields again on unbind.
 */
package com.sylevo.cp365.tim;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder;

public class ChatActivity$$ViewBinder<T extends com.sylevo.cp365.tim.ChatActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required, so a layout that lacks the id makes binding fail with the quoted
    // field name.
    view = finder.findRequiredView(source, R.id.chat_list, "field 'chatList'");
    target.chatList = finder.castView(view, R.id.chat_list, "field 'chatList'");
    view = finder.findRequiredView(source, R.id.chat_input_et, "field 'inputEt'");
    target.inputEt = finder.castView(view, R.id.chat_input_et, "field 'inputEt'");
    view = finder.findRequiredView(source, R.id.chat_send_btn, "method 'send'");
    // The send button is not kept in a field; its debouncing listener drops a second tap that
    // arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.chatList = null;
    target.inputEt = null;
  }
}
