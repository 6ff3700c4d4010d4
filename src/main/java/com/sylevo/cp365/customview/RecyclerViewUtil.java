package com.sylevo.cp365.customview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewParent;

/**
 * Paging helper for a RecyclerView list. It gives the list a vertical LinearLayoutManager when
 * it has none and attaches the adapter; when the user scrolls to the last row it asks the screen
 * for the next page (doLoadMore), one request at a time, until the screen reports the last page
 * through onLoadComplete(true). When the list sits directly in a SwipeRefreshLayout, pulling it
 * down calls doRefresh.
 */
public class RecyclerViewUtil {

    /**
     * Implemented by the screen: reload the first page, or fetch the next one.
     */
    public interface RecyclerCallBack {
        void doRefresh();

        void doLoadMore();
    }

    private final RecyclerCallBack mCallBack;
    private final RecyclerView mRecyclerView;
    private final boolean mLoadMoreEnabled;
    private boolean mLoading = false;
    private boolean mNoMore = false;
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * @param loadMoreEnabled true to fetch further pages when the list is scrolled to its end
     */
    public RecyclerViewUtil(RecyclerCallBack callBack, RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean loadMoreEnabled) {
        mCallBack = callBack;
        mRecyclerView = recyclerView;
        mLoadMoreEnabled = loadMoreEnabled;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }
        });
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof SwipeRefreshLayout) {
            mRefreshLayout = (SwipeRefreshLayout) parent;
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mCallBack.doRefresh();
                }
            });
        }
    }

    private void checkLoadMore() {
        if (!mLoadMoreEnabled || mLoading || mNoMore) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) {
            return;
        }
        if (lastVisiblePosition() >= count - 1) {
            mLoading = true;
            mCallBack.doLoadMore();
        }
    }

    private int lastVisiblePosition() {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        return -1;
    }

    /**
     * A page (first or further) has arrived.
     *
     * @param noMore true when it was the last page: no more pages are asked for until a later
     *               call says otherwise (a refresh that returns a full page)
     */
    public void onLoadComplete(boolean noMore) {
        mLoading = false;
        mNoMore = noMore;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The request for the next page failed: the next scroll to the end asks again.
     */
    public void onLoadMoreFailed() {
        mLoading = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }
}
