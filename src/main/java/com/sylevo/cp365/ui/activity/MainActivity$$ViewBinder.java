/*
 * Connects MainActivity's view fields to the views of its layout through ButterKnife's Finder.
 * bind looks up each view by resource id, casts it to the field's type and stores it on the target
 * activity. It also attaches debounced click handlers to the two guide overlays. unbind later
 * clears the same fields. Both methods call the superclass binder first, so the fields must not be
 * read before bind runs or after unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type parameter is bounded by MainActivity, so bind and unbind can write the activity's
 * fields directly without casting the target.
 */
public class MainActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MainActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each required lookup fails with an exception if source has no view with that id, and the
   * quoted description (e.g. "field 'mGroup'") identifies the failing binding. castView then
   * converts the found View to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // A single local is reused for every lookup; each result is needed only until it is stored, or
    // until a listener is attached to it.
    View view;
    // The order of lookups carries no dependency; each id is resolved independently against the
    // same source.
    view = finder.findRequiredView(source, R.id.maintab_rgroup, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.maintab_rgroup, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_home, "field 'rbtn_home'");
    target.rbtn_home = finder.castView(view, R.id.maintab_rbtn_home, "field 'rbtn_home'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_appointment, "field 'rbtn_appointment'");
    target.rbtn_appointment = finder.castView(view, R.id.maintab_rbtn_appointment, "field 'rbtn_appointment'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_demander, "field 'btn_demander'");
    target.btn_demander = finder.castView(view, R.id.maintab_rbtn_demander, "field 'btn_demander'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_mine, "field 'rbtn_mine'");
    target.rbtn_mine = finder.castView(view, R.id.maintab_rbtn_mine, "field 'rbtn_mine'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
    // This view is stored without castView because the viewLineTop field takes a plain View, so no
    // narrowing is needed.
    view = finder.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
    target.viewLineTop = view;
    view = finder.findRequiredView(source, R.id.iv_dot_status, "field 'ivDotStatus'");
    target.ivDotStatus = finder.castView(view, R.id.iv_dot_status, "field 'ivDotStatus'");
    view = finder.findRequiredView(source, R.id.tv_dot_status, "field 'tvDotStatus'");
    target.tvDotStatus = finder.castView(view, R.id.tv_dot_status, "field 'tvDotStatus'");
    view = finder.findRequiredView(source, R.id.ll_user_status, "field 'llUserStatus'");
    target.llUserStatus = finder.castView(view, R.id.ll_user_status, "field 'llUserStatus'");
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rl_message'");
    target.rl_message = finder.castView(view, R.id.rl_message, "field 'rl_message'");
    view = finder.findRequiredView(source, R.id.mine_setting, "field 'mine_setting'");
    target.mine_setting = finder.castView(view, R.id.mine_setting, "field 'mine_setting'");
    view = finder.findRequiredView(source, R.id.order_right_search_iv, "field 'orderRightSearch'");
    target.orderRightSearch = finder.castView(view, R.id.order_right_search_iv, "field 'orderRightSearch'");
    view = finder.findRequiredView(source, R.id.order_right_calendar_iv, "field 'orderRightCalendarIv'");
    target.orderRightCalendarIv = finder.castView(view, R.id.order_right_calendar_iv, "field 'orderRightCalendarIv'");
    view = finder.findRequiredView(source, R.id.main_ordercalendar_ll, "field 'mainOrdercalendarLl'");
    target.mainOrdercalendarLl = finder.castView(view, R.id.main_ordercalendar_ll, "field 'mainOrdercalendarLl'");
    view = finder.findRequiredView(source, R.id.message_right_tv, "field 'message_right_tv'");
    target.message_right_tv = finder.castView(view, R.id.message_right_tv, "field 'message_right_tv'");
    view = finder.findRequiredView(source, R.id.rl_message_number, "field 'rl_message_number'");
    target.rl_message_number = finder.castView(view, R.id.rl_message_number, "field 'rl_message_number'");
    view = finder.findRequiredView(source, R.id.tv_message_number, "field 'tv_message_number'");
    target.tv_message_number = finder.castView(view, R.id.tv_message_number, "field 'tv_message_number'");
    view = finder.findRequiredView(source, R.id.make_appointment_ll_selector, "field 'make_appointment_ll_selector'");
    target.make_appointment_ll_selector = finder.castView(view, R.id.make_appointment_ll_selector, "field 'make_appointment_ll_selector'");
    view = finder.findRequiredView(source, R.id.make_appointment_tv_not_handle, "field 'make_appointment_tv_not_handle'");
    target.make_appointment_tv_not_handle = finder.castView(view, R.id.make_appointment_tv_not_handle, "field 'make_appointment_tv_not_handle'");
    view = finder.findRequiredView(source, R.id.make_appointment_tv_have_handle, "field 'make_appointment_tv_have_handle'");
    target.make_appointment_tv_have_handle = finder.castView(view, R.id.make_appointment_tv_have_handle, "field 'make_appointment_tv_have_handle'");
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.main_message_num, "field 'mMessageNum'");
    target.mMessageNum = finder.castView(view, R.id.main_message_num, "field 'mMessageNum'");
    view = finder.findRequiredView(source, R.id.bottom_love_ll, "field 'bottomLoveLl'");
    target.bottomLoveLl = finder.castView(view, R.id.bottom_love_ll, "field 'bottomLoveLl'");
    view = finder.findRequiredView(source, R.id.love_img, "field 'loveImg'");
    target.loveImg = finder.castView(view, R.id.love_img, "field 'loveImg'");
    // The description names both the field and the click method, because this one view serves both
    // bindings and a missing id breaks both.
    view = finder.findRequiredView(source, R.id.main_guide_rl, "field 'rl_main_guide' and method 'clickMainGuide'");
    target.rl_main_guide = finder.castView(view, R.id.main_guide_rl, "field 'rl_main_guide'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread's
    // queue has run since the previous accepted click. A rapid second tap on this view or on
    // another debounced view therefore produces no second call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view p0 is not used, because clickMainGuide takes no arguments.
      @Override public void doClick(
        View p0
      ) {
        // target is the final parameter captured by this listener, so the view's click handler
        // keeps a reference to the activity for as long as the listener is set.
        target.clickMainGuide();
      }
    });
    // This is the same field-plus-click pattern as the main guide above, here routing taps to
    // clickMainOrderGuide.
    view = finder.findRequiredView(source, R.id.main_order_guide_rl, "field 'rl_main_order_guide' and method 'clickMainOrderGuide'");
    target.rl_main_order_guide = finder.castView(view, R.id.main_order_guide_rl, "field 'rl_main_order_guide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickMainOrderGuide();
      }
    });
    // These three fields keep their names as declared on MainActivity; the description strings
    // must match those names exactly.
    view = finder.findRequiredView(source, R.id.guild_frist, "field 'guild_frist'");
    target.guild_frist = finder.castView(view, R.id.guild_frist, "field 'guild_frist'");
    view = finder.findRequiredView(source, R.id.guild_second, "field 'guild_second'");
    target.guild_second = finder.castView(view, R.id.guild_second, "field 'guild_second'");
    view = finder.findRequiredView(source, R.id.guild_third, "field 'guild_third'");
    target.guild_third = finder.castView(view, R.id.guild_third, "field 'guild_third'");
    // updateImg is the last lookup. A field added to MainActivity also needs a lookup here and a
    // matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.update_img, "field 'updateImg'");
    target.updateImg = finder.castView(view, R.id.update_img, "field 'updateImg'");
  }

  /**
   * unbind sets every field that bind assigned back to null, in the same order, after the
   * superclass clears its own part. It does not detach views or remove the two click listeners.
   * After it runs, any access through these fields sees null until bind is called again.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields releases the activity's references to the views; the views themselves are
    // left untouched.
    target.mGroup = null;
    target.rbtn_home = null;
    target.rbtn_appointment = null;
    target.btn_demander = null;
    target.rbtn_mine = null;
    target.mainContent = null;
    target.viewLineTop = null;
    target.ivDotStatus = null;
    target.tvDotStatus = null;
    target.llUserStatus = null;
    target.rl_message = null;
    target.mine_setting = null;
    target.orderRightSearch = null;
    target.orderRightCalendarIv = null;
    target.mainOrdercalendarLl = null;
    target.message_right_tv = null;
    target.rl_message_number = null;
    target.tv_message_number = null;
    target.make_appointment_ll_selector = null;
    target.make_appointment_tv_not_handle = null;
    target.make_appointment_tv_have_handle = null;
    target.toolbarActionbar = null;
    target.mMessageNum = null;
    target.bottomLoveLl = null;
    target.loveImg = null;
    target.rl_main_guide = null;
    target.rl_main_order_guide = null;
    target.guild_frist = null;
    target.guild_second = null;
    target.guild_third = null;
    // The null assignments here should list the same fields as bind; a field that is bound but
    // never nulled keeps its view referenced after unbind.
    target.updateImg = null;
  }
}
