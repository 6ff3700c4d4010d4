/*
 * Connects the report screen's views to the fields of a NursingReportActivity and wires its save
 * button, after the base binder has handled the inherited bindings. bind looks up each view by id
 * in the source, casts it to the field's type and stores it on the target. unbind clears the same
 * fields, so the activity stops holding the views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NursingReportActivity$$ViewBinder<T extends NursingReportActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binding runs first, so fields declared on BaseActivity are set before
        // this class's own fields.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'tvPatientName'");
        target.tvPatientName = finder.castView(view, R.id.name_tv, "field 'tvPatientName'");
        view = finder.findRequiredView(source, R.id.sex_tv, "field 'tvPatientSex'");
        target.tvPatientSex = finder.castView(view, R.id.sex_tv, "field 'tvPatientSex'");
        view = finder.findRequiredView(source, R.id.age_tv, "field 'tvPatientAge'");
        target.tvPatientAge = finder.castView(view, R.id.age_tv, "field 'tvPatientAge'");
        view = finder.findRequiredView(source, R.id.write_person_tv, "field 'tvWritePerson'");
        target.tvWritePerson = finder.castView(view, R.id.write_person_tv, "field 'tvWritePerson'");
        view = finder.findRequiredView(source, R.id.bottom_btn_ll, "field 'llBottomBtn'");
        target.llBottomBtn = finder.castView(view, R.id.bottom_btn_ll, "field 'llBottomBtn'");
        // The save button has no field; it is looked up only to attach a debouncing listener,
        // which ignores repeated clicks in quick succession and calls saveData.
        view = finder.findRequiredView(source, R.id.save_data_btn, "method 'saveData'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.saveData();
            }
        });
    }

    @Override public void unbind(T target) {
        // Only the six view fields are nulled; the click listener stays attached to the button
        // view itself.
        super.unbind(target);
        target.mRecyclerView = null;
        target.tvPatientName = null;
        target.tvPatientSex = null;
        target.tvPatientAge = null;
        target.tvWritePerson = null;
        target.llBottomBtn = null;
    }
}
