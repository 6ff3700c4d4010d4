package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

/**
 * The two-column wheel picker of PracticingTimeWheelViewActivity, opened for a patient record pair
 * (waist/hip); returns "firstIndex"/"firstColum" and "secondIndex"/"secondColum".
 */
public class DossierWheelViewActivity extends PracticingTimeWheelViewActivity {

    public static Intent getPickViewActivityTwo(FragmentActivity activity, int type, String title, ArrayList<String> first,
                                                ArrayList<String> second, int firstIndex, int secondIndex) {
        return pickIntent(activity, DossierWheelViewActivity.class, type, title, first, second, null,
                firstIndex, secondIndex, 0);
    }
}
