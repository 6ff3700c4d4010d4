/*
 * Connects a medical-beauty employment form fragment to its layout. bind looks up each required
 * view by resource id, casts it into the matching fragment field, and attaches debounced click
 * listeners that forward to fragment methods. unbind clears those fields again. The base binder
 * runs first in both directions, so fields declared on BaseFragment are set before this class's
 * own fields and cleared before them. bind needs the view hierarchy behind source to exist
 * already, and the fragment should not read these fields after unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The bound T may be any subclass of EmployedInfoMedicalBeautyFragment, because every access below
 * goes through that class's field and method names.
 */
public class EmployedInfoMedicalBeautyFragment$$ViewBinder<T extends EmployedInfoMedicalBeautyFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it, and each listener keeps a
   * reference to the fragment for as long as a view holds that listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, quoting this description, when the id is absent from the layout, so
    // a missing view stops binding at once. Every field after that point stays unset.
    view = finder.findRequiredView(source, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
    // castView converts to the declared type of confirmBtn, and it fails with the same description
    // text if the element under this id has a different type.
    target.confirmBtn = finder.castView(view, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.employed_hospital_tv_selectone, "field 'tv_employed_hospital'");
    target.tv_employed_hospital = finder.castView(view, R.id.employed_hospital_tv_selectone, "field 'tv_employed_hospital'");
    view = finder.findRequiredView(source, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
    target.cuirutishitv = finder.castView(view, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
    view = finder.findRequiredView(source, R.id.employed_cb_beauty, "field 'mCbEmployed_beauty'");
    target.mCbEmployed_beauty = finder.castView(view, R.id.employed_cb_beauty, "field 'mCbEmployed_beauty'");
    // One lookup serves both the field and the click handler, so the listener goes on the exact
    // view stored in mTvEmployed_protocal.
    view = finder.findRequiredView(source, R.id.employed_tv_protocal, "field 'mTvEmployed_protocal' and method 'checkProtocal'");
    target.mTvEmployed_protocal = finder.castView(view, R.id.employed_tv_protocal, "field 'mTvEmployed_protocal'");
    // DebouncingOnClickListener ignores further debounced clicks until the main thread re-enables
    // them, so a quick double tap reaches checkProtocal only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.checkProtocal();
        }
      });
    view = finder.findRequiredView(source, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
    target.employedTvExperience = finder.castView(view, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
    view = finder.findRequiredView(source, R.id.employed_my_introduction_et, "field 'et_my_introduction'");
    target.et_my_introduction = finder.castView(view, R.id.employed_my_introduction_et, "field 'et_my_introduction'");
    view = finder.findRequiredView(source, R.id.experience_care_Ll, "field 'experiencecareLl'");
    target.experiencecareLl = finder.castView(view, R.id.experience_care_Ll, "field 'experiencecareLl'");
    view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    // The default picture view is kept as img_default and is also made clickable, with its clicks
    // forwarded to choosePic.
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
    // The four image slots and the four frames that follow use the same ids as the nurse form's
    // binder, so both fragments expect the same picture-grid pieces in their layouts.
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
    // This row gets a listener but no field, so the fragment has no direct reference to the row
    // view after binding.
    view = finder.findRequiredView(source, R.id.employed_level_rl, "method 'selectLevel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectLevel();
        }
      });
    view = finder.findRequiredView(source, R.id.employed_care_iv_selectpictures, "method 'addPicture'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Unlike the other handlers in this binder, addPicture receives the clicked view as its
          // argument.
          target.addPicture(p0);
        }
      });
    // Each delete id calls the method with the matching ordinal. If the layout's slots are
    // reordered, these pairings must be kept in step with them.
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
   * Only fields are cleared here, and the listeners attached in bind remain set on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Every field that bind assigns is nulled here, so the fragment stops holding references to
    // the views of the unbound hierarchy.
    target.confirmBtn = null;
    target.tv_employed_hospital = null;
    target.cuirutishitv = null;
    target.mCbEmployed_beauty = null;
    target.mTvEmployed_protocal = null;
    target.employedTvExperience = null;
    target.et_my_introduction = null;
    target.experiencecareLl = null;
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
