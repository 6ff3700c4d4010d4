/*
 * Shows a ruler whose position is an integer value plus a sub-tick pixel offset, and lets the user
 * move it by touch. A drag feeds each finger step into moveBy, which turns whole ticks of offset
 * into value changes through setValue. On release, a fast finger starts a Scroller fling, and
 * computeScroll feeds it to moveBy frame by frame. A slow release, or the end of a fling, calls
 * snap, which rounds the leftover offset to the nearest tick. setValue clamps to 0..mMaxValue and
 * calls the listener only when the value really changes.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Horizontal ruler for picking a whole number of units: ticks scroll under a fixed centre line,
 * one unit per tick, with a long labelled tick every "model" units. Dragging or flinging the
 * ruler changes the value, which always settles on a tick and is reported to the listener.
 */
public class TuneWheel extends View {

    /**
     * Told the value under the centre line whenever it changes.
     */
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final float mDensity;
    /**
     * Pixels between neighbouring ticks, 10dp; at density 2 this is 20 px.
     */
    private final int mTickSpace;
    private VelocityTracker mVelocityTracker;
    private OnValueChangeListener mListener;

    private int mValue = 0;
    private int mMaxValue = 100;
    private int mModel = 10;
    /** Pixels dragged past the current value, less than one tick. */
    private float mOffset = 0;
    private float mLastX;
    private int mLastScrollerX;

    public TuneWheel(Context context) {
        this(context, null);
    }

    public TuneWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TuneWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTickSpace = (int) (10 * mDensity);
        mScroller = new Scroller(context);
        mTickPaint.setColor(Color.GRAY);
        mTickPaint.setStrokeWidth(mDensity);
        mLinePaint.setColor(Color.RED);
        mLinePaint.setStrokeWidth(2 * mDensity);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(12 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param defaultValue value under the centre line at the start
     * @param maxValue     largest value the ruler goes to (0 is the smallest)
     * @param model        units between two long, labelled ticks
     */
    public void initViewParam(int defaultValue, int maxValue, int model) {
        mMaxValue = maxValue;
        // A non-positive model falls back to 10, which keeps the v % mModel in onDraw from
        // dividing by zero.
        mModel = model > 0 ? model : 10;
        // Clamped into 0..maxValue, so with maxValue 100 a default of 150 becomes 100 and -5
        // becomes 0; the listener is not called here.
        mValue = Math.max(0, Math.min(defaultValue, maxValue));
        mOffset = 0;
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float centre = w / 2f;
        // Ticks drawn on each side of the centre: enough for half the width plus two spare, so
        // ticks shifted by mOffset still reach the edges; a 400 px width with 20 px ticks gives 10
        // + 2 = 12.
        int half = (int) (centre / mTickSpace) + 2;
        for (int i = -half; i <= half; i++) {
            // Widened to long so mValue + i cannot overflow near the int limit.
            long v = (long) mValue + i;
            if (v < 0 || v > mMaxValue) {
                continue;
            }
            // The tick for mValue + i sits i ticks from the centre, moved left by mOffset; an
            // offset of 5 moves every tick 5 px left, bringing the next larger value towards the
            // line.
            float x = centre + i * mTickSpace - mOffset;
            boolean longTick = v % mModel == 0;
            float len = longTick ? h * 0.45f : h * 0.25f;
            canvas.drawLine(x, 0, x, len, mTickPaint);
            if (longTick) {
                // The label counts long ticks, so with model 10 the tick for 30 is labelled 3; it
                // sits one text height plus 2dp below the tick.
                canvas.drawText(String.valueOf(v / mModel), x, len + mTextPaint.getTextSize() + 2 * mDensity, mTextPaint);
            }
        }
        canvas.drawLine(centre, 0, centre, h * 0.6f, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastX = x;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left gives a positive dx, which moves towards larger values.
                moveBy(mLastX - x);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second.
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    mLastScrollerX = 0;
                    // The fling starts at 0, matching mLastScrollerX, and runs against the
                    // finger's velocity, the same sign as a drag's dx; its bounds are unlimited
                    // because moveBy already stops at both ends.
                    mScroller.fling(0, 0, -velocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                    invalidate();
                } else {
                    snap();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Only the distance since the previous frame goes to moveBy, the same way a drag step
        // does.
        if (mScroller.computeScrollOffset()) {
            int cur = mScroller.getCurrX();
            moveBy(cur - mLastScrollerX);
            mLastScrollerX = cur;
            if (mScroller.isFinished()) {
                snap();
            } else {
                invalidate();
            }
        }
    }

    /**
     * Moves the ruler by dx pixels (positive: towards larger values), whole ticks changing the
     * value and stopping at both ends.
     */
    private void moveBy(float dx) {
        mOffset += dx;
        // The int cast truncates towards zero, so the leftover keeps its sign and stays under one
        // tick: with 20 px ticks an offset of 45 gives 2 ticks and 5 left over, and -45 gives -2
        // and -5.
        int ticks = (int) (mOffset / mTickSpace);
        if (ticks != 0) {
            mOffset -= ticks * mTickSpace;
            setValue((long) mValue + ticks);
        }
        // At either end the leftover is dropped, so the ruler cannot be pulled past 0 or
        // mMaxValue, even when setValue had to clamp a larger jump.
        if ((mValue == 0 && mOffset < 0) || (mValue == mMaxValue && mOffset > 0)) {
            mOffset = 0;
        }
        invalidate();
    }

    private void snap() {
        long target = mValue;
        // Rounds to the nearest tick, half a tick going outward: with 20 px ticks, 10 moves up
        // one, 9 stays, and -10 moves down one.
        if (mOffset >= mTickSpace / 2f) {
            target++;
        } else if (mOffset <= -mTickSpace / 2f) {
            target--;
        }
        mOffset = 0;
        setValue(target);
        invalidate();
    }

    private void setValue(long value) {
        // Clamps to 0..mMaxValue before comparing, so a snap or drag beyond an end gives no change
        // and no callback.
        int v = (int) Math.max(0, Math.min(value, mMaxValue));
        if (v != mValue) {
            mValue = v;
            if (mListener != null) {
                mListener.onValueChange(mValue);
            }
        }
    }
}
