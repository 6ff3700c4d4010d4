/*
 * Shows a three-column grid of city labels. onCreate sets the layout and grid manager, then
 * initCityHistory fills the list and attaches the adapter. The adapter draws one cell per string
 * and, when a listener is set, forwards cell taps to it using the position stored in each cell's
 * tag.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;

import java.util.ArrayList;

/**
 * 定位城市
 */

public class CompleteInfoLocateCity extends BaseActivity {
    @Bind(R.id.historycity__recycler_view)
    RecyclerView mRecyclerView;

    HistoryCityAdapter mAdapter;
    ArrayList<String> historyCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_city);

        // With five entries and three columns, the grid shows two rows: three cells, then two.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        initCityHistory();
    }






    private void initCityHistory() {
        historyCity = new ArrayList<>();
        // Fills positions 0 to 4 with "城市" followed by the index, for example "城市2" at position 2.
        for (int i = 0; i < 5; i++) {
            historyCity.add(i, "城市" + i);
        }
        mAdapter = new HistoryCityAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    class HistoryCityViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.historycity_item_tv)
        TextView tv_Historycity;

        public HistoryCityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HistoryCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        public OnRecyclerViewItemClickListener mOnRecycleViewListener =null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener){
            this.mOnRecycleViewListener=onItemClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.historycity_recycleview_item,parent,false);
            // The adapter is the click listener for every cell, so the clicked position has to
            // come from the view's tag.
            view.setOnClickListener(this);
            HistoryCityViewHolder mViewHolder=new HistoryCityViewHolder(view);
            return mViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HistoryCityViewHolder mViewHolder= (HistoryCityViewHolder) holder;
            mViewHolder.tv_Historycity.setText(historyCity.get(position));
            // Rewritten on each bind so a recycled cell carries its current position.
            mViewHolder.itemView.setTag(position);

        }

        @Override
        public int getItemCount() {
            return historyCity.size();
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored.
            if(mOnRecycleViewListener!=null){
                mOnRecycleViewListener.onItemClick(view, (Integer) view.getTag());
            }
        }
    }

    public interface  OnRecyclerViewItemClickListener{
        public void onItemClick(View view,int position);
    }
}
