package com.sylevo.cp365.customview.PickerUI;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one picker column: two empty rows, the values, two empty rows, so that the first and
 * last values can reach the middle (third) row of the five shown. Row positions are therefore
 * the value index plus 2. The selected row's text is dark and larger, the others grey.
 */
public class PickerUIAdapter extends BaseAdapter {

    static final int PADDING_ROWS = 2;

    private final Context mContext;
    private final int mRowHeight;
    private List<String> mItems = new ArrayList<>();
    private int mSelected = PADDING_ROWS;
    int centreBackground = Color.TRANSPARENT;
    int otherBackground = Color.TRANSPARENT;
    boolean clickable = true;

    PickerUIAdapter(Context context, int rowHeight) {
        mContext = context;
        mRowHeight = rowHeight;
    }

    void setItems(List<String> items) {
        mItems = items;
        mSelected = PADDING_ROWS;
        notifyDataSetChanged();
    }

    List<String> getItems() {
        return mItems;
    }

    /** Row position (value index + 2) of the selected value. */
    int getSelectedRow() {
        return mSelected;
    }

    /**
     * Marks the row at this position (value index + 2) as the selected one.
     */
    public void handleSelectEvent(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size() + 2 * PADDING_ROWS;
    }

    @Override
    public Object getItem(int position) {
        int index = position - PADDING_ROWS;
        return index >= 0 && index < mItems.size() ? mItems.get(index) : "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        int index = position - PADDING_ROWS;
        return clickable && index >= 0 && index < mItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row;
        if (convertView instanceof TextView) {
            row = (TextView) convertView;
        } else {
            row = new TextView(mContext);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRowHeight));
        }
        row.setText((String) getItem(position));
        boolean selected = position == mSelected;
        row.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#aaaaaa"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 18 : 15);
        row.setBackgroundColor(selected ? centreBackground : otherBackground);
        return row;
    }
}
