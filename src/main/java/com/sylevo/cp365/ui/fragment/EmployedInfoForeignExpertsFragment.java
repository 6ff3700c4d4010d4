/*
 * Lets the user pick one service option from a list fetched from the server and hands the pick to
 * the host CompleteInfoActivity. Each onResume rebuilds the list: it fetches options with
 * getDoctorServiceData("007", "001"), installs a fresh adapter and resets the selection. Tapping a
 * row's checkbox records that option's code in mcheckJporAm and redraws the list so only that row
 * is checked. When the activity calls mCallBacl, the code is written to the activity's form map
 * and to the per-user saved form data, and the activity refreshes its view. The host must be a
 * CompleteInfoActivity with a signed-in account.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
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

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.customview.DividerItemDecoration;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

public class EmployedInfoForeignExpertsFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {


    /**
     * Shared with the adapter by reference, so positions reported by the adapter index into this
     * same list.
     */
    ArrayList<OtherServiceData.DataEntity.OtherEntity> mlist = new ArrayList<>();
    MyAdapter mAdapter;
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Code of the selected option; reset to an empty string on every reload.
     */
    String mcheckJporAm = "";

    /**
     * Kept so the next initView can remove it; without that, each resume would stack another
     * divider.
     */
    RecyclerView.ItemDecoration mDivider;

    public static EmployedInfoForeignExpertsFragment newInstance() {
        EmployedInfoForeignExpertsFragment mCertificationWeChatFailedFragment = new EmployedInfoForeignExpertsFragment();
        return mCertificationWeChatFailedFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_employed_info_foreign_experts, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass call binds mRecyclerView, which initView uses later in onResume.
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen refetches the options and drops the
        // earlier selection.
        initView();
    }

    private void getData() {

    }

    private void initView() {
        //线性布局
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        // Removes the divider added on the previous resume before adding a new one.
        if (mDivider != null) {
            mRecyclerView.removeItemDecoration(mDivider);
        }
        mDivider = new DividerItemDecoration(getActivity(), 1);
        mRecyclerView.addItemDecoration(mDivider);

        // The request runs off the main thread; this callback runs on the main thread, so it may
        // touch views directly.
        bindObservable(mAppClient.getDoctorServiceData("007", "001"),
                new Action1<OtherServiceData>() {
                    @Override
                    public void call(OtherServiceData otherServiceData) {
                        mlist.clear();
                        // Clearing the code together with the list keeps the recorded selection in
                        // step with the new adapter, whose selectedPosition starts at -1.
                        mcheckJporAm = "";
                        mlist.addAll(otherServiceData.getData().getOther());
                        // A new adapter per response resets the checked row to none.
                        mAdapter = new MyAdapter(getActivity(), mlist);
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Example: tapping row 2 sets selectedPosition to 2; the full
                                // redraw checks row 2, unchecks the others and clears their
                                // isCheck flags, and mcheckJporAm becomes row 2's code.
                                mAdapter.setSelectedPosition(position);
                                mAdapter.notifyDataSetChanged();
                                mcheckJporAm = mlist.get(position).getCode();
                                mlist.get(position).isCheck = true;
                            }

                        });
                    }
                }, new ErrorAction(getActivity()){
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

    }

    /**
     * Called by the host activity when its button is pressed; acts only if an option has been
     * picked.
     */
    @Override
    public void mCallBacl() {
        //选择了哪个位置
        if (StringUtil.checkNull(mcheckJporAm)){
            showToast("请选择");
        }else {
            CompleteInfoActivity ac = (CompleteInfoActivity) getActivity();
            HashMap<String, String> hmap = new HashMap<>();
            // Reads the saved form data for the current user; getCurrentAccount() must not be null
            // here.
            hmap = ac.jsonToMap(CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" +
                CaiboApp.getInstance().getCurrentAccount().userId, ""));
            // Saved values are merged in before the new code is set, so the fresh selection
            // overrides any older saved value.
            ac.getVerifyUserInfoMap().putAll(hmap);
            // The same code goes under both keys, in the activity's map and in the map saved
            // below.
            ac.setVerifyUserInfoData("userfuwu",mcheckJporAm);
            ac.setVerifyUserInfoData("userzhicheng",mcheckJporAm);
            hmap.put("userfuwu", mcheckJporAm);
            hmap.put("userzhicheng", mcheckJporAm);
            // Writes the updated map back as JSON under the same per-user key, so the choice is
            // kept for later visits.
            CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" +
                CaiboApp.getInstance().getCurrentAccount().userId, ac.mapToJson(hmap));
            ac.updateView();
        }
    }

    //定义 条目的点击接口
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the clicked checkbox and the adapter position stored in its tag.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Single-choice adapter: selectedPosition decides which row's checkbox is checked, and the
     * adapter itself listens to every checkbox.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        Context mContext;
        public LayoutInflater mInflater;
        ArrayList<OtherServiceData.DataEntity.OtherEntity> mlist = new ArrayList<>();
        public OnRecyclerViewItemClickListener mOnRecycleViewListener = null;
        /**
         * -1 matches no row, so nothing is checked until the first tap.
         */
        public int selectedPosition = -1;//默认不选中

        public MyAdapter(Context mContext, ArrayList<OtherServiceData.DataEntity.OtherEntity> list) {
            // Keeps the caller's list reference rather than copying it, so the fragment and the
            // adapter read the same items.
            this.mlist = list;
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }

        /**
         * 设置选中位置
         *
         * @param position
         */
        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnRecycleViewListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.employedinfo_foreign_recycleview_item, parent, false);
            return new NurseViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only ever creates NurseViewHolder
            // instances.
            NurseViewHolder viewHolder = (NurseViewHolder) holder;

            OtherServiceData.DataEntity.OtherEntity info = mlist.get(position);
            viewHolder.tvType.setText(info.getName());
            viewHolder.tvContent.setText(info.getDescrip());
            viewHolder.cb.setOnClickListener(this);//设置监听
            // Tag and listener are reset on every bind because recycled holders would otherwise
            // report the position of a previous row.
            viewHolder.cb.setTag(position);//设置tag

            // Redrawing from selectedPosition also rewrites isCheck, so exactly one item, or none,
            // carries the flag after a full redraw.
            if (selectedPosition == position) {//判断选中还是不选中
                viewHolder.cb.setChecked(true);
                info.isCheck = true;
            } else {
                viewHolder.cb.setChecked(false);
                info.isCheck = false;
            }
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        //点击事件

        @Override
        public void onClick(View view) {
            // Clicks are ignored until a listener is set, which happens right after the adapter is
            // installed.
            if (mOnRecycleViewListener != null) {
                // The position comes from the tag set in onBindViewHolder.
                mOnRecycleViewListener.onItemClick(view, (Integer) view.getTag());
            }
        }
    }

    /**
     * Row holder whose views are filled by its generated binder when the holder is constructed.
     */
    class NurseViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.service_expert_tv_type)
        TextView tvType;
        @Bind(R.id.service_expert_tv_content)
        TextView tvContent;
        @Bind(R.id.service_expert_cb)
        CheckBox cb;

        public NurseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
