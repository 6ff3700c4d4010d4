/*
 * Shows the user's account summary. onCreate issues two requests, each behind a progress dialog:
 * one for rolling news headlines and one for the account balance. The balance response fills the
 * total, usable and frozen amount labels and builds three income entries for an auto-scrolling
 * banner pager. The news response starts a Timer that every 7.5 seconds posts a message to a
 * Handler. The Handler shows the next headline and points the news bar's click at that item's URL.
 * The shared page counter drives the headline rotation, and onDestroy stops the Timer and drains
 * the Handler.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.InfinitePagerAdapter;
import com.sylevo.cp365.caibodata.MyAccountIncomeMoneyData;
import com.sylevo.cp365.caibodata.NewsRollingData;
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.functions.Action1;

public class CCMyAccountActivity extends BaseActivity {

    private Context mContext = this;


    @Bind(R.id.my_account_money_vp)
    AutoScrollViewPager mViewpager;
    @Bind(R.id.rl_news_rolling)
    RelativeLayout rl_news_rolling;
    @Bind(R.id.myaccount_tips)
    TextView myaccount_tips;
    /**
     * Headlines from the news response. The Handler indexes into this list using page, so it must
     * not shrink while the Timer is running.
     */
    List<NewsRollingData.DataBean> newsrollinglist = new ArrayList<>();
    @Bind(R.id.account_total_money_tv)
    TextView accountTotalMoneyTv;
    @Bind(R.id.can_use_money_tv)
    TextView canUseMoneyTv;
    @Bind(R.id.freeze_money_tv)
    TextView freezeMoneyTv;
    TextView incomeMoneyTipTv, incomeMoneyTv;
    /**
     * Banner entries in fixed order: today's, this month's, then cumulative income. Each
     * successful balance response appends three more and never clears the list.
     */
    ArrayList<MyAccountIncomeMoneyData> bannerList = new ArrayList<>();
    MyAccountIncomeMoneyData myAccountIncomeMoneyData;
    private MyAccountBannerAdapter bannerAdapter;
    /**
     * Created with the activity and cancelled and nulled in onDestroy. The news callback recreates
     * it only if it is null.
     */
    Timer timer = new Timer();
    /**
     * Index of the next headline. The TimerTask sends it in arg1, the Handler wraps it to 0 at the
     * end of the list and then advances it.
     */
    int page = 0;
    private String userType = "";
    /**
     * Copied from the balance response so that JumptoFreezeMoney can pass it to the frozen-money
     * screen. It is null until that response succeeds.
     */
    private String freezeFeeRemark;
    private String FreezeFee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_my_account);
        // userType must be set before the news request below, because it is sent as that request's
        // only argument.
        userType = CaiboApp.getInstance().getCurrentAccount().userPartId;
        doGetNewsRollingData();
        doGetMyAccountDetail();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer stops further ticks. Removing every pending Handler message keeps
        // an already queued tick from touching views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.my_account_detail_btn)
    public void goToMyAccountDetail() {
        Intent intent = new Intent(mContext, CCMyAccountDetailActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.can_draw_money_detail_ll)
    void JumptoCanDrawMoneyDetail() {

    }

    @OnClick(R.id.freeze_money_ll)
    void JumptoFreezeMoney() {
        Intent intent = new Intent(mContext, CCFreezeMoneyActivity.class);
        intent.putExtra("freezeFeeRemark", freezeFeeRemark);
        intent.putExtra("FreezeFee", FreezeFee);
        startActivity(intent);
    }

    @OnClick(R.id.draw_detail_btn)
    void JumpDrawDetail() {
        Intent i = new Intent(mContext, PersonalDrawmoneyRecordActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.draw_money_btn)
    void JumptoDrawmoeny() {
        Intent intent = new Intent(mContext, InternetBankDrawActivity.class);
        startActivity(intent);

    }

    /**
     * Fetches headlines for userType. On success with items, it appends them and schedules a tick
     * 50 ms later and then every 7500 ms. On success with no items, it hides the news bar. Any
     * other code shows the server message.
     */
    public void doGetNewsRollingData() {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getNewsRolling(userType),
                new Action1<NewsRollingData>() {
                    @Override
                    public void call(NewsRollingData newsRollingData) {
                        closeDialog();
                        if (newsRollingData.getCode().equals("0000")) {
                            // Drops any tick already queued so the rotation restarts cleanly from
                            // the timer scheduled below.
                            handler.removeCallbacksAndMessages(null);
                            if (newsRollingData.getData() != null && newsRollingData.getData().size() > 0) {
                                newsrollinglist.addAll(newsRollingData.getData());
                                if (timer == null) {
                                    timer = new Timer();
                                }
                                if (newsrollinglist.size() > 0) {
                                    // TimerTask.run executes on the Timer's own thread, so it only
                                    // posts a message. The Handler applies the text change and
                                    // animation on the thread that owns the views.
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
                                rl_news_rolling.setVisibility(View.GONE);
                            }
                        } else {
                            showToast(newsRollingData.getMessage());
                        }
                    }
                }, new ErrorAction(CCMyAccountActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();

                    }
                });
    }
    /**
     * The request asks for one page of ten entries starting at page 1. This screen uses only the
     * summary amounts, not the entries list.
     */
    public void doGetMyAccountDetail() {
        showDialog("正在联网，请稍后...");
        Observable<MyAccountData> myPointObservable = mAppClient.getAccountDetail(getUserId_2(), "0", "1", "10");
        bindObservable(myPointObservable,
                new Action1<MyAccountData>() {
                    @Override
                    public void call(MyAccountData myAccountData) {
                        closeDialog();

                        if (myAccountData.getCode().equals("0000")) {
                            // formatToSepara formats each raw amount string before display. The
                            // unformatted frozen amount is kept in FreezeFee for the next screen.
                            accountTotalMoneyTv.setText(StringUtil.formatToSepara(myAccountData.getNowAmount()));
                            canUseMoneyTv.setText(StringUtil.formatToSepara(myAccountData.getAbleUseFee()));
                            freezeMoneyTv.setText(StringUtil.formatToSepara(myAccountData.getFreezeFee()));
                            freezeFeeRemark = myAccountData.getFreezeFeeRemark();
                            FreezeFee = myAccountData.getFreezeFee();
                            myAccountIncomeMoneyData = new MyAccountIncomeMoneyData();
                            myAccountIncomeMoneyData.setIncomeMoneyTip("今日收入(元)");
                            myAccountIncomeMoneyData.setIncomeMoney(myAccountData.getDailySumFee());
                            bannerList.add(myAccountIncomeMoneyData);

                            myAccountIncomeMoneyData = new MyAccountIncomeMoneyData();
                            myAccountIncomeMoneyData.setIncomeMoneyTip("本月收入(元)");
                            myAccountIncomeMoneyData.setIncomeMoney(myAccountData.getMonthSumFee());
                            bannerList.add(myAccountIncomeMoneyData);

                            myAccountIncomeMoneyData = new MyAccountIncomeMoneyData();
                            myAccountIncomeMoneyData.setIncomeMoneyTip("累计收入(元)");
                            myAccountIncomeMoneyData.setIncomeMoney(myAccountData.getSumFee());
                            bannerList.add(myAccountIncomeMoneyData);
                            // bannerAdapter is created inside initViewPager, so that call must
                            // come before notifyDataSetChanged here, or the adapter reference
                            // would be null.
                            initViewPager();
                            bannerAdapter.notifyDataSetChanged();
                        } else {
                            showToast(myAccountData.getMessage());
                        }
                    }
                }, new ErrorAction(CCMyAccountActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();

                    }
                });
    }

    //初始化ViewPager
    private void initViewPager() {
        bannerAdapter = new MyAccountBannerAdapter(this);

        mViewpager.setAdapter(new InfinitePagerAdapter(bannerAdapter));
        mViewpager.addOnPageChangeListener(new MyPageChangeListener());
        // The starting position grows with the banner count. With the usual three entries it is (3
        // - 1) * 100 + 1 = 201, which gives the wrapping adapter room to scroll in both
        // directions.
        mViewpager.setCurrentItem((bannerList.size() - 1) * 100 + 1);
        // Advances the banner every 2000 ms. The scroll factor of 3.5 slows each transition.
        mViewpager.setInterval(2000);
        mViewpager.setScrollDurationFactor(3.5);
        mViewpager.startAutoScroll();
    }

    /**
     * Serves bannerList entries to InfinitePagerAdapter. Each page is inflated fresh, and
     * destroyItem removes the same view object, which is why isViewFromObject compares by
     * identity.
     */
    public class MyAccountBannerAdapter extends PagerAdapter {
        Context mContext;

        public MyAccountBannerAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return bannerList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_account_banner, container,false);
            // These outer fields are overwritten on every instantiation, so they always refer to
            // the most recently inflated page, not to the visible one.
            incomeMoneyTipTv = (TextView) view.findViewById(R.id.income_money_tip_tv);
            incomeMoneyTv = (TextView) view.findViewById(R.id.income_money_tv);
            incomeMoneyTipTv.setText(bannerList.get(position).getIncomeMoneyTip());
            incomeMoneyTv.setText(StringUtil.formatToSepara(bannerList.get(position).getIncomeMoney()));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(ViewGroup container) {
        }

    }

    /**
     * Registered in initViewPager. Every callback is empty, so page changes trigger nothing here.
     */
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
    /**
     * Created with the no-argument constructor while the activity is constructed, so it uses the
     * main thread's Looper. Timer ticks are turned into UI work here.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    page = msg.arg1;
                    // Wraps the index back to the first headline. With three headlines, ticks show
                    // 0, 1 and 2, then arg1 = 3 becomes 0.
                    if (page == newsrollinglist.size()) {
                        page = 0;
                    }
                    if (newsrollinglist.size() > 0 && page < newsrollinglist.size()) {
                        myaccount_tips.setText(newsrollinglist.get(page).getNEWS_NAME());
                        myaccount_tips.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_right_in));
                        final String url = newsrollinglist.get(page).getANDROID_URL();
                        newsrollinglist.get(page).getNEWS_NAME();

                        // Each tick replaces the listener, and it captures that tick's URL, so a
                        // tap opens the headline currently shown.
                        rl_news_rolling.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent serverIntent = new Intent(getBaseContext(),
                                        CompleteInfoProjectIntroductionActivity.class);
                                serverIntent.putExtra("projectUrl", url);
                                startActivity(serverIntent);

                            }
                        });
                    }
                    // page is advanced here, on the Handler's thread, and the next TimerTask run
                    // reads it to fill arg1.
                    page++;
                    break;
            }
        }

        ;
    };
}
