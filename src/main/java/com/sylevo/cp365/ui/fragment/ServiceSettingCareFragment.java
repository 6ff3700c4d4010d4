/*
 * Lists care services fetched from the server and, when a row is tapped, passes that row's service
 * code to the hosting CompleteInfoActivity. onViewCreated fills the icon map, sets a vertical
 * layout and subscribes to the request. The success callback replaces mList and attaches a new
 * MyAdapter, which reads mList and imageCareMap for each row. Each row view carries its position
 * as a tag so the adapter's one click handler can report which entry was chosen.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

public class ServiceSettingCareFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {


    /**
     * Each successful response replaces this list in full, and its indices are the positions
     * MyAdapter stores in row tags.
     */
    ArrayList<OtherServiceData.DataEntity.OtherEntity> mList = new ArrayList<>();
    MyAdapter myAdapter;
    /**
     * Maps a service code to its row icon. A code without an entry here is shown with no icon.
     */
    private HashMap<String, Integer> imageCareMap = new HashMap<>();

    /**
     * Runs from onViewCreated; calling it again only overwrites the same three keys.
     */
    public void setImage() {
        imageCareMap.put("001", R.drawable.care001);
        imageCareMap.put("002", R.drawable.care002);
        imageCareMap.put("003", R.drawable.care003);
    }

    public static ServiceSettingCareFragment newInstance() {
        ServiceSettingCareFragment fragment = new ServiceSettingCareFragment();
        return fragment;
    }

    @Bind(R.id.care_recyclerview)
    RecyclerView mRecyclerview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_setting_care, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setImage();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(linearLayoutManager);


        bindObservable(mAppClient.getDoctorServiceData("004", "001"), new Action1<OtherServiceData>() {

            @Override
            public void call(OtherServiceData otherServiceData) {

                // Clearing before addAll keeps a repeated response from doubling the rows.
                mList.clear();
                mList.addAll(otherServiceData.getData().getOther());
                myAdapter = new MyAdapter();
                mRecyclerview.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();
                // A tap before this listener is set finds it null in onClick and does nothing.
                myAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The hosting activity must be CompleteInfoActivity, or this cast throws.
                        CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
                        sclAc.setSwitchType(4);
                        // Sends only the tapped row's code, found from the position in the row
                        // tag, after setting switch type 4.
                        sclAc.setVerifyUserInfoData("userfuwu", mList.get(position).getCode());
                        sclAc.updateView();
                    }
                });

            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // On failure only the base ErrorAction handling runs, and the list keeps its
                // previous contents.
                super.call(throwable);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void mCallBacl() {

    }

    /**
     * It is also the click listener of each row view it inflates, so one handler serves all rows.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        public OnRecyclerViewItemClickListener mOnRecycleViewListener = null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerviewItemClickListener) {
            this.mOnRecycleViewListener = onRecyclerviewItemClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_setting_care_recycleview_item, parent, false);
            view.setOnClickListener(this);
            AccompanyingViewHolder viewHolder = new AccompanyingViewHolder(view);
            return viewHolder;

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            AccompanyingViewHolder h = (AccompanyingViewHolder) holder;
            // An unmapped code clears the drawable, because a recycled holder would otherwise
            // still show the icon of the row it last displayed.
            Integer iconRes = imageCareMap.get(mList.get(position).getCode());
            if (iconRes != null) {
                h.serviceCareIv.setImageResource(iconRes);
            } else {
                h.serviceCareIv.setImageDrawable(null);
            }
            h.serviceCareTvType.setText(mList.get(position).getName());
            h.serviceCareTvExperience.setText(mList.get(position).getExperience());
            h.serviceCareTvMoney.setText(mList.get(position).getPrice());
            h.serviceCareTvContent.setText(mList.get(position).getDescrip());
            // The tag is rewritten on each bind, so a recycled row reports the position it now
            // shows.
            h.itemView.setTag(Integer.valueOf(position));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onClick(View v) {
            if (mOnRecycleViewListener != null) {
                // Unboxes the Integer tag set in onBindViewHolder.
                mOnRecycleViewListener.onItemClick(v, (Integer) v.getTag());
            }

        }
    }

    /**
     * Holds the five views of one care row. ButterKnife.bind in the constructor fills them, so
     * each row's views are looked up once, not on every bind.
     */
    class AccompanyingViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.service_care_iv)
        ImageView serviceCareIv;
        @Bind(R.id.service_care_tv_type)
        TextView serviceCareTvType;
        @Bind(R.id.service_care_tv_experience)
        TextView serviceCareTvExperience;
        @Bind(R.id.service_care_tv_money)
        TextView serviceCareTvMoney;
        @Bind(R.id.service_care_tv_content)
        TextView serviceCareTvContent;

        public AccompanyingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

}
