/*
 * Attaches the consultation detail screen's views to the activity's fields and detaches them
 * again. bind first lets the base binder fill the inherited fields. It then looks up the view for
 * each field in source by its resource id through the finder, and casts that view to the field's
 * declared type. unbind lets the base clear its fields, then sets every field bound here back to
 * null. Each field bound in bind is cleared in unbind, in the same order, so the two methods must
 * stay in step. bind needs the layout holding these ids to be set already.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.FlowLayout;

/**
 * Typed on T so the same binder serves ConsultationDetailActivity and any subclass of it. It
 * extends the base activity's binder, so fields declared on BaseActivity are handled by the parent
 * class instead of being repeated here.
 */
public class ConsultationDetailActivity$$ViewBinder<T extends ConsultationDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs the base binder first so the inherited fields are set before any of this class's
        // views.
        super.bind(finder, target, source);
        // This two-step pattern repeats for every field. findRequiredView fetches the plain View,
        // then castView converts it to the field's type. A mismatch between the layout's view type
        // and the field's type is reported with the same id and description.
        View view = (View) finder.findRequiredView(source, R.id.consultation_reply_rv_replys, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.consultation_reply_rv_replys, "field 'mRecyclerView'");
        View view1 = (View) finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
        target.ivUserHead = (CircleImageView) finder.castView(view1, R.id.iv_user_head, "field 'ivUserHead'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = (TextView) finder.castView(view2, R.id.tv_user_name, "field 'tvUserName'");
        View view3 = (View) finder.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex'");
        target.tvUserSex = (TextView) finder.castView(view3, R.id.tv_user_sex, "field 'tvUserSex'");
        View view4 = (View) finder.findRequiredView(source, R.id.tv_user_age, "field 'tvUserAge'");
        target.tvUserAge = (TextView) finder.castView(view4, R.id.tv_user_age, "field 'tvUserAge'");
        View view5 = (View) finder.findRequiredView(source, R.id.tv_patient_type, "field 'tvPatientType'");
        target.tvPatientType = (TextView) finder.castView(view5, R.id.tv_patient_type, "field 'tvPatientType'");
        View view6 = (View) finder.findRequiredView(source, R.id.tv_patient_content, "field 'tvPatientContent'");
        target.tvPatientContent = (TextView) finder.castView(view6, R.id.tv_patient_content, "field 'tvPatientContent'");
        View view7 = (View) finder.findRequiredView(source, R.id.tv_patient_sex, "field 'tvPatientSex'");
        target.tvPatientSex = (TextView) finder.castView(view7, R.id.tv_patient_sex, "field 'tvPatientSex'");
        View view8 = (View) finder.findRequiredView(source, R.id.tv_text_disease, "field 'tvTextDisease'");
        target.tvTextDisease = (TextView) finder.castView(view8, R.id.tv_text_disease, "field 'tvTextDisease'");
        View view9 = (View) finder.findRequiredView(source, R.id.item_make_appoint_iv_reward, "field 'itemMakeAppointIvReward'");
        target.itemMakeAppointIvReward = (ImageView) finder.castView(view9, R.id.item_make_appoint_iv_reward, "field 'itemMakeAppointIvReward'");
        View view10 = (View) finder.findRequiredView(source, R.id.tv_user_tips, "field 'tvUserTips'");
        target.tvUserTips = (TextView) finder.castView(view10, R.id.tv_user_tips, "field 'tvUserTips'");
        // The reward row container is bound on its own, apart from its inner image and label,
        // because the activity hides or shows the whole row.
        View view11 = (View) finder.findRequiredView(source, R.id.rl_reward, "field 'rlReward'");
        target.rlReward = (RelativeLayout) finder.castView(view11, R.id.rl_reward, "field 'rlReward'");
        View view12 = (View) finder.findRequiredView(source, R.id.tv_disease_content, "field 'tvDiseaseContent'");
        target.tvDiseaseContent = (TextView) finder.castView(view12, R.id.tv_disease_content, "field 'tvDiseaseContent'");
        View view13 = (View) finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
        target.rbPatientEvaluation = (RatingBar) finder.castView(view13, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
        View view14 = (View) finder.findRequiredView(source, R.id.tv_user_comment, "field 'tvUserComment'");
        target.tvUserComment = (TextView) finder.castView(view14, R.id.tv_user_comment, "field 'tvUserComment'");
        // Field name and id differ here: ll_evaluation is bound to the consultation_evaluation id,
        // so renaming either one needs the other updated.
        View view15 = (View) finder.findRequiredView(source, R.id.consultation_evaluation, "field 'll_evaluation'");
        target.ll_evaluation = (LinearLayout) finder.castView(view15, R.id.consultation_evaluation, "field 'll_evaluation'");
        View view16 = (View) finder.findRequiredView(source, R.id.ll_pictures, "field 'llPictures'");
        target.llPictures = (LinearLayout) finder.castView(view16, R.id.ll_pictures, "field 'llPictures'");
        View view17 = (View) finder.findRequiredView(source, R.id.ll_check_data, "field 'll_check_data'");
        target.ll_check_data = (LinearLayout) finder.castView(view17, R.id.ll_check_data, "field 'll_check_data'");
        View view18 = (View) finder.findRequiredView(source, R.id.tv_patient_age, "field 'tv_patient_age'");
        target.tv_patient_age = (TextView) finder.castView(view18, R.id.tv_patient_age, "field 'tv_patient_age'");
        View view19 = (View) finder.findRequiredView(source, R.id.ll_voice, "field 'll_voice'");
        target.ll_voice = (LinearLayout) finder.castView(view19, R.id.ll_voice, "field 'll_voice'");
        View view20 = (View) finder.findRequiredView(source, R.id.tv_user_chat, "field 'tv_user_chat'");
        target.tv_user_chat = (TextView) finder.castView(view20, R.id.tv_user_chat, "field 'tv_user_chat'");
        // Cast to the app's own FlowLayout, which the activity fills with evaluation tags; the
        // layout must declare this exact view type.
        View view21 = (View) finder.findRequiredView(source, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        target.ll_publicEvalution = (FlowLayout) finder.castView(view21, R.id.ll_publicEvalution, "field 'll_publicEvalution'");
        // The picture area follows: a default image, four image slots, a delete button for each
        // slot and a FrameLayout wrapping each slot, matched by the one/two/three/four suffix.
        View view22 = (View) finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default'");
        target.img_default = (ImageView) finder.castView(view22, R.id.insert_pic_default, "field 'img_default'");
        View view23 = (View) finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
        target.img_one = (ImageView) finder.castView(view23, R.id.insert_pic_one, "field 'img_one'");
        View view24 = (View) finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
        target.img_two = (ImageView) finder.castView(view24, R.id.insert_pic_two, "field 'img_two'");
        View view25 = (View) finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
        target.img_three = (ImageView) finder.castView(view25, R.id.insert_pic_three, "field 'img_three'");
        View view26 = (View) finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
        target.img_four = (ImageView) finder.castView(view26, R.id.insert_pic_four, "field 'img_four'");
        View view27 = (View) finder.findRequiredView(source, R.id.insert_pic_delete_one, "field 'img_delete_one'");
        target.img_delete_one = (ImageView) finder.castView(view27, R.id.insert_pic_delete_one, "field 'img_delete_one'");
        View view28 = (View) finder.findRequiredView(source, R.id.insert_pic_delete_two, "field 'img_delete_two'");
        target.img_delete_two = (ImageView) finder.castView(view28, R.id.insert_pic_delete_two, "field 'img_delete_two'");
        View view29 = (View) finder.findRequiredView(source, R.id.insert_pic_delete_three, "field 'img_delete_three'");
        target.img_delete_three = (ImageView) finder.castView(view29, R.id.insert_pic_delete_three, "field 'img_delete_three'");
        View view30 = (View) finder.findRequiredView(source, R.id.insert_pic_delete_four, "field 'img_delete_four'");
        target.img_delete_four = (ImageView) finder.castView(view30, R.id.insert_pic_delete_four, "field 'img_delete_four'");
        // The FrameLayout wrappers are what the activity shows per picture; the ImageView inside
        // each one was bound separately above.
        View view31 = (View) finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'img_one_fl'");
        target.img_one_fl = (FrameLayout) finder.castView(view31, R.id.insert_pic_fram_one, "field 'img_one_fl'");
        View view32 = (View) finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'img_two_fl'");
        target.img_two_fl = (FrameLayout) finder.castView(view32, R.id.insert_pic_fram_two, "field 'img_two_fl'");
        View view33 = (View) finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'img_three_fl'");
        target.img_three_fl = (FrameLayout) finder.castView(view33, R.id.insert_pic_fram_three, "field 'img_three_fl'");
        View view34 = (View) finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'img_four_fl'");
        target.img_four_fl = (FrameLayout) finder.castView(view34, R.id.insert_pic_fram_four, "field 'img_four_fl'");
        // Four voice labels and then their four duration labels; the activity reveals them in
        // pairs per recording, so their numbering must line up.
        View view35 = (View) finder.findRequiredView(source, R.id.voice_1, "field 'voice_1'");
        target.voice_1 = (TextView) finder.castView(view35, R.id.voice_1, "field 'voice_1'");
        View view36 = (View) finder.findRequiredView(source, R.id.voice_2, "field 'voice_2'");
        target.voice_2 = (TextView) finder.castView(view36, R.id.voice_2, "field 'voice_2'");
        View view37 = (View) finder.findRequiredView(source, R.id.voice_3, "field 'voice_3'");
        target.voice_3 = (TextView) finder.castView(view37, R.id.voice_3, "field 'voice_3'");
        View view38 = (View) finder.findRequiredView(source, R.id.voice_4, "field 'voice_4'");
        target.voice_4 = (TextView) finder.castView(view38, R.id.voice_4, "field 'voice_4'");
        View view39 = (View) finder.findRequiredView(source, R.id.voice_1_time, "field 'voice_1_time'");
        target.voice_1_time = (TextView) finder.castView(view39, R.id.voice_1_time, "field 'voice_1_time'");
        View view40 = (View) finder.findRequiredView(source, R.id.voice_2_time, "field 'voice_2_time'");
        target.voice_2_time = (TextView) finder.castView(view40, R.id.voice_2_time, "field 'voice_2_time'");
        View view41 = (View) finder.findRequiredView(source, R.id.voice_3_time, "field 'voice_3_time'");
        target.voice_3_time = (TextView) finder.castView(view41, R.id.voice_3_time, "field 'voice_3_time'");
        View view42 = (View) finder.findRequiredView(source, R.id.voice_4_time, "field 'voice_4_time'");
        target.voice_4_time = (TextView) finder.castView(view42, R.id.voice_4_time, "field 'voice_4_time'");
        // The publish-time label uses the tv_time id while the field is named tvPublishTime.
        View view43 = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvPublishTime'");
        target.tvPublishTime = (TextView) finder.castView(view43, R.id.tv_time, "field 'tvPublishTime'");
        View view44 = (View) finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = (TextView) finder.castView(view44, R.id.tv_order_no, "field 'tvOrderNo'");
    }

    @Override
    public void unbind(T target) {
        // The base clears its own fields first, mirroring the order in bind.
        super.unbind(target);
        // The nulls follow the same order as bind; a field added to bind belongs here too.
        target.mRecyclerView = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvUserSex = null;
        target.tvUserAge = null;
        target.tvPatientType = null;
        target.tvPatientContent = null;
        target.tvPatientSex = null;
        target.tvTextDisease = null;
        target.itemMakeAppointIvReward = null;
        target.tvUserTips = null;
        target.rlReward = null;
        target.tvDiseaseContent = null;
        target.rbPatientEvaluation = null;
        target.tvUserComment = null;
        target.ll_evaluation = null;
        target.llPictures = null;
        target.ll_check_data = null;
        target.tv_patient_age = null;
        target.ll_voice = null;
        target.tv_user_chat = null;
        target.ll_publicEvalution = null;
        target.img_default = null;
        target.img_one = null;
        target.img_two = null;
        target.img_three = null;
        target.img_four = null;
        target.img_delete_one = null;
        target.img_delete_two = null;
        target.img_delete_three = null;
        target.img_delete_four = null;
        target.img_one_fl = null;
        target.img_two_fl = null;
        target.img_three_fl = null;
        target.img_four_fl = null;
        target.voice_1 = null;
        target.voice_2 = null;
        target.voice_3 = null;
        target.voice_4 = null;
        target.voice_1_time = null;
        target.voice_2_time = null;
        target.voice_3_time = null;
        target.voice_4_time = null;
        target.tvPublishTime = null;
        target.tvOrderNo = null;
    }
}
