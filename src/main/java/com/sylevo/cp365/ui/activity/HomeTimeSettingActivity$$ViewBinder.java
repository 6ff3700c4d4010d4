/*
 * Binds the ten views of HomeTimeSettingActivity into its fields: the five row containers rl_time1
 * to rl_time5 and the five text views time_1 to time_5. bind runs the superclass binding first,
 * then finds each id in the layout, failing if it is missing, and casts the view to the field's
 * type. No listeners are attached. unbind runs the superclass unbind and then nulls the same ten
 * fields, so the activity keeps no view references afterwards.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeTimeSettingActivity$$ViewBinder<T extends HomeTimeSettingActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // One local View is reused for every lookup; each description string names the field in
        // the error raised when an id is missing or a cast fails.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_time1, "field 'rl_time1'");
        target.rl_time1 = (RelativeLayout) finder.castView(view, R.id.rl_time1, "field 'rl_time1'");
        view = (View) finder.findRequiredView(source, R.id.rl_time2, "field 'rl_time2'");
        target.rl_time2 = (RelativeLayout) finder.castView(view, R.id.rl_time2, "field 'rl_time2'");
        view = (View) finder.findRequiredView(source, R.id.rl_time3, "field 'rl_time3'");
        target.rl_time3 = (RelativeLayout) finder.castView(view, R.id.rl_time3, "field 'rl_time3'");
        view = (View) finder.findRequiredView(source, R.id.rl_time4, "field 'rl_time4'");
        target.rl_time4 = (RelativeLayout) finder.castView(view, R.id.rl_time4, "field 'rl_time4'");
        view = (View) finder.findRequiredView(source, R.id.rl_time5, "field 'rl_time5'");
        target.rl_time5 = (RelativeLayout) finder.castView(view, R.id.rl_time5, "field 'rl_time5'");
        view = (View) finder.findRequiredView(source, R.id.time_1, "field 'time_1'");
        target.time_1 = (TextView) finder.castView(view, R.id.time_1, "field 'time_1'");
        view = (View) finder.findRequiredView(source, R.id.time_2, "field 'time_2'");
        target.time_2 = (TextView) finder.castView(view, R.id.time_2, "field 'time_2'");
        view = (View) finder.findRequiredView(source, R.id.time_3, "field 'time_3'");
        target.time_3 = (TextView) finder.castView(view, R.id.time_3, "field 'time_3'");
        view = (View) finder.findRequiredView(source, R.id.time_4, "field 'time_4'");
        target.time_4 = (TextView) finder.castView(view, R.id.time_4, "field 'time_4'");
        view = (View) finder.findRequiredView(source, R.id.time_5, "field 'time_5'");
        target.time_5 = (TextView) finder.castView(view, R.id.time_5, "field 'time_5'");
    }

    /**
     * Keep this in step with bind: every field assigned there is cleared here, and adding a bound
     * field means adding its null assignment too.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.rl_time1 = null;
        target.rl_time2 = null;
        target.rl_time3 = null;
        target.rl_time4 = null;
        target.rl_time5 = null;
        target.time_1 = null;
        target.time_2 = null;
        target.time_3 = null;
        target.time_4 = null;
        target.time_5 = null;
    }
}
