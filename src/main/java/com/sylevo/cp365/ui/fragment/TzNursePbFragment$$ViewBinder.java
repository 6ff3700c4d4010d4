/*
 * Wires the fragment's layout views to its fields once the base binder has run. Clicks on the two
 * bottom toggles go to the fragment's single onClick, which tells them apart by view id. unbind
 * clears the same three fields, so the fragment keeps no view references once its views are gone.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzNursePbFragment$$ViewBinder<T extends TzNursePbFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so inherited fields are bound before this fragment's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    view = finder.findRequiredView(source, R.id.tznursepb_bottom_allrest_ct, "field 'tznursepbBottomAllrestCt' and method 'onClick'");
    target.tznursepbBottomAllrestCt = finder.castView(view, R.id.tznursepb_bottom_allrest_ct, "field 'tznursepbBottomAllrestCt'");
    // The debouncing listener ignores a quick repeat tap, so one double tap does not reapply the
    // bulk change twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tznursepb_bottom_allwork_ct, "field 'tznursepbBottomAllworkCt' and method 'onClick'");
    target.tznursepbBottomAllworkCt = finder.castView(view, R.id.tznursepb_bottom_allwork_ct, "field 'tznursepbBottomAllworkCt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.includeRecyclerview = null;
    target.tznursepbBottomAllrestCt = null;
    target.tznursepbBottomAllworkCt = null;
  }
}
