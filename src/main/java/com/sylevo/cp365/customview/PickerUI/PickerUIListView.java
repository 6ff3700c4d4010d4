package com.sylevo.cp365.customview.PickerUI;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * One column of the PickerUI: a list five rows high whose middle row holds the picked value.
 * When a drag or fling stops, the column settles with a whole row in the middle and that value
 * is picked; with clickable items a tap picks the tapped value.
 */
public class PickerUIListView extends ListView {

    /** Told the value index of a newly picked value. */
    interface OnPickListener {
        void onPick(PickerUIListView view, int index);
    }

    private final PickerUIAdapter mAdapter;
    private final int mRowHeight;
    private OnPickListener mPickListener;

    PickerUIListView(Context context, int rowHeight) {
        super(context);
        mRowHeight = rowHeight;
        mAdapter = new PickerUIAdapter(context, rowHeight);
        setAdapter(mAdapter);
        setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setSelector(android.R.color.transparent);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position - PickerUIAdapter.PADDING_ROWS);
            }
        });
    }

    void setOnPickListener(OnPickListener listener) {
        mPickListener = listener;
    }

    public PickerUIAdapter getPickerUIAdapter() {
        return mAdapter;
    }

    /**
     * Puts the row that is mostly in the middle slot exactly there and picks it.
     */
    private void settle() {
        if (getChildCount() == 0 || mAdapter.getItems().isEmpty()) {
            return;
        }
        int first = getFirstVisiblePosition();
        if (-getChildAt(0).getTop() > mRowHeight / 2) {
            first++;
        }
        pick(first);
    }

    /**
     * Selects the value at this index (clamped to the list), scrolls it to the middle row and,
     * when it differs from the selected one, reports it.
     */
    void pick(int index) {
        int count = mAdapter.getItems().size();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        if (getFirstVisiblePosition() != index || (getChildCount() > 0 && getChildAt(0).getTop() != 0)) {
            setSelection(index);
        }
        if (index + PickerUIAdapter.PADDING_ROWS != mAdapter.getSelectedRow()) {
            mAdapter.handleSelectEvent(index + PickerUIAdapter.PADDING_ROWS);
            if (mPickListener != null) {
                mPickListener.onPick(this, index);
            }
        }
    }
}
