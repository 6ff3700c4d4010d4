/*
 * Wires a fragment's layout to its fields and click handlers through ButterKnife. bind looks up
 * each required view in the given source, casts it to the type of the matching field on the target
 * fragment and stores it there; for some of those views, and for a few views that are not stored,
 * it also attaches a click listener that calls a handler method on the fragment. unbind undoes the
 * field half by setting every stored reference back to null. The base class's bind and unbind run
 * first in each direction, so inherited fields are handled before this fragment's own.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type parameter T lets the same binder serve EmployedInfoDoctorFragment and any subclass of
 * it. Because the fields are written directly from this class, they cannot be private on the
 * fragment.
 */
public class EmployedInfoDoctorFragment$$ViewBinder<T extends EmployedInfoDoctorFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * Each lookup goes through finder against source. The first view that is missing or has the
   * wrong type aborts binding with an exception, so fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Running the parent binder first fills any fields declared on the base fragment before this
    // layout's own views are assigned.
    super.bind(finder, target, source);

    // One local is reused for every lookup; it only needs to live long enough to be cast, or to
    // receive a listener, before the next lookup overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The quoted text is
    // only used to name the field in that failure message.
    view = finder.findRequiredView(source, R.id.service_setting_ll_department, "field 'serviceSettingLlDepartment'");
    // castView casts the found view to the declared type of serviceSettingLlDepartment. If the
    // layout uses a different widget class for this id, binding stops here with an error naming
    // the field.
    target.serviceSettingLlDepartment = finder.castView(view, R.id.service_setting_ll_department, "field 'serviceSettingLlDepartment'");
    view = finder.findRequiredView(source, R.id.employed_doctor_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.employed_doctor_scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.employed_docor_tv_hospital, "field 'employedDocorTvHospital'");
    target.employedDocorTvHospital = finder.castView(view, R.id.employed_docor_tv_hospital, "field 'employedDocorTvHospital'");
    view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    view = finder.findRequiredView(source, R.id.employed_docor_tv_department, "field 'employedDocorTvDepartment'");
    target.employedDocorTvDepartment = finder.castView(view, R.id.employed_docor_tv_department, "field 'employedDocorTvDepartment'");
    view = finder.findRequiredView(source, R.id.employed_docor_tv_symptom, "field 'employedDocorTvSymptom'");
    target.employedDocorTvSymptom = finder.castView(view, R.id.employed_docor_tv_symptom, "field 'employedDocorTvSymptom'");
    view = finder.findRequiredView(source, R.id.employed_doctor_checkedone, "field 'employedDoctorCheckedone'");
    target.employedDoctorCheckedone = finder.castView(view, R.id.employed_doctor_checkedone, "field 'employedDoctorCheckedone'");
    view = finder.findRequiredView(source, R.id.employed_doctor_checkedtwo, "field 'employedDoctorCheckedtwo'");
    target.employedDoctorCheckedtwo = finder.castView(view, R.id.employed_doctor_checkedtwo, "field 'employedDoctorCheckedtwo'");
    view = finder.findRequiredView(source, R.id.employed_doctor_tv_selectone, "field 'employedDoctorTvSelectone'");
    target.employedDoctorTvSelectone = finder.castView(view, R.id.employed_doctor_tv_selectone, "field 'employedDoctorTvSelectone'");
    view = finder.findRequiredView(source, R.id.employed_doctor_tv_selecttwo, "field 'employedDoctorTvSelecttwo'");
    target.employedDoctorTvSelecttwo = finder.castView(view, R.id.employed_doctor_tv_selecttwo, "field 'employedDoctorTvSelecttwo'");
    view = finder.findRequiredView(source, R.id.employed_doctor_tv_selectthree, "field 'employedDoctorTvSelectthree'");
    target.employedDoctorTvSelectthree = finder.castView(view, R.id.employed_doctor_tv_selectthree, "field 'employedDoctorTvSelectthree'");
    // The description names both the field and the handler because this one view is stored and
    // also gets a click listener. A lookup failure reports both uses.
    view = finder.findRequiredView(source, R.id.employed_doctor_iv_selectpictures, "field 'employedDoctorIvSelectpictures' and method 'addPicture'");
    target.employedDoctorIvSelectpictures = finder.castView(view, R.id.employed_doctor_iv_selectpictures, "field 'employedDoctorIvSelectpictures'");
    // DebouncingOnClickListener drops a second click that arrives before it has re-enabled itself
    // on a later main-thread pass. This keeps a quick double tap from running addPicture twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed through, so addPicture receives the same view that is
          // stored in employedDoctorIvSelectpictures.
          target.addPicture(p0);
        }
      });
    // The hospital, department, symptom, work-time and level rows each follow the same pattern:
    // store the row, then route its clicks to a matching select handler on the fragment.
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_hospital, "field 'employedDoctorRlHospital' and method 'selectHospital'");
    target.employedDoctorRlHospital = finder.castView(view, R.id.employed_doctor_rl_hospital, "field 'employedDoctorRlHospital'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.selectHospital(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_department, "field 'employedDoctorRlDepartment' and method 'selectDepartment'");
    target.employedDoctorRlDepartment = finder.castView(view, R.id.employed_doctor_rl_department, "field 'employedDoctorRlDepartment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.selectDepartment(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_symptom, "field 'employedDoctorRlSymptom' and method 'selectSymptom'");
    target.employedDoctorRlSymptom = finder.castView(view, R.id.employed_doctor_rl_symptom, "field 'employedDoctorRlSymptom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.selectSymptom(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.employed_doctor_ll_edu, "field 'employedDoctorLlEdu'");
    target.employedDoctorLlEdu = finder.castView(view, R.id.employed_doctor_ll_edu, "field 'employedDoctorLlEdu'");
    view = finder.findRequiredView(source, R.id.employed_doctor_ll_res, "field 'employedDoctorLlRes'");
    target.employedDoctorLlRes = finder.castView(view, R.id.employed_doctor_ll_res, "field 'employedDoctorLlRes'");
    view = finder.findRequiredView(source, R.id.employed_doctor_et_goodat, "field 'employedDoctorEtGoodat'");
    target.employedDoctorEtGoodat = finder.castView(view, R.id.employed_doctor_et_goodat, "field 'employedDoctorEtGoodat'");
    view = finder.findRequiredView(source, R.id.employed_doctor_et_edu, "field 'employedDoctorEtEdu'");
    target.employedDoctorEtEdu = finder.castView(view, R.id.employed_doctor_et_edu, "field 'employedDoctorEtEdu'");
    view = finder.findRequiredView(source, R.id.employed_info_tv_searchresult, "field 'employedInfoTvSearchresult'");
    target.employedInfoTvSearchresult = finder.castView(view, R.id.employed_info_tv_searchresult, "field 'employedInfoTvSearchresult'");
    view = finder.findRequiredView(source, R.id.employed_doctor_et_res, "field 'employedDoctorEtRes'");
    target.employedDoctorEtRes = finder.castView(view, R.id.employed_doctor_et_res, "field 'employedDoctorEtRes'");
    // This id and the one bound next differ only in spelling, doctor versus docor. They are two
    // separate views held in two separate fields, so renaming either id in the layout must keep
    // them apart.
    view = finder.findRequiredView(source, R.id.employed_doctor_tv_work_time, "field 'employedDoctorTVWorktime'");
    target.employedDoctorTVWorktime = finder.castView(view, R.id.employed_doctor_tv_work_time, "field 'employedDoctorTVWorktime'");
    view = finder.findRequiredView(source, R.id.employed_docor_tv_work_time, "field 'employedDocorTVWorktime'");
    target.employedDocorTVWorktime = finder.castView(view, R.id.employed_docor_tv_work_time, "field 'employedDocorTVWorktime'");
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_work_time, "field 'employedDoctorRlWorktime' and method 'selectWorktime'");
    target.employedDoctorRlWorktime = finder.castView(view, R.id.employed_doctor_rl_work_time, "field 'employedDoctorRlWorktime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.selectWorktime(p0);
        }
      });
    // The level views repeat the work-time arrangement: two text fields with doctor and docor ids,
    // followed by a clickable row.
    view = finder.findRequiredView(source, R.id.employed_doctor_tv_level, "field 'employedDoctorTVLevel'");
    target.employedDoctorTVLevel = finder.castView(view, R.id.employed_doctor_tv_level, "field 'employedDoctorTVLevel'");
    view = finder.findRequiredView(source, R.id.employed_docor_tv_level, "field 'employedDocorTVLevel'");
    target.employedDocorTVLevel = finder.castView(view, R.id.employed_docor_tv_level, "field 'employedDocorTVLevel'");
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_level, "field 'employedDoctorRlLevel' and method 'selectLevel'");
    target.employedDoctorRlLevel = finder.castView(view, R.id.employed_doctor_rl_level, "field 'employedDoctorRlLevel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.selectLevel(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    // Unlike the other handlers, choosePic is called with no arguments. The clicked view is
    // discarded, and the fragment has to reach the image through img_default if it needs it.
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.choosePic();
        }
      });
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one'");
    target.fr_one = finder.castView(view, R.id.insert_pic_fram_one, "field 'fr_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two'");
    target.fr_two = finder.castView(view, R.id.insert_pic_fram_two, "field 'fr_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three'");
    target.fr_three = finder.castView(view, R.id.insert_pic_fram_three, "field 'fr_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four'");
    target.fr_four = finder.castView(view, R.id.insert_pic_fram_four, "field 'fr_four'");
    // This view is looked up only to attach a listener and is never stored. Its description
    // therefore mentions just the method, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_education, "method 'eduContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.eduContent(p0);
        }
      });
    // Like the education row above, the result row is clickable but has no field on the fragment.
    view = finder.findRequiredView(source, R.id.employed_doctor_rl_result, "method 'resContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.resContent(p0);
        }
      });
    // Each delete button maps to one fixed handler with no arguments. Buttons one through four
    // call deletePicOne through deletePicFour, so the slot is fixed by which button was tapped and
    // not by any parameter.
    view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "method 'deletePicOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.deletePicOne();
        }
      });
    view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "method 'deletePicTwo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.deletePicTwo();
        }
      });
    view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "method 'deletePicThree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.deletePicThree();
        }
      });
    view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "method 'deletePicFour'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.deletePicFour();
        }
      });
  }

  /**
   * Clears only what bind stored on the fragment. The listeners set on the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    // The parent unbind clears the base fragment's fields before this class clears its own, which
    // is the same parent-first order that bind uses.
    super.unbind(target);

    // The fields are nulled in the order bind assigned them. Any field added to bind needs a
    // matching line here, or the fragment keeps a reference to that view after unbinding.
    target.serviceSettingLlDepartment = null;
    target.mScrollView = null;
    target.employedDocorTvHospital = null;
    target.employedAddpicll = null;
    target.employedDocorTvDepartment = null;
    target.employedDocorTvSymptom = null;
    target.employedDoctorCheckedone = null;
    target.employedDoctorCheckedtwo = null;
    target.employedDoctorTvSelectone = null;
    target.employedDoctorTvSelecttwo = null;
    target.employedDoctorTvSelectthree = null;
    target.employedDoctorIvSelectpictures = null;
    target.employedDoctorRlHospital = null;
    target.employedDoctorRlDepartment = null;
    target.employedDoctorRlSymptom = null;
    target.employedDoctorLlEdu = null;
    target.employedDoctorLlRes = null;
    target.employedDoctorEtGoodat = null;
    target.employedDoctorEtEdu = null;
    target.employedInfoTvSearchresult = null;
    target.employedDoctorEtRes = null;
    target.employedDoctorTVWorktime = null;
    target.employedDocorTVWorktime = null;
    target.employedDoctorRlWorktime = null;
    target.employedDoctorTVLevel = null;
    target.employedDocorTVLevel = null;
    target.employedDoctorRlLevel = null;
    target.employedClickaddpicll = null;
    // img_default is cleared along with the four image slots. Its click listener stays on the
    // view, so a click that is already queued can still reach choosePic after this point.
    target.img_default = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    // The four frames are the last fields bind stores, so clearing them ends the list. The
    // listener-only rows and delete buttons never had fields and need no entries.
    target.fr_one = null;
    target.fr_two = null;
    target.fr_three = null;
    target.fr_four = null;
  }
}
