/*
 * Binds the four views of one exam place row to a MedicallyViewHolder: the hospital name label,
 * the nurse label, the check box and the position label. Each view is looked up by id in the row
 * and cast to its field's type. findRequiredView fails when an id is missing and names the field
 * in the message, and castView fails when the view has a different type. unbind sets all four
 * fields back to null, so the holder no longer references the row views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MedicallyExamPlaceActivity$MedicallyAdapte$MedicallyViewHolder$$ViewBinder<T extends MedicallyExamPlaceActivity.MedicallyAdapte.MedicallyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.medically_place_item_hospital_name_tv, "field 'medicallyPlaceItemHospitalNameTv'");
    target.medicallyPlaceItemHospitalNameTv = finder.castView(view, R.id.medically_place_item_hospital_name_tv, "field 'medicallyPlaceItemHospitalNameTv'");
    view = finder.findRequiredView(source, R.id.medically_place_item_nurse_name_tv, "field 'medicallyPlaceItemNurseNameTv'");
    target.medicallyPlaceItemNurseNameTv = finder.castView(view, R.id.medically_place_item_nurse_name_tv, "field 'medicallyPlaceItemNurseNameTv'");
    view = finder.findRequiredView(source, R.id.medically_place_item_checkbox, "field 'medicallyPlaceItemCheckbox'");
    target.medicallyPlaceItemCheckbox = finder.castView(view, R.id.medically_place_item_checkbox, "field 'medicallyPlaceItemCheckbox'");
    view = finder.findRequiredView(source, R.id.medically_place_item_postion_tv, "field 'medicallyPlaceItemPostionTv'");
    target.medicallyPlaceItemPostionTv = finder.castView(view, R.id.medically_place_item_postion_tv, "field 'medicallyPlaceItemPostionTv'");
  }

  @Override public void unbind(T target) {
    target.medicallyPlaceItemHospitalNameTv = null;
    target.medicallyPlaceItemNurseNameTv = null;
    target.medicallyPlaceItemCheckbox = null;
    target.medicallyPlaceItemPostionTv = null;
  }
}
