/*
 * Lists exam places for the city saved in settings and lets the user pick one. initData installs
 * an empty adapter over mDatas right away, then requests the places for the saved "CITYCODE" and
 * fills mDatas when the reply arrives. Tapping a row returns the chosen DataBean to the caller as
 * the "pointinfo" result and closes the screen. Tapping the position label instead opens
 * MedicallyMapViewActivity for that place without picking it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.JinYuPointData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import java.util.ArrayList;

import rx.functions.Action1;

public class MedicallyExamPlaceActivity extends BaseActivity {
    @Bind(R.id.medically_exam_place_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Backs the adapter, which reads it by position in onBindViewHolder. It starts empty, so the
     * list shows nothing until the request succeeds.
     */
    public ArrayList<JinYuPointData.DataBean> mDatas = new ArrayList<>();
    MedicallyAdapte mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medically_exam_place_layout);
        initData();
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MedicallyAdapte();
        mRecyclerView.setAdapter(mAdapter);

        // When no city code is saved, an empty string is sent as the code.
        bindObservable(mAppClient.getJinYuPointList(CaiboSetting.getStringAttr(this, "CITYCODE", "")), new Action1<JinYuPointData>() {
            @Override
            public void call(JinYuPointData patientArchivesSelectData) {
                // Only a response with code "0000" touches the list: mDatas is cleared, and if the
                // reply holds at least one place, it is refilled and the adapter is told to
                // redraw.
                if (patientArchivesSelectData.getCode().equals("0000")) {
                    mDatas.clear();
                    if (patientArchivesSelectData.getData().size() > 0) {
                        mDatas.addAll(patientArchivesSelectData.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new ErrorAction(this));
    }

    public class MedicallyAdapte extends RecyclerView.Adapter<MedicallyAdapte.MedicallyViewHolder> {

        @Override
        public MedicallyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.medically_place_item, parent, false);
            MedicallyViewHolder holder = new MedicallyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MedicallyViewHolder holder, int position) {
            // Both click listeners capture myData, so each tap acts on the place this row was last
            // bound to.
            final JinYuPointData.DataBean myData = mDatas.get(position);
            holder.medicallyPlaceItemHospitalNameTv.setText(myData.getAccpet());
            // The nurse line joins name and mobile with three spaces, so name "A" and mobile "123"
            // give "A   123". The same text is sent to the map screen as addressBottom.
            holder.medicallyPlaceItemNurseNameTv.setText(myData.getName() + "   " + myData.getMobile());
            holder.medicallyPlaceItemPostionTv.setText(myData.getAddress());
            holder.medicallyPlaceItemPostionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MedicallyExamPlaceActivity.this, MedicallyMapViewActivity.class);
                    // The coordinates travel as one string, longitude then latitude joined by "_"
                    // (the order's p_latitude_longitude form the map screen reads), e.g. "121.4_31.2".
                    intent.putExtra("p_latitude_longitude", myData.getLongitude() + "_" + myData.getLatitude());
                    // The map screen gets the place's getAccpet value as its title, along with the
                    // place's address and mobile.
                    intent.putExtra("title", myData.getAccpet());
                    intent.putExtra("address", myData.getAddress());
                    intent.putExtra("addressBottom", myData.getName() + "   " + myData.getMobile());
                    intent.putExtra("mobile", myData.getMobile());
                    startActivity(intent);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check box is ticked just before the screen finishes, so it shows the
                    // choice only briefly. The chosen place travels back as a Serializable under
                    // "pointinfo".
                    holder.medicallyPlaceItemCheckbox.setChecked(true);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pointinfo",myData);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * Holds one row's views. ButterKnife.bind in the constructor fills the fields, so they can
         * be used as soon as the holder exists.
         */
        public class MedicallyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.medically_place_item_hospital_name_tv)
            TextView medicallyPlaceItemHospitalNameTv;
            @Bind(R.id.medically_place_item_nurse_name_tv)
            TextView medicallyPlaceItemNurseNameTv;
            @Bind(R.id.medically_place_item_checkbox)
            CheckBox medicallyPlaceItemCheckbox;
            @Bind(R.id.medically_place_item_postion_tv)
            TextView medicallyPlaceItemPostionTv;

            public MedicallyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
