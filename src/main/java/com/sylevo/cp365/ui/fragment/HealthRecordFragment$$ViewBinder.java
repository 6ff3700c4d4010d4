/*
 * Connects HealthRecordFragment's annotated fields and click handlers to views in its inflated
 * layout. bind first lets the BaseFragment binder attach its own views. It then looks up twelve
 * views by id and stores each in the matching fragment field. Last, it puts a click listener on
 * ten row containers, and each listener forwards to one of the fragment's goTo methods. unbind
 * lets the parent clear its fields first, then clears the same twelve fields. bind must run on the
 * fragment's view before any goTo method or bound field is used, since the fragment reads these
 * fields directly.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Typed on T so the binder also accepts subclasses of HealthRecordFragment, and each field is
 * written straight onto that target.
 */
public class HealthRecordFragment$$ViewBinder<T extends HealthRecordFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws, with the quoted description naming the field, when source has
        // no view with this id. A layout that lacks any of these ids therefore fails at bind time
        // instead of leaving a null field behind.
        view = finder.findRequiredView(source, R.id.name_tv, "field 'tvName'");
        // castView casts to the field's declared type: TextView here, and EditText for etNation. A
        // view of another class fails at this point with the same description.
        target.tvName = finder.castView(view, R.id.name_tv, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.sex_tv, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.sex_tv, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.age_tv, "field 'tvAge'");
        target.tvAge = finder.castView(view, R.id.age_tv, "field 'tvAge'");
        view = finder.findRequiredView(source, R.id.patient_relation_tv, "field 'tvPatientRelation'");
        target.tvPatientRelation = finder.castView(view, R.id.patient_relation_tv, "field 'tvPatientRelation'");
        view = finder.findRequiredView(source, R.id.nation_et, "field 'etNation'");
        // etNation is the only editable view bound here, and the fragment's save reads its live
        // text.
        target.etNation = finder.castView(view, R.id.nation_et, "field 'etNation'");
        view = finder.findRequiredView(source, R.id.blood_type_tv, "field 'tvBloodType'");
        target.tvBloodType = finder.castView(view, R.id.blood_type_tv, "field 'tvBloodType'");
        view = finder.findRequiredView(source, R.id.rh_tv, "field 'tvRh'");
        target.tvRh = finder.castView(view, R.id.rh_tv, "field 'tvRh'");
        view = finder.findRequiredView(source, R.id.education_tv, "field 'tvEducation'");
        target.tvEducation = finder.castView(view, R.id.education_tv, "field 'tvEducation'");
        view = finder.findRequiredView(source, R.id.profession_tv, "field 'tvProfession'");
        target.tvProfession = finder.castView(view, R.id.profession_tv, "field 'tvProfession'");
        view = finder.findRequiredView(source, R.id.properties_tv, "field 'tvProperties'");
        target.tvProperties = finder.castView(view, R.id.properties_tv, "field 'tvProperties'");
        view = finder.findRequiredView(source, R.id.smoking_status_tv, "field 'tvSmokingStatus'");
        target.tvSmokingStatus = finder.castView(view, R.id.smoking_status_tv, "field 'tvSmokingStatus'");
        view = finder.findRequiredView(source, R.id.drinking_tv, "field 'tvDrinking'");
        target.tvDrinking = finder.castView(view, R.id.drinking_tv, "field 'tvDrinking'");
        // From here on only click listeners are attached, and none of these row containers is kept
        // in a field. The allergy, family history and medical history rows get listeners but have
        // no bound text view.
        view = finder.findRequiredView(source, R.id.blood_type_ll, "method 'goToBloodType'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its re-enable
        // post runs on the main thread. A fast double tap on a row therefore calls the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is captured as a final local, so the listener holds the fragment for as
                // long as the view keeps the listener.
                target.goToBloodType();
            }
        });
        view = finder.findRequiredView(source, R.id.rh_ll, "method 'goToRH'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToRH();
            }
        });
        view = finder.findRequiredView(source, R.id.education_ll, "method 'goToEducation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToEducation();
            }
        });
        view = finder.findRequiredView(source, R.id.profession_ll, "method 'goToProfession'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToProfession();
            }
        });
        view = finder.findRequiredView(source, R.id.properties_ll, "method 'goToProperties'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToProperties();
            }
        });
        view = finder.findRequiredView(source, R.id.allergy_ll, "method 'goToAllergy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToAllergy();
            }
        });
        view = finder.findRequiredView(source, R.id.family_history_ll, "method 'goToFamilyHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToFamilyHistory();
            }
        });
        view = finder.findRequiredView(source, R.id.medical_history_ll, "method 'goToMedicalHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToMedicalHistory();
            }
        });
        view = finder.findRequiredView(source, R.id.smoking_status_ll, "method 'goToSmokingStatus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToSmokingStatus();
            }
        });
        view = finder.findRequiredView(source, R.id.drinking_ll, "method 'goToDrinking'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToDrinking();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Parent fields are cleared first, then the twelve fields set in bind. The click listeners
        // set in bind are not removed here.
        super.unbind(target);
        target.tvName = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvPatientRelation = null;
        target.etNation = null;
        target.tvBloodType = null;
        target.tvRh = null;
        target.tvEducation = null;
        target.tvProfession = null;
        target.tvProperties = null;
        target.tvSmokingStatus = null;
        target.tvDrinking = null;
    }
}
