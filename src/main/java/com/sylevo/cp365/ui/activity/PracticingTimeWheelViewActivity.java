/*
 * Lets a caller pick values from up to three scrolling columns and get back the chosen positions
 * and texts. Both static helpers build the launch Intent through pickIntent. onCreate reads the
 * type to decide how many columns show, fills each shown wheel with a ColumnAdapter, and keeps
 * that wheel's list in columns. confirm then reads each wheel's current item against that same
 * list, so columns and wheels are state set in onCreate and read on confirm.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;

import java.util.ArrayList;
import java.util.List;

import pickaddress.wheel.widget.adapters.AbstractWheelTextAdapter;
import pickaddress.wheel.widget.views.WheelView;

/**
 * Bottom picker with one, two or three wheel columns under a title. Type 1 shows one column, type 2
 * two, and the date types the callers pass (4 for a start date, 5 for an expiry) three: year, month
 * and day.
 * Confirming returns RESULT_OK with "firstIndex"/"firstColum" and, for the shown columns,
 * "secondIndex"/"secondColum" and "thirdIndex"/"thirdColum"; cancelling returns RESULT_CANCELED.
 */
public class PracticingTimeWheelViewActivity extends BaseActivity {
    /**
     * Any type other than these two falls through to three columns in onCreate.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;

    private static final String KEY_TYPE = "type";
    private static final String KEY_TITLE = "title";
    /**
     * The four key arrays are parallel: slot i serves column i, so the same i picks the list, the
     * default index, the result index and the result text for one wheel.
     */
    private static final String[] KEY_LISTS = {"firstList", "secondList", "thirdList"};
    private static final String[] KEY_DEFAULTS = {"firstDefault", "secondDefault", "thirdDefault"};
    private static final String[] KEY_INDEXES = {"firstIndex", "secondIndex", "thirdIndex"};
    private static final String[] KEY_COLUMS = {"firstColum", "secondColum", "thirdColum"};

    @Bind(R.id.wheel_title_tv)
    TextView titleTv;
    @Bind(R.id.wheel_first_wv)
    WheelView firstWv;
    @Bind(R.id.wheel_second_wv)
    WheelView secondWv;
    @Bind(R.id.wheel_third_wv)
    WheelView thirdWv;

    private final List<ArrayList<String>> columns = new ArrayList<>();
    private WheelView[] wheels;

    /**
     * Fills only the first column. The second and third lists go in as null with index 0, which
     * fits type 1, where onCreate never reads them.
     */
    public static Intent getPickViewActivityOne(FragmentActivity activity, int type, String title, ArrayList<String> list) {
        return pickIntent(activity, PracticingTimeWheelViewActivity.class, type, title, list, null, null, 0, 0, 0);
    }

    /**
     * Passes all three lists and their start positions, for the types that show three columns.
     */
    public static Intent getPickViewActivityDate(FragmentActivity activity, int type, String title, ArrayList<String> years,
                                                 ArrayList<String> months, ArrayList<String> days,
                                                 int yearIndex, int monthIndex, int dayIndex) {
        return pickIntent(activity, PracticingTimeWheelViewActivity.class, type, title, years, months, days,
                yearIndex, monthIndex, dayIndex);
    }

    /** Puts the type, title, up to three column lists and their preselected indexes. */
    static Intent pickIntent(Context context, Class<?> cls, int type, String title, ArrayList<String> first,
                             ArrayList<String> second, ArrayList<String> third, int firstIndex, int secondIndex, int thirdIndex) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_TITLE, title);
        // An ArrayList goes in under the Serializable overload of putExtra, which is why onCreate
        // reads it back with getSerializableExtra; a null list is stored as null.
        ArrayList<?>[] lists = {first, second, third};
        int[] indexes = {firstIndex, secondIndex, thirdIndex};
        for (int i = 0; i < 3; i++) {
            intent.putExtra(KEY_LISTS[i], lists[i]);
            intent.putExtra(KEY_DEFAULTS[i], indexes[i]);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practicing_time_wheel_view);
        Intent intent = getIntent();
        // A missing type extra is read as one column.
        int type = intent.getIntExtra(KEY_TYPE, TYPE_ONE);
        // Maps the type to a column count: 1 gives 1, 2 gives 2, and anything else, such as 4 or
        // 5, gives 3.
        int count = type == TYPE_ONE ? 1 : type == TYPE_TWO ? 2 : 3;
        titleTv.setText(intent.getStringExtra(KEY_TITLE));
        wheels = new WheelView[]{firstWv, secondWv, thirdWv};
        for (int i = 0; i < 3; i++) {
            // Hidden wheels are never added to columns. Since only trailing wheels hide,
            // columns.get(i) stays the list of wheels[i].
            if (i >= count) {
                wheels[i].setVisibility(View.GONE);
                continue;
            }
            @SuppressWarnings("unchecked")
            ArrayList<String> list = (ArrayList<String>) intent.getSerializableExtra(KEY_LISTS[i]);
            // A missing default index puts the column on its first item.
            int index = intent.getIntExtra(KEY_DEFAULTS[i], 0);
            columns.add(list);
            // The same list object goes to both the adapter and columns, so confirm reads from the
            // very texts the wheel shows.
            wheels[i].setViewAdapter(new ColumnAdapter(this, list, index));
            wheels[i].setCurrentItem(index);
        }
    }

    @OnClick(R.id.wheel_confirm_tv)
    void confirm() {
        Intent data = new Intent();
        // Loops over columns.size(), the number of shown wheels, so hidden wheels add no result
        // extras; for type 2 the reply carries only the first and second keys.
        for (int i = 0; i < columns.size(); i++) {
            int index = wheels[i].getCurrentItem();
            data.putExtra(KEY_INDEXES[i], index);
            // The wheel's current item, for example 2, indexes the same list, giving that column's
            // third text as the value.
            data.putExtra(KEY_COLUMS[i], columns.get(i).get(index));
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick({R.id.wheel_cancel_tv, R.id.wheel_outside_v})
    void cancel() {
        // No data Intent goes with the cancel result.
        setResult(RESULT_CANCELED);
        finish();
    }

    /** Slides the picker down on every finish, the reverse of the callers' opening slide. */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.trans_uptodown);
    }

    /** The texts of one column, all in one size. */
    static class ColumnAdapter extends AbstractWheelTextAdapter {
        private final List<String> list;

        ColumnAdapter(Context context, List<String> list, int currentIndex) {
            super(context, R.layout.item_wheel_view_text, R.id.wheel_item_tv, currentIndex, 18, 18);
            this.list = list;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Reads straight from the list handed to the constructor, with no copy.
            return list.get(index);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }
    }
}
