package com.sylevo.cp365.callback;

import android.widget.AbsListView;

/**
 * Asks for the next page when the list comes to rest with its last row shown.
 */
public class AutoLoadListerner implements AbsListView.OnScrollListener {

    public interface AutoLoadCallBack {
        void execute(String url);
    }

    private AutoLoadCallBack mCallBack;

    public AutoLoadListerner(AutoLoadCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            mCallBack.execute("");
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
