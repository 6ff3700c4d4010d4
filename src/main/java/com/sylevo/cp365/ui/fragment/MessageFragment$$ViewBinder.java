/*
 * Binds the message fragment's list view and empty-state layout onto its fields after the base
 * binding runs, and clears both in unbind. findRequiredView fails with the quoted field
 * description when the layout lacks an id.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.messagecenter_list_recyclerview, "field 'mrecyclerView'");
    target.mrecyclerView = (RecyclerView) finder.castView(view, R.id.messagecenter_list_recyclerview, "field 'mrecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_none_message, "field 'noneMessage' and method 'refresh'");
    target.noneMessage = (LinearLayout) finder.castView(view, R.id.ll_none_message, "field 'noneMessage'");
    // Taps on the empty-state layout call refresh(); DebouncingOnClickListener drops rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mrecyclerView = null;
    target.noneMessage = null;
  }
}
