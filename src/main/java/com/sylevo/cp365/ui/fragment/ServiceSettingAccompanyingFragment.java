/*
 * Shows a list of accompanying services fetched from the server and, when any row is tapped, sends
 * the codes of every listed service to the hosting CompleteInfoActivity. onViewCreated fills the
 * icon map, sets a vertical layout, opens a progress dialog and subscribes to the request. The
 * success callback copies the entries into mList and attaches a fresh MyAdapter, which reads mList
 * and the icon map directly for each row. Rows store their position as a view tag so the adapter's
 * single click handler can pass it on. ButterKnife binds the list in onCreateView and releases it
 * in onDestroyView.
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

public class ServiceSettingAccompanyingFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    /**
     * Only the success callback fills this list, and MyAdapter reads it directly, so its size is
     * the row count and its indices are the positions stored in row tags.
     */
    ArrayList<OtherServiceData.DataEntity.OtherEntity> mList = new ArrayList<>();
    MyAdapter myAdapter;
    /**
     * Maps a service code to its row icon. A code without an entry here is shown with no icon.
     */
    private HashMap<String, Integer> imageeAccMap = new HashMap<>();

    /**
     * Called from onViewCreated before the request; calling it again only replaces the same two
     * entries, since HashMap.put overwrites an existing key.
     */
    public void setImage() {
        imageeAccMap.put("001", R.drawable.acc001);
        imageeAccMap.put("002", R.drawable.acc002);
    }

    public static ServiceSettingAccompanyingFragment newInstance() {
        ServiceSettingAccompanyingFragment fragment = new ServiceSettingAccompanyingFragment();
        return fragment;
    }

    @Bind(R.id.accompanying_recyclerview)
    RecyclerView accompanyingRecyclerview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_service_setting_accompanying, container, false);
        // This must run before onViewCreated uses accompanyingRecyclerview, because that field is
        // only assigned here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setImage();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        accompanyingRecyclerview.setLayoutManager(linearLayoutManager);
        // Both the success callback and the error callback close this dialog, so it is hidden
        // however the request ends.
        showDialog("正在联网，请稍后...");


        bindObservable(mAppClient.getDoctorServiceData("003", "001"), new Action1<OtherServiceData>() {

            @Override
            public void call(OtherServiceData otherServiceData) {
                closeDialog();

                // Only a code of "0000" fills the list; any other code leaves the list as it was
                // and shows the server's message as a toast.
                if (otherServiceData.getCode().equals("0000")) {

                    // Clearing first keeps a repeated response from appending duplicate rows.
                    mList.clear();
                    mList.addAll(otherServiceData.getData().getOther());
                    myAdapter = new MyAdapter();
                    accompanyingRecyclerview.setAdapter(myAdapter);
                    myAdapter.notifyDataSetChanged();
                    // The listener is set after the adapter is attached; a tap before this point
                    // reaches onClick with no listener and is ignored.
                    myAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            // Throws ClassCastException unless the fragment is hosted by
                            // CompleteInfoActivity.
                            CompleteInfoActivity sclAc = (CompleteInfoActivity) getActivity();
                            sclAc.setSwitchType(3);
                            // Join the codes of all listed services, comma-separated
                            userfuwu = "";
                            // Each code is prepended, so the result is in reverse list order with
                            // a trailing comma: codes 001 and 002 give "001," and then "002,001,".
                            // The tapped position is not read, so every tap sends the whole list.
                            for (int i = 0; i < mList.size(); i++) {
                                userfuwu = mList.get(i).getCode() + "," + userfuwu;
                            }

                            sclAc.setVerifyUserInfoData("userfuwu", userfuwu);
                            sclAc.updateView();

                        }
                    });

                } else {
                    showToast(otherServiceData.getMessage());

                }

            }

        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // Runs after the base ErrorAction handling so the progress dialog does not stay
                // open on failure.
                closeDialog();

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases accompanyingRecyclerview through the binder's unbind so the fragment does not
        // keep the destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    public void mCallBacl() {

    }

    /**
     * One instance is the click listener for every row view it inflates, and it identifies the row
     * from the position tag set in onBindViewHolder.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        public OnRecyclerViewItemClickListener mOnRecycleViewListener = null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerviewItemClickListener) {
            this.mOnRecycleViewListener = onRecyclerviewItemClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_setting_accompanying_recycleview_item, parent, false);
            view.setOnClickListener(this);
            AccompanyingViewHolder viewHolder = new AccompanyingViewHolder(view);
            return viewHolder;

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            AccompanyingViewHolder h = (AccompanyingViewHolder) holder;

            // The drawable is cleared for unmapped codes because holders are recycled and would
            // otherwise keep an earlier row's icon.
            Integer iconRes = imageeAccMap.get(mList.get(position).getCode());
            if (iconRes != null) {
                h.serviceAccompanyingIv.setImageResource(iconRes);
            } else {
                h.serviceAccompanyingIv.setImageDrawable(null);
            }
            h.serviceAccompanyingTvheader.setText(mList.get(position).getName());
            h.serviceAccompanyingTvcontent.setText(mList.get(position).getDescrip());
            // The tag is refreshed on every bind, so a recycled view always carries the position
            // it currently shows.
            h.itemView.setTag(Integer.valueOf(position));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onClick(View v) {
            if (mOnRecycleViewListener != null) {
                // The tag is the Integer set in onBindViewHolder and is unboxed here.
                mOnRecycleViewListener.onItemClick(v, (Integer) v.getTag());
            }

        }
    }

    class AccompanyingViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.service_accompanying_iv)
        ImageView serviceAccompanyingIv;
        @Bind(R.id.service_accompanying_tvheader)
        TextView serviceAccompanyingTvheader;
        @Bind(R.id.service_accompanying_tvcontent)
        TextView serviceAccompanyingTvcontent;

        public AccompanyingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Rebuilt from "" on each tap so repeated taps do not pile up codes.
     */
    String userfuwu = "";

}
