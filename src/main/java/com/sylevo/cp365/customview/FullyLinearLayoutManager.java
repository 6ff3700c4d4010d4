package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for lists placed inside a scrolling page: when the list's height
 * is not fixed it is measured to the full height of all its rows, so the page scrolls them.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        // Auto-measure lays the rows out during measuring when the height is wrap_content or
        // unbounded, so the list's height becomes the sum of its rows.
        setAutoMeasureEnabled(true);
    }
}
