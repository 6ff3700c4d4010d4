/*
 * Picker strip built on AdapterView. Every adapter item becomes a child, and the children are laid
 * edge to edge from x 0. The strip moves by scrolling the view itself, so a scroll of scrollFor(i)
 * centres item i. onInterceptTouchEvent takes the gesture from children once it passes the touch
 * slop. onTouchEvent drags with clamping between the first and last centres; on release it taps,
 * flings through the Scroller or snaps to the middle item. computeScroll drives the Scroller and
 * selects the nearest item when a fling stops. mSelected and mCentrePending carry the selection
 * across rebuilds and layouts.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Horizontal strip of adapter items used as a picker: the selected item sits in the middle. The
 * strip is dragged or flung sideways and, when it stops, the item nearest the middle is selected;
 * a tap selects the tapped item. A selection made by the user is reported to the
 * OnItemSelectedListener; setSelection only moves the strip.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Index of the selected child, or INVALID_POSITION (-1). select may store a negative index, or
     * any index while there are no children; rebuild clamps it to the new count.
     */
    private int mSelected = INVALID_POSITION;
    /**
     * Set when the scroll must be recomputed at the next onLayout, because item positions are only
     * known after layout.
     */
    private boolean mCentrePending = false;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Distance in pixels a finger must move before the gesture counts as a drag rather than a tap.
     */
    private final int mTouchSlop;
    /**
     * Release speed in pixels per second above which a drag ends in a fling instead of a snap.
     */
    private final int mMinFling;
    /**
     * mDownX is where the finger went down, used for the slop test. mLastX is the previous move
     * position, used for each move's scroll delta.
     */
    private float mDownX, mLastX;
    private boolean mDragging;

    /**
     * Any adapter change rebuilds all children, so notifyDataSetChanged always yields fresh views.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering keeps the old adapter's changes from rebuilding this view after the
        // switch.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        rebuild();
    }

    /**
     * Every item gets a view of its own: the pickers hold a few dozen short items.
     */
    private void rebuild() {
        // The InLayout variants skip a layout request per call; a single requestLayout follows at
        // the end.
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // convertView is always null, so nothing is recycled and each call builds a new view.
            View child = mAdapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                // Items without layout params fill the strip's height and take their natural
                // width.
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, lp, true);
        }
        // Keeps the selection inside a shrunken list. For example, selection 7 with 5 items
        // becomes 4; with 0 items it becomes -1, meaning nothing is selected.
        if (mSelected >= count) {
            mSelected = count - 1;
        }
        // The new views start unselected, so only the kept item is marked.
        if (mSelected >= 0) {
            getChildAt(mSelected).setSelected(true);
        }
        mCentrePending = true;
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return mSelected >= 0 && mSelected < getChildCount() ? getChildAt(mSelected) : null;
    }

    @Override
    public void setSelection(int position) {
        // Not from the user and not animated: the strip jumps and no listener is called.
        select(position, false, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A child may be at most the strip's height minus padding; an unbounded height is passed
        // through as is.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST);
        int total = 0, maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A fixed width is used exactly. Wrap or match width measures the child at its natural
            // width, since the strip has no width to share.
            int ws = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(ws, childHeightSpec);
            total += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Asks for the sum of item widths and the tallest item, trimmed by resolveSize to what the
        // parent allows. The result is usually narrower than the content, which is what makes the
        // strip scroll.
        setMeasuredDimension(resolveSize(total + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Items start at 0 and ignore left padding; only scrolling places them.
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // changed covers size changes, which move the middle, so the selected item is re-centred.
        if (mCentrePending || changed) {
            mCentrePending = false;
            if (mSelected >= 0) {
                scrollTo(scrollFor(mSelected), 0);
            } else {
                // With nothing selected, the first item is centred.
                scrollTo(minScroll(), 0);
            }
        }
    }

    /** Scroll position that puts the item's centre in the middle of the view. */
    private int scrollFor(int position) {
        View child = getChildAt(position);
        // For example, an item from 300 to 400 in a 200-wide view gives 350 - 100 = 250, which
        // puts its centre at view x 100.
        return (child.getLeft() + child.getRight()) / 2 - getWidth() / 2;
    }

    /**
     * Smallest scroll, centring the first item. It is negative when that item is narrower than the
     * view: an item from 0 to 100 in a 200-wide view gives -50, leaving blank space at the left.
     */
    private int minScroll() {
        return getChildCount() == 0 ? 0 : scrollFor(0);
    }

    private int maxScroll() {
        // Largest scroll, centring the last item.
        return getChildCount() == 0 ? 0 : scrollFor(getChildCount() - 1);
    }

    /** The item whose area holds x, else the one whose centre is nearest x. */
    private int itemAt(float contentX) {
        // Stays INVALID_POSITION only when there are no children.
        int best = INVALID_POSITION;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // contentX is in child coordinates, that is, view x plus scrollX.
            if (contentX >= child.getLeft() && contentX < child.getRight()) {
                return i;
            }
            float d = Math.abs((child.getLeft() + child.getRight()) / 2f - contentX);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }

    private void select(int position, boolean fromUser, boolean animate) {
        // A position past the end is clamped to the last item; a negative position is kept as is.
        if (getChildCount() > 0 && position >= getChildCount()) {
            position = getChildCount() - 1;
        }
        // There is no such item (no children, or a negative index). The index is stored and
        // re-centred at the next layout, and no event is sent.
        if (position < 0 || position >= getChildCount()) {
            mSelected = position;
            mCentrePending = true;
            return;
        }
        // changed is false when the same item is chosen again, so the listener is not called twice
        // for one value.
        boolean changed = position != mSelected;
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        // Before the first layout the width is 0 and scrollFor would be wrong, so centring waits
        // for onLayout.
        if (getWidth() == 0) {
            mCentrePending = true;
            requestLayout();
        } else if (animate) {
            // Animates from the current scroll; computeScroll steps the animation each frame.
            mScroller.startScroll(getScrollX(), 0, scrollFor(position) - getScrollX(), 0);
        } else {
            scrollTo(scrollFor(position), 0);
        }
        invalidate();
        OnItemSelectedListener listener = getOnItemSelectedListener();
        if (fromUser && changed && listener != null) {
            // The item id comes from the adapter, and the view passed is the strip's own child.
            listener.onItemSelected(this, getChildAt(position), position, mAdapter.getItemId(position));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Claims the gesture only after a horizontal move past the slop, so a plain tap
                // does not start a drag.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    // mLastX restarts at the claim point, so the first drag step does not jump by
                    // the slop distance.
                    mLastX = ev.getX();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no items, the strip does not consume touches.
        if (getChildCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A finger going down stops a running fling where it is.
                mScroller.forceFinished(true);
                mDownX = mLastX = x;
                mDragging = false;
                // Keeps scrolling parents from taking the gesture away during a drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Scrolls opposite the finger, clamped between the first and last centres. For
                    // example, scroll 250 with the finger moving from 180 to 150 gives 280.
                    int target = Math.max(minScroll(), Math.min(maxScroll(), getScrollX() + (int) (mLastX - x)));
                    scrollTo(target, 0);
                }
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second and is negative for a leftward fling. The
                // scroller gets -velocity so the content keeps moving the way the finger went.
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getXVelocity();
                if (!mDragging) {
                    // No drag means a tap: the item under the finger is selected, after converting
                    // view x to content x with scrollX.
                    select(itemAt(x + getScrollX()), true, true);
                } else if (Math.abs(velocity) > mMinFling) {
                    // The fling is bounded by the end centres; computeScroll picks the item when
                    // it stops.
                    mScroller.fling(getScrollX(), 0, -velocity, 0, minScroll(), maxScroll(), 0, 0);
                    invalidate();
                } else {
                    // A slow release snaps to the item under the middle.
                    select(itemAt(getScrollX() + getWidth() / 2f), true, true);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Reached by both UP and CANCEL, so the tracker is always recycled and the next
                // gesture obtains a new one.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mDragging = false;
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Steps the scroll each frame while the scroller runs; the invalidate below asks for
            // the next frame.
            scrollTo(mScroller.getCurrX(), 0);
            if (mScroller.isFinished()) {
                int nearest = itemAt(getScrollX() + getWidth() / 2f);
                // A finished snap lands exactly on scrollFor of the selected item and stops here.
                // Without this test, each finished snap would start another.
                if (nearest != mSelected || scrollFor(nearest) != getScrollX()) {
                    // A fling ends between items: the nearest one is selected and centred.
                    select(nearest, true, true);
                }
            }
            invalidate();
        }
    }
}
