/*
 * Connects PzOrderDetailActivity's view fields to views found by ID in the activity's layout, and
 * hooks three of those views to click handlers on the activity. bind runs the base binder first.
 * It then looks up each ID in turn, casts the result to the field's type and stores it on the
 * target; three of the views also get a debounced click listener that calls back into the
 * activity. unbind clears every field that bind set, after letting the base binder clear its own.
 * bind must have run before the activity touches any of these fields, and one required ID missing
 * from the layout fails the whole bind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Generic over T, so it can also bind a subclass of PzOrderDetailActivity. Extending the base
 * binder keeps the parent's bindings in the same pass.
 */
public class PzOrderDetailActivity$$ViewBinder<T extends PzOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Looks up views relative to source through finder. Each description string passed along only
     * names the field or method in the exception raised when a required view is absent or has the
     * wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs before any lookup here so the base activity's own fields are set first; skipping it
        // would leave those fields null.
        super.bind(finder, target, source);

        // One local is reused for every lookup, so each click listener below must be attached
        // right after its lookup, before the local moves on to the next view.
        View view;
        // findRequiredView throws when the layout has no view with this ID, so every required ID
        // must exist in the content view set before binding.
        view = finder.findRequiredView(source, R.id.tv_former_type, "field 'tvFormerType'");
        // castView converts to the field's declared type; a view of another type throws here with
        // the same description.
        target.tvFormerType = finder.castView(view, R.id.tv_former_type, "field 'tvFormerType'");
        view = finder.findRequiredView(source, R.id.line_surface_type, "field 'lineSurfaceType'");
        // The field is typed as plain View, so the lookup result is stored without a cast.
        target.lineSurfaceType = view;
        view = finder.findRequiredView(source, R.id.tv_current_type, "field 'tvCurrentType'");
        target.tvCurrentType = finder.castView(view, R.id.tv_current_type, "field 'tvCurrentType'");
        view = finder.findRequiredView(source, R.id.tv_user_old_date, "field 'tvUserOldDate'");
        target.tvUserOldDate = finder.castView(view, R.id.tv_user_old_date, "field 'tvUserOldDate'");
        view = finder.findRequiredView(source, R.id.tv_new_date, "field 'tvNewDate'");
        target.tvNewDate = finder.castView(view, R.id.tv_new_date, "field 'tvNewDate'");
        view = finder.findRequiredView(source, R.id.ll_modifydate, "field 'llModifydate'");
        target.llModifydate = finder.castView(view, R.id.ll_modifydate, "field 'llModifydate'");
        view = finder.findRequiredView(source, R.id.service_fee_tab_tv, "field 'tv_service_fee_tab'");
        target.tv_service_fee_tab = finder.castView(view, R.id.service_fee_tab_tv, "field 'tv_service_fee_tab'");
        view = finder.findRequiredView(source, R.id.service_fee_tv, "field 'tv_service_fee'");
        target.tv_service_fee = finder.castView(view, R.id.service_fee_tv, "field 'tv_service_fee'");
        view = finder.findRequiredView(source, R.id.tv_user_pzhospital, "field 'tv_user_pzhospital'");
        target.tv_user_pzhospital = finder.castView(view, R.id.tv_user_pzhospital, "field 'tv_user_pzhospital'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tv_user_pzdepartment'");
        target.tv_user_pzdepartment = finder.castView(view, R.id.tv_user_pzdepartment, "field 'tv_user_pzdepartment'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tv_user_pzdoctorname'");
        target.tv_user_pzdoctorname = finder.castView(view, R.id.tv_user_pzdoctorname, "field 'tv_user_pzdoctorname'");
        view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tv_user_date'");
        target.tv_user_date = finder.castView(view, R.id.tv_user_date, "field 'tv_user_date'");
        view = finder.findRequiredView(source, R.id.tv_user_orderforwho, "field 'tv_user_orderforwho'");
        target.tv_user_orderforwho = finder.castView(view, R.id.tv_user_orderforwho, "field 'tv_user_orderforwho'");
        // The layout ID and the field name differ here; renaming either side means updating both
        // this lookup and the field's annotation.
        view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tv_user_name'");
        target.tv_user_name = finder.castView(view, R.id.tv_patient_name, "field 'tv_user_name'");
        view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tv_user_phone'");
        target.tv_user_phone = finder.castView(view, R.id.tv_user_phone, "field 'tv_user_phone'");
        view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tv_user_pzidcard'");
        target.tv_user_pzidcard = finder.castView(view, R.id.tv_user_pzidcard, "field 'tv_user_pzidcard'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
        target.tv_create_time = finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
        target.tv_order_id = finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
        view = finder.findRequiredView(source, R.id.order_state_tv, "field 'tv_order_status'");
        target.tv_order_status = finder.castView(view, R.id.order_state_tv, "field 'tv_order_status'");
        view = finder.findRequiredView(source, R.id.img_dial, "field 'iv_dial'");
        target.iv_dial = finder.castView(view, R.id.img_dial, "field 'iv_dial'");
        // findOptionalView returns null instead of throwing when the ID is absent, so sixinLl may
        // stay null.
        view = finder.findOptionalView(source, R.id.order_detail_sixin_ll, null);
        // castView passes a null view through without throwing, which is what makes the optional
        // lookup above usable.
        target.sixinLl = finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
        // Looked up as required even though the field is marked nullable, so a layout without this
        // ID fails binding. The description names the click method because this view also gets a
        // listener.
        view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
        // The same view then receives the click listener below, so jumpToSiXin is wired to it.
        target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
        // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
        // still being handled, so a fast double tap normally runs jumpToSiXin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is captured from the final parameter. The handler is package-private,
                // which this class can call because it sits in the same package.
                target.jumpToSiXin();
            }
        });
        // Optional like sixinLl: if the ID is absent from the layout, sixinNumTv is left null
        // rather than failing the bind.
        view = finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null);
        target.sixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
        view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tv_gh_type'");
        target.tv_gh_type = finder.castView(view, R.id.tv_make_appointment_content, "field 'tv_gh_type'");
        view = finder.findRequiredView(source, R.id.evaluation, "field 'llEvaluation'");
        target.llEvaluation = finder.castView(view, R.id.evaluation, "field 'llEvaluation'");
        view = finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
        target.rbPatientEvaluation = finder.castView(view, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
        view = finder.findRequiredView(source, R.id.tv_user_evaluation, "field 'tvUserEvaluation'");
        target.tvUserEvaluation = finder.castView(view, R.id.tv_user_evaluation, "field 'tvUserEvaluation'");
        view = finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        target.ll_publicEvalution = finder.castView(view, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        view = finder.findRequiredView(source, R.id.confirm_info, "field 'confirmInfo'");
        target.confirmInfo = finder.castView(view, R.id.confirm_info, "field 'confirmInfo'");
        view = finder.findRequiredView(source, R.id.tv_confirm_info, "field 'tvConfirmInfo'");
        target.tvConfirmInfo = finder.castView(view, R.id.tv_confirm_info, "field 'tvConfirmInfo'");
        view = finder.findRequiredView(source, R.id.ll_bottom_upload, "field 'bottomLl'");
        target.bottomLl = finder.castView(view, R.id.ll_bottom_upload, "field 'bottomLl'");
        // One lookup serves both the field and the click binding, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.nursepz_upload_tv, "field 'nurseUploadTv' and method 'jumpToUpLoadPic'");
        target.nurseUploadTv = finder.castView(view, R.id.nursepz_upload_tv, "field 'nurseUploadTv'");
        // Same debounced pattern: a tap calls jumpToUpLoadPic on the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToUpLoadPic();
            }
        });
        view = finder.findRequiredView(source, R.id.upload_pic_img, "field 'uploadPicImg'");
        target.uploadPicImg = finder.castView(view, R.id.upload_pic_img, "field 'uploadPicImg'");
        view = finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
        target.tv_user_chat = finder.castView(view, R.id.tv_user_chat, "field 'tv_user_chat'");
        view = finder.findRequiredView(source, R.id.tv_call_service, "field 'callServiceTv'");
        target.callServiceTv = finder.castView(view, R.id.tv_call_service, "field 'callServiceTv'");
        view = finder.findRequiredView(source, R.id.rl_remark_peizhen, "field 'remarkRl'");
        target.remarkRl = finder.castView(view, R.id.rl_remark_peizhen, "field 'remarkRl'");
        view = finder.findRequiredView(source, R.id.remark_et, "field 'remarkEt'");
        target.remarkEt = finder.castView(view, R.id.remark_et, "field 'remarkEt'");
        view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'orderRemark'");
        target.orderRemark = finder.castView(view, R.id.tv_order_remark, "field 'orderRemark'");
        view = finder.findRequiredView(source, R.id.ll_order_remark, "field 'LLorderRemark'");
        target.LLorderRemark = finder.castView(view, R.id.ll_order_remark, "field 'LLorderRemark'");
        view = finder.findRequiredView(source, R.id.order_detail_reach_address_ll, "field 'll_reach_address'");
        target.ll_reach_address = finder.castView(view, R.id.order_detail_reach_address_ll, "field 'll_reach_address'");
        view = finder.findRequiredView(source, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
        target.tv_user_pzdisease = finder.castView(view, R.id.tv_user_pzdisease, "field 'tv_user_pzdisease'");
        view = finder.findRequiredView(source, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl'");
        target.nursepzAddserviceTopLl = finder.castView(view, R.id.nursepz_addservice_topll, "field 'nursepzAddserviceTopLl'");
        view = finder.findRequiredView(source, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
        target.nursepzAddserviceLl = finder.castView(view, R.id.nursepz_addservice_ll, "field 'nursepzAddserviceLl'");
        view = finder.findRequiredView(source, R.id.rl_ghremark_peizhen, "field 'ghRemarkRl'");
        target.ghRemarkRl = finder.castView(view, R.id.rl_ghremark_peizhen, "field 'ghRemarkRl'");
        view = finder.findRequiredView(source, R.id.ghremark_et, "field 'ghRemarkTv'");
        target.ghRemarkTv = finder.castView(view, R.id.ghremark_et, "field 'ghRemarkTv'");
        view = finder.findRequiredView(source, R.id.include_server_ll, "field 'includeServerLl'");
        target.includeServerLl = finder.castView(view, R.id.include_server_ll, "field 'includeServerLl'");
        view = finder.findRequiredView(source, R.id.include_server_name_tv, "field 'includeServerNameTv'");
        target.includeServerNameTv = finder.castView(view, R.id.include_server_name_tv, "field 'includeServerNameTv'");
        view = finder.findRequiredView(source, R.id.include_server_phone_tv, "field 'includeServerPhoneTv'");
        target.includeServerPhoneTv = finder.castView(view, R.id.include_server_phone_tv, "field 'includeServerPhoneTv'");
        // The field and the click binding share one lookup, so a missing ID fails with a message
        // naming both.
        view = finder.findRequiredView(source, R.id.include_server_phone_img, "field 'includeServerPhoneImg' and method 'callServerPhone'");
        target.includeServerPhoneImg = finder.castView(view, R.id.include_server_phone_img, "field 'includeServerPhoneImg'");
        // Tapping the phone image runs callServerPhone, which chooses between the guide dialog and
        // a direct call request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callServerPhone();
            }
        });
        view = finder.findRequiredView(source, R.id.include_server_type_tv, "field 'includeServerTypeTv'");
        target.includeServerTypeTv = finder.castView(view, R.id.include_server_type_tv, "field 'includeServerTypeTv'");
        view = finder.findRequiredView(source, R.id.new_addservice_ll, "field 'newAddserviceLl'");
        target.newAddserviceLl = finder.castView(view, R.id.new_addservice_ll, "field 'newAddserviceLl'");
        view = finder.findRequiredView(source, R.id.order_detail_reacher, "field 'recherNameTv'");
        target.recherNameTv = finder.castView(view, R.id.order_detail_reacher, "field 'recherNameTv'");
        view = finder.findRequiredView(source, R.id.order_detail_reach_phone, "field 'recherPhoneTv'");
        target.recherPhoneTv = finder.castView(view, R.id.order_detail_reach_phone, "field 'recherPhoneTv'");
        view = finder.findRequiredView(source, R.id.order_detail_reach_address, "field 'recherPlaceTv'");
        target.recherPlaceTv = finder.castView(view, R.id.order_detail_reach_address, "field 'recherPlaceTv'");
        view = finder.findRequiredView(source, R.id.recher_place_ll, "field 'recherPlaceLl'");
        // Last binding; any field added above must also be cleared in unbind.
        target.recherPlaceLl = finder.castView(view, R.id.recher_place_ll, "field 'recherPlaceLl'");
    }

    /**
     * Drops the view references set in bind, so after unbinding any read of these fields gets
     * null.
     */
    @Override
    public void unbind(T target) {
        // Base fields are cleared first, the same order bind uses.
        super.unbind(target);

        // Fields are cleared in the order they were bound, one assignment per field bound above,
        // the optional ones included.
        target.tvFormerType = null;
        target.lineSurfaceType = null;
        target.tvCurrentType = null;
        target.tvUserOldDate = null;
        target.tvNewDate = null;
        target.llModifydate = null;
        target.tv_service_fee_tab = null;
        target.tv_service_fee = null;
        target.tv_user_pzhospital = null;
        target.tv_user_pzdepartment = null;
        target.tv_user_pzdoctorname = null;
        target.tv_user_date = null;
        target.tv_user_orderforwho = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_user_pzidcard = null;
        target.tv_create_time = null;
        target.tv_order_id = null;
        target.tv_order_status = null;
        target.iv_dial = null;
        target.sixinLl = null;
        target.sixinFl = null;
        target.sixinNumTv = null;
        target.tv_gh_type = null;
        target.llEvaluation = null;
        target.rbPatientEvaluation = null;
        target.tvUserEvaluation = null;
        target.ll_publicEvalution = null;
        target.confirmInfo = null;
        target.tvConfirmInfo = null;
        target.bottomLl = null;
        target.nurseUploadTv = null;
        target.uploadPicImg = null;
        target.tv_user_chat = null;
        target.callServiceTv = null;
        target.remarkRl = null;
        target.remarkEt = null;
        target.orderRemark = null;
        target.LLorderRemark = null;
        target.ll_reach_address = null;
        target.tv_user_pzdisease = null;
        target.nursepzAddserviceTopLl = null;
        target.nursepzAddserviceLl = null;
        target.ghRemarkRl = null;
        target.ghRemarkTv = null;
        target.includeServerLl = null;
        target.includeServerNameTv = null;
        target.includeServerPhoneTv = null;
        target.includeServerPhoneImg = null;
        target.includeServerTypeTv = null;
        target.newAddserviceLl = null;
        target.recherNameTv = null;
        target.recherPhoneTv = null;
        target.recherPlaceTv = null;
        target.recherPlaceLl = null;
    }
}
