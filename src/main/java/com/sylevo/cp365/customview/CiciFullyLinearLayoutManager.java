package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for the read-only report list: like FullyLinearLayoutManager, the list's
 * height is measured to all of its rows when the list sits in a scrolling page.
 */
public class CiciFullyLinearLayoutManager extends LinearLayoutManager {

    public CiciFullyLinearLayoutManager(Context context) {
        super(context);
        // Auto-measure lays the rows out during measuring when the height is wrap_content or
        // unbounded, so the list's height becomes the sum of its rows.
        setAutoMeasureEnabled(true);
    }
}
