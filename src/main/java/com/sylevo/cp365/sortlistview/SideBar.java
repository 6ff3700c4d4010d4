package com.sylevo.cp365.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Column of index letters (A to Z and "#") beside an alphabetical list. Touching or sliding
 * over it reports the letter under the finger, highlights it and shows it in the big letter
 * view given by setTextView while the finger is down. removeB narrows the column to the letters
 * that the list actually has.
 */
public class SideBar extends View {

    /**
     * Told each letter the finger moves onto.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] ALL = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private volatile String[] mLetters = ALL;
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener mListener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    /**
     * Keeps only the letters that begin a section of the list. It may be called off the UI
     * thread; the caller then redraws with postInvalidate.
     */
    public void removeB(List<SortModel> list) {
        List<String> present = new ArrayList<>();
        for (String letter : ALL) {
            for (SortModel model : list) {
                if (letter.equals(model.getSortLetters())) {
                    present.add(letter);
                    break;
                }
            }
        }
        mLetters = present.toArray(new String[present.size()]);
        mChoose = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String[] letters = mLetters;
        if (letters.length == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Each letter gets an equal share of the height, at most 20dp so few letters stay compact.
        float cell = Math.min(getHeight() / (float) letters.length, 20 * density);
        float top = (getHeight() - cell * letters.length) / 2f;
        mPaint.setTextSize(Math.min(cell * 0.7f, 13 * density));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < letters.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            canvas.drawText(letters[i], getWidth() / 2f, top + cell * i + cell * 0.75f, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        String[] letters = mLetters;
        if (letters.length == 0) {
            return false;
        }
        float density = getResources().getDisplayMetrics().density;
        float cell = Math.min(getHeight() / (float) letters.length, 20 * density);
        float top = (getHeight() - cell * letters.length) / 2f;
        int index = (int) Math.floor((event.getY() - top) / cell);
        index = Math.max(0, Math.min(letters.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(letters[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letters[index]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }
}
