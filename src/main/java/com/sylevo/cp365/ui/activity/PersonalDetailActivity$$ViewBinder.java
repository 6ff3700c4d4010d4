/*
 * Copies view references from an inflated layout into the fields of a PersonalDetailActivity and
 * clears them again. bind first lets the base binder handle inherited fields, then for each field
 * looks the view up by resource id and casts it to the field's declared type; unbind nulls the
 * same fields after the base unbind has run. Both methods must stay in step with the @Bind
 * annotations in the activity: a field added there needs a lookup here and a matching null
 * assignment, or it stays unset or keeps a stale view after unbinding.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * T is bounded by PersonalDetailActivity, so an instance of any subclass can be passed and its
 * inherited fields are set. Extending the base binder chains the binding of fields declared higher
 * up the hierarchy.
 */
public class PersonalDetailActivity$$ViewBinder<T extends PersonalDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder abstracts how that search is done.
   * Every lookup below is required, so this must run after the layout holding all these ids has
   * been set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Inherited fields are bound before this class's own, so a failure in the base binder stops
    // binding before any field below is touched.
    super.bind(finder, target, source);

    // Reused for each lookup; it only holds the untyped view between findRequiredView and
    // castView.
    View view;
    // findRequiredView fails with an exception when the id is absent from the layout; the quoted
    // string names the field so that error points at the right one.
    view = finder.findRequiredView(source, R.id.employed_services_content, "field 'mServicesContent'");
    // castView converts to the field's declared type, TextView here; a widget of another type
    // under this id makes it throw rather than assign.
    target.mServicesContent = finder.castView(view, R.id.employed_services_content, "field 'mServicesContent'");
    view = finder.findRequiredView(source, R.id.employed_range_content, "field 'mRangeContent'");
    target.mRangeContent = finder.castView(view, R.id.employed_range_content, "field 'mRangeContent'");
    view = finder.findRequiredView(source, R.id.employed_hospital_content, "field 'mHospitalContent'");
    target.mHospitalContent = finder.castView(view, R.id.employed_hospital_content, "field 'mHospitalContent'");
    view = finder.findRequiredView(source, R.id.employed_department_content, "field 'mDepartmentContent'");
    target.mDepartmentContent = finder.castView(view, R.id.employed_department_content, "field 'mDepartmentContent'");
    view = finder.findRequiredView(source, R.id.employed_symptom_content, "field 'mSymptomContent'");
    target.mSymptomContent = finder.castView(view, R.id.employed_symptom_content, "field 'mSymptomContent'");
    view = finder.findRequiredView(source, R.id.detail_doctor_ll, "field 'detailDoctorLl'");
    target.detailDoctorLl = finder.castView(view, R.id.detail_doctor_ll, "field 'detailDoctorLl'");
    view = finder.findRequiredView(source, R.id.employed_experience_content, "field 'mExperienceContent'");
    target.mExperienceContent = finder.castView(view, R.id.employed_experience_content, "field 'mExperienceContent'");
    view = finder.findRequiredView(source, R.id.employed_workingunit_content, "field 'mWorkingunitContent'");
    target.mWorkingunitContent = finder.castView(view, R.id.employed_workingunit_content, "field 'mWorkingunitContent'");
    // The three editable fields bound from here on (goodat, edu, res) are the ones the activity
    // reads and sends when the commit button is pressed.
    view = finder.findRequiredView(source, R.id.employed_doctor_et_goodat, "field 'mDoctorEtGoodat'");
    target.mDoctorEtGoodat = finder.castView(view, R.id.employed_doctor_et_goodat, "field 'mDoctorEtGoodat'");
    view = finder.findRequiredView(source, R.id.employed_goodat_title, "field 'mGoodatTitle'");
    target.mGoodatTitle = finder.castView(view, R.id.employed_goodat_title, "field 'mGoodatTitle'");
    // The quoted name follows the field's own spelling, lowercase e included, so an error message
    // matches the field as declared.
    view = finder.findRequiredView(source, R.id.id_employed_info_tv_educationbg, "field 'meducationTitle'");
    target.meducationTitle = finder.castView(view, R.id.id_employed_info_tv_educationbg, "field 'meducationTitle'");
    view = finder.findRequiredView(source, R.id.employed_doctor_et_edu, "field 'mDoctorEtEdu'");
    target.mDoctorEtEdu = finder.castView(view, R.id.employed_doctor_et_edu, "field 'mDoctorEtEdu'");
    view = finder.findRequiredView(source, R.id.employed_doctor_et_res, "field 'mDoctorEtRes'");
    target.mDoctorEtRes = finder.castView(view, R.id.employed_doctor_et_res, "field 'mDoctorEtRes'");
    // Bound as a Button; the activity sets its click listener and switches its enabled state and
    // background together.
    view = finder.findRequiredView(source, R.id.employed_commit_btn, "field 'mCommitBtn'");
    target.mCommitBtn = finder.castView(view, R.id.employed_commit_btn, "field 'mCommitBtn'");
    view = finder.findRequiredView(source, R.id.employed_doctor_ll_res, "field 'mDoctorLlRes'");
    target.mDoctorLlRes = finder.castView(view, R.id.employed_doctor_ll_res, "field 'mDoctorLlRes'");
    view = finder.findRequiredView(source, R.id.detail_nurseworker_ll, "field 'detailNurseworkerLl'");
    target.detailNurseworkerLl = finder.castView(view, R.id.detail_nurseworker_ll, "field 'detailNurseworkerLl'");
    view = finder.findRequiredView(source, R.id.employed_workingunit_rl, "field 'workingunit_rl'");
    target.workingunit_rl = finder.castView(view, R.id.employed_workingunit_rl, "field 'workingunit_rl'");
    view = finder.findRequiredView(source, R.id.employed_symptom_rl, "field 'symptom_rl'");
    target.symptom_rl = finder.castView(view, R.id.employed_symptom_rl, "field 'symptom_rl'");
    view = finder.findRequiredView(source, R.id.id_employed_doctor_rl_picture, "field 'picture_title_rl'");
    target.picture_title_rl = finder.castView(view, R.id.id_employed_doctor_rl_picture, "field 'picture_title_rl'");
    view = finder.findRequiredView(source, R.id.id_employed_doctor_rl_result, "field 'employed_result_rl'");
    target.employed_result_rl = finder.castView(view, R.id.id_employed_doctor_rl_result, "field 'employed_result_rl'");
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_picture_content, "field 'picture_list_ll'");
    target.picture_list_ll = finder.castView(view, R.id.employed_doctor_rl_picture_content, "field 'picture_list_ll'");
    view = finder.findRequiredView(source, R.id.employed_practicetime_content, "field 'mPracticeTimeContent'");
    target.mPracticeTimeContent = finder.castView(view, R.id.employed_practicetime_content, "field 'mPracticeTimeContent'");
    // The picture block: one default image, four numbered images, four delete icons and four
    // frames. The activity hides the default image and delete icons, and shows a frame only when
    // its certificate photo URL is non-empty.
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "field 'img_delete_one'");
    target.img_delete_one = finder.castView(view, R.id.insert_pic_delete_one, "field 'img_delete_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "field 'img_delete_two'");
    target.img_delete_two = finder.castView(view, R.id.insert_pic_delete_two, "field 'img_delete_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "field 'img_delete_three'");
    target.img_delete_three = finder.castView(view, R.id.insert_pic_delete_three, "field 'img_delete_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "field 'img_delete_four'");
    target.img_delete_four = finder.castView(view, R.id.insert_pic_delete_four, "field 'img_delete_four'");
    // The frames wrap the numbered images; the activity attaches its click listeners to these
    // frames, not to the images themselves.
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'img_one_fl'");
    target.img_one_fl = finder.castView(view, R.id.insert_pic_fram_one, "field 'img_one_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'img_two_fl'");
    target.img_two_fl = finder.castView(view, R.id.insert_pic_fram_two, "field 'img_two_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'img_three_fl'");
    target.img_three_fl = finder.castView(view, R.id.insert_pic_fram_three, "field 'img_three_fl'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'img_four_fl'");
    target.img_four_fl = finder.castView(view, R.id.insert_pic_fram_four, "field 'img_four_fl'");
  }

  /**
   * Clears every field bound above so the activity holds no view references after unbinding; any
   * of these fields read after this point is null.
   */
  @Override public void unbind(T target) {
    // Inherited fields are cleared by the base binder before this class's own.
    super.unbind(target);

    target.mServicesContent = null;
    target.mRangeContent = null;
    target.mHospitalContent = null;
    target.mDepartmentContent = null;
    target.mSymptomContent = null;
    target.detailDoctorLl = null;
    target.mExperienceContent = null;
    target.mWorkingunitContent = null;
    target.mDoctorEtGoodat = null;
    target.mGoodatTitle = null;
    target.meducationTitle = null;
    target.mDoctorEtEdu = null;
    target.mDoctorEtRes = null;
    target.mCommitBtn = null;
    target.mDoctorLlRes = null;
    target.detailNurseworkerLl = null;
    target.workingunit_rl = null;
    target.symptom_rl = null;
    target.picture_title_rl = null;
    target.employed_result_rl = null;
    target.picture_list_ll = null;
    target.mPracticeTimeContent = null;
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
  }
}
