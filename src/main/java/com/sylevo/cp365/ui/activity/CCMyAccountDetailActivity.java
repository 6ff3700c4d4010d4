/*
 * Lists the user's account entries with pull-to-refresh and paged loading. onCreate wires a
 * RecyclerViewUtil to the list and adapter and requests page 1. RecyclerViewUtil calls back into
 * doGetMyAccountDetail to refresh and into doMoreData to load the next page. Both append server
 * entries to one shared list that the adapter displays, and both report whether the page came back
 * short.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyAccountDetailAdapter;
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class CCMyAccountDetailActivity extends BaseActivity {

    private Context mContext = this;
    @Bind(R.id.myaccount_list_recyclerview)
    RecyclerView myaccountListRecyclerview;

    ArrayList<MyAccountData.ListBean> maccountlist = new ArrayList<>();
    MyAccountDetailAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Matches the page size "10" sent with each request. A response with fewer entries is treated
     * as the last page.
     */
    public static final byte PAGECOUNT = 10;
    /**
     * Number of the last page loaded. A refresh resets it to 1, and it advances only after a
     * successful load-more.
     */
    int mPageNum = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_my_account_detail);
        mAdapter = new MyAccountDetailAdapter(mContext, maccountlist);
        // mCallBack is a field initializer, so it is already set here, before onCreate runs.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack,myaccountListRecyclerview,mAdapter,true);
        myaccountListRecyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        doGetMyAccountDetail();
    }
    public void doGetMyAccountDetail() {
        showDialog("正在联网，请稍后...");
        mPageNum = 1;
        bindObservable(mAppClient.getAccountDetail(getUserId_2(), "0", mPageNum + "", "10"),
                new Action1<MyAccountData>() {
                    @Override
                    public void call(MyAccountData myAccountData) {
                        closeDialog();
                        if (myAccountData.getCode().equals("0000")) {
                            // A refresh clears the list before adding page 1, so earlier pages are
                            // not duplicated. For example, 7 entries give 7 < 10, which reports no
                            // further pages.
                            maccountlist.clear();
                            maccountlist.addAll(myAccountData.getList());
                            mRecyclerViewUtil.onLoadComplete(myAccountData.getList().size() < PAGECOUNT);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(myAccountData.getMessage());
                        }
                    }
                }, new ErrorAction(CCMyAccountDetailActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();

                    }
                });
    }
    public void doMoreData() {
        showDialog("正在联网，请稍后...");
        // Requests mPageNum + 1 but increments mPageNum only on success. After a failure the next
        // load-more asks for the same page again.
        bindObservable(mAppClient.getAccountDetail(getUserId_2(), "0", (mPageNum + 1) + "", "10"),
                new Action1<MyAccountData>() {
                    @Override
                    public void call(MyAccountData myAccountData) {
                        closeDialog();
                        if (myAccountData.getCode().equals("0000")) {
                            mPageNum++;
                            maccountlist.addAll(myAccountData.getList());
                            mRecyclerViewUtil.onLoadComplete(myAccountData.getList().size()<PAGECOUNT);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(myAccountData.getMessage());
                            // Both a server error code and a network failure end the loading state
                            // through onLoadMoreFailed, whereas a failed refresh only closes the
                            // dialog.
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }
                    }
                }, new ErrorAction(CCMyAccountDetailActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                        mRecyclerViewUtil.onLoadMoreFailed();

                    }
                });
    }
    /**
     * Routes RecyclerViewUtil's refresh gesture to a page-1 reload and its scroll-to-end trigger
     * to the next-page load.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {
            doGetMyAccountDetail();
        }

        @Override
        public void doLoadMore() {
            doMoreData();
        }
    };
}
