/*
 * Shows a nurse's work schedule as one pager page per day for the selected week, out of up to five
 * weeks loaded from the server in getPbData. weekIndex picks the week, and upDateFragment rebuilds
 * the pages for list entries weekIndex*7 up to weekIndex*7+7. The arrow buttons move weekIndex
 * within 0..4 and start a 150 ms slide. A Handler message sent after the same delay then refreshes
 * the title and pages. Day fragments report toggles through pbCallBack, which edits
 * mServerWeekData in place and sets hasFixTime. saveArrange serialises that list with Gson, and
 * back navigation asks for confirmation while changes are unsaved.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyPagerAdapter;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.TznursePbPlaceData;
import com.sylevo.cp365.caibodata.TznursePbServerData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.TzNursePbCallBack;
import com.sylevo.cp365.customview.MyScrollViewPager;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.TzNursePbFragment;
import com.sylevo.cp365.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class TzNursePaibanActivity extends BaseActivity implements TzNursePbCallBack {
    @Bind(R.id.tznursepb_place_ll)
    LinearLayout tznursepbPlaceLl;
    @Bind(R.id.tznursepb_place_tv)
    TextView tznursepbPlaceTv;
    @Bind(R.id.tznursepb_left_img)
    ImageView tznursepbLeftImg;
    @Bind(R.id.tznursepb_mid_tv)
    TextView tznursepbMidTv;
    @Bind(R.id.tznursepb_right_img)
    ImageView tznursepbRightImg;
    @Bind(R.id.tznursepb_notice_tv)
    TextView tznursepbNoticeTv;
    @Bind(R.id.tznursepb_bottom_btn)
    Button tznursepbBottomBtn;
    @Bind(R.id.tznursepb_tab)
    TabLayout tznursepbTab;
    @Bind(R.id.tznursepb_viewpager)
    MyScrollViewPager tznursepbViewpager;
    @Bind(R.id.tznursepb_pb_ll)
    LinearLayout tznursepbPbLl;

    MyPagerAdapter myPagerAdapter;
    /**
     * The five week titles, formatted by getTitleWeekStr; notifyWeekTitleStr picks one by
     * weekIndex.
     */
    String week1, week2, week3, week4, week5;

    /**
     * Request code for the place screen, checked in onActivityResult before the place list is
     * reloaded.
     */
    private static final int KEY_BDMAP=100;
    /**
     * Pages and tab titles for the shown week are rebuilt together in initView, so position i in
     * both lists means the same day.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();

    ArrayList<TznursePbServerData.PlaceInfoBean> mServerPlaceData = new ArrayList<>();//地址数据，后台传的，和地址保存时提交的数据
    TznursePbServerData.ArrangeWorkInfoBean mServerArrangeData = new TznursePbServerData.ArrangeWorkInfoBean();//拼装提交后台数据
    ArrayList<TznursePbServerData.ArrangeWorkInfoBean.WeekDataBean> mServerWeekData = new ArrayList<>();//从后台拿到的周排班数据列表

    /**
     * Selected week, kept in 0..4 by onClick; a day's entry in mServerWeekData is weekIndex*7 plus
     * its page position.
     */
    int weekIndex = 0;
    SimpleDateFormat yyyyMmddFormat = new SimpleDateFormat("yyyyMMdd");
    SimpleDateFormat MmddFormat = new SimpleDateFormat("MM.dd");
    String nowSystemTime="";//系统当前日期，只取年月日
    int viewPagerNowIndex=0;//viewpager当前选中的item
    boolean hasFixTime=false;//记录是否有修改过排班，没有保存时，点击返回键给出弹窗提示

    AlarmDialog dialog,saveDialog;

    //位移动画
    Animation mAppShowLeft = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
    /**
     * Both slides keep Y fixed. mAppShowLeft moves the schedule area one own width to the right
     * and this one moves it one width to the left, each over 150 ms set in onCreate.
     */
    Animation mAppShowRight = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f);

    /**
     * Created during activity construction, so it runs on the main thread. It ignores the message
     * contents. It hides the schedule area, updates the week title for the new weekIndex and
     * rebuilds the pages; upDateFragment then shows the area again.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            tznursepbPbLl.setVisibility(View.INVISIBLE);
            notifyWeekTitleStr();
            upDateFragment();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tznursepb_layout);
        getPbData();
        // Routing the toolbar arrow through onBackPressed makes it show the same unsaved-changes
        // prompt as the hardware back key.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // These durations match the 150 ms delay used in mShowAnimalLeft and mShowAnimalRight, so
        // the pages are swapped when the slide ends.
        mAppShowLeft.setDuration(150);
        mAppShowRight.setDuration(150);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds one fragment per list entry in [startIndex, endIndex). It does nothing unless the
     * list holds at least endIndex entries; weekIndex 4, for example, needs 35. The entry whose
     * time equals nowSystemTime is titled as today and opened first.
     */
    private void initView(final int startIndex, int endIndex) {
        if(mServerWeekData.size()>=endIndex) {
            int currentIndex = 0;//当前日期
            mFragmentList.clear();
            titleList.clear();
            for (int i = startIndex; i < endIndex; i++) {
                TzNursePbFragment tzNursePbFragment = new TzNursePbFragment();

                Date date;
                // A day whose time fails to parse is skipped in both lists, keeping titles and
                // fragments the same length.
                try {
                    date = yyyyMmddFormat.parse(mServerWeekData.get(i).getTime());
                    String title;
                    if (nowSystemTime.equals(mServerWeekData.get(i).getTime())) {
                        title = "今天" + "\n" + MmddFormat.format(date);
                        // i%7 gives the position within the week, e.g. i = 10 with startIndex 7
                        // opens page 3; currentIndex stays 0 when today is not in this week.
                        currentIndex = i%7;
                    } else {
                        title = StringUtil.getWeekTitle(date) + "\n" + MmddFormat.format(date);
                    }
                    titleList.add(title);
                    // The fragment gets this day's time slots and this activity as its callback,
                    // which receives toggles via pbCallBack.
                    tzNursePbFragment.setTimelistBeen(mServerWeekData.get(i).getTimelist(), this);
                    mFragmentList.add(tzNursePbFragment);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }

            // A fresh adapter is made on each rebuild, and the tabs are re-linked to the pager so
            // their labels come from titleList.
            myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, titleList);
            tznursepbViewpager.setAdapter(myPagerAdapter);
            tznursepbTab.setupWithViewPager(tznursepbViewpager);
            tznursepbTab.setTabMode(TabLayout.MODE_FIXED);
            tznursepbViewpager.setCurrentItem(currentIndex);
            tznursepbViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    viewPagerNowIndex=position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }

    //获取排班数据
    public void getPbData() {
        // Responses with a code other than "0000" are ignored. On success the place label is set
        // from is_add; an empty label later blocks saving in saveArrange.
        bindObservable(mAppClient.getArrangeWork(), new Action1<TznursePbServerData>() {
            @Override
            public void call(TznursePbServerData tznursePbServerData) {
                if (tznursePbServerData.getCode().equals("0000")) {
                    if (tznursePbServerData.getIs_add().equals("1")) {
                        tznursepbPlaceTv.setText("已添加");
                    } else {
                        tznursepbPlaceTv.setText("");
                    }
                    try {
                        //系统当前日期，只取年月日
                        nowSystemTime = new SimpleDateFormat("yyyyMMdd").format(new SimpleDateFormat("yyyyMMdd HH:mm:ss").parse(tznursePbServerData.getSysdate()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A null or empty place list leaves the previous places in place.
                    if(tznursePbServerData.getPlace_info()!=null&&tznursePbServerData.getPlace_info().size()>0) {
                        mServerPlaceData.clear();
                        mServerPlaceData.addAll(tznursePbServerData.getPlace_info());
                    }
                    // New week ranges reset the view to the first week.
                    if(tznursePbServerData.getWeek_start_end_time()!=null) {
                        week1 = getTitleWeekStr(tznursePbServerData.getWeek_start_end_time().getWeek1());
                        week2 = getTitleWeekStr(tznursePbServerData.getWeek_start_end_time().getWeek2());
                        week3 = getTitleWeekStr(tznursePbServerData.getWeek_start_end_time().getWeek3());
                        week4 = getTitleWeekStr(tznursePbServerData.getWeek_start_end_time().getWeek4());
                        week5 = getTitleWeekStr(tznursePbServerData.getWeek_start_end_time().getWeek5());
                        tznursepbMidTv.setText(week1);
                        weekIndex = 0;
                    }
                    // The week list is replaced and the pages rebuilt only when the response holds
                    // at least one day.
                    if(tznursePbServerData.getArrange_work_info().getWeek_data().size()>0) {
                        mServerWeekData.clear();
                        mServerWeekData.addAll(tznursePbServerData.getArrange_work_info().getWeek_data());
                        upDateFragment();
                    }
                }
            }
        }, new ErrorAction(TzNursePaibanActivity.this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    //获取已添加的个人地址
    public void getNurseAddress() {
        // Reloads the saved places after the place screen returns. Each response bean is copied
        // field by field into the server place type, so mServerPlaceData holds one type that can
        // be passed back to the place screen.
        bindObservable(mAppClient.getNurseAddress(), new Action1<TznursePbPlaceData>() {
            @Override
            public void call(TznursePbPlaceData placeInfoBean) {
                if (placeInfoBean.getCode().equals("0000")) {
                    if (placeInfoBean.getIs_add().equals("1")) {
                        tznursepbPlaceTv.setText("已添加");
                    } else {
                        tznursepbPlaceTv.setText("");
                    }
                    if(placeInfoBean.getPlace_info()!=null&&placeInfoBean.getPlace_info().size()>0) {
                        mServerPlaceData.clear();
                        for (TznursePbPlaceData.PlaceInfoBean bean : placeInfoBean.getPlace_info()) {
                            TznursePbServerData.PlaceInfoBean tzNursePl = new TznursePbServerData.PlaceInfoBean();
                            tzNursePl.setDoorplate(bean.getDoorplate());
                            tzNursePl.setLatitude(bean.getLatitude());
                            tzNursePl.setLongitude(bean.getLongitude());
                            tzNursePl.setAddress(bean.getAddress());
                            tzNursePl.setCitycode(bean.getCitycode());
                            mServerPlaceData.add(tzNursePl);
                        }
                    }
                }
            }

        }, new ErrorAction(TzNursePaibanActivity.this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * Turns a "start-end" pair of yyyyMMdd strings into "MM.dd-MM.dd" followed by the schedule
     * suffix. Input without "-", or with a part that fails to parse, is returned unchanged.
     */
    public String getTitleWeekStr(String weekServerData) {
        if (weekServerData.contains("-")) {
            String weekTitleBefore = weekServerData.split("-")[0];
            String weekTitleAfter = weekServerData.split("-")[1];
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat resultFormat = new SimpleDateFormat("MM.dd");
            String resultStr;
            try {
                resultStr = resultFormat.format(simpleDateFormat.parse(weekTitleBefore)) + "-" + resultFormat.format(simpleDateFormat.parse(weekTitleAfter)) + "排班表";
                weekServerData = resultStr;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return weekServerData;
    }


    @OnClick({R.id.tznursepb_place_ll,R.id.tznursepb_left_img,R.id.tznursepb_right_img,R.id.tznursepb_bottom_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tznursepb_place_ll://常在地点
                Intent intent = new Intent(this, TzNursePbPlaceActivity.class);
                // The current places are passed only when there are some, so the place screen sees
                // no extra for an empty list.
                if(mServerPlaceData.size()>0) {
                    intent.putExtra("placeInfo", mServerPlaceData);
                }
                startActivityForResult(intent, KEY_BDMAP);
                break;
            case R.id.tznursepb_left_img:
                // weekIndex changes at once, but the pages follow 150 ms later through mHandler.
                // Pressing at week 0 plays no slide and only keeps the left arrow grey; e.g. going
                // from 1 to 0 plays the slide and then greys the left arrow.
                if (weekIndex > 0) {//计算显示标题
                    weekIndex--;
                    tznursepbLeftImg.setImageResource(R.drawable.icon_nursepb_left_black);
                    tznursepbRightImg.setImageResource(R.drawable.icon_nursepb_right_black);
                    mShowAnimalLeft();
                }
                if (weekIndex <= 0) {
                    weekIndex = 0;
                    tznursepbLeftImg.setImageResource(R.drawable.icon_nursepb_left_grey);
                }
                break;
            case R.id.tznursepb_right_img:
                // Mirrors the left arrow with an upper bound of 4, which matches the five week
                // titles in notifyWeekTitleStr.
                if (weekIndex < 4) {
                    weekIndex++;
                    tznursepbLeftImg.setImageResource(R.drawable.icon_nursepb_left_black);
                    tznursepbRightImg.setImageResource(R.drawable.icon_nursepb_right_black);
                    mShowAnimalRight();
                }
                if (weekIndex >= 4 ) {
                    weekIndex = 4;
                    tznursepbRightImg.setImageResource(R.drawable.icon_nursepb_right_grey);
                }
                break;
            case R.id.tznursepb_bottom_btn:
                saveArrange();
                break;
            default:
                break;
        }
    }

    /**
     * For weekIndex 2 this shows entries 14 to 20. Clearing the animation and setting VISIBLE undo
     * the handler's INVISIBLE and stop any slide still running.
     */
    private void upDateFragment() {
        initView(weekIndex * 7, (weekIndex + 1) * 7);
        tznursepbPbLl.clearAnimation();
        tznursepbPbLl.setVisibility(View.VISIBLE);
    }
    //位移动画
    public void mShowAnimalLeft() {
        // The left arrow (previous week) moves the content rightward. The delayed message matches
        // the 150 ms duration so the rebuild happens as the slide ends.
        tznursepbPbLl.startAnimation(mAppShowLeft);
        mHandler.sendEmptyMessageDelayed(0,150);

    }

    public void mShowAnimalRight() {
        tznursepbPbLl.startAnimation(mAppShowRight);
        mHandler.sendEmptyMessageDelayed(0, 150);
    }

    //保存修改的排班信息
    private void saveArrange() {
        //没有地点无法保存修改的排班信息
        if(TextUtils.isEmpty(tznursepbPlaceTv.getText().toString())){
            saveDialog=new AlarmDialog(this, 2, new IRespCallBack() {
                @Override
                public boolean callback(int callCode, Object... param) {
                    // Call code 0 is the dialog's button; it only closes the dialog.
                    if(callCode==0){
                        saveDialog.dismiss();
                    }
                    return false;
                }
            },"","您还没有添加常在地点,请添加至少一个常在地点，以便我们为您分配订单。");
            saveDialog.setStr_okbtn("我知道了");
            saveDialog.show();
        }else {
            // All days of every week are sent, not just the shown week, wrapped in
            // mServerArrangeData and serialised to one JSON string.
            mServerArrangeData.setWeek_data(mServerWeekData);
            Gson gson = new Gson();
            String arrange_work_info = gson.toJson(mServerArrangeData);
            bindObservable(mAppClient.saveArrangeWork(arrange_work_info), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    // On success the unsaved flag is cleared before closing. The server message is
                    // shown as a toast for both success and failure codes.
                    if (baseData.getCode().equals("0000")) {
                        hasFixTime=false;
                        finish();
                    }
                    showToast(baseData.getMessage());
                }
            }, new ErrorAction(TzNursePaibanActivity.this));
        }
    }

    //通知顶部周排班标题
    public void notifyWeekTitleStr() {
        // Any weekIndex outside 0..4 falls back to the first week's title.
        switch (weekIndex){
            case 0: ;tznursepbMidTv.setText(week1);break;
            case 1: ;tznursepbMidTv.setText(week2);break;
            case 2: ;tznursepbMidTv.setText(week3);break;
            case 3: ;tznursepbMidTv.setText(week4);break;
            case 4: ;tznursepbMidTv.setText(week5);break;
            default:tznursepbMidTv.setText(week1);break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The places are reloaded only when the place screen reports RESULT_OK for this request
        // code.
        if(requestCode==KEY_BDMAP&&resultCode==RESULT_OK){
            getNurseAddress();
        }
    }

    @Override
    public void onBackPressed() {
        if(hasFixTime){
            dialog=new AlarmDialog(this, 1, new IRespCallBack() {
                @Override
                public boolean callback(int callCode, Object... param) {
                    if(callCode==0){
                        dialog.dismiss();
                    }else if(callCode==-1){
                        hasFixTime=false;
                        dialog.dismiss();
                        onBackPressed();
                    }
                    return false;
                }
            },"","您还没有保存本次设置,是否要放弃本次设置？");
            dialog.setStr_okbtn("否，点错了");
            dialog.setStr_cancelbtn("是，放弃了");
            dialog.show();
        }else {
            super.onBackPressed();
        }
    }


    //其中一项排班改变了
    @Override
    public void pbCallBack(int position,boolean pbIsCheck) {
        // Maps the fragment's slot to the whole list, e.g. page 3 of week 2 gives entry 17, and
        // sets that slot's arrangechoose to "1" or "0". The unsaved flag is set even when the
        // index is beyond the list.
        int dataIndex=tznursepbViewpager.getCurrentItem()+weekIndex*7;
        if(mServerWeekData.size()>dataIndex) {
            mServerWeekData.get(dataIndex).getTimelist().get(position).setArrangechoose(pbIsCheck?"1":"0");
        }
        hasFixTime=true;

    }

    //排班有变动
    @Override
    public void pbCallBack() {
        // Marks the schedule as changed without editing mServerWeekData, so only the back prompt
        // is affected.
        hasFixTime=true;
    }
}
