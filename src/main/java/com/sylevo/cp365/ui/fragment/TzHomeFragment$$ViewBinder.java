/*
 * Wires the home fragment's views into its fields and routes taps to its handler methods, after
 * the parent binder has bound its own members. bind looks up each required view in source, casts
 * it to the field's type and stores it. For five of the views it also attaches a debounced
 * listener that calls a method on the fragment. unbind lets the parent clear its members first,
 * then nulls each of the fourteen view fields bound here, so the fragment no longer holds them.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzHomeFragment$$ViewBinder<T extends TzHomeFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * Each findRequiredView throws, quoting its description string, when source has no view with
   * that id. Each castView throws the same way when the view is not of the field's declared type.
   * So a layout change that drops or retypes one of these ids breaks binding at runtime instead of
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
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
    view = finder.findRequiredView(source, R.id.home_scrollview, "field 'mHomeScrollView'");
    target.mHomeScrollView = finder.castView(view, R.id.home_scrollview, "field 'mHomeScrollView'");
    view = finder.findRequiredView(source, R.id.review_iv, "field 'iv_review'");
    target.iv_review = finder.castView(view, R.id.review_iv, "field 'iv_review'");
    view = finder.findRequiredView(source, R.id.review_tab_tv, "field 'tv_review_tab'");
    target.tv_review_tab = finder.castView(view, R.id.review_tab_tv, "field 'tv_review_tab'");
    // The lookup description names both the field and the click method because this one view
    // serves both. The cast that follows quotes only the field, since a type mismatch concerns the
    // field alone.
    view = finder.findRequiredView(source, R.id.review_tv, "field 'tv_review' and method 'queryOrderFunction'");
    target.tv_review = finder.castView(view, R.id.review_tv, "field 'tv_review'");
    // DebouncingOnClickListener drops taps that arrive before its posted re-enable runs, so a
    // quick double tap calls queryOrderFunction once. Because target is final, the anonymous
    // listener can call back into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.queryOrderFunction();
      }
    });
    view = finder.findRequiredView(source, R.id.review_ll, "field 'll_review'");
    target.ll_review = finder.castView(view, R.id.review_ll, "field 'll_review'");
    view = finder.findRequiredView(source, R.id.pao_ma_deng, "field 'paoMaDengView'");
    target.paoMaDengView = finder.castView(view, R.id.pao_ma_deng, "field 'paoMaDengView'");
    // Same pattern as tv_review: one lookup feeds both the field and the goToHealthHeadlines click
    // handler.
    view = finder.findRequiredView(source, R.id.health_headlines_ll, "field 'mHealthLineaLayout' and method 'goToHealthHeadlines'");
    target.mHealthLineaLayout = finder.castView(view, R.id.health_headlines_ll, "field 'mHealthLineaLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToHealthHeadlines();
      }
    });
    view = finder.findRequiredView(source, R.id.nurse_three_ll, "field 'nurseThreeLl'");
    target.nurseThreeLl = finder.castView(view, R.id.nurse_three_ll, "field 'nurseThreeLl'");
    // The last three views are looked up only to attach click handlers. No field keeps them, which
    // is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.my_account_ll, "method 'goToMyAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToMyAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.knowledge_base_ll, "method 'goToKnowledgeBase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToKnowledgeBase();
      }
    });
    view = finder.findRequiredView(source, R.id.schedule_ll, "method 'goToSchedule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToSchedule();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Fields are cleared in the order they were bound; the three handler-only views have no entry.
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
    target.paoMaDengView = null;
    target.mHealthLineaLayout = null;
    target.nurseThreeLl = null;
  }
}
