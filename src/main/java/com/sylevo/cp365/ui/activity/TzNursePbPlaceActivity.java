/*
 * Keeps an editable list of places in mPlaceList and redraws its rows after each change. onCreate
 * seeds the list from the extra and draws it, a row's delete text removes its entry, and a map
 * pick appends a new entry. Each change is followed by showPlaces, so the rows match the list.
 * savePlaces posts the list as JSON.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.TznursePbServerData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * The nurse's usual service places ("placeInfo", absent when she has none). A place is added by
 * picking it on BaiduMapActivity, with the typed door number, and removed by its delete text.
 * Saving sends the whole list and, on "0000", returns RESULT_OK so the schedule reloads it.
 */
public class TzNursePbPlaceActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the map picker's result.
     */
    private static final int REQUEST_CODE_MAP = 1;

    @Bind(R.id.pb_place_list_ll)
    LinearLayout placeListLl;
    @Bind(R.id.pb_place_doorplate_et)
    EditText doorplateEt;

    /**
     * The working copy of the places; both the rows on screen and the JSON that is uploaded come
     * from it.
     */
    ArrayList<TznursePbServerData.PlaceInfoBean> mPlaceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tz_nurse_pb_place);
        getSupportActionBar().setTitle("常在地点");
        @SuppressWarnings("unchecked")
        ArrayList<TznursePbServerData.PlaceInfoBean> places =
                (ArrayList<TznursePbServerData.PlaceInfoBean>) getIntent().getSerializableExtra("placeInfo");
        // A null extra leaves the list empty, and showPlaces then renders no rows.
        if (places != null) {
            mPlaceList.addAll(places);
        }
        showPlaces();
    }

    private void showPlaces() {
        // Clearing first means each call rebuilds every row from mPlaceList instead of appending
        // to the old ones.
        placeListLl.removeAllViews();
        for (final TznursePbServerData.PlaceInfoBean place : mPlaceList) {
            View item = LayoutInflater.from(this).inflate(R.layout.item_tz_nurse_pb_place, placeListLl, false);
            ((TextView) item.findViewById(R.id.pb_place_item_address_tv)).setText(place.getAddress());
            ((TextView) item.findViewById(R.id.pb_place_item_doorplate_tv)).setText(place.getDoorplate());
            item.findViewById(R.id.pb_place_item_delete_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row's listener captures its own bean; remove(Object) drops the first
                    // element equal to it, and the redraw then removes the row.
                    mPlaceList.remove(place);
                    showPlaces();
                }
            });
            placeListLl.addView(item);
        }
    }

    @OnClick(R.id.pb_place_add_btn)
    void addPlace() {
        startActivityForResult(new Intent(this, BaiduMapActivity.class), REQUEST_CODE_MAP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick adds nothing, and the extras are read only on RESULT_OK.
        if (requestCode == REQUEST_CODE_MAP && resultCode == RESULT_OK) {
            TznursePbServerData.PlaceInfoBean place = new TznursePbServerData.PlaceInfoBean();
            place.setAddress(data.getStringExtra("Address"));
            // A missing coordinate defaults to 0 and is stored as text, so a missing Lat is saved
            // as "0.0".
            place.setLatitude(String.valueOf(data.getDoubleExtra("Lat", 0)));
            place.setLongitude(String.valueOf(data.getDoubleExtra("Lon", 0)));
            // The door number typed before tapping add belongs to this place. The field is cleared
            // afterwards so the number does not carry over to the next place.
            place.setDoorplate(doorplateEt.getText().toString().trim());
            place.setCitycode(CaiboSetting.getStringAttr(this, "CITYCODE", ""));
            mPlaceList.add(place);
            doorplateEt.setText("");
            showPlaces();
        }
    }

    @OnClick(R.id.pb_place_save_btn)
    void savePlaces() {
        showDialog("正在保存...");
        // Gson serialises the list as a JSON array, so an empty list is sent as "[]".
        bindObservable(mAppClient.saveNurseAddress(new Gson().toJson(mPlaceList)), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                closeDialog();
                // With any other code the screen stays open for another try, and in both cases the
                // toast shows the server message.
                if ("0000".equals(baseData.getCode())) {
                    setResult(RESULT_OK);
                    finish();
                }
                showToast(baseData.getMessage());
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // After ErrorAction's own handling the progress dialog is closed, so a network
                // failure does not leave it on screen.
                super.call(throwable);
                closeDialog();
            }
        });
    }
}
