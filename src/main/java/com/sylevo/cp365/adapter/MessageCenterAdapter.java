/*
 * Shows message entries in a RecyclerView, one messagelistitem row per entry, and reports row taps
 * to a callback. onCreateViewHolder inflates a row and hands the listener to a new MyViewHolder,
 * whose constructor binds its views and makes the whole row clickable. onBindViewHolder fills the
 * row from the entry at that position and styles it by the entry's STATUS. The adapter holds the
 * caller's list itself, so counts and binds read that list as it is when they run.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.ui.activity.MessageCenterActivity;

import java.util.ArrayList;

public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    ArrayList<MessageData.DataEntity> mlist = new ArrayList<MessageData.DataEntity>();
    Context mContext;
    MessageCenterActivity activity;
    public LayoutInflater mInflater;

    private float x;
    private float ux;
    private TextView tv;
    private MyClickListener myClickListener;

    /**
     * Keeps a reference to the caller's list in place of the empty one from the field initializer,
     * so entries added to or removed from that list are what later binds and counts see.
     */
    public MessageCenterAdapter(MessageCenterActivity mMessageCenterActivity, Context context, ArrayList<MessageData.DataEntity> list,MyClickListener myClickListener) {
        this.mlist = list;
        this.activity = mMessageCenterActivity;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.myClickListener=myClickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.messagelistitem, parent, false);
        return new MyViewHolder(view,myClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final MessageData.DataEntity info = mlist.get(position);
        myHolder.mitemType.setText("系统消息");
        myHolder.mitemContent.setText(info.getCONTENT());
        myHolder.mitemTime.setText(info.getCREATE_DATE_STR());
        // STATUS "1" hides the red dot and turns all three texts gray; any other value shows the
        // dot and uses black_87. Both branches set every one of these properties because holders
        // are reused, so a row would otherwise keep the look of the entry it showed before.
        if(info.getSTATUS().equals("1")){
            myHolder.redDot.setVisibility(View.GONE);
            myHolder.mitemContent.setTextColor(mContext.getResources().getColor(R.color.gray));
            myHolder.mitemTime.setTextColor(mContext.getResources().getColor(R.color.gray));
            myHolder.mitemType.setTextColor(mContext.getResources().getColor(R.color.gray));
        }else {
            myHolder.redDot.setVisibility(View.VISIBLE);
            myHolder.mitemContent.setTextColor(mContext.getResources().getColor(R.color.black_87));
            myHolder.mitemTime.setTextColor(mContext.getResources().getColor(R.color.black_87));
            myHolder.mitemType.setTextColor(mContext.getResources().getColor(R.color.black_87));
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();

    }

    static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.message_item_type)
        TextView mitemType;

        @Bind(R.id.message_item_time)
        TextView mitemTime;

        @Bind(R.id.message_item_content)
        TextView mitemContent;

        @Bind(R.id.reddot)
        ImageView redDot;

        private MyClickListener vhClickListener;

        public MyViewHolder(View itemView, MyClickListener myClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.vhClickListener=myClickListener;
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // With no listener given, taps are ignored.
            if (vhClickListener != null) {
                // Reports the tapped row view together with the holder's position as RecyclerView
                // knows it at tap time.
                vhClickListener.myOnclick(v,getPosition());
            }
        }
    }


}
