package com.sylevo.cp365.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.HospitalNameData;

import java.util.ArrayList;

/**
 * Rows of the hospital search results: one name per row, in the order the server sent them, so
 * a row's position indexes the screen's result list.
 */
public class SearchContentAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<HospitalNameData.DataEntity> mList;

    public SearchContentAdapter(Context context, ArrayList<HospitalNameData.DataEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView name;
        if (convertView instanceof TextView) {
            name = (TextView) convertView;
        } else {
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            name = new TextView(mContext);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setPadding(pad, pad, pad, pad);
        }
        name.setText(mList.get(position).getName());
        return name;
    }
}
