package com.sylevo.cp365.util.climimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Head-picture cropper: a fixed frame in the middle of the view, the area around it dimmed, and
 * the picture behind it that one finger moves and two fingers zoom. The picture can never be
 * zoomed smaller than the frame nor moved so that the frame leaves it. getCropImage() returns
 * the part of the picture inside the frame, at the frame's size.
 */
public class CropImageView extends ImageView {

    private BitmapDrawable mDrawable;
    private int mCropWidth, mCropHeight;
    private final RectF mFrame = new RectF();
    private final Matrix mMatrix = new Matrix();
    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mPlaced = false;
    private float mLastX, mLastY, mLastSpan;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShadePaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * @param drawable   the picture to crop
     * @param cropWidth  frame width in dp
     * @param cropHeight frame height in dp
     */
    public void setDrawable(BitmapDrawable drawable, int cropWidth, int cropHeight) {
        mDrawable = drawable;
        float density = getResources().getDisplayMetrics().density;
        mCropWidth = (int) (cropWidth * density);
        mCropHeight = (int) (cropHeight * density);
        mPlaced = false;
        invalidate();
    }

    private boolean hasPicture() {
        return mDrawable != null && mDrawable.getBitmap() != null;
    }

    /**
     * Centres the frame (shrunk to fit a small view) and scales the picture to just cover it.
     */
    private void place() {
        float fw = Math.min(mCropWidth, getWidth());
        float fh = Math.min(mCropHeight, getHeight());
        mFrame.set((getWidth() - fw) / 2f, (getHeight() - fh) / 2f, (getWidth() + fw) / 2f, (getHeight() + fh) / 2f);
        Bitmap b = mDrawable.getBitmap();
        float scale = Math.max(fw / b.getWidth(), fh / b.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((getWidth() - b.getWidth() * scale) / 2f, (getHeight() - b.getHeight() * scale) / 2f);
        mPlaced = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPlaced = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasPicture() || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        if (!mPlaced) {
            place();
        }
        canvas.drawBitmap(mDrawable.getBitmap(), mMatrix, null);
        canvas.drawRect(0, 0, getWidth(), mFrame.top, mShadePaint);
        canvas.drawRect(0, mFrame.bottom, getWidth(), getHeight(), mShadePaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mShadePaint);
        canvas.drawRect(mFrame.right, mFrame.top, getWidth(), mFrame.bottom, mShadePaint);
        canvas.drawRect(mFrame, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasPicture() || !mPlaced) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP) {
            // The reference point is taken again whenever the number of fingers changes.
            int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
            mLastX = centreX(event, skip);
            mLastY = centreY(event, skip);
            mLastSpan = span(event, skip);
        } else if (action == MotionEvent.ACTION_MOVE) {
            float x = centreX(event, -1);
            float y = centreY(event, -1);
            mMatrix.postTranslate(x - mLastX, y - mLastY);
            float sp = span(event, -1);
            if (event.getPointerCount() > 1 && mLastSpan > 0 && sp > 0) {
                mMatrix.postScale(sp / mLastSpan, sp / mLastSpan, x, y);
            }
            mLastX = x;
            mLastY = y;
            mLastSpan = sp;
            keepFrameCovered();
            invalidate();
        }
        return true;
    }

    private float centreX(MotionEvent e, int skip) {
        float sum = 0;
        int n = 0;
        for (int i = 0; i < e.getPointerCount(); i++) {
            if (i != skip) {
                sum += e.getX(i);
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    private float centreY(MotionEvent e, int skip) {
        float sum = 0;
        int n = 0;
        for (int i = 0; i < e.getPointerCount(); i++) {
            if (i != skip) {
                sum += e.getY(i);
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    /** Distance between the first two fingers left down, 0 with one finger. */
    private float span(MotionEvent e, int skip) {
        int a = -1, b = -1;
        for (int i = 0; i < e.getPointerCount(); i++) {
            if (i == skip) {
                continue;
            }
            if (a < 0) {
                a = i;
            } else if (b < 0) {
                b = i;
            }
        }
        if (b < 0) {
            return 0;
        }
        return (float) Math.hypot(e.getX(a) - e.getX(b), e.getY(a) - e.getY(b));
    }

    /**
     * Zooms back up and shifts the picture so that it covers the whole frame.
     */
    private void keepFrameCovered() {
        Bitmap b = mDrawable.getBitmap();
        RectF pic = new RectF(0, 0, b.getWidth(), b.getHeight());
        mMatrix.mapRect(pic);
        float need = Math.max(mFrame.width() / pic.width(), mFrame.height() / pic.height());
        if (need > 1f) {
            mMatrix.postScale(need, need, mFrame.centerX(), mFrame.centerY());
            pic.set(0, 0, b.getWidth(), b.getHeight());
            mMatrix.mapRect(pic);
        }
        float dx = 0, dy = 0;
        if (pic.left > mFrame.left) {
            dx = mFrame.left - pic.left;
        } else if (pic.right < mFrame.right) {
            dx = mFrame.right - pic.right;
        }
        if (pic.top > mFrame.top) {
            dy = mFrame.top - pic.top;
        } else if (pic.bottom < mFrame.bottom) {
            dy = mFrame.bottom - pic.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    /**
     * The part of the picture inside the frame, as a bitmap of the frame's size; null when no
     * picture has been set or the view has not been laid out yet.
     */
    public Bitmap getCropImage() {
        if (!hasPicture() || !mPlaced) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(Math.round(mFrame.width()), Math.round(mFrame.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Matrix m = new Matrix(mMatrix);
        m.postTranslate(-mFrame.left, -mFrame.top);
        canvas.drawBitmap(mDrawable.getBitmap(), m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
