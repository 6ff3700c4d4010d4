/*
 * Shows time slots as a grid of checkable cells, plus two bottom toggles that set every enabled
 * slot to chosen or not chosen. Each slot bean keeps its state in string flags, "1" or "0";
 * binding reads them, and the click handlers rewrite them in place and then call
 * notifyDataSetChanged. setTimelistBeen supplies both the list and the callback that bulk toggles
 * and single cell taps report to. The adapter reads the fragment's list field directly, so a list
 * passed later shows up on the next refresh.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.TznursePbServerData;
import com.sylevo.cp365.callback.TzNursePbCallBack;
import com.sylevo.cp365.customview.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TzNursePbFragment extends BaseFragment {

    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    @Bind(R.id.tznursepb_bottom_allrest_ct)
    CheckedTextView tznursepbBottomAllrestCt;
    @Bind(R.id.tznursepb_bottom_allwork_ct)
    CheckedTextView tznursepbBottomAllworkCt;
    /**
     * Starts empty so getItemCount returns 0 if the view is built before setTimelistBeen is
     * called.
     */
    List<TznursePbServerData.ArrangeWorkInfoBean.WeekDataBean.TimelistBean> timelistBeen = new ArrayList<>();
    TzPbAdapter mTzPbAdapter;
    TzNursePbCallBack tzNursePbCallBack;

    public void setTimelistBeen(List<TznursePbServerData.ArrangeWorkInfoBean.WeekDataBean.TimelistBean> timelistBeen, TzNursePbCallBack tzNursePbCallBack) {
        this.timelistBeen = timelistBeen;
        this.tzNursePbCallBack = tzNursePbCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tznursepb, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    /**
     * Runs after the views are bound in onViewCreated; the span count of 4 lays the slots out four
     * per row.
     */
    private void initView() {
        mTzPbAdapter = new TzPbAdapter();
        includeRecyclerview.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        includeRecyclerview.setAdapter(mTzPbAdapter);
        mTzPbAdapter.notifyDataSetChanged();
    }

    /**
     * Example with enable flags "1","0","1": all-work sets the chosen flag to "1" on slots 0 and
     * 2, leaves slot 1 alone, and fires the no-argument callback once. A null or empty list skips
     * everything, including the toggle states.
     */
    @OnClick({R.id.tznursepb_bottom_allwork_ct, R.id.tznursepb_bottom_allrest_ct})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tznursepb_bottom_allwork_ct:

                if (timelistBeen != null && timelistBeen.size() > 0) {
                    boolean isChange = false;

                    if (!tznursepbBottomAllworkCt.isChecked())
                    {
                        tznursepbBottomAllworkCt.setChecked(true);
                    }

                    // The two bulk toggles are kept exclusive: pressing one checks it and unchecks
                    // the other.
                    tznursepbBottomAllrestCt.setChecked(false);

                    for (int i = 0, j = timelistBeen.size(); i < j; i++) {
                        if (timelistBeen.get(i).getArrangeenable().equals("1")) {
                            timelistBeen.get(i).setArrangechoose("1");
                            // isChange becomes true for any enabled slot, even one already chosen,
                            // so the callback fires whenever at least one slot is enabled.
                            isChange = true;
                        }
                    }
                    if (mTzPbAdapter != null) {

                        mTzPbAdapter.notifyDataSetChanged();
                    }
                    if (isChange) {
                        tzNursePbCallBack.pbCallBack();
                    }
                }
                break;
            case R.id.tznursepb_bottom_allrest_ct:
                //全休
                if (timelistBeen != null && timelistBeen.size() > 0) {
                    boolean isChange = false;
                    if (!tznursepbBottomAllrestCt.isChecked())
                    {
                        tznursepbBottomAllrestCt.setChecked(true);
                    }
                    tznursepbBottomAllworkCt.setChecked(false);

                    for (int i = 0, j = timelistBeen.size(); i < j; i++) {
                        if (timelistBeen.get(i).getArrangeenable().equals("1")) {
                            timelistBeen.get(i).setArrangechoose("0");
                            isChange = true;
                        }
                    }
                    if (mTzPbAdapter != null) {
                        mTzPbAdapter.notifyDataSetChanged();
                    }
                    if (isChange) {
                        tzNursePbCallBack.pbCallBack();
                    }
                }
                break;
        }
    }

    /**
     * Cells come straight from the fragment's timelistBeen field, and the tap handlers edit those
     * beans in place.
     */
    public class TzPbAdapter extends RecyclerView.Adapter<TzPbAdapter.TzPbViewHolder> {


        @Override
        public TzPbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TzPbViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tznursepbb_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(TzPbViewHolder holder, final int position) {

            final TznursePbServerData.ArrangeWorkInfoBean.WeekDataBean.TimelistBean dataBean = timelistBeen.get(position);

            holder.tznursepbItemCb.setText(dataBean.getHours());
            // A cell whose enable flag is not "1" still shows its chosen state, but a disabled
            // view takes no taps, so only enabled slots can be toggled; the bulk toggles skip the
            // same slots.
            holder.tznursepbItemCb.setChecked(dataBean.getArrangechoose().equals("1"));
            holder.tznursepbItemCb.setEnabled(dataBean.getArrangeenable().equals("1"));
            // The listener captures this bean and position at bind time; the notifyDataSetChanged
            // below rebinds every cell, which gives each cell a fresh listener.
            holder.tznursepbItemCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (dataBean.getArrangechoose().equals("1")) {
                        dataBean.setArrangechoose("0");
                    } else {
                        dataBean.setArrangechoose("1");
                    }
                    // Single taps report the index and the new chosen state, unlike the bulk
                    // toggles, which use the no-argument callback.
                    tzNursePbCallBack.pbCallBack(position, dataBean.getArrangechoose().equals("1"));
                    // 刷新底部按钮选择状态

                    tznursepbBottomAllworkCt.setChecked(false);
                    // After a single edit the grid may no longer be all work or all rest, so both
                    // bulk toggles are cleared.
                    tznursepbBottomAllrestCt.setChecked(false);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return timelistBeen.size();
        }


        public class TzPbViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tznursepb_item_cb)
            CheckedTextView tznursepbItemCb;

            public TzPbViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
