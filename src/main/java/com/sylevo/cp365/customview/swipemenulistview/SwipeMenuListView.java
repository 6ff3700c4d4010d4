/*
 * Wraps the screen's adapter so each list row becomes a MenuRow: the adapter's own view at full
 * width, plus a strip of buttons laid out past its right edge. Swiping works by scrolling the row.
 * On a down, onDown records the start point, finds the row under the finger and closes any other
 * open row. On a move, startsSwipe decides whether the gesture is a horizontal swipe; while
 * swiping, the row follows the finger. On release, settle opens or closes it. mOpenRow holds the
 * single row left open, and is cleared when that row closes, when one of its buttons is tapped, or
 * when getView reuses it.
 */
package com.sylevo.cp365.customview.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * ListView whose rows slide left to reveal a menu of buttons (made for each row by the
 * SwipeMenuCreator). Letting go past half of the menu opens it, otherwise the row slides back;
 * touching another row closes an open one. A tap on a button reports the row's position, its
 * menu and the button's index, and closes the row.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Told which button of which row was tapped.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private final int mTouchSlop;
    /**
     * Where the current gesture went down, in list coordinates.
     */
    private float mDownX, mDownY;
    /**
     * The row under the finger at down, or null over empty space or a view that is not a MenuRow.
     */
    private MenuRow mTouchRow;
    private MenuRow mOpenRow;
    /**
     * The touched row's scroll at down, so dragging an already open row carries on from where it
     * is.
     */
    private int mStartScroll;
    private boolean mSwiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is passed on unwrapped.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private MenuRow rowAt(float x, float y) {
        // pointToPosition answers with an adapter position, and getChildAt counts only the visible
        // children, hence the subtraction of the first visible position.
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof MenuRow ? (MenuRow) child : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is handled here and in onTouchEvent, because it reaches onTouchEvent
                // only when no child takes it; a second call for the same down sets the same
                // fields from the same point.
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture from the child it started on, so
                // later moves come to onTouchEvent.
                if (startsSwipe(ev)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Sent once, on the move that starts the swipe; without it the list would keep a
                // row pressed or scroll along with the swipe.
                if (!mSwiping && startsSwipe(ev)) {
                    // The list stops treating the gesture as a press or a scroll.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // Moving the finger left scrolls the row further open: starting at scroll 0
                    // with the down at x 300, a finger at 220 gives slideTo(80), which is then
                    // clamped to 0..menuWidth.
                    mTouchRow.slideTo(mStartScroll + (int) (mDownX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // A row that settles open becomes the open row, and the open row settling shut
                    // clears it.
                    if (mTouchRow.settle()) {
                        mOpenRow = mTouchRow;
                    } else if (mOpenRow == mTouchRow) {
                        mOpenRow = null;
                    }
                    // Consumed, so the list does not treat the end of a swipe as a click on the
                    // row.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mSwiping = false;
        mTouchRow = rowAt(mDownX, mDownY);
        // Touching any other row, or empty space, animates the open row shut; touching the open
        // row itself leaves it, so it can be slid back or its buttons tapped.
        if (mOpenRow != null && mOpenRow != mTouchRow) {
            mOpenRow.close();
            mOpenRow = null;
        }
        mStartScroll = mTouchRow == null ? 0 : mTouchRow.getScrollX();
    }

    private boolean startsSwipe(MotionEvent ev) {
        // Rows whose menu has no width never start a swipe.
        if (mTouchRow == null || !mTouchRow.hasMenu()) {
            return false;
        }
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        // A swipe needs more than the touch slop sideways and more sideways than vertical
        // movement: with a slop of 16, dx 20 and dy 10 swipes, but dx 20 and dy 25 does not. Once
        // set, mSwiping stays true until the next down.
        if (dx > mTouchSlop && dx > dy) {
            mSwiping = true;
            // Keeps an enclosing scrolling parent from taking the swipe over.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mSwiping;
    }

    /**
     * A row: the adapter's own row view at full width, with the menu buttons laid out past its
     * right edge; the row's scroll position reveals them.
     */
    private class MenuRow extends ViewGroup {
        /**
         * The menu is fixed when the row is built and stays with the row when it is reused;
         * content is swapped by setContent, and position is set again on every getView.
         */
        final SwipeMenu menu;
        final LinearLayout menuView;
        final Scroller scroller;
        View content;
        int position;

        MenuRow(Context context, View content, SwipeMenu menu) {
            super(context);
            this.menu = menu;
            this.content = content;
            scroller = new Scroller(context);
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextColor(item.getTitleColor());
                if (item.getTitleSize() > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                button.setBackground(item.getBackground());
                // Each button captures its own index; position is read when the tap happens, so a
                // reused row reports the item it shows now.
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnMenuItemClickListener != null) {
                            mOnMenuItemClickListener.onMenuItemClick(position, MenuRow.this.menu, index);
                        }
                        close();
                        if (mOpenRow == MenuRow.this) {
                            mOpenRow = null;
                        }
                    }
                });
                // Each button is as wide as its item and as tall as the row.
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            }
            addView(content);
            addView(menuView);
            // The list needs AbsListView layout params on its rows.
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        void setContent(View newContent) {
            if (newContent != content) {
                removeView(content);
                content = newContent;
                // Index 0 keeps the content before menuView, the order onMeasure and onLayout
                // expect.
                addView(content, 0);
            }
        }

        boolean hasMenu() {
            return menuWidth() > 0;
        }

        int menuWidth() {
            int width = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += item.getWidth();
            }
            return width;
        }

        void slideTo(int x) {
            scroller.forceFinished(true);
            // Clamped between closed (0) and fully open (the menu's width).
            scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
        }

        /** Opens or closes depending on how far the row was slid; true when it opens. */
        boolean settle() {
            // With a 200 px menu, a scroll of 100 opens and 99 closes; the width is halved with
            // integer division.
            boolean open = getScrollX() >= menuWidth() / 2;
            animateTo(open ? menuWidth() : 0);
            return open;
        }

        void close() {
            animateTo(0);
        }

        void closeNow() {
            // Used for reused rows, which must show closed at once, without an animation.
            scroller.forceFinished(true);
            scrollTo(0, 0);
        }

        private void animateTo(int x) {
            // Animates over 250 ms from wherever the row is now, so it also works halfway through
            // a swipe; computeScroll applies each frame.
            scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
            invalidate();
        }

        @Override
        public void computeScroll() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                invalidate();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams lp = content.getLayoutParams();
            // A fixed content height is honoured, otherwise the content is measured unbounded to
            // its natural height; its width is always the list's width.
            int heightSpec = lp != null && lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            int height = content.getMeasuredHeight();
            // The menu is exactly as wide as its items' widths add up to, and as tall as the
            // content.
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // The row's own width is the list's width, so the menu lies outside it until the row
            // is scrolled.
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            content.layout(0, 0, width, content.getMeasuredHeight());
            // The menu starts at the row's right edge; scrolling the row by up to the menu's width
            // brings it into view.
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
        }
    }

    /**
     * Hands the screen's adapter's rows to the list, each wrapped in a MenuRow.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row;
            // A reused row keeps its menu, so the creator is not called again; it is closed at
            // once, dropped as the open row if it was, and its old content is offered to the
            // adapter for reuse.
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                row.closeNow();
                if (mOpenRow == row) {
                    mOpenRow = null;
                }
                row.setContent(adapter.getView(position, row.content, parent));
            } else {
                // A new row gets a fresh menu, filled by the creator once per row view.
                SwipeMenu menu = new SwipeMenu();
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row = new MenuRow(getContext(), adapter.getView(position, null, parent), menu);
            }
            row.position = position;
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go to the wrapped adapter, so its data-change notices reach the list.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types are the wrapped adapter's, so the content handed back with a reused row
            // is of the type the adapter expects for that position.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
