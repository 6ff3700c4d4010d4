/*
 * Connects a nurse employment form fragment to its layout. bind looks up each required view,
 * stores it in the matching fragment field, and wires debounced click listeners to fragment
 * handlers; unbind nulls the stored fields. The base binder runs first in both bind and unbind, so
 * BaseFragment's own fields are handled before these. Views covered include the scroll view,
 * hospital and department text, several edit and container views, two checked and two selectable
 * items, work-time views, and the four-slot picture grid with its add and delete controls. bind
 * must run on a view hierarchy that contains every id listed.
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
 * T may be any subclass of EmployedInfoNurseFragment, since only that class's field and method
 * names are used.
 */
public class EmployedInfoNurseFragment$$ViewBinder<T extends EmployedInfoNurseFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  /**
   * target is final so the anonymous listeners can capture it, and each one keeps the fragment
   * reachable through the view it is attached to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A lookup that fails throws immediately, quoting its description, so fields later in this
    // sequence would be left unset. The lookup order only matters in that failure case.
    view = finder.findRequiredView(source, R.id.employed_nurse_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.employed_nurse_scrollview, "field 'mScrollView'");
    // castView converts the found view to each field's declared type, and a type mismatch in the
    // layout fails with the description text.
    view = finder.findRequiredView(source, R.id.employed_nurse_tv_hospital, "field 'employedNurseTvHospital'");
    target.employedNurseTvHospital = finder.castView(view, R.id.employed_nurse_tv_hospital, "field 'employedNurseTvHospital'");
    view = finder.findRequiredView(source, R.id.employed_nurse_tv_department, "field 'employedNurseTvDepartment'");
    target.employedNurseTvDepartment = finder.castView(view, R.id.employed_nurse_tv_department, "field 'employedNurseTvDepartment'");
    view = finder.findRequiredView(source, R.id.employed_nurse_et_goodat, "field 'employedNurseEtGoodat'");
    target.employedNurseEtGoodat = finder.castView(view, R.id.employed_nurse_et_goodat, "field 'employedNurseEtGoodat'");
    view = finder.findRequiredView(source, R.id.employed_nurse_et_edu, "field 'employedNurseEtEdu'");
    target.employedNurseEtEdu = finder.castView(view, R.id.employed_nurse_et_edu, "field 'employedNurseEtEdu'");
    view = finder.findRequiredView(source, R.id.employed_nurse_et_res, "field 'employedNurseEtRes'");
    target.employedNurseEtRes = finder.castView(view, R.id.employed_nurse_et_res, "field 'employedNurseEtRes'");
    // These two container fields are set here, while the rows with ids employed_nurse_rl_edu and
    // employed_nurse_rl_res get only click handlers further down.
    view = finder.findRequiredView(source, R.id.employed_nurse_ll_edu, "field 'employedNurseLlEdu'");
    target.employedNurseLlEdu = finder.castView(view, R.id.employed_nurse_ll_edu, "field 'employedNurseLlEdu'");
    view = finder.findRequiredView(source, R.id.employed_nurse_ll_res, "field 'employedNurseLlRes'");
    target.employedNurseLlRes = finder.castView(view, R.id.employed_nurse_ll_res, "field 'employedNurseLlRes'");
    view = finder.findRequiredView(source, R.id.employed_nurse_checkedone, "field 'employedNurseCheckedone'");
    target.employedNurseCheckedone = finder.castView(view, R.id.employed_nurse_checkedone, "field 'employedNurseCheckedone'");
    view = finder.findRequiredView(source, R.id.employed_nurse_checkedtwo, "field 'employedNurseCheckedtwo'");
    target.employedNurseCheckedtwo = finder.castView(view, R.id.employed_nurse_checkedtwo, "field 'employedNurseCheckedtwo'");
    view = finder.findRequiredView(source, R.id.employed_nurse_selectone_tv, "field 'employedNurseSelectone'");
    target.employedNurseSelectone = finder.castView(view, R.id.employed_nurse_selectone_tv, "field 'employedNurseSelectone'");
    view = finder.findRequiredView(source, R.id.employed_nurse_selecttwo_tv, "field 'employedNurseSelectTwo'");
    target.employedNurseSelectTwo = finder.castView(view, R.id.employed_nurse_selecttwo_tv, "field 'employedNurseSelectTwo'");
    // The ids for the next two fields differ only by "nurse" versus "nurses", and both must exist
    // because each lookup is required.
    view = finder.findRequiredView(source, R.id.employed_nurse_tv_work_time, "field 'employedNurseTVWorktime'");
    target.employedNurseTVWorktime = finder.castView(view, R.id.employed_nurse_tv_work_time, "field 'employedNurseTVWorktime'");
    view = finder.findRequiredView(source, R.id.employed_nurses_tv_work_time, "field 'employedNursesTVWorktime'");
    target.employedNursesTVWorktime = finder.castView(view, R.id.employed_nurses_tv_work_time, "field 'employedNursesTVWorktime'");
    // One lookup serves both the field and the listener. The view passed to selectWorktime is
    // therefore the same object stored in employedNurseRlWorktime.
    view = finder.findRequiredView(source, R.id.employed_nurse_rl_work_time, "field 'employedNurseRlWorktime' and method 'selectWorktime'");
    target.employedNurseRlWorktime = finder.castView(view, R.id.employed_nurse_rl_work_time, "field 'employedNurseRlWorktime'");
    // DebouncingOnClickListener suppresses further debounced clicks until the main thread
    // re-enables them, so a rapid double tap calls selectWorktime once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectWorktime(p0);
        }
      });
    // img_default is stored and also made clickable, with its clicks forwarded to choosePic
    // without an argument.
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.choosePic();
        }
      });
    // The image slots and frames use the same ids as the medical-beauty binder, so both fragments
    // share the picture-grid layout ids.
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
    // The two picture-area containers are bound after the slots here, but before them in the
    // medical-beauty binder. The final field values are the same either way unless a lookup fails.
    view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    // This row and the three after it have listeners but no fields. Each forwards the clicked row
    // view to its handler, so a handler can tell which view fired.
    view = finder.findRequiredView(source, R.id.employed_nurse_rl_hospital, "method 'selectHospital'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectHospital(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.employed_nurse_rl_department, "method 'selectDepartment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectDepartment(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.employed_nurse_rl_edu, "method 'eduContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.eduContent(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.employed_nurse_rl_res, "method 'resContent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.resContent(p0);
        }
      });
    // Each delete id calls the method with the matching ordinal, and the handlers take no
    // arguments. If the slots are reordered in the layout, these pairings must change with them.
    view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "method 'deletePicOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deletePicOne();
        }
      });
    view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "method 'deletePicTwo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deletePicTwo();
        }
      });
    view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "method 'deletePicThree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deletePicThree();
        }
      });
    view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "method 'deletePicFour'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deletePicFour();
        }
      });
    // addPicture is bound last here and uses employed_nurse_iv_selectpictures, whereas the
    // medical-beauty binder uses employed_care_iv_selectpictures for the same handler.
    view = finder.findRequiredView(source, R.id.employed_nurse_iv_selectpictures, "method 'addPicture'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addPicture(p0);
        }
      });
  }

  /**
   * Clears fields only; the listeners attached during bind stay set on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Every field assigned in bind is nulled here, including employedNurseRlWorktime, which also
    // carries a listener.
    target.mScrollView = null;
    target.employedNurseTvHospital = null;
    target.employedNurseTvDepartment = null;
    target.employedNurseEtGoodat = null;
    target.employedNurseEtEdu = null;
    target.employedNurseEtRes = null;
    target.employedNurseLlEdu = null;
    target.employedNurseLlRes = null;
    target.employedNurseCheckedone = null;
    target.employedNurseCheckedtwo = null;
    target.employedNurseSelectone = null;
    target.employedNurseSelectTwo = null;
    target.employedNurseTVWorktime = null;
    target.employedNursesTVWorktime = null;
    target.employedNurseRlWorktime = null;
    target.img_default = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.fr_one = null;
    target.fr_two = null;
    target.fr_three = null;
    target.fr_four = null;
    target.employedAddpicll = null;
    target.employedClickaddpicll = null;
  }
}
