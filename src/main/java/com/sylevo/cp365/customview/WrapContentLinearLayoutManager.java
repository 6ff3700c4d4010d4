package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for lists whose height wraps their rows (for example in a dialog): the
 * list is measured to its rows up to the room it is given.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
        // Auto-measure lays the rows out during measuring when the height is wrap_content or
        // unbounded, so the list's height becomes the sum of its rows.
        setAutoMeasureEnabled(true);
    }
}
