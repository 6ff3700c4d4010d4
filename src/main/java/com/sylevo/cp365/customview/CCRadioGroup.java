/*
 * Makes radio buttons in nested layouts act as one group. Each child layout is walked once when it
 * is added, and every RadioButton found gets the shared mButtonListener. When one button becomes
 * checked, that listener walks the whole tree to uncheck the others, guarded by mUpdating, and
 * then tells the group's listener.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup whose radio buttons may sit inside nested layouts (for example rows of three in a
 * LinearLayout). Every RadioButton found below an added child joins the group: checking one
 * unchecks the others and reports the checked button.
 */
public class CCRadioGroup extends RadioGroup {

    /**
     * Told the button that became checked.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CCRadioGroup group, RadioButton radioButton);
    }

    private OnCheckedChangeListener mListener;
    /**
     * True while uncheckOthers runs, so the checked-change events that unchecking causes are not
     * handled again.
     */
    private boolean mUpdating;

    private final CompoundButton.OnCheckedChangeListener mButtonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecking fires with isChecked false and is ignored; only the newly checked button
            // drives an update.
            if (!isChecked || mUpdating) {
                return;
            }
            mUpdating = true;
            uncheckOthers(CCRadioGroup.this, button);
            mUpdating = false;
            if (mListener != null) {
                // Called after the others are unchecked, so the listener sees exactly one checked
                // button.
                mListener.onCheckedChanged(CCRadioGroup.this, (RadioButton) button);
            }
        }
    };

    public CCRadioGroup(Context context) {
        super(context);
    }

    public CCRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overload takes the group's own listener type; RadioGroup.setOnCheckedChangeListener is
     * a separate method.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only buttons present when the child is added are hooked; buttons later added inside that
        // child get no listener. A RadioButton added directly is not a ViewGroup and is left to
        // RadioGroup.
        if (child instanceof ViewGroup) {
            hookButtons((ViewGroup) child);
        }
    }

    private void hookButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            // A button keeps one checked-change listener, so this replaces any listener set on it
            // earlier.
            if (v instanceof RadioButton) {
                ((RadioButton) v).setOnCheckedChangeListener(mButtonListener);
            } else if (v instanceof ViewGroup) {
                hookButtons((ViewGroup) v);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            // The checked button is skipped by identity; layouts around it are still searched.
            if (v instanceof RadioButton && v != checked) {
                ((RadioButton) v).setChecked(false);
            } else if (v instanceof ViewGroup) {
                uncheckOthers((ViewGroup) v, checked);
            }
        }
    }
}
