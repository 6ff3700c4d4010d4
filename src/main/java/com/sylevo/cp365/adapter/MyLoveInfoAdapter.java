/*
 * Shows MyLoveInfoData records in a RecyclerView, one my_love_listitem row per record.
 * onCreateViewHolder inflates a row into a MyViewHolder that binds its five text views.
 * onBindViewHolder copies the record's handletype, getlovenum and exchangelovenum into the row and
 * splits operationTime into a date part and a time part. getItemCount and binding read the
 * caller's list directly.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caipiaodata.MyLoveInfoData;

import java.util.ArrayList;

public class MyLoveInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    ArrayList<MyLoveInfoData> mlist = new ArrayList<MyLoveInfoData>();
    Context mContext;
    public LayoutInflater mInflater;
    String year = "year";

    /**
     * Stores the caller's list by reference, replacing the empty list the field starts with.
     */
    public MyLoveInfoAdapter(Context context, ArrayList<MyLoveInfoData> list) {
        this.mlist = list;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_love_listitem, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        MyLoveInfoData info = mlist.get(position);

        // The three fields are set as text unchanged, with no formatting.
        myHolder.love_type.setText(info.handletype);
        myHolder.getlove_num.setText(info.getlovenum);
        myHolder.exchagelove_num.setText(info.exchangelovenum);
        String date_year = "";
        String date_hour = "";
        // Assumes a "yyyy-MM-dd HH:mm..." layout: the first 10 chars give the date and chars 11–16
        // the time. An empty string or one of fewer than 16 chars leaves both views blank.
        if (!TextUtils.isEmpty(info.operationTime) &&  info.operationTime.length() >= 16){
            date_year =  info.operationTime.substring(0,10);
            date_hour =  info.operationTime.substring(11, 16);
        }
        myHolder.time_hour.setText(date_hour);
        // time_year shows the whole date part, not only the year.
        myHolder.time_year.setText(date_year);
    }

    @Override
    public int getItemCount() {
        return mlist.size();

    }

    /**
     * Holds the row's five text views, bound by ButterKnife from the my_love_listitem ids when the
     * holder is created.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.my_love_listitem_year)
        TextView time_year;
        @Bind(R.id.my_love_listitem_time)
        TextView time_hour;

        @Bind(R.id.my_love_listitem_type)
        TextView love_type;

        @Bind(R.id.my_love_listitem_getnum)
        TextView getlove_num;

        @Bind(R.id.my_love_listitem_exchangenum)
        TextView exchagelove_num;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
