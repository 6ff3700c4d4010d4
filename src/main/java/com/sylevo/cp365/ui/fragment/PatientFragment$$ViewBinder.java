/*
 * Attaches the patient fragment's swipe-menu list, found by the patient_lv_chats id, to its
 * chatListView field once the base fragment binder has run, and sets that field back to null on
 * unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.swipemenulistview.SwipeMenuListView;

public class PatientFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.PatientFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.patient_lv_chats, "field 'chatListView'");
    target.chatListView = finder.castView(view, R.id.patient_lv_chats, "field 'chatListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.chatListView = null;
  }
}
