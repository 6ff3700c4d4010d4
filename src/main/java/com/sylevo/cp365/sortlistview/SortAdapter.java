package com.sylevo.cp365.sortlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the alphabetical hospital list. Each row is a vertical LinearLayout: child 0 is the
 * section letter, shown only on the first row of its section; child 1 is the name (screens read
 * the name from there).
 */
public class SortAdapter extends BaseAdapter {

    private List<SortModel> list;
    private final Context mContext;

    public SortAdapter(Context context, List<SortModel> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Shows another list, e.g. the names matching a search.
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LinearLayout row;
        if (view instanceof LinearLayout) {
            row = (LinearLayout) view;
        } else {
            row = newRow();
        }
        TextView letter = (TextView) row.getChildAt(0);
        TextView name = (TextView) row.getChildAt(1);
        SortModel model = list.get(position);
        String letters = model.getSortLetters();
        if (letters != null && !letters.isEmpty() && position == getPositionForSection(letters.charAt(0))) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(letters.trim());
        } else {
            letter.setVisibility(View.GONE);
        }
        name.setText(model.getName());
        return row;
    }

    private LinearLayout newRow() {
        float density = mContext.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView letter = new TextView(mContext);
        letter.setBackgroundColor(Color.parseColor("#f0f0f0"));
        letter.setTextColor(Color.parseColor("#999999"));
        letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        letter.setPadding(pad, pad / 3, pad, pad / 3);
        TextView name = new TextView(mContext);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        name.setPadding(pad, pad, pad, pad);
        row.addView(letter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Position of the first row whose section letter starts with the given character, or -1 when
     * the list has no such section.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < list.size(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters != null && !letters.isEmpty() && letters.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
