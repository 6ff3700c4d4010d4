/*
 * Binds CompleteInfoStep1Fragment's views and clicks after the base fragment binder has run. The
 * name and ID card inputs, the gender labels and the images become fields. Taps on the emergency
 * contact, ID card photo, delete icon, photo image and the two completeinfo_step1 gender views go
 * to the fragment's handlers. unbind nulls every field it set, in the same order, after the base
 * unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class CompleteInfoStep1Fragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.CompleteInfoStep1Fragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // castView casts to the field's type, and a mismatch fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.completeInfo_step1_et_username, "field 'completeInfoStep1EtUsername'");
    target.completeInfoStep1EtUsername = finder.castView(view, R.id.completeInfo_step1_et_username, "field 'completeInfoStep1EtUsername'");
    view = finder.findRequiredView(source, R.id.completeInfo_step1_et_idcard, "field 'completeInfoStep1EtIdcard'");
    target.completeInfoStep1EtIdcard = finder.castView(view, R.id.completeInfo_step1_et_idcard, "field 'completeInfoStep1EtIdcard'");
    // The description names both uses, so a missing view is reported as needed by both the field
    // and the click handler.
    view = finder.findRequiredView(source, R.id.emergency_contract_tv, "field 'tv_emergency_contract' and method 'selectEmergencyContract'");
    target.tv_emergency_contract = finder.castView(view, R.id.emergency_contract_tv, "field 'tv_emergency_contract'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectEmergencyContract();
        }
      });
    // tv_male and tv_female are bound as fields only. Gender taps go through the
    // completeinfo_step1 male and female views below.
    view = finder.findRequiredView(source, R.id.male_tv, "field 'tv_male'");
    target.tv_male = finder.castView(view, R.id.male_tv, "field 'tv_male'");
    view = finder.findRequiredView(source, R.id.female_tv, "field 'tv_female'");
    target.tv_female = finder.castView(view, R.id.female_tv, "field 'tv_female'");
    // The delete icon and the ID card image have separate handlers, so removing a photo and
    // choosing one are different taps.
    view = finder.findRequiredView(source, R.id.delete_iv, "field 'iv_delete' and method 'deleteIdcardPhoto'");
    target.iv_delete = finder.castView(view, R.id.delete_iv, "field 'iv_delete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deleteIdcardPhoto();
        }
      });
    view = finder.findRequiredView(source, R.id.id_card_iv, "field 'iv_id_card' and method 'selectIdcardPhoto'");
    target.iv_id_card = finder.castView(view, R.id.id_card_iv, "field 'iv_id_card'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectIdcardPhoto();
        }
      });
    // This view is a field and also the trigger for selectPhoto.
    view = finder.findRequiredView(source, R.id.completeinfo_step1_iv_female, "field 'completeinfoStep1IvFemale' and method 'selectPhoto'");
    target.completeinfoStep1IvFemale = finder.castView(view, R.id.completeinfo_step1_iv_female, "field 'completeinfoStep1IvFemale'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectPhoto();
        }
      });
    view = finder.findRequiredView(source, R.id.completeinfo_step1_male_tv, "field 'completeinfoStep1MaleTv' and method 'selectMale'");
    target.completeinfoStep1MaleTv = finder.castView(view, R.id.completeinfo_step1_male_tv, "field 'completeinfoStep1MaleTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // selectMale and selectFemale receive the tapped view p0, while the other handlers here
          // take no argument.
          target.selectMale(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.completeinfo_step1_female_tv, "field 'completeinfoStep1FemaleTv' and method 'selectFemale'");
    target.completeinfoStep1FemaleTv = finder.castView(view, R.id.completeinfo_step1_female_tv, "field 'completeinfoStep1FemaleTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectFemale(p0);
        }
      });
  }

  /**
   * Nulling these fields lets the views of the old layout be released while the fragment object
   * lives on.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.completeInfoStep1EtUsername = null;
    target.completeInfoStep1EtIdcard = null;
    target.tv_emergency_contract = null;
    target.tv_male = null;
    target.tv_female = null;
    target.iv_delete = null;
    target.iv_id_card = null;
    target.completeinfoStep1IvFemale = null;
    target.completeinfoStep1MaleTv = null;
    target.completeinfoStep1FemaleTv = null;
  }
}
