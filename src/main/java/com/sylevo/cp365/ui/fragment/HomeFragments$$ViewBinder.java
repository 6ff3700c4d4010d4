/*
 * Looks up six views of a home screen by resource id and stores them in the matching fields of a
 * HomeFragments target, after the base-fragment binder has bound its own fields; unbind reverses
 * this by clearing the same fields. Both bind and unbind call the superclass first, so inherited
 * fields are handled before these.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;

public class HomeFragments$$ViewBinder<T extends HomeFragments> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required: if the id is absent under source, or the view cannot be cast to the
    // field's type, ButterKnife throws and the quoted description names the failing field, leaving
    // the fields after it unset.
    view = finder.findRequiredView(source, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
    target.myHomePtrFrameLayout = finder.castView(view, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.fragment_main_recycleView, "field 'rvInquiry'");
    target.rvInquiry = finder.castView(view, R.id.fragment_main_recycleView, "field 'rvInquiry'");
    view = finder.findRequiredView(source, R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'");
    target.mainFragmentNoticeTv = finder.castView(view, R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'");
    view = finder.findRequiredView(source, R.id.homepage_vp_home_advertisement, "field 'homeVp'");
    target.homeVp = finder.castView(view, R.id.homepage_vp_home_advertisement, "field 'homeVp'");
    view = finder.findRequiredView(source, R.id.homepage_ll_viewpager_dots, "field 'llViewpagerDots'");
    target.llViewpagerDots = finder.castView(view, R.id.homepage_ll_viewpager_dots, "field 'llViewpagerDots'");
    view = finder.findRequiredView(source, R.id.adv_container, "field 'rlAdvContainer'");
    target.rlAdvContainer = finder.castView(view, R.id.adv_container, "field 'rlAdvContainer'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the references to the views, so the target does not keep the old
    // view tree after unbind.
    target.myHomePtrFrameLayout = null;
    target.rvInquiry = null;
    target.mainFragmentNoticeTv = null;
    target.homeVp = null;
    target.llViewpagerDots = null;
    target.rlAdvContainer = null;
  }
}
