/*
 * Lists the current user's draw records in a RecyclerView, fetched in pages of PAGECOUNT, and
 * reuses the account layout with three sections hidden. RecyclerViewUtil drives paging through
 * mCallBack. A refresh calls doGetDrawRecords, which requests offset "0" and replaces the list.
 * Load-more calls doMoreData, which requests offset mPageNum * PAGECOUNT and appends. maccountlist
 * is handed to CashInfoAdapter once and afterwards only changed in place, with each change
 * followed by notifyDataSetChanged.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.CashInfoAdapter;
import com.sylevo.cp365.caibodata.DrawRecords;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class PersonalDrawmoneyRecordActivity extends BaseActivity {
    @Bind(R.id.myaccount_balance)
    TextView myaccountBalance;
    @Bind(R.id.myaccount_drawmoney)
    Button myaccountDrawmoney;
    @Bind(R.id.myaccount_drawmoney_arrowtip)
    ImageView myaccountDrawmoneyArrowtip;
    @Bind(R.id.myaccount_showlist_title)
    RelativeLayout myaccount_showtitle;
    @Bind(R.id.rl_news_rolling)
    RelativeLayout news_rolling;
    @Bind(R.id.myaccount_showlist_ll)
    LinearLayout myaccountShowlistLl;
    @Bind(R.id.myaccount_list_recyclerview)
    RecyclerView myaccountListRecyclerview;
    CashInfoAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Given to CashInfoAdapter in onCreate; it is only cleared or appended to afterwards, never
     * reassigned.
     */
    ArrayList<DrawRecords.DataEntity> maccountlist = new ArrayList<>();
    /**
     * Sent as text, so "" + PAGECOUNT becomes "10". It is also compared with the returned page
     * size to detect the last page.
     */
    public static final byte PAGECOUNT = 10;
    String muserid = "";
    String nowAmount = "";
    /**
     * Counts the pages already loaded; the next offset is mPageNum * PAGECOUNT.
     */
    int mPageNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        myaccount_showtitle.setVisibility(View.GONE);
        myaccountShowlistLl.setVisibility(View.GONE);
        news_rolling.setVisibility(View.GONE);
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        mAdapter = new CashInfoAdapter(this, maccountlist);
        // mCallBack is a field initializer, so it is already set during construction, before
        // onCreate runs.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, myaccountListRecyclerview, mAdapter, true);
        myaccountListRecyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        doGetDrawRecords();
    }

    public void doGetDrawRecords() {
        showDialog("正在联网，请稍后...");
        // Reset before the request is sent, so a refresh restarts paging at offset 10 for the next
        // load even if this request fails.
        mPageNum = 1;
        bindObservable(mAppClient.getDrawMoneyRecords(muserid, "0", "" + PAGECOUNT), new Action1<DrawRecords>() {
            @Override
            public void call(DrawRecords info) {
                closeDialog();
                if (info.getCode().equals("0000")) {
                    // An empty first page only shows a toast; the current list stays as it is and
                    // onLoadComplete is not called.
                    if (info.getData().size() == 0) showToast("暂无相关数据");
                    else {
                        maccountlist.clear();
                        maccountlist.addAll(info.getData());
                        // A page shorter than PAGECOUNT means there are no more pages; for
                        // example, 7 records gives 7 < 10, which is true.
                        mRecyclerViewUtil.onLoadComplete(info.getData().size() < PAGECOUNT);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    showToast(info.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    public void doMoreData() {
        showDialog("正在联网，请稍后...");
        // For example, after a refresh mPageNum is 1, so this requests offset "10"; after one
        // successful load it is 2, so the next request asks for offset "20".
        bindObservable(mAppClient.getDrawMoneyRecords(muserid, "" + mPageNum * PAGECOUNT, "" + PAGECOUNT), new Action1<DrawRecords>() {
            @Override
            public void call(DrawRecords info) {
                closeDialog();
                if (info.getCode().equals("0000")) {
                    // Advances only on "0000", so after another code the next load asks for the same page.
                    mPageNum++;
                    maccountlist.addAll(info.getData());
                    // Same last-page test as the refresh path, applied to the appended page only.
                    mRecyclerViewUtil.onLoadComplete(info.getData().size() < PAGECOUNT);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(info.getMessage());
                    // Lets RecyclerViewUtil know the load-more attempt did not succeed.
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * Connects RecyclerViewUtil's refresh and load-more gestures to the two request methods.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {
            doGetDrawRecords();
        }

        @Override
        public void doLoadMore() {
            doMoreData();
        }
    };


}
