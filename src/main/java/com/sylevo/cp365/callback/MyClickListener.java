package com.sylevo.cp365.callback;

import android.view.View;

/**
 * A click on a view inside the row at the given position.
 */
public interface MyClickListener {
    void myOnclick(View v, int position);
}
