/*
 * Lets the user pick an appointment day and, in some modes, a time or a second day on a PickerUI
 * wheel, then returns the choice as a result Intent. The caller builds the launch Intent with
 * getIntent. Its type decides which option lists createData fills and how many columns onCreate
 * shows. Each column listener stores its index and label in shared fields and calls offsetPostion,
 * which pulls later columns back into order. On confirm, clickYesTv turns those fields into
 * display text plus "startTime"/"endTime" strings through geTime and getLongTime, while clickAtNow
 * returns the current moment; both close through finish.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.PickerUI.PickerUI;
import com.sylevo.cp365.customview.PickerUI.PickerUISettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pickaddress.wheel.widget.views.WheelView;

public class AppointmentTimeSelectActivity extends Activity {

    @Bind(R.id.picker_ui_view)
    PickerUI mPickerUI;
    /**
     * Index selected in each wheel column. The listeners set these, offsetPostion may overwrite
     * them to keep the columns ordered, and clickYesTv and geTime read the option lists by them.
     */
    private int firstColumIndex;
    private int secondColumIndex;
    private int thirdColumIndex;

    @Bind(R.id.title)
    TextView title_tv;
    /**
     * Labels for columns one to three, filled by createData. Which lists exist depends on type:
     * options2 is an empty list for TYPE2 and null for TYPE4, and options3 is built only for TYPE3
     * and TYPE5.
     */
    private List<String> options1;
    private List<String> options2;
    private List<String> options3;
    private int currentPosition = -1;
    /**
     * Label currently chosen in each column. onCreate seeds these from the first entries, and the
     * listeners, offsetPostion and geTime refresh them.
     */
    private String firstColum = "";
    private String firstColum2 = "";
    private String firstColum3 = "";

    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_TITLE = "KEY_TITLE";
    @Bind(R.id.time_ll_default)LinearLayout timeLlDefault;
    @Bind(R.id.time_tv_default)TextView timeTvDefault;//默认时间
    @Bind(R.id.ll_transparent)LinearLayout llTransparent;

    /**
     * Mode read from the launch extras; it stays 1 (TYPE2) when there are no extras. Note that
     * TYPE2 is 1 and TYPE1 is 2.
     */
    private int type = 1;
    private static final int TYPE2 = 1;
    private static final int TYPE1 = 2;
    private static final int TYPE3 = 3;

    public  static  final int TYPE4 = 4;
    public  static  final int TYPE5 = 5;
    public  static  final int TYPE6 = 6;

    private Map<Integer,List<String>> tempMap = new HashMap();

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.trans_uptodown);
    }

    @Bind(R.id.wv_time_selector)
    WheelView wvTimeSelector;

    /**
     * Builds the launch Intent carrying the mode and title text that onCreate reads back. The
     * choice is returned through setResult, so a caller must start this for a result to receive
     * it.
     */
    public static Intent getIntent(Context context,int type,String title) {
        Intent intent = new Intent(context, AppointmentTimeSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putString(KEY_TITLE, title);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_time_select);
        ButterKnife.bind(this);

        // Without extras the default type 1 is kept and the title stays as the layout sets it.
        if (getIntent().getExtras()!=null){
            type = getIntent().getExtras().getInt(KEY_TYPE);
            title_tv.setText(getIntent().getStringExtra(KEY_TITLE));
        }

        // The lists must exist before setItems. Column one is always options1, and the branches
        // below set two columns for TYPE1, TYPE5 and TYPE6, three for TYPE3, and one for TYPE2 and
        // TYPE4.
        createData(type);
        mPickerUI.setItems(this, options1, 1);
        if (type ==TYPE1) {
            mPickerUI.setItems(this, options2, 2);
            mPickerUI.setColumn(2);
        }else if (type == TYPE4||type==TYPE2){
            mPickerUI.setColumn(1);
        }
        if (type ==TYPE3 ){
            mPickerUI.setItems(this, options3, 3);
            mPickerUI.setColumn(3);
        }else if (type == TYPE6){
            mPickerUI.setItems(this, options2, 2);
            mPickerUI.setColumn(2);
        }
        if (type ==TYPE5 ){
            mPickerUI.setItems(this,options2,2);
            mPickerUI.setColumn(2);
        }
        mPickerUI.setColorTextCenter(R.color.background_picker);
        mPickerUI.setColorTextNoCenter(R.color.background_picker);
        mPickerUI.setBackgroundColorPanel(R.color.background_picker);
        mPickerUI.setLinesColor(getResources().getColor(R.color.background_picker)); // color of lines
        // Items are not clickable and the panel does not auto-dismiss, so selection happens by
        // scrolling and the panel stays up after each change.
        mPickerUI.setItemsClickables(false);
        mPickerUI.setAutoDismiss(false);
        PickerUISettings pickerUISettings = new PickerUISettings.Builder().
                withAutoDismiss(false).
                build();

        // Shows the panel at position 0, then seeds the chosen labels from each list's first
        // entry, so confirming without scrolling still has values.
        mPickerUI.slide(0);
        firstColum = options1.get(0);

        // Skipped for TYPE2 and TYPE4, whose options2 is empty or null and has no first entry.
        if (type!=TYPE2&&type!=TYPE4) firstColum2 = options2.get(0);
        if (type==TYPE3) firstColum3 = options3.get(0);

        // TYPE6 defaults the hour column to the next whole hour; here options2 holds "00:00" to
        // "23:00", so the index equals the hour. At 23:40 the index 24 wraps to 0 and the day
        // moves to options1.get(1), the next day.
        if (type == TYPE6) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH");
            String hour = sdf.format(new Date());
            int cur_hour = Integer.valueOf(hour);
            secondColumIndex = cur_hour+1;

            if (secondColumIndex>23) {
                secondColumIndex = 0;
                firstColum = options1.get(1);
            }

            firstColum2 = options2.get(secondColumIndex);

            // Scrolls the hour wheel to the default index after 500 ms through newHandler. The
            // fields are already set above, so confirming before then still uses them.
            newHandler.sendEmptyMessageDelayed(0, 500);

        }
        mPickerUI.setSettings(pickerUISettings);
        // One listener per column, first to third; each stores its index and label, then
        // offsetPostion may shift a later column.
        mPickerUI.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                firstColumIndex=position;
                firstColum= valueResult;
                offsetPostion();
            }
        }, new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                secondColumIndex=position;

                firstColum2= valueResult;

                offsetPostion();
            }
        }, new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                thirdColumIndex=position;
                firstColum3 = valueResult;
                offsetPostion();
            }
        });
    }

    private String getStartTime(String myti){
        if (myti.contains("今天")){
            SimpleDateFormat sdf=new SimpleDateFormat("MM月dd日 E");
            myti=sdf.format(new Date(System.currentTimeMillis()));
        }

        String newTime = "";
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
        String year = formatter1.format(new Date());
        try {
            long start_time = new SimpleDateFormat("yyyy年MM月dd日 E").parse(year+"年"+myti).getTime();
            newTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newTime;
    }

    @OnClick(R.id.tv_yes)
    void clickYesTv(){
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        String time="";

        if (type == TYPE3){
            time = firstColum+"  "+firstColum2+" - "+firstColum3;
        }else  if (type == TYPE2){
            time = firstColum;
        }else {
            time = firstColum+" - "+firstColum2;
        }

        // The "今天" label is swapped for today's date text, and parse reads only the leading
        // "yyyy年MM月dd日", ignoring the rest. The range runs from 08:00 that day to the next
        // midnight. A parse failure leaves start_time at 0, counted from the epoch.
        if (type==TYPE2||type==TYPE4){
            time = options1.get(firstColumIndex);
            String s=firstColum;
            if (s.contains("今天")){
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日 E");
                s=sdf.format(new Date(System.currentTimeMillis()));
            }

            long start_time = 0;
            try {
                start_time = new SimpleDateFormat("yyyy年MM月dd日").parse(s).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start_time+8*60*60*1000);
            String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start_time+24*60*60*1000);

            bundle.putString("startTime",startTime);
            bundle.putString("endTime",endTime);
        }else  if(type==TYPE1){
            // substring(0,6) keeps the "MM月dd日" part and drops the weekday from both day labels.
            time = options1.get(firstColumIndex).substring(0,6)+" - "+options2.get(secondColumIndex).substring(0,6);

            if (geTime()==null) return;

            try {
                // Refuses a range whose end has already passed: it shows a toast and keeps the
                // screen open. A parse failure skips this check.
                long time2= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(geTime()[1]).getTime();
                if (new Date().getTime()>time2){
                    showToast("请选择正确的时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            bundle.putString("startTime",geTime()[0]);
            bundle.putString("endTime",geTime()[1]);
        }else if(type==TYPE3){
            // Index 0 of column one is the "立即预约" entry, which books the current moment with start
            // and end equal.
            if (firstColumIndex == 0){
                time = "立即预约";
                long start_time = new Date().getTime();
                String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start_time);
                bundle.putString("startTime",startTime);
                bundle.putString("endTime",startTime);
            }else {
                // geTime shows its own toast and returns null while either hour column still shows
                // the blank " " entry.
                if (geTime()==null) return;
                time = options1.get(firstColumIndex)+" - "+options2.get(secondColumIndex)+" - "+options3.get(thirdColumIndex);
                try {
                    long time2= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(geTime()[1]).getTime();
                    if (new Date().getTime()>time2){
                        showToast("请选择正确的时间");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                bundle.putString("startTime",geTime()[0]);
                bundle.putString("endTime",geTime()[1]);
            }

        }else if(type==TYPE6){
            // The text is the day label, with "今天" replaced by today's "yyyy年MM月dd日", plus the
            // hour label. Only startTime is sent, taken from geTime.
            time = firstColum;
            firstColum2 = options2.get(secondColumIndex);

            if (time.contains("今天")){
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日");
                time=sdf.format(new Date(System.currentTimeMillis()));
            }

            time+=" "+firstColum2;
            bundle.putString("startTime",geTime()[0]);
        }
        bundle.putString("time",time);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();

    }

    @OnClick(R.id.tv_now)
    void clickAtNow(){
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        long start_time = new Date().getTime();
        String time = new SimpleDateFormat("MM月dd日").format(start_time) +" 今天";
        String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start_time);
        bundle.putString("time",time);
        bundle.putString("startTime",startTime);
        bundle.putString("endTime",startTime);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Turns a day label in "MM月dd日 E" form into local midnight in ms; a "今天" label is first
     * replaced by today's text. The current year is used unless the label's month is earlier than
     * the current month, which is read as next year: with the current month 12 and a label month
     * of 01, the year becomes current + 1. Any parse failure leaves 0.
     */
    private long getLongTime(String myti){
        if (myti.contains("今天")){
            SimpleDateFormat sdf=new SimpleDateFormat("MM月dd日 E");
            myti=sdf.format(new Date(System.currentTimeMillis()));
        }

        long start_time = 0;
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
        String year = formatter1.format(new Date());
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
        String month  = formatter2.format(new Date());
        int month2= 0;
        SimpleDateFormat formatter3 = new SimpleDateFormat("MM月dd日");
        try {
            // getMonth is zero-based, so +1 gives the calendar month; parse reads only the leading
            // "MM月dd日".
            month2 = formatter3.parse(myti).getMonth()+1;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (Integer.parseInt(month)>month2){
            int int_year=Integer.parseInt(year);
            year=String.valueOf(int_year+1);
        }
        try {
            // The weekday part "E" is parsed with the default locale, the same one that formatted
            // the label.
            start_time = new SimpleDateFormat("yyyy年MM月dd日 E").parse(year+"年"+myti).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return start_time;
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:ss" start and end strings from the selected fields. Only TYPE1,
     * TYPE3 and TYPE6 fill values; any other type gets an array of two nulls. The TYPE3 and TYPE6
     * branches return null when a checked label is the blank " ".
     */
    private String[] geTime(){
        String[] serviceTime = new String[2];

        if (type==TYPE1){
            // Start is 08:00 on the first day. End is midnight of the second day; if that falls
            // before the start (same day), 18 hours are added. Picking the same day twice gives
            // 08:00–18:00, while a later second day gives that day's midnight.
            long start_time=getLongTime(firstColum)+8*60*60*1000;
            serviceTime[0]= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start_time);

            long end_time=getLongTime(firstColum2);

            if (end_time<start_time) {
                end_time+=18*60*60*1000;
            }
            serviceTime[1]= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end_time);
        }else if (type==TYPE2){

        }else if (type==TYPE3){

            // Re-reads the hour labels from the current indices, because offsetPostion can move
            // thirdColumIndex without updating firstColum3.
            firstColum2 = options2.get(secondColumIndex);
            firstColum3 = options3.get(thirdColumIndex);

            if (firstColum2.equals(" ")||firstColum3.equals(" ")){
                showToast("请完善预约信息");
               return null;
            }

            long today = getLongTime(firstColum);

            // options2 labels run "00:00"–"23:00" and options3 labels run up to "24:00", so an end
            // of 24 lands on the next midnight. For example, "09:00" to "17:00" gives the day plus
            // 9 h and the day plus 17 h.
            int startHour = Integer.valueOf(firstColum2.split(":")[0]);
            int endHour = Integer.valueOf(firstColum3.split(":")[0]);

            serviceTime[0]= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(today+startHour*3600*1000);
            serviceTime[1]= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(today+endHour*3600*1000);

        }else if (type==TYPE6){
            firstColum2 = options2.get(secondColumIndex);

            if (firstColum2.equals(" ")||firstColum3.equals(" ")){
                return null;
            }

            long today;
            if (firstColum.contains("今天")) {
                today = getLongTime(firstColum);
            } else {
                // TYPE6 days are labelled "yyyy年MM月dd日", not the "MM月dd日 E" that getLongTime reads.
                try {
                    today = new SimpleDateFormat("yyyy年MM月dd日").parse(firstColum).getTime();
                } catch (ParseException e) {
                    today = 0;
                }
            }

            // The chosen hour is added to the day's midnight to give the only value this branch
            // sets.
            int endHour = Integer.valueOf(firstColum2.split(":")[0]);

            serviceTime[0]= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(today+endHour*3600*1000);

        }
        return serviceTime;
    }

    /**
     * Keeps later columns from coming before earlier ones after any wheel change. Each move calls
     * handleSelectEvent and smoothScrollToPosition with the index plus two, and setSelection with
     * the bare index, as newHandler does.
     */
    private void offsetPostion() {
        if (type==TYPE3){
            // For TYPE3 the second-column index is hour+1 and the third-column index equals the
            // hour, so this holds when the end hour is not after the start hour. The end then
            // moves one hour past the start: a start of "14:00" (index 15) and an end of "10:00"
            // (index 10) move the end to index 15, which is "15:00".
            if(secondColumIndex-1>=thirdColumIndex){
                int num =secondColumIndex-thirdColumIndex;
                mPickerUI.mPickerUIListView3.getPickerUIAdapter().handleSelectEvent(secondColumIndex+2);
                mPickerUI.mPickerUIListView3.smoothScrollToPosition(secondColumIndex+2);
                mPickerUI.mPickerUIListView3.setSelection(secondColumIndex);
                thirdColumIndex = secondColumIndex;
            }
        }else if(type==TYPE1){
            // For TYPE1 both columns share one list, so an end day earlier than the start day is
            // reset to the start day, and its label is updated too.
            if(firstColumIndex-1>=secondColumIndex){
                int num =firstColumIndex-secondColumIndex;
                mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(firstColumIndex+2);
                mPickerUI.mPickerUIListView2.smoothScrollToPosition(firstColumIndex+2);
                mPickerUI.mPickerUIListView2.setSelection(firstColumIndex);
                secondColumIndex = firstColumIndex;
                firstColum2 = options2.get(secondColumIndex);
            }
        } else if (type ==TYPE6) {
            // For TYPE6 the hour index equals the hour, so it is compared directly with the
            // current hour.
            SimpleDateFormat sdf = new SimpleDateFormat("HH");
            String hour = sdf.format(new Date());
            int cur_hour = Integer.valueOf(hour);
            // For today, an hour not in the future becomes the next hour, wrapping to "00:00" of
            // the next day after 23. At 14:20, picking "10:00" jumps to "15:00".
            if (firstColumIndex == 0&&cur_hour>=secondColumIndex) {
                secondColumIndex = cur_hour +1;
                if (secondColumIndex>23) {
                    secondColumIndex = 0;
                    firstColum = options1.get(1);
                }
                mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex+2);
                mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex+2);
                mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
                firstColum2 = options2.get(secondColumIndex);
            }
        }
    }

    /**
     * Sent only from onCreate for TYPE6; it moves the hour wheel to secondColumIndex and redraws
     * the adapter.
     */
    Handler newHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex+2);
            mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex);
            mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
            mPickerUI.mPickerUIListView2.getPickerUIAdapter().notifyDataSetChanged();
        }
    };

    /**
     * Fills the option lists for the given mode. Days step by adding 24 hours of ms to now and are
     * formatted in the default time zone.
     */
    private void createData(int type){

        if (type == TYPE1){
            options1 = new ArrayList<>();//第一个option的数据
            Date d = new Date();
            long longtime1 = d.getTime();
            // For TYPE1: 30 days starting tomorrow, because the step is added before formatting.
            // The end column reuses the same list object.
            for(int i = 0 ; i<30;i++){
                longtime1 = longtime1+24*60*60*1000;
                SimpleDateFormat sdf=new SimpleDateFormat("MM月dd日 E");
                options1.add(sdf.format(longtime1));
            }
            options2 = new ArrayList<>();//第二个option的数据

            options2 = options1;

        }else if (type == TYPE2){
            options1 = new ArrayList<>();//第一个option的数据
            Date d = new Date();
            long longtime1 = d.getTime();
            // For TYPE2: today, with the "今天" suffix, plus the next five days.
            for(int i = 0 ; i<6;i++){
                if(i==0){
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日");
                    options1.add(sdf.format(longtime1)+"今天");
                }else {
                    longtime1 = longtime1+24*60*60*1000;
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日 E");
                    options1.add(sdf.format(longtime1));
                }

            }
            options2 = new ArrayList<>();//第二个option的数据

        }else if (type==TYPE3){
            options1 = new ArrayList<>();//第一个option的数据
            Date d = new Date();
            long longtime1 = d.getTime();
            // For TYPE3, six entries: "立即预约" at 0, today at 1, then the four following days.
            for(int i = 0 ; i<6;i++){
                if (i == 0){
                    options1.add("立即预约");
                }else if (i == 1){
                    SimpleDateFormat sdf=new SimpleDateFormat("MM月dd日");
                    options1.add(sdf.format(longtime1)+"今天");
                }else {
                    longtime1 = longtime1+24*60*60*1000;
                    SimpleDateFormat sdf=new SimpleDateFormat("MM月dd日 E");
                    options1.add(sdf.format(longtime1));
                }

            }

            options2 = new ArrayList<>();//第二个option的数据
            // 25 hour entries: a blank at 0, then "00:00"–"23:00", so index = hour + 1.
            for(int i =0;i<25;i++){

                if (i==0){
                    options2.add(" ");
                }else if (i>0&&i<11){
                    options2.add("0"+(i-1)+":00");
                }else {
                    options2.add((i-1)+":00");
                }

            }

            options3 = new ArrayList<>();//第三个option的数据
            // 25 entries: a blank at 0, then "01:00"–"24:00", so index = hour.
            for(int i =1;i<26;i++){

                if (i==1){
                    options3.add(" ");
                }else if (i>1&&i<11){
                    options3.add("0"+(i-1)+":00");
                }else {
                    options3.add((i-1)+":00");
                }
            }

        }else if (type == TYPE4){
            options1 = new ArrayList<>();//第一个option的数据
            Date d = new Date();
            long longtime1 = d.getTime();
            // For TYPE4: 30 days from today, and only the first carries "今天".
            for(int i = 0 ; i<30;i++){
                if (i==0){
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日");
                    options1.add(sdf.format(longtime1)+"今天");
                }else {
                    longtime1 = longtime1+24*60*60*1000;
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日");
                    options1.add(sdf.format(longtime1));
                }


            }
        }else if (type ==TYPE6) {

            options1 = new ArrayList<>();//第一个option的数据
            Date d = new Date();
            long longtime1 = d.getTime();
            for(int i = 0 ; i<30;i++){
                if (i==0){
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日");
                    options1.add(sdf.format(longtime1)+"今天");
                }else {
                    longtime1 = longtime1+24*60*60*1000;
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日");
                    options1.add(sdf.format(longtime1));
                }

            }

            options2 = new ArrayList<>();//第二个option的数据
            // No entry is added for i == 0, which leaves 24 labels "00:00"–"23:00" with index =
            // hour; onCreate and offsetPostion rely on this.
            for(int i =0;i<25;i++){

                if (i==0){

                }else if (i>0&&i<11){
                    options2.add("0"+(i-1)+":00");
                }else {
                    options2.add((i-1)+":00");
                }

            }
        }else if (type == TYPE5) {
            options1 = new ArrayList<>();//第一个option的数据
            Date d = new Date();
            long longtime1 = d.getTime();
            // For TYPE5: 30 "MM月dd日" days starting with today, without a "今天" marker.
            for(int i = 0 ; i<30;i++){
                if (i==0){
                    SimpleDateFormat sdf=new SimpleDateFormat("MM月dd日");
                    options1.add(sdf.format(longtime1));
                }else {
                    longtime1 = longtime1+24*60*60*1000;
                    SimpleDateFormat sdf=new SimpleDateFormat("MM月dd日");
                    options1.add(sdf.format(longtime1));
                }
            }

            options2 = new ArrayList<>();//第二个option的数据
            // The same 24-entry hour list as TYPE6.
            for(int i =0;i<25;i++){

                if (i==0){

                }else if (i>0&&i<11){
                    options2.add("0"+(i-1)+":00");
                }else {
                    options2.add((i-1)+":00");
                }

            }

            options3 = new ArrayList<>();//第三个option的数据
            for(int i =1;i<26;i++){

                if (i==1){
                    options3.add(" ");
                }else if (i>1&&i<11){
                    options3.add("0"+(i-1)+":00");
                }else {
                    options3.add((i-1)+":00");
                }
            }

        }
    }

    private void showToast(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
}
