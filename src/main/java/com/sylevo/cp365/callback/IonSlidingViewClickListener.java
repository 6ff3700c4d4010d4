package com.sylevo.cp365.callback;

import android.view.View;

/**
 * Clicks on a row of a list whose rows slide open a delete button.
 */
public interface IonSlidingViewClickListener {
    void onItemClick(View view, int position);

    void onDeleteBtnCilck(View view, int position);
}
