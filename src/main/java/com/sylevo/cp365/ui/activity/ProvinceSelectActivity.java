/*
 * Lets the user pick a province and then one of its cities in a two-column PickerUI, and returns
 * the choice to the caller as a result. onCreate loads the provinces and the first province's
 * cities from ChinaCity, then fills columns 1 and 2. Tapping a province stores its index, resets
 * the city index to 0 and reloads column 2 through offsetPosition. Tapping a city stores its
 * index. The confirm click reads both lists at the stored indices, so the column listeners are
 * what keep the indices and the lists in step.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caipiaodata.ChinaCity;
import com.sylevo.cp365.customview.PickerUI.PickerUI;
import com.sylevo.cp365.customview.PickerUI.PickerUISettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pickaddress.wheel.widget.views.WheelView;

public class ProvinceSelectActivity extends BaseActivity{

    ChinaCity chinaCity = new ChinaCity();
    @Bind(R.id.wv_province_selector)
    WheelView mWvProvince;

    @Bind(R.id.picker_ui_view)
    PickerUI mPickerUI;

    @Bind(R.id.ll_transparent)
    LinearLayout llTransparent;

    List<String> mProvinceList = new ArrayList<>();
    List<String> mCityList = new ArrayList<>();
    /**
     * Indexes into mProvinceList and mCityList. Both start at 0, so confirming without any tap
     * returns the first province and its first city.
     */
    private int firstColumIndex;
    private int secondColumIndex;
    String firstColum = "";
    String SecondColum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_province);

        // Must run before setItems and the get(0) calls below, because those read the lists that
        // createData replaces.
        createData();
        //初始化数据源
        mPickerUI.setItems(this, mProvinceList, 1);
        mPickerUI.setItems(this, mCityList, 2);
        //初始化参数
        mPickerUI.setColumn(2);
        mPickerUI.setColorTextCenter(R.color.background_picker);
        mPickerUI.setColorTextNoCenter(R.color.background_picker);
        mPickerUI.setBackgroundColorPanel(R.color.background_picker);
        mPickerUI.setLinesColor(this.getResources().getColor(R.color.background_picker));
        mPickerUI.setItemsClickables(false);
        mPickerUI.setAutoDismiss(false);

        PickerUISettings pickerUISettings = new PickerUISettings.Builder()
                .withAutoDismiss(false)
                .build();

        mPickerUI.slide(0);
        // Both lists must be non-empty here, or get(0) throws.
        firstColum = mProvinceList.get(0);
        SecondColum = mCityList.get(0);

        mPickerUI.setSettings(pickerUISettings);
        // The first listener handles column 1 (province) and the second handles column 2 (city).
        // The third slot is passed as null.
        mPickerUI.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                firstColumIndex = position;
                firstColum = valueResult;
                // The city index is reset before offsetPosition runs, because that method selects
                // and reads the new city list at this index, which might be shorter than the old
                // one.
                secondColumIndex = 0;
                offsetPosition(firstColumIndex);

            }
        }, new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                secondColumIndex = position;

                SecondColum = valueResult;
            }
        }, null);

    }

    @OnClick(R.id.yes_tv)
    public void clickYesTv(){
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();

        // The result is built from the stored indices, not from firstColum or SecondColum. The
        // caller reads it under the keys "province" and "city".
        String province = mProvinceList.get(firstColumIndex);
        String city = mCityList.get(secondColumIndex);

        bundle.putString("province", province);
        bundle.putString("city", city);
        returnIntent.putExtras(bundle);

        setResult(RESULT_OK, returnIntent);

        finish();
    }


    public void getData() {

    }


    public void createData(){
        // Arrays.asList wraps the arrays in fixed-size lists, so these lists can be replaced but
        // not added to.
        mProvinceList = Arrays.asList(chinaCity.getProvince());
        mCityList = Arrays.asList(chinaCity.getShi(0));
    }

    /**
     * Swaps column 2 to the cities of the province at index and selects the entry at
     * secondColumIndex. The adapter select and scroll calls use that index plus 2, while
     * setSelection uses it unchanged. For example, after a province tap the index is 0, so the
     * adapter handles position 2 and the list is set to position 0. The new city list must contain
     * secondColumIndex or get throws.
     */
    public void offsetPosition(int index) {
        mCityList = Arrays.asList(chinaCity.getShi(index));
        mPickerUI.setItems(this, mCityList, 2);
        mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
        mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex + 2);
        mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
        SecondColum = mCityList.get(secondColumIndex);
    }

}
