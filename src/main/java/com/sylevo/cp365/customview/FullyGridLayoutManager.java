package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager for grids placed inside a scrolling page: when the grid's height is not
 * fixed it is measured to the full height of all its rows, so the page scrolls them.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        // Auto-measure lays the rows out during measuring when the height is wrap_content or
        // unbounded, so the grid's height becomes the sum of its rows.
        setAutoMeasureEnabled(true);
    }
}
