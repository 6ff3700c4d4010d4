/*
 * Shows the time-setting layout with a fixed action-bar title. Its ten view fields are filled by
 * the generated binder, and no code here reads or writes them.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.R;

public class HomeTimeSettingActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_setting);
        getSupportActionBar().setTitle("可上门时间");
    }

    /**
     * These fields are set by HomeTimeSettingActivity$$ViewBinder, so they must stay non-private
     * and their ids must exist in activity_time_setting.
     */
    @Bind(R.id.rl_time1)
    RelativeLayout  rl_time1;
    @Bind(R.id.rl_time2)
    RelativeLayout  rl_time2;
    @Bind(R.id.rl_time3)
    RelativeLayout  rl_time3;
    @Bind(R.id.rl_time4)
    RelativeLayout  rl_time4;
    @Bind(R.id.rl_time5)
    RelativeLayout  rl_time5;
    @Bind(R.id.time_1)
    TextView        time_1;
    @Bind(R.id.time_2)
    TextView        time_2;
    @Bind(R.id.time_3)
    TextView        time_3;
    @Bind(R.id.time_4)
    TextView        time_4;
    @Bind(R.id.time_5)
    TextView        time_5;


}
