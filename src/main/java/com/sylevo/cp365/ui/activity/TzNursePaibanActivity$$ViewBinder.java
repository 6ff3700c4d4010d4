/*
 * Binds the schedule activity's views by resource id after the base class has bound its own
 * fields, and clears the same fields on unbind. Four of the views (the place row, both arrows and
 * the bottom button) get a click listener that forwards to the activity's single onClick. That
 * method then dispatches on the view id.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.MyScrollViewPager;

public class TzNursePaibanActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzNursePaibanActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, and unbind below mirrors that order, so the base fields and
    // these fields are set and cleared together.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming this description if the id is absent from the
    // layout, so every field listed here must exist in the content view.
    view = finder.findRequiredView(source, R.id.tznursepb_place_ll, "field 'tznursepbPlaceLl' and method 'onClick'");
    target.tznursepbPlaceLl = finder.castView(view, R.id.tznursepb_place_ll, "field 'tznursepbPlaceLl'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on an arrow does not move
    // two weeks at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as this label get a field but no listener; the activity writes their
    // text.
    view = finder.findRequiredView(source, R.id.tznursepb_place_tv, "field 'tznursepbPlaceTv'");
    target.tznursepbPlaceTv = finder.castView(view, R.id.tznursepb_place_tv, "field 'tznursepbPlaceTv'");
    view = finder.findRequiredView(source, R.id.tznursepb_left_img, "field 'tznursepbLeftImg' and method 'onClick'");
    target.tznursepbLeftImg = finder.castView(view, R.id.tznursepb_left_img, "field 'tznursepbLeftImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tznursepb_mid_tv, "field 'tznursepbMidTv'");
    target.tznursepbMidTv = finder.castView(view, R.id.tznursepb_mid_tv, "field 'tznursepbMidTv'");
    view = finder.findRequiredView(source, R.id.tznursepb_right_img, "field 'tznursepbRightImg' and method 'onClick'");
    target.tznursepbRightImg = finder.castView(view, R.id.tznursepb_right_img, "field 'tznursepbRightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tznursepb_notice_tv, "field 'tznursepbNoticeTv'");
    target.tznursepbNoticeTv = finder.castView(view, R.id.tznursepb_notice_tv, "field 'tznursepbNoticeTv'");
    view = finder.findRequiredView(source, R.id.tznursepb_bottom_btn, "field 'tznursepbBottomBtn' and method 'onClick'");
    target.tznursepbBottomBtn = finder.castView(view, R.id.tznursepb_bottom_btn, "field 'tznursepbBottomBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab strip and pager have no click handling here; the activity links them and replaces
    // the pager's adapter on each week change.
    view = finder.findRequiredView(source, R.id.tznursepb_tab, "field 'tznursepbTab'");
    target.tznursepbTab = finder.castView(view, R.id.tznursepb_tab, "field 'tznursepbTab'");
    view = finder.findRequiredView(source, R.id.tznursepb_viewpager, "field 'tznursepbViewpager'");
    target.tznursepbViewpager = finder.castView(view, R.id.tznursepb_viewpager, "field 'tznursepbViewpager'");
    view = finder.findRequiredView(source, R.id.tznursepb_pb_ll, "field 'tznursepbPbLl'");
    target.tznursepbPbLl = finder.castView(view, R.id.tznursepb_pb_ll, "field 'tznursepbPbLl'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the listeners set in bind
    // stay attached to the views themselves.
    super.unbind(target);

    target.tznursepbPlaceLl = null;
    target.tznursepbPlaceTv = null;
    target.tznursepbLeftImg = null;
    target.tznursepbMidTv = null;
    target.tznursepbRightImg = null;
    target.tznursepbNoticeTv = null;
    target.tznursepbBottomBtn = null;
    target.tznursepbTab = null;
    target.tznursepbViewpager = null;
    target.tznursepbPbLl = null;
  }
}
