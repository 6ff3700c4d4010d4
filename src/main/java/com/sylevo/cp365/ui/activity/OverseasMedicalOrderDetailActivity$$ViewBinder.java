/*
 * Binds the order detail screen's views into the activity's fields and hooks up its two click
 * handlers. bind() first lets the base binder fill the inherited fields. It then looks up each
 * view by its id in source, casts it to the type of the receiving field and stores it on target.
 * The extra-services row and the chat icon also get debounced click listeners that call
 * showOrHideView and onChat. unbind() lets the base binder clear its fields and then sets every
 * field assigned here back to null, so bind must run before the activity reads any of these
 * fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class OverseasMedicalOrderDetailActivity$$ViewBinder<T extends OverseasMedicalOrderDetailActivity> extends BaseActivity$$ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// The base binder goes first so that inherited fields are populated before the subclass's
		// own views are looked up.
		super.bind(finder, target, source);

		// One local is reused for every lookup; each pair of statements below overwrites it and
		// then copies it into a typed field.
		View view;
		// findRequiredView throws when the id is absent from the inflated layout, and the quoted
		// description names the field in that error, so a missing view fails at bind time rather
		// than later as a null field.
		view = (View) finder.findRequiredView(source, R.id.order_door_fee, "field 'order_door_fee'");
		// castView converts the found View to the field's declared type, for example TextView
		// here; if the layout holds a different widget type, the cast error reports this field.
		target.order_door_fee = finder.castView(view, R.id.order_door_fee, "field 'order_door_fee'");
		view = (View) finder.findRequiredView(source, R.id.order_detail_status,"field 'order_detail_status'");
		target.order_detail_status = finder.castView(view, R.id.order_detail_status, "field 'order_detail_status'");
		view = (View) finder.findRequiredView(source, R.id.overseas_medical_tv, "field 'overseas_medical_tv'");
		target.overseas_medical_tv = finder.castView(view, R.id.overseas_medical_tv, "field 'overseas_medical_tv'");
		view = (View) finder.findRequiredView(source, R.id.order_detail_service_price, "field 'order_detail_service_price'");
		target.order_detail_service_price = finder.castView(view, R.id.order_detail_service_price, "field 'order_detail_service_price'");
		view = (View) finder.findRequiredView(source, R.id.user_name_tv, "field 'user_name_tv'");
		target.user_name_tv = finder.castView(view, R.id.user_name_tv, "field 'user_name_tv'");
		// The id and the field name differ here, so the description uses the field name tv_phone,
		// which is the name a failure message will show.
		view = (View) finder.findRequiredView(source, R.id.user_phone_tv, "field 'tv_phone'");
		target.tv_phone = finder.castView(view, R.id.user_phone_tv, "field 'tv_phone'");
		view = (View) finder.findRequiredView(source, R.id.img_dial, "field 'img_dial'");
		target.img_dial = finder.castView(view, R.id.img_dial, "field 'img_dial'");

		view = (View) finder.findRequiredView(source, R.id.user_orderforwho_tv, "field 'tv_user_relationship'");
		target.tv_user_relationship = finder.castView(view, R.id.user_orderforwho_tv, "field 'tv_user_relationship'");
		view = (View) finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
		target.tv_service_price = finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
		view = (View) finder.findRequiredView(source, R.id.order_detail_other_service, "field 'order_detail_other_service'");
		target.order_detail_other_service = finder.castView(view, R.id.order_detail_other_service, "field 'order_detail_other_service'");
		view = (View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
		target.tv_order_id = finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
		view = (View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
		target.tv_create_time = finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
		view = (View) finder.findRequiredView(source, R.id.ill_detail_ll, "field 'ill_detail_ll'");
		target.ill_detail_ll = finder.castView(view, R.id.ill_detail_ll, "field 'ill_detail_ll'");
		view = (View) finder.findRequiredView(source, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
		target.tv_user_disease_explain = finder.castView(view, R.id.tv_user_disease_explain, "field 'tv_user_disease_explain'");
		view = (View) finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
		target.ll_voice = finder.castView(view, R.id.ll_voice, "field 'll_voice'");
		// The four voice slots each bind a label and a duration text as a pair, matching the four
		// voice URLs the activity reads from the order data.
		view = (View) finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'");
		target.voice_1 = finder.castView(view, R.id.voice_1, "field 'voice_1'");
		view = (View) finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'");
		target.voice_1_time = finder.castView(view, R.id.voice_1_time, "field 'voice_1_time'");
		view = (View) finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'");
		target.voice_2 = finder.castView(view, R.id.voice_2, "field 'voice_2'");
		view = (View) finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'");
		target.voice_2_time = finder.castView(view, R.id.voice_2_time, "field 'voice_2_time'");
		view = (View) finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'");
		target.voice_3 = finder.castView(view, R.id.voice_3, "field 'voice_3'");
		view = (View) finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'");
		target.voice_3_time = finder.castView(view, R.id.voice_3_time, "field 'voice_3_time'");
		view = (View) finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'");
		target.voice_4 = finder.castView(view, R.id.voice_4, "field 'voice_4'");
		view = (View) finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'");
		target.voice_4_time = finder.castView(view, R.id.voice_4_time, "field 'voice_4_time'");

		view = (View) finder.findRequiredView(source, R.id.order_detail_confirm_btn, "field 'order_detail_confirm_btn'");
		target.order_detail_confirm_btn = finder.castView(view, R.id.order_detail_confirm_btn, "field 'order_detail_confirm_btn'");
		view = (View) finder.findRequiredView(source, R.id.evaluation, "field 'evaluation'");
		target.evaluation = finder.castView(view, R.id.evaluation, "field 'evaluation'");
		view = (View) finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
		target.rb_patient_evaluation = finder.castView(view, R.id.rb_patient_evaluation, "field 'rb_patient_evaluation'");
		view = (View) finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
		target.ll_publicEvalution = finder.castView(view, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
		view = (View) finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tv_user_evaluation'");
		target.tv_user_evaluation = finder.castView(view, R.id.tv_user_evaluation, "field 'tv_user_evaluation'");

		// The arrow image bound to rightImg is the one that showOrHideView swaps between up and
		// down drawables.
		view = (View) finder.findRequiredView(source, R.id.other_service_iv, "field 'rightImg'");
		target.rightImg = finder.castView(view, R.id.other_service_iv, "field 'rightImg'");

		// This view is both stored in a field and wired to a method, which is why the description
		// mentions the field and showOrHideView together.
		view = (View) finder.findRequiredView(source, R.id.service_number_rl, "field 'service_number_rl' and method 'showOrHideView'");
		target.service_number_rl = finder.castView(view, R.id.service_number_rl, "field 'service_number_rl'");
		// ButterKnife's DebouncingOnClickListener ignores further clicks on any debouncing
		// listener until the main thread has posted its reset, so a quick double tap toggles the
		// panel only once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				// target is captured as a final parameter, so the listener keeps calling the
				// activity instance that was bound.
				target.showOrHideView();
			}
		});

		// The chat icon follows the same pattern: it is stored as chatImage and its clicks are
		// routed to onChat.
		view = (View) finder.findRequiredView(source, R.id.order_detail_msg_iv, "field 'chatImage' and method 'onChat'");
		target.chatImage = finder.castView(view, R.id.order_detail_msg_iv, "field 'chatImage'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.onChat();
			}
		});
	}

	@Override
	public void unbind(T target)
	{
		// The base binder clears the inherited fields before the subclass fields below are nulled.
		super.unbind(target);

		// Each field is set to null so the activity holds no view references after unbind; the
		// click listeners stay attached to the views themselves.
		target.order_door_fee = null;
		target.order_detail_status = null;
		target.overseas_medical_tv = null;
		target.order_detail_service_price = null;
		target.user_name_tv = null;
		target.tv_phone = null;
		target.img_dial = null;
		target.tv_user_relationship = null;
		target.tv_service_price = null;
		target.order_detail_other_service = null;
		target.tv_order_id = null;
		target.tv_create_time = null;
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
		target.order_detail_confirm_btn = null;
		target.evaluation = null;
		target.rb_patient_evaluation = null;
		target.ll_publicEvalution = null;
		target.tv_user_evaluation = null;

		// These last three fields are the ones bound separately above, including the two that
		// carry click listeners.
		target.rightImg = null;
		target.service_number_rl = null;
		target.chatImage = null;

	}
}
