/*
 * Connects the fragment's fields to views in its layout, and routes taps on some of those views to
 * fragment methods, using ButterKnife. bind looks up each view by resource id in the given source,
 * casts it to the field's type and stores it on the target. For clickable views, bind then
 * installs a debouncing listener that calls the matching target method. unbind clears every field
 * that bind assigned here. The superclass binder handles the base fragment's fields, and both
 * methods call it first so base and subclass bindings are set and cleared together.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The generic bound lets one binder serve this fragment or any subclass of it, since every member
 * it touches is reached through T.
 */
public class EmployedInfoAccompanyingFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.EmployedInfoAccompanyingFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  /**
   * Runs all lookups in a fixed order against a single finder and source. A required view missing
   * from the layout raises an exception at that point, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base fragment's views are bound before this fragment's own, so anything the superclass
    // binder sets is already in place here.
    super.bind(finder, target, source);

    // One scratch reference is reused by every lookup. Each listener is attached to the view just
    // found, before the next lookup overwrites the variable.
    View view;
    // The quoted text names the field and any method bound to this id. The finder puts it into the
    // error it raises when the id has no view.
    view = finder.findRequiredView(source, R.id.employed_acc_scrollview, "field 'mScrollView'");
    // castView converts the plain View to the field's declared type, so a layout element of the
    // wrong class fails here rather than later inside the fragment.
    target.mScrollView = finder.castView(view, R.id.employed_acc_scrollview, "field 'mScrollView'");
    // This id feeds both a field and a click handler. A single lookup serves both, so the listener
    // below is set on the same view object that was stored.
    view = finder.findRequiredView(source, R.id.employed_acc_rl_experience, "field 'employedAccRlExperience' and method 'selectExperience'");
    target.employedAccRlExperience = finder.castView(view, R.id.employed_acc_rl_experience, "field 'employedAccRlExperience'");
    // DebouncingOnClickListener keeps rapid repeat taps from firing the handler again straight
    // away.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through unchanged as the handler's argument. target is
          // captured from the final parameter, so the listener keeps calling the fragment it was
          // bound with.
          target.selectExperience(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.employed_acc_et_goodat, "field 'employedAccEtGoodat'");
    target.employedAccEtGoodat = finder.castView(view, R.id.employed_acc_et_goodat, "field 'employedAccEtGoodat'");
    view = finder.findRequiredView(source, R.id.employed_acc_rl_edu, "field 'employedAccRlEdu' and method 'eduContent'");
    target.employedAccRlEdu = finder.castView(view, R.id.employed_acc_rl_edu, "field 'employedAccRlEdu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.eduContent(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.employed_acc_et_edu, "field 'employedAccEtEdu'");
    target.employedAccEtEdu = finder.castView(view, R.id.employed_acc_et_edu, "field 'employedAccEtEdu'");
    view = finder.findRequiredView(source, R.id.employed_acc_rl_res, "field 'employedAccRlRes' and method 'resContent'");
    target.employedAccRlRes = finder.castView(view, R.id.employed_acc_rl_res, "field 'employedAccRlRes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.resContent(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.employed_acc_et_res, "field 'employedAccEtRes'");
    target.employedAccEtRes = finder.castView(view, R.id.employed_acc_et_res, "field 'employedAccEtRes'");
    // The two checked views are bound as fields only, so any toggling between them is left to the
    // fragment.
    view = finder.findRequiredView(source, R.id.employed_accompanying_checkedone, "field 'employedAccompanyingCheckedone'");
    target.employedAccompanyingCheckedone = finder.castView(view, R.id.employed_accompanying_checkedone, "field 'employedAccompanyingCheckedone'");
    view = finder.findRequiredView(source, R.id.employed_accompanying_checkedtwo, "field 'employedAccompanyingCheckedtwo'");
    target.employedAccompanyingCheckedtwo = finder.castView(view, R.id.employed_accompanying_checkedtwo, "field 'employedAccompanyingCheckedtwo'");
    view = finder.findRequiredView(source, R.id.employed_acc_ll_edu, "field 'employedAccLlEdu'");
    target.employedAccLlEdu = finder.castView(view, R.id.employed_acc_ll_edu, "field 'employedAccLlEdu'");
    view = finder.findRequiredView(source, R.id.employed_acc_ll_res, "field 'employedAccLlRes'");
    target.employedAccLlRes = finder.castView(view, R.id.employed_acc_ll_res, "field 'employedAccLlRes'");
    view = finder.findRequiredView(source, R.id.employed_tv_experience, "field 'employedTvExperience'");
    target.employedTvExperience = finder.castView(view, R.id.employed_tv_experience, "field 'employedTvExperience'");
    view = finder.findRequiredView(source, R.id.confirm_acc_dialog_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.confirm_acc_dialog_btn, "field 'confirmBtn'");
    // This id is looked up in the same source as the rest, so it must exist in this fragment's
    // layout for binding to get past this point.
    view = finder.findRequiredView(source, R.id.list, "field 'mHllist'");
    target.mHllist = finder.castView(view, R.id.list, "field 'mHllist'");
    view = finder.findRequiredView(source, R.id.employed_acc_deletehospital, "field 'deleteHospitalLl'");
    target.deleteHospitalLl = finder.castView(view, R.id.employed_acc_deletehospital, "field 'deleteHospitalLl'");
    view = finder.findRequiredView(source, R.id.select_hos_ll, "field 'selectHosLl'");
    target.selectHosLl = finder.castView(view, R.id.select_hos_ll, "field 'selectHosLl'");
    view = finder.findRequiredView(source, R.id.employed_acc_rl_hos, "field 'employedHosRl'");
    target.employedHosRl = finder.castView(view, R.id.employed_acc_rl_hos, "field 'employedHosRl'");
    view = finder.findRequiredView(source, R.id.employed_accompanying_checkedhos, "field 'employedAccCheckedHosIv'");
    target.employedAccCheckedHosIv = finder.castView(view, R.id.employed_accompanying_checkedhos, "field 'employedAccCheckedHosIv'");
    // Like the experience, education and res rows above, this view is both stored in a field and
    // made clickable.
    view = finder.findRequiredView(source, R.id.employed_acc_addhospital, "field 'hosaddRl' and method 'addHospital'");
    target.hosaddRl = finder.castView(view, R.id.employed_acc_addhospital, "field 'hosaddRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addHospital(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.experience_Ll, "field 'experienceLl'");
    target.experienceLl = finder.castView(view, R.id.experience_Ll, "field 'experienceLl'");
    view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    // The default picture view is both stored and clickable. choosePic takes no argument, so the
    // listener drops the clicked view.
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
    // The four picture slots and their four frames are bound as plain fields with no handlers. The
    // click handlers for this area sit on the delete views bound further down.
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
    // From here on, views get click handlers but no field. The fragment therefore cannot reference
    // them directly, and unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.employed_acc_iv_selectpictures, "method 'addPicture'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addPicture(p0);
        }
      });
    // Each delete view calls its own no-argument method, one per slot, so the clicked view is not
    // needed to tell the slots apart.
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
  }

  /**
   * Sets each field assigned in bind back to null, so the fragment stops referring to these views
   * after unbinding. The listeners set in bind are left on their views.
   */
  @Override public void unbind(T target) {
    // The superclass clears the base fragment's fields first, mirroring the order used in bind.
    super.unbind(target);

    // The list follows the order of bind. A field added to bind needs a matching line here, or it
    // keeps its view after unbinding.
    target.mScrollView = null;
    target.employedAccRlExperience = null;
    target.employedAccEtGoodat = null;
    target.employedAccRlEdu = null;
    target.employedAccEtEdu = null;
    target.employedAccRlRes = null;
    target.employedAccEtRes = null;
    target.employedAccompanyingCheckedone = null;
    target.employedAccompanyingCheckedtwo = null;
    target.employedAccLlEdu = null;
    target.employedAccLlRes = null;
    target.employedTvExperience = null;
    target.confirmBtn = null;
    target.mHllist = null;
    target.deleteHospitalLl = null;
    target.selectHosLl = null;
    target.employedHosRl = null;
    target.employedAccCheckedHosIv = null;
    target.hosaddRl = null;
    target.experienceLl = null;
    target.employedAddpicll = null;
    target.employedClickaddpicll = null;
    target.img_default = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.fr_one = null;
    target.fr_two = null;
    target.fr_three = null;
    target.fr_four = null;
  }
}
