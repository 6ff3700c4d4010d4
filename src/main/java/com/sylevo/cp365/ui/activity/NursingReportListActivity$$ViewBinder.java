/*
 * Wires the nursing report list screen's views into its fields after the base activity's own
 * bindings, and routes taps on the save button to addData(). unbind clears the three view fields
 * so the activity no longer holds them once the view is gone.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NursingReportListActivity$$ViewBinder<T extends NursingReportListActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks this id, so each id
    // used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.no_message_ll, "field 'noMessageLl'");
    target.noMessageLl = (LinearLayout) finder.castView(view, R.id.no_message_ll, "field 'noMessageLl'");
    view = finder.findRequiredView(source, R.id.bottom_btn_ll, "field 'llBottomBtn'");
    target.llBottomBtn = (LinearLayout) finder.castView(view, R.id.bottom_btn_ll, "field 'llBottomBtn'");
    view = finder.findRequiredView(source, R.id.save_btn, "method 'addData'");
    // The debouncing listener ignores a second tap that arrives right after the first, so a quick
    // double tap starts only one addData() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addData();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mRecyclerView = null;
    target.noMessageLl = null;
    target.llBottomBtn = null;
  }
}
