// Stand-in for the wheel widget (pickaddress.wheel.widget), a small working replacement: a vertical
// wheel that shows the adapter's items around the current one (the current item in the middle) and
// moves the current item by one per item height dragged.
package pickaddress.wheel.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import pickaddress.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends LinearLayout {
    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private float lastY;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        removeAllViews();
        showItems();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Clamps an out-of-range index to the first or last item; the wheel widget this imitates
     * ignores such an index, or wraps it when the wheel is cyclic.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) return;
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        if (index == currentItem) return;
        currentItem = index;
        showItems();
    }

    /** Rows above the first and below the last item hold an invisible item, so the current one stays centred. */
    private void showItems() {
        if (adapter == null) return;
        int count = adapter.getItemsCount();
        if (count == 0) {
            removeAllViews();
            return;
        }
        int first = currentItem - visibleItems / 2;
        for (int row = 0; row < visibleItems; row++) {
            int index = first + row;
            boolean empty = index < 0 || index >= count;
            View old = row < getChildCount() ? getChildAt(row) : null;
            View item = adapter.getItem(empty ? 0 : index, old, this);
            item.setVisibility(empty ? INVISIBLE : VISIBLE);
            if (item != old) {
                if (old != null) removeViewAt(row);
                addView(item, row);
            }
        }
        while (getChildCount() > visibleItems) removeViewAt(visibleItems);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return adapter != null;
    }

    /**
     * Moves the current item only in whole steps, one per item height dragged, and stops when the
     * finger lifts; the wheel widget this imitates scrolls smoothly, keeps going after a fling and
     * settles on the nearest item.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int itemHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
                if (itemHeight > 0 && Math.abs(event.getY() - lastY) >= itemHeight) {
                    int steps = (int) ((event.getY() - lastY) / itemHeight);
                    setCurrentItem(currentItem - steps);
                    lastY += steps * itemHeight;
                }
                return true;
            default:
                return true;
        }
    }
}
