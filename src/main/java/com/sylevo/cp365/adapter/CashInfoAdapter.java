/*
 * Shows draw records in a RecyclerView, one row per entry, with the amount, draw type and status,
 * and the date split into a month-day part and an hour-minute part. Rows are grouped by year:
 * onBindViewHolder compares each row's year with the previous row's, read from the list, to decide
 * whether to show a year header. The first row always shows an icon header instead of the year.
 * Tapping a row opens PersonalDrawDetailActivity for that record's draw order id.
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
import com.sylevo.cp365.caibodata.DrawRecords;
import com.sylevo.cp365.ui.activity.PersonalDrawDetailActivity;

import java.util.ArrayList;

public class CashInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor stores the caller's list itself, not a copy, so the caller's later changes
     * appear once the adapter is notified.
     */
    ArrayList<DrawRecords.DataEntity> mlist = new ArrayList<>();
    Context mContext;
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cashifo_item_money_tv)
        TextView cashinfo_money_tv;
        @Bind(R.id.cashifo_item_moneyfrom_tv)
        TextView cashinfo_moneyfrom_tv;
        @Bind(R.id.cashifo_item_type_tv)
        TextView cashinfo_moneytype_tv;
        @Bind(R.id.cashifo_item_tv_time)
        TextView tv_time_month;
        @Bind(R.id.cashinfo_item_tv_hour)
        TextView tv_time_hour;
        @Bind(R.id.cashifo_item_moneyyuan_tv)
        TextView cashinfo_moneyyuan_tv;
        @Bind(R.id.year_tv)
        TextView time_ll_top_year_tv;
        @Bind(R.id.ll_shuxian_three)
        ImageView  time_ll_top_line;
        @Bind(R.id.time_year_ll)
        LinearLayout time_year_ll;
        @Bind(R.id.year_img)
        ImageView time_ll_top_year_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public CashInfoAdapter(Context context, ArrayList<DrawRecords.DataEntity> list) {
        mlist = list;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Holds the year of the row before the one being bound, read from the list, so whether a
     * header shows does not depend on bind order. The initial "year" never equals a parsed year.
     */
    String year = "year";
    /**
     * Set on each click to the tapped record's draw order id just before the detail screen starts,
     * so it keeps the last tapped id.
     */
    String draworderid = "";
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row its layout params
        // from the RecyclerView while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myaccount_cashinfo_item, parent, false);
        RecyclerView.ViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        final DrawRecords.DataEntity info = mlist.get(position);

        viewHolder.cashinfo_money_tv.setText(info.getMoney() + "元");
        viewHolder.cashinfo_moneyfrom_tv.setText(info.getDraw_type());
        viewHolder.cashinfo_moneytype_tv.setText(info.getStatus());
        viewHolder.cashinfo_moneytype_tv.setVisibility(View.VISIBLE);

        String date_year = "";
        String date_month = "";
        String date_hour = "";

        // Fixed offsets assume a "yyyy-MM-dd HH:mm..." layout: 0–4 gives the year, 5–10 gives
        // "MM-dd", 11–16 gives "HH:mm". A null, empty or under-16-character time leaves all
        // three blank.
        if (!TextUtils.isEmpty(info.getTime()) && info.getTime().length() >= 16) {
              date_year = info.getTime().substring(0, 4);
              date_month = info.getTime().substring(5, 10);
              date_hour = info.getTime().substring(11, 16);
        }

        // Row 0 skips this step, so year still holds whatever the last bind left; the position-0
        // block below overrides the outcome anyway.
        if (position > 0) {
            String prevTime = mlist.get(position - 1).getTime();
            year = (!TextUtils.isEmpty(prevTime) && prevTime.length() >= 16) ? prevTime.substring(0, 4) : "";
        }
        // If the previous row's year differs from this row's, the header shows this row's year
        // together with its line; matching years hide the whole block. A short or empty time on
        // both rows gives two empty strings, which count as equal, so the header is hidden.
        if (!(year).equals(date_year)) {
            year = date_year;
            viewHolder.time_year_ll.setVisibility(View.VISIBLE);
            viewHolder.time_ll_top_line.setVisibility(View.VISIBLE);

            // Every branch sets all the header views because recycled holders keep the visibility
            // left over from the row they showed before.
            viewHolder.time_ll_top_year_img.setVisibility(View.GONE);
            viewHolder.time_ll_top_year_tv.setVisibility(View.VISIBLE);
            viewHolder.time_ll_top_year_tv.setText(year);
        } else {
            viewHolder.time_year_ll.setVisibility(View.GONE);

            viewHolder.time_ll_top_year_img.setVisibility(View.GONE);
            viewHolder.time_ll_top_line.setVisibility(View.GONE);
            viewHolder.time_ll_top_year_tv.setVisibility(View.GONE);
        }


        // The first row always shows the year block, with the icon in place of the year text and
        // the line hidden. It also sets year to this row's year.
        if (position == 0) {
            year = date_year;
            viewHolder.time_year_ll.setVisibility(View.VISIBLE);
            viewHolder.time_ll_top_year_tv.setVisibility(View.GONE);
            viewHolder.time_ll_top_line.setVisibility(View.INVISIBLE);
            viewHolder.time_ll_top_year_img.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_time_month.setText(date_month);
        viewHolder.tv_time_hour.setText(date_hour);

        // A new listener is set on each bind so that a recycled row opens the record it now shows,
        // which is captured as info.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                draworderid = info.getDraw_order_id();
                Intent i = PersonalDrawDetailActivity.getPersonalDrDetailActivity(mContext, draworderid);
                // The flag allows starting from a non-Activity context; the start call itself uses
                // the row view's context rather than mContext.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                viewHolder.itemView.getContext().startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so a null list throws here.
        return mlist.size();
    }

    public LayoutInflater mInflater;


}
