/*
 * Binds the order-detail activity's widgets to its fields and its click handler, then clears them
 * again. The base binder handles the inherited views first. bind then looks up each layout id
 * through the ButterKnife Finder, casts the view to the field's declared type and stores it on the
 * target. unbind nulls the same fields. Most lookups are required, so a layout that lacks one of
 * them fails at bind time. sixinLl and sixinNumTv are looked up as optional and may end up null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.FlowLayout;

/**
 * Typed on T rather than on the activity itself, so the same binder can fill a subclass of
 * HycOrderDetailActivity. Direct field access works because the bound fields are package-private
 * and in the same package.
 */
public class HycOrderDetailActivity$$ViewBinder<T extends HycOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited fields are set before this class adds its own;
    // unbind below follows the same order.
    super.bind(finder, target, source);

    // One local is reused for every lookup, because each found view is only needed until its cast
    // result is stored on the target.
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description
    // names the field in that error. A layout edit that drops a view therefore surfaces here
    // rather than as a later null dereference.
    view = finder.findRequiredView(source, R.id.tv_fee_number, "field 'tv_fee_number'");
    target.tv_fee_number = finder.castView(view, R.id.tv_fee_number, "field 'tv_fee_number'");
    view = finder.findRequiredView(source, R.id.tv_fee_status, "field 'tv_fee_status'");
    target.tv_fee_status = finder.castView(view, R.id.tv_fee_status, "field 'tv_fee_status'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head'");
    target.iv_user_head = finder.castView(view, R.id.iv_user_head, "field 'iv_user_head'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_user_sex_age, "field 'tv_user_sex_age'");
    target.tv_user_sex_age = finder.castView(view, R.id.tv_user_sex_age, "field 'tv_user_sex_age'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tv_make_appointment_content'");
    target.tv_make_appointment_content = finder.castView(view, R.id.tv_make_appointment_content, "field 'tv_make_appointment_content'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_type, "field 'tv_make_appointment_type'");
    target.tv_make_appointment_type = finder.castView(view, R.id.tv_make_appointment_type, "field 'tv_make_appointment_type'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'");
    target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");
    // Optional lookup: if the layout has no such id, the view is null, castView passes the null
    // through and sixinLl stays null, matching the @Nullable on the field.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_ll, null);
    target.sixinLl = finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
    // Looked up as required even though the field sixinFl is @Nullable, because a click listener
    // must be attached to this view. The description names jumpToSiXin, so a missing view is
    // reported against the handler that needs it.
    view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
    target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // open the chat twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The anonymous listener captures the final target and calls its package-private handler
        // directly.
        target.jumpToSiXin();
      }
    });
    // Also optional: sixinNumTv is null when the layout has no unread-count badge with this id.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null);
    target.sixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
    view = finder.findRequiredView(source, R.id.tv_server_time, "field 'tv_server_time'");
    target.tv_server_time = finder.castView(view, R.id.tv_server_time, "field 'tv_server_time'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    view = finder.findRequiredView(source, R.id.tv_server_address, "field 'tv_server_address'");
    target.tv_server_address = finder.castView(view, R.id.tv_server_address, "field 'tv_server_address'");
    view = finder.findRequiredView(source, R.id.iv_position, "field 'iv_position'");
    target.iv_position = finder.castView(view, R.id.iv_position, "field 'iv_position'");
    view = finder.findRequiredView(source, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    target.tv_user_relationship = finder.castView(view, R.id.tv_user_relationship, "field 'tv_user_relationship'");
    view = finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    target.ill_detail_ll = finder.castView(view, R.id.ill_detail_ll, "field 'ill_detail_ll'");
    view = finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
    target.tv_user_disease_explain = finder.castView(view, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
    view = finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
    target.ll_voice = finder.castView(view, R.id.ll_voice, "field 'll_voice'");
    // The four voice and voice-time pairs are bound by id here. The activity attaches its playback
    // clicks through ll_voice's child indices 0 to 3, so the ids and the child order must stay in
    // step in the layout.
    view = finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'");
    target.voice_1 = finder.castView(view, R.id.voice_1, "field 'voice_1'");
    view = finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'");
    target.voice_1_time = finder.castView(view, R.id.voice_1_time, "field 'voice_1_time'");
    view = finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'");
    target.voice_2 = finder.castView(view, R.id.voice_2, "field 'voice_2'");
    view = finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'");
    target.voice_2_time = finder.castView(view, R.id.voice_2_time, "field 'voice_2_time'");
    view = finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'");
    target.voice_3 = finder.castView(view, R.id.voice_3, "field 'voice_3'");
    view = finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'");
    target.voice_3_time = finder.castView(view, R.id.voice_3_time, "field 'voice_3_time'");
    view = finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'");
    target.voice_4 = finder.castView(view, R.id.voice_4, "field 'voice_4'");
    view = finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'");
    target.voice_4_time = finder.castView(view, R.id.voice_4_time, "field 'voice_4_time'");
    view = finder.findRequiredView(source, R.id.evaluation, "field 'evaluation'");
    target.evaluation = finder.castView(view, R.id.evaluation, "field 'evaluation'");
    // The rating bar, the tag FlowLayout and the evaluation text are only filled when the activity
    // shows the evaluation block, but they are still required here.
    view = finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
    target.rb_patient_evaluation = finder.castView(view, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
    view = finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    target.ll_publicEvalution = finder.castView(view, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
    view = finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
    target.tv_user_evaluation = finder.castView(view, R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
    view = finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue'");
    target.tv_hulue = finder.castView(view, R.id.tv_hulue, "field 'tv_hulue'");
    view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
    target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_order_id = finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
  }

  /**
   * Nulls every field bound above, so the activity keeps no view references after unbinding. The
   * click listener set in bind is not removed here; only the field that references its view is
   * cleared.
   */
  @Override public void unbind(T target) {
    // Base fields are cleared first, mirroring the order used in bind.
    super.unbind(target);

    target.tv_fee_number = null;
    target.tv_fee_status = null;
    target.iv_user_head = null;
    target.tv_user_name = null;
    target.tv_user_sex_age = null;
    target.tv_make_appointment_content = null;
    target.tv_make_appointment_type = null;
    target.tv_phone = null;
    target.img_dial = null;
    target.sixinLl = null;
    target.sixinFl = null;
    target.sixinNumTv = null;
    target.tv_server_time = null;
    target.tv_start_time = null;
    target.ll_address = null;
    target.tv_server_address = null;
    target.iv_position = null;
    target.tv_user_relationship = null;
    target.ill_detail_ll = null;
    target.tv_user_disease_explain = null;
    target.ll_voice = null;
    target.voice_1 = null;
    target.voice_1_time = null;
    target.voice_2 = null;
    target.voice_2_time = null;
    target.voice_3 = null;
    target.voice_3_time = null;
    target.voice_4 = null;
    target.voice_4_time = null;
    target.evaluation = null;
    target.rb_patient_evaluation = null;
    target.ll_publicEvalution = null;
    target.tv_user_evaluation = null;
    target.tv_hulue = null;
    target.tv_user_chat = null;
    target.tv_order_id = null;
    target.tv_create_time = null;
  }
}
