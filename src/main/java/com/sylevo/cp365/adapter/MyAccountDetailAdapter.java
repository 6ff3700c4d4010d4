/*
 * Lists account transactions in a RecyclerView as a timeline, one myaccount_cashinfo_item row per
 * entry. onBindViewHolder fills a row with the signed amount, the memo, and the entry's month-day
 * and hour-minute. It shows a year header whenever the year differs from the previous entry's, and
 * marks withdrawal entries with an arrow. yearOf applies the same date rule to the previous entry.
 * Tapping a marked row opens ReflectProgressActivity with that entry's drawOrderId.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.ui.activity.ReflectProgressActivity;

import java.util.ArrayList;

public class MyAccountDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    ArrayList<MyAccountData.ListBean> mlist = new ArrayList<MyAccountData.ListBean>();
    Context mContext;
    public LayoutInflater mInflater;
    /**
     * Year of the row before the one being bound, set in onBindViewHolder. Which rows get a year
     * header depends only on the list contents, not on the order in which rows are bound.
     */
    String year = "year";

    /**
     * Keeps the caller's list by reference, so binds and counts read that list as it is at the
     * time.
     */
    public MyAccountDetailAdapter(Context context, ArrayList<MyAccountData.ListBean> list) {
        this.mlist = list;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myaccount_cashinfo_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        MyAccountData.ListBean info = mlist.get(position);

        // Type "1" is shown as income, so a JFNum of 5 becomes "+5元" in red. An empty, missing or
        // any other type is shown as an outgoing "-5元" in light green.
        if(!TextUtils.isEmpty(info.getType()) && info.getType().equals("1")){
            myHolder.cashinfo_money_tv.setText("+"+info.getJFNum()+"元");
            myHolder.cashinfo_money_tv.setTextColor(mContext.getResources().getColor(R.color.red));
        }else {
            myHolder.cashinfo_money_tv.setText("-"+info.getJFNum()+"元");
            myHolder.cashinfo_money_tv.setTextColor(mContext.getResources().getColor(R.color.light_green));
        }

             // The arrow appears only on rows the click handler below will act on, since both test
             // the same condition: a non-empty drawOrderId and account type "4".
             if(!TextUtils.isEmpty(mlist.get(position).getDrawOrderId()) && mlist.get(position).getAccountType().equals("4")){
                    myHolder.right_img.setVisibility(View.VISIBLE);
                    } else {
                    myHolder.right_img.setVisibility(View.GONE);
            }

             // With three rows, only position 2 hides the connecting line.
             if(position == mlist.size() -1){// 最后一个item不显示竖线
                    myHolder.shuxianIv.setVisibility(View.GONE);
                } else {
                    myHolder.shuxianIv.setVisibility(View.VISIBLE);
            }

        myHolder.cashinfo_moneyfrom_tv.setText(info.getMemo());
        String date_year = "";
        String date_month = "";
        String date_hour = "";
        // Expects a "yyyy-MM-dd HH:mm..." layout: chars 0–4 give the year, 5–10 "MM-dd" and 11–16
        // "HH:mm". A string of fewer than 16 chars leaves all three parts empty.
        if (!TextUtils.isEmpty(info.getOperateDate()) &&  info.getOperateDate().length() >= 16){
            date_year =  info.getOperateDate().substring(0,4);
            date_month =  info.getOperateDate().substring(5, 10);
            date_hour =  info.getOperateDate().substring(11, 16);
        }

        // When the year differs from the previous row, the header shows the year text and its
        // top line.
        year = position > 0 ? yearOf(mlist.get(position - 1)) : "year";
        if (!year.equals(date_year)){
            year = date_year;
            myHolder.time_year_ll.setVisibility(View.VISIBLE);
            myHolder.time_ll_top_line.setVisibility(View.VISIBLE);
            myHolder.time_ll_top_year_img.setVisibility(View.GONE);
            myHolder.time_ll_top_year_tv.setVisibility(View.VISIBLE);
            myHolder.time_ll_top_year_tv.setText(year);

        } else{
            // Every header part is hidden here because a reused holder may still show the header
            // of an earlier row.
            myHolder.time_year_ll.setVisibility(View.GONE);
            myHolder.time_ll_top_year_img.setVisibility(View.GONE);
            myHolder.time_ll_top_line.setVisibility(View.GONE);
            myHolder.time_ll_top_year_tv.setVisibility(View.GONE);
        }
        // The first row overrides the branch above: the year text is hidden and the image shown
        // instead. The top line is INVISIBLE rather than GONE, so it still takes its space while
        // nothing is drawn above the first entry.
        if (position == 0){
            year = date_year;
            myHolder.time_year_ll.setVisibility(View.VISIBLE);
            myHolder.time_ll_top_year_tv.setVisibility(View.GONE);
            myHolder.time_ll_top_line.setVisibility(View.INVISIBLE);
            myHolder.time_ll_top_year_img.setVisibility(View.VISIBLE);
        }

        myHolder.tv_time_month.setText(date_month);
        myHolder.tv_time_hour.setText(date_hour);
        myHolder.itemView.setTag(mlist.get(position));

        // 单击跳转(提款orderId不为空的时候)
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(mlist.get(position).getDrawOrderId()) && mlist.get(position).getAccountType().equals("4")){
                    // The start goes through the application context, which is not an activity, so
                    // FLAG_ACTIVITY_NEW_TASK is needed for startActivity to succeed.
                    Intent intent = new Intent(mContext.getApplicationContext(), ReflectProgressActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("drawOrderId", mlist.get(position).getDrawOrderId());
                    mContext.getApplicationContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();

    }

    /**
     * Returns the first four chars of a date of at least 16 chars and "" otherwise, matching the
     * extraction in onBindViewHolder so the comparison there is like for like.
     */
    private String yearOf(MyAccountData.ListBean bean) {
        String date = bean.getOperateDate();
        return !TextUtils.isEmpty(date) && date.length() >= 16 ? date.substring(0, 4) : "";
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cashifo_item_tv_time)
        TextView tv_time_month;


        @Bind(R.id.cashinfo_item_tv_hour)
        TextView tv_time_hour;
        @Bind(R.id.ll_shuxian_three)
        ImageView time_ll_top_line;
        @Bind(R.id.year_img)
        ImageView time_ll_top_year_img;
        @Bind(R.id.year_tv)
        TextView time_ll_top_year_tv;
        @Bind(R.id.time_year_ll)
        LinearLayout time_year_ll;


        @Bind(R.id.cashifo_item_money_tv)
        TextView cashinfo_money_tv;

        @Bind(R.id.cashifo_item_moneyyuan_tv)
        TextView cashinfo_moneyyuan_tv;

        @Bind(R.id.cashifo_item_moneyfrom_tv)
        TextView cashinfo_moneyfrom_tv;

        @Bind(R.id.cashifo_item_type_tv)
        TextView cashinfo_moneytype_tv;

        @Bind(R.id.right_img)
        ImageView right_img;

        @Bind(R.id.ll_shuxian)
        ImageView shuxianIv;



        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
