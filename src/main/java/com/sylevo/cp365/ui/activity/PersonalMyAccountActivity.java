/*
 * Shows the signed-in user's account balance, a pageable list of account entries and a banner that
 * cycles through rolling news items. onCreate reads the user id and part id from the app's current
 * account, wires the adapter and RecyclerViewUtil, then fires the account and news requests.
 * Refresh and load-more callbacks from RecyclerViewUtil route back into the two account-detail
 * loaders, which share maccountlist and mPageNum. A Timer's background task posts messages to a
 * main-thread Handler, which rotates the banner item. onResume and onPause toggle newsActive and
 * start or cancel that timer, so rotation runs only while the screen is in front.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyAccountDetailAdapter;
import com.sylevo.cp365.caibodata.NewsRollingData;
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class PersonalMyAccountActivity extends BaseActivity {

    @Bind(R.id.myaccount_balance)
    TextView myaccountBalance;
    @Bind(R.id.myaccount_drawmoney)
    Button myaccountDrawmoney;
    @Bind(R.id.myaccount_drawmoney_arrowtip)
    ImageView myaccountDrawmoneyArrowtip;
    @Bind(R.id.myaccount_showlist_ll)
    LinearLayout myaccountShowlistLl;
    @Bind(R.id.myaccount_list_recyclerview)
    RecyclerView myaccountListRecyclerview;
    /**
     * Tracks the list's toggle state; because it starts false, the first tap on the header hides
     * the list and shows the up arrow.
     */
    boolean isexpand = false;
    private AlphaAnimation mHideAnimation = null;
    private AlphaAnimation mShowAnimation = null;
    ArrayList<MyAccountData.ListBean> maccountlist = new ArrayList<>();

    public static final String TAG = LogUtils.makeLogTag(PersonalMyAccountActivity.class);
    RecyclerViewUtil mRecyclerViewUtil;
    MyAccountDetailAdapter mAdapter;


    @Bind(R.id.ll_user_status)
    LinearLayout user_status_ll;
    @Bind(R.id.myaccount_tips)
    TextView myaccount_tips;
    @Bind(R.id.rl_news_rolling)
    RelativeLayout rl_news_rolling;


    @OnClick(R.id.myaccount_drawmoney)
    void JumptoDrawmoeny() {
        Intent intent = new Intent(this, InternetBankDrawActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.myaccount_showlist_ll)
    void OpenListShow() {
        // Each tap flips isexpand: when it is true the list becomes visible with the down arrow
        // and the flag is cleared, otherwise the list is removed from layout with GONE and the
        // flag is set.
        if (isexpand) {//展开
            myaccountDrawmoneyArrowtip.setImageResource(R.drawable.my_account_downarrow_img);
            myaccountListRecyclerview.setVisibility(View.VISIBLE);
            isexpand = false;
        } else {
            myaccountDrawmoneyArrowtip.setImageResource(R.drawable.my_account_uparrow_img);
            myaccountListRecyclerview.setVisibility(View.GONE);
            isexpand = true;

        }

    }

    @OnClick(R.id.ll_user_status)
    void JumpDrawDetail() {
        //跳转到提款记录
        Intent intent = new Intent(this, PersonalDrawmoneyRecordActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("我的账户");
        user_status_ll.setVisibility(View.VISIBLE);
        // muserid feeds the account-detail requests and usertype feeds the news request, so both
        // must be set before the calls below.
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        usertype = CaiboApp.getInstance().getCurrentAccount().userPartId;
        mAdapter = new MyAccountDetailAdapter(this, maccountlist);
        // mCallBack is a field initialised at construction, so it is already non-null when it is
        // handed to RecyclerViewUtil here.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, myaccountListRecyclerview, mAdapter, true);
        myaccountListRecyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        doGetMyAccountDetail();
        doGetNewsRollingData();
    }


    /**
     * Page size sent to the server; the fewer-than-10 checks in both loaders assume it stays 10.
     */
    public static final byte PAGECOUNT = 10;
    String usertype = "", muserid = "";


    public void doGetNewsRollingData() {


        showDialog("正在联网，请稍后...");
        // On success code "0000" the queued rotation messages are dropped and the banner list is
        // replaced; a null or empty item list hides the banner instead, and any other code only
        // shows the server message.
        bindObservable(mAppClient.getNewsRolling(usertype), new Action1<NewsRollingData>() {
            @Override
            public void call(final NewsRollingData newsRollingData) {
                closeDialog();
                if (newsRollingData.getCode().equals("0000")) {

                    // Clearing pending messages stops stale rotation messages from an earlier
                    // timer from arriving after the list is swapped.
                    handler.removeCallbacksAndMessages(null);
                    if (newsRollingData.getData() != null && newsRollingData.getData().size() > 0) {

                        newsrollinglist.clear();
                        newsrollinglist.addAll(newsRollingData.getData());
                        Log.i(TAG, "" + newsrollinglist.size());
                        // Any earlier timer is cancelled so only one task runs, and a cancelled
                        // Timer accepts no new tasks, so a fresh one is made here while resumed.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = newsActive ? new Timer() : null;
                        if (timer != null && newsrollinglist.size() > 0) {
                            // The first tick comes after 50 ms, then one every 7500 ms; the task
                            // runs on the Timer's own thread, so it only posts to handler and
                            // never touches views.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.arg1 = page;
                                    if (newsrollinglist.size() > 0) {
                                        handler.sendMessage(msg);
                                    }
                                }
                            }, 50, 7500);
                        }
                    } else {
                        //没有数据 隐藏
                        rl_news_rolling.setVisibility(View.GONE);
                    }


                } else {

                    showToast(newsRollingData.getMessage());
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

    public void doGetMyAccountDetail() {

        showDialog("正在联网，请稍后...");
        // A refresh always restarts at page 1, so the list is replaced rather than appended.
        mPageNum = 1;
        bindObservable(mAppClient.getAccountDetail(muserid, "0", "" + mPageNum, "" + PAGECOUNT), new Action1<MyAccountData>() {
            @Override
            public void call(MyAccountData myAccountData) {
                closeDialog();
                if (myAccountData.getCode().equals("0000")) {

                    // The balance is reformatted to two decimals, e.g. a raw "12.5" becomes
                    // "12.50" and is shown as ￥12.50.
                    nowAmount = String.format("%.2f", Double.valueOf(myAccountData.getNowAmount()));
                    if (!TextUtils.isEmpty(nowAmount)) {
                        myaccountBalance.setText("￥" + nowAmount);
                    }
                    maccountlist.clear();
                    maccountlist.addAll(myAccountData.getList());
                    // A page with fewer than 10 entries passes true to onLoadComplete and a full
                    // page passes false; e.g. 7 items gives true.
                    mRecyclerViewUtil.onLoadComplete(myAccountData.getList().size() >= 10 ? false : true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(myAccountData.getMessage());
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


    public void doMoreData() {
        showDialog("正在联网，请稍后...");
        // Requests the page after mPageNum but advances mPageNum only on success, so after a
        // failed load the next load-more asks for the same page again; e.g. with mPageNum 2 it
        // fetches page 3, then on success appends its entries and sets mPageNum to 3.
        bindObservable(mAppClient.getAccountDetail(muserid, "0", "" + (mPageNum + 1), "" + PAGECOUNT), new Action1<MyAccountData>() {
            @Override
            public void call(MyAccountData myAccountData) {
                closeDialog();
                if (myAccountData.getCode().equals("0000")) {

                    mPageNum = mPageNum + 1;
                    nowAmount = myAccountData.getNowAmount();
                    maccountlist.addAll(myAccountData.getList());
                    mRecyclerViewUtil.onLoadComplete(myAccountData.getList().size() < 10 ? true : false);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(myAccountData.getMessage());
                    // The non-success code path and the network error path both call
                    // onLoadMoreFailed, so RecyclerViewUtil is told the load did not complete.
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
                mRecyclerViewUtil.onLoadMoreFailed();

            }
        });
    }

    /**
     * Appends every entry of the given response's list to maccountlist in order, without clearing
     * it first.
     */
    private void addAccountInfoList(MyAccountData mdata) {
        for (MyAccountData.ListBean info : mdata.getList()) {
            maccountlist.add(info);
        }
    }

    String nowAmount = "";
    int mPageNum = 0;

    /**
     * newsrollinglist and page are shared between two threads: the Timer thread reads them to
     * build each message, and the main-thread handler updates them.
     */
    List<NewsRollingData.DataBean> newsrollinglist = new ArrayList<>();
    int page = 0;
    Timer timer = new Timer();
    boolean newsActive = false;
    // Shows the next rolling news entry and points the banner click at its link
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The index arriving in arg1 wraps to 0 once it reaches the list size, so with 3 items
            // a message carrying 3 shows item 0 and leaves page at 1; the same wrap keeps the
            // index in range when a refresh shrinks the list.
            if (msg.what == 1) {
                page = msg.arg1;
                if (page >= newsrollinglist.size()) {
                    page = 0;
                }
                if (newsrollinglist.size() > 0 && page < newsrollinglist.size()) {
                    myaccount_tips.setText(newsrollinglist.get(page).getNEWS_NAME());
                    myaccount_tips.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_right_in));
                    final String url = newsrollinglist.get(page).getANDROID_URL();

                    newsrollinglist.get(page).getNEWS_NAME();
                    // The click listener is replaced on every tick and captures that tick's url,
                    // so a banner tap opens the link of the item currently shown.
                    rl_news_rolling.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent serverIntent = new Intent(getBaseContext(), CompleteInfoProjectIntroductionActivity.class);
                            serverIntent.putExtra("projectUrl", url);
                            startActivity(serverIntent);
                        }
                    });
                }
                page++;
            }

        }
    };


    /**
     * Cancelling and nulling the timer stops rotation while paused; setting newsActive to false
     * also stops a news response that arrives after this from starting a new timer.
     */
    @Override
    protected void onPause() {
        super.onPause();
        newsActive = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // newsActive is set before the request so that its response can create and schedule a
        // fresh timer; together with onCreate's own call, the news is requested twice on first
        // launch.
        newsActive = true;
        doGetNewsRollingData();
    }
}
