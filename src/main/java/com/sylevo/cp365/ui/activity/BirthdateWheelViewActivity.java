package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

/**
 * The one-column wheel picker of PracticingTimeWheelViewActivity, opened for record and order
 * options (blood type, education, service type, ...); returns "firstIndex" and "firstColum".
 */
public class BirthdateWheelViewActivity extends PracticingTimeWheelViewActivity {

    public static Intent getPickViewActivityOne(FragmentActivity activity, int type, String title, ArrayList<String> list) {
        return pickIntent(activity, BirthdateWheelViewActivity.class, type, title, list, null, null, 0, 0, 0);
    }
}
