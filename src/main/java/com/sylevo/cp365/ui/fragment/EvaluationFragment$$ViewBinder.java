/*
 * Binds EvaluationFragment after its base binder: the user name, sex and age views, the evaluation
 * list and its container, the user and patient sign views with their signature images, the confirm
 * area and the agreement block. Three taps are routed: the user sign view to goSignUser, the
 * patient sign view to goSign and the confirm view to goUploadPic. unbind clears all twelve
 * fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class EvaluationFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.EvaluationFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'user_sex'");
    target.user_sex = finder.castView(view, R.id.user_sex, "field 'user_sex'");
    view = finder.findRequiredView(source, R.id.user_age, "field 'user_age'");
    target.user_age = finder.castView(view, R.id.user_age, "field 'user_age'");
    // Two separate ids back the list: ll_evaluation_list goes into LLEvaluationList and
    // evaluation_list goes into evaluationList.
    view = finder.findRequiredView(source, R.id.ll_evaluation_list, "field 'LLEvaluationList'");
    target.LLEvaluationList = finder.castView(view, R.id.ll_evaluation_list, "field 'LLEvaluationList'");
    view = finder.findRequiredView(source, R.id.evaluation_list, "field 'evaluationList'");
    target.evaluationList = finder.castView(view, R.id.evaluation_list, "field 'evaluationList'");
    // Each sign view is paired with an image view bound right after it: userSignPic here and
    // patientSignPic for the patient.
    view = finder.findRequiredView(source, R.id.evaluation_user_sign, "field 'evaluation_user_sign' and method 'goSignUser'");
    target.evaluation_user_sign = finder.castView(view, R.id.evaluation_user_sign, "field 'evaluation_user_sign'");
    // Debounced, so a quick double tap makes a single goSignUser call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goSignUser();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_evaluation_user_sign, "field 'userSignPic'");
    target.userSignPic = finder.castView(view, R.id.iv_evaluation_user_sign, "field 'userSignPic'");
    view = finder.findRequiredView(source, R.id.ll_evaluation_sign_sure, "field 'll_evaluation_sign_sure'");
    target.ll_evaluation_sign_sure = finder.castView(view, R.id.ll_evaluation_sign_sure, "field 'll_evaluation_sign_sure'");
    // goSign is the patient's handler, while goSignUser above is the user's.
    view = finder.findRequiredView(source, R.id.evaluation_patient_sign, "field 'evaluation_patient_sign' and method 'goSign'");
    target.evaluation_patient_sign = finder.castView(view, R.id.evaluation_patient_sign, "field 'evaluation_patient_sign'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goSign();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_evaluation_patient_sign, "field 'patientSignPic'");
    target.patientSignPic = finder.castView(view, R.id.iv_evaluation_patient_sign, "field 'patientSignPic'");
    // evaluation_sign_sure is the tap target; ll_evaluation_sign_sure above is bound as a field
    // only, with no listener.
    view = finder.findRequiredView(source, R.id.evaluation_sign_sure, "field 'evaluation_sign_sure' and method 'goUploadPic'");
    target.evaluation_sign_sure = finder.castView(view, R.id.evaluation_sign_sure, "field 'evaluation_sign_sure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goUploadPic();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_evaluation_agreement, "field 'evaluationAgreement'");
    target.evaluationAgreement = finder.castView(view, R.id.ll_evaluation_agreement, "field 'evaluationAgreement'");
  }

  /**
   * super.unbind runs first so the base fields are released too, and the fields are then cleared
   * in the same order as in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.user_name = null;
    target.user_sex = null;
    target.user_age = null;
    target.LLEvaluationList = null;
    target.evaluationList = null;
    target.evaluation_user_sign = null;
    target.userSignPic = null;
    target.ll_evaluation_sign_sure = null;
    target.evaluation_patient_sign = null;
    target.patientSignPic = null;
    target.evaluation_sign_sure = null;
    target.evaluationAgreement = null;
  }
}
