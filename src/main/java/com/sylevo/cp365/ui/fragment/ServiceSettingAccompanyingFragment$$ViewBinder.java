/*
 * Looks up the care fragment's list view by id after the base-class fields are bound, and clears
 * it on unbind. If the layout lacks that id, findRequiredView fails with the quoted field
 * description. If the view found is not a RecyclerView, castView fails with the same description.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingAccompanyingFragment$$ViewBinder<T extends ServiceSettingAccompanyingFragment>
    extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.accompanying_recyclerview, "field 'accompanyingRecyclerview'");
    target.accompanyingRecyclerview = finder.castView(view, R.id.accompanying_recyclerview, "field 'accompanyingRecyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.accompanyingRecyclerview = null;
  }
}
