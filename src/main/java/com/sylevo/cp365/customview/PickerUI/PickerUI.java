package com.sylevo.cp365.customview.PickerUI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Panel of up to three side-by-side picker columns (wheel-like lists, five rows high, whose
 * middle row holds the picked value, framed by two lines). Each column is filled with setItems
 * and reports a newly picked value to its own PickerUIItemClickListener as (column 1-3, value
 * index, value text). setColumn chooses how many columns are shown.
 * Colours: setBackgroundColorPanel, setColorTextCenter and setColorTextNoCenter take colour
 * resources, for the panel, the middle (picked) row and the other rows; the text itself is dark
 * in the middle row and grey elsewhere. setLinesColor takes a colour value.
 */
public class PickerUI extends LinearLayout {

    /**
     * Told about a value picked in one column.
     */
    public interface PickerUIItemClickListener {
        void onItemClickPickerUI(int which, int position, String valueResult);
    }

    private static final int VISIBLE_ROWS = 5;

    private final int mRowHeight;
    private final PickerUIListView mPickerUIListView1;
    public PickerUIListView mPickerUIListView2;
    public PickerUIListView mPickerUIListView3;
    private final PickerUIItemClickListener[] mListeners = new PickerUIItemClickListener[3];
    private final Paint mLinePaint = new Paint();
    private boolean mAutoDismiss = true;

    public PickerUI(Context context) {
        this(context, null);
    }

    public PickerUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mRowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        mPickerUIListView1 = addColumn(context, 1);
        mPickerUIListView2 = addColumn(context, 2);
        mPickerUIListView3 = addColumn(context, 3);
        setColumn(1);
    }

    private PickerUIListView addColumn(Context context, final int which) {
        PickerUIListView column = new PickerUIListView(context, mRowHeight);
        column.setOnPickListener(new PickerUIListView.OnPickListener() {
            @Override
            public void onPick(PickerUIListView view, int index) {
                PickerUIItemClickListener listener = mListeners[which - 1];
                if (listener != null) {
                    listener.onItemClickPickerUI(which, index, view.getPickerUIAdapter().getItems().get(index));
                }
                if (mAutoDismiss) {
                    setVisibility(GONE);
                }
            }
        });
        addView(column, new LayoutParams(0, mRowHeight * VISIBLE_ROWS, 1f));
        return column;
    }

    private PickerUIListView column(int which) {
        return which == 1 ? mPickerUIListView1 : which == 2 ? mPickerUIListView2 : mPickerUIListView3;
    }

    /**
     * Fills column "which" (1 to 3) with these values; its first value becomes the picked one.
     */
    public void setItems(Context context, List<String> items, int which) {
        PickerUIListView column = column(which);
        column.getPickerUIAdapter().setItems(items);
        column.setSelection(0);
    }

    /**
     * Shows the first "count" columns and hides the rest.
     */
    public void setColumn(int count) {
        mPickerUIListView1.setVisibility(count >= 1 ? VISIBLE : GONE);
        mPickerUIListView2.setVisibility(count >= 2 ? VISIBLE : GONE);
        mPickerUIListView3.setVisibility(count >= 3 ? VISIBLE : GONE);
    }

    public void setColorTextCenter(int colorRes) {
        int color = getResources().getColor(colorRes);
        for (int i = 1; i <= 3; i++) {
            column(i).getPickerUIAdapter().centreBackground = color;
            column(i).getPickerUIAdapter().notifyDataSetChanged();
        }
    }

    public void setColorTextNoCenter(int colorRes) {
        int color = getResources().getColor(colorRes);
        for (int i = 1; i <= 3; i++) {
            column(i).getPickerUIAdapter().otherBackground = color;
            column(i).getPickerUIAdapter().notifyDataSetChanged();
        }
    }

    public void setBackgroundColorPanel(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setLinesColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    /**
     * Whether a tap on a value picks it (dragging the column always does).
     */
    public void setItemsClickables(boolean clickable) {
        for (int i = 1; i <= 3; i++) {
            column(i).getPickerUIAdapter().clickable = clickable;
        }
    }

    /**
     * Whether the panel hides itself after a value is picked.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
    }

    public void setSettings(PickerUISettings settings) {
        mAutoDismiss = settings.isAutoDismiss();
    }

    /**
     * Shows the panel with the value at "position" of the first column in the middle row.
     */
    public void slide(int position) {
        setVisibility(VISIBLE);
        mPickerUIListView1.setSelection(position);
        mPickerUIListView1.getPickerUIAdapter().handleSelectEvent(position + PickerUIAdapter.PADDING_ROWS);
    }

    public void setOnClickItemPickerUIListener(PickerUIItemClickListener listener1, PickerUIItemClickListener listener2,
                                               PickerUIItemClickListener listener3) {
        mListeners[0] = listener1;
        mListeners[1] = listener2;
        mListeners[2] = listener3;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Two lines frame the middle row, across all columns.
        float top = getPaddingTop() + mRowHeight * (VISIBLE_ROWS / 2);
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mRowHeight, getWidth(), top + mRowHeight, mLinePaint);
    }
}
