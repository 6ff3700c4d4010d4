/*
 * Connects SearchOrderActivity's annotated fields to views in its layout and sends three clicks to
 * its removeKeyword method. bind runs the base binder first, then looks up each required id, casts
 * it into the matching target field and, for the clear icon, the delete-all-history text and the
 * cancel text, adds a click listener. unbind reverses the field assignments so the activity no
 * longer holds those views.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SearchOrderActivity$$ViewBinder<T extends SearchOrderActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The base binder runs first so the fields SearchOrderActivity inherits from BaseActivity are
   * set before this class fills in its own.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout has no view with this id, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.search_order_et, "field 'EtSearchOrder'");
    target.EtSearchOrder = finder.castView(view, R.id.search_order_et, "field 'EtSearchOrder'");
    view = finder.findRequiredView(source, R.id.search_order_etdelete_img, "field 'IvSearchOrderDelete' and method 'removeKeyword'");
    target.IvSearchOrderDelete = finder.castView(view, R.id.search_order_etdelete_img, "field 'IvSearchOrderDelete'");
    // DebouncingOnClickListener drops a click that comes right after another. All three listeners
    // call the same removeKeyword, which chooses its action from the clicked view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.removeKeyword(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_order_rcyclerview, "field 'RvSearchOrder'");
    target.RvSearchOrder = finder.castView(view, R.id.search_order_rcyclerview, "field 'RvSearchOrder'");
    view = finder.findRequiredView(source, R.id.fl_support, "field 'fl_support'");
    target.fl_support = finder.castView(view, R.id.fl_support, "field 'fl_support'");
    view = finder.findRequiredView(source, R.id.search_result_tips, "field 'searchResultTips'");
    target.searchResultTips = finder.castView(view, R.id.search_result_tips, "field 'searchResultTips'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'll_history'");
    target.ll_history = finder.castView(view, R.id.ll_history, "field 'll_history'");
    view = finder.findRequiredView(source, R.id.ll_history_content, "field 'll_history_content'");
    target.ll_history_content = finder.castView(view, R.id.ll_history_content, "field 'll_history_content'");
    view = finder.findRequiredView(source, R.id.tv_delete_all_his, "field 'tv_delete_all_his' and method 'removeKeyword'");
    target.tv_delete_all_his = finder.castView(view, R.id.tv_delete_all_his, "field 'tv_delete_all_his'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.removeKeyword(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    // The cancel text has no field on the target, so it only gets a listener and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.search_order_top_title_cancletv, "method 'removeKeyword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.removeKeyword(p0);
        }
      });
  }

  /**
   * Only the ten bound fields are nulled. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.EtSearchOrder = null;
    target.IvSearchOrderDelete = null;
    target.RvSearchOrder = null;
    target.fl_support = null;
    target.searchResultTips = null;
    target.ll_history = null;
    target.ll_history_content = null;
    target.tv_delete_all_his = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
