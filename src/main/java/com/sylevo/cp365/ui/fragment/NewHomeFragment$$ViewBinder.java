/*
 * Finds NewHomeFragment's views in the inflated layout by resource id, casts each to its field's
 * declared type and stores it on the fragment, then wires one click handler; unbind later clears
 * those fields. The base binder runs first in both directions, so inherited fields are set before
 * these and cleared before these. The quoted field name is used only in the error text if a lookup
 * or cast fails.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.cp365.util.recyclerutil.MGScrollViewForRecycleView;

/**
 * Generic over T extends NewHomeFragment, so a subclass instance can be passed as the target and
 * still have these inherited fields assigned.
 */
public class NewHomeFragment$$ViewBinder<T extends NewHomeFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Binding the base fields first means a missing base view throws before any field below is
        // touched.
        super.bind(finder, target, source);
        // findRequiredView throws if the id is absent from source, so a layout missing any of
        // these eleven ids fails at bind time instead of leaving a null field. castView then
        // throws if the found view is not a MyHomePtrFrameLayout.
        View view = (View) finder.findRequiredView(source, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
        target.myHomePtrFrameLayout = (MyHomePtrFrameLayout) finder.castView(view, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
        View view2 = (View) finder.findRequiredView(source, R.id.fragment_main_recycleView, "field 'rvInquiry'");
        target.rvInquiry = (RecyclerView) finder.castView(view2, R.id.fragment_main_recycleView, "field 'rvInquiry'");
        View view3 = (View) finder.findRequiredView(source, R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'");
        target.mainFragmentNoticeTv = (TextView) finder.castView(view3, R.id.main_fragment_notice_tv, "field 'mainFragmentNoticeTv'");
        View view4 = (View) finder.findRequiredView(source, R.id.homepage_vp_home_advertisement, "field 'homeVp'");
        target.homeVp = (AutoScrollViewPager) finder.castView(view4, R.id.homepage_vp_home_advertisement, "field 'homeVp'");
        View view5 = (View) finder.findRequiredView(source, R.id.homepage_ll_viewpager_dots, "field 'llViewpagerDots'");
        target.llViewpagerDots = (LinearLayout) finder.castView(view5, R.id.homepage_ll_viewpager_dots, "field 'llViewpagerDots'");
        View view6 = (View) finder.findRequiredView(source, R.id.adv_container, "field 'rlAdvContainer'");
        target.rlAdvContainer = (RelativeLayout) finder.castView(view6, R.id.adv_container, "field 'rlAdvContainer'");
        View view7 = (View) finder.findRequiredView(source, R.id.home_scrollview, "field 'mHomeScrollView'");
        target.mHomeScrollView = (MGScrollViewForRecycleView) finder.castView(view7, R.id.home_scrollview, "field 'mHomeScrollView'");
        View view8 = (View) finder.findRequiredView(source, R.id.review_iv, "field 'iv_review'");
        target.iv_review = (ImageView) finder.castView(view8, R.id.review_iv, "field 'iv_review'");
        View view9 = (View) finder.findRequiredView(source, R.id.review_tab_tv, "field 'tv_review_tab'");
        target.tv_review_tab = (TextView) finder.castView(view9, R.id.review_tab_tv, "field 'tv_review_tab'");
        // The description names both the field and queryOrderFunction because this one view serves
        // two bindings, and a missing id breaks both at once.
        View view10 = (View) finder.findRequiredView(source, R.id.review_tv, "field 'tv_review' and method 'queryOrderFunction'");
        target.tv_review = (TextView) finder.castView(view10, R.id.review_tv, "field 'tv_review'");
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // next main-thread post, so a fast double tap on the review text calls queryOrderFunction
        // once.
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.queryOrderFunction();
            }
        });
        View view11 = (View) finder.findRequiredView(source, R.id.review_ll, "field 'll_review'");
        target.ll_review = (LinearLayout) finder.castView(view11, R.id.review_ll, "field 'll_review'");
    }

    @Override
    public void unbind(T target) {
        // Clears the base fields first, then these eleven, mirroring bind. Afterwards the
        // fragment's view references are null, so code that reads them after unbind sees null.
        super.unbind(target);
        target.myHomePtrFrameLayout = null;
        target.rvInquiry = null;
        target.mainFragmentNoticeTv = null;
        target.homeVp = null;
        target.llViewpagerDots = null;
        target.rlAdvContainer = null;
        target.mHomeScrollView = null;
        target.iv_review = null;
        target.tv_review_tab = null;
        target.tv_review = null;
        target.ll_review = null;
    }
}
