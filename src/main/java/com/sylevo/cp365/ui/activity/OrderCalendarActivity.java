/*
 * Shows a month calendar of the user's orders. month holds the first day of the shown month.
 * showMonth retitles the header, clears the marks and fetches that month's orders, whose service
 * days fill orderDays. DayAdapter builds the grid from month alone: week-day labels, leading
 * blanks, then day numbers, colouring the days found in orderDays. The arrows move month by one
 * and call showMonth again, and a tap on a day cell opens that day's order list.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OrderListData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import rx.functions.Action1;

/**
 * Order calendar of the orders tab: a month grid in which the days that have orders are marked.
 * The month's orders come from getOrderRemindList with the month title ("2024年05月"); a tap on a
 * day opens CalendarOrderListActivity with that day's title ("2024年05月03日").
 */
public class OrderCalendarActivity extends BaseActivity {

    /**
     * Sunday comes first to match blanks(), which counts from Calendar.SUNDAY.
     */
    private static final String[] WEEK = new String[]{"日", "一", "二", "三", "四", "五", "六"};

    @Bind(R.id.order_calendar_month_tv)
    TextView monthTv;
    @Bind(R.id.order_calendar_grid)
    GridView grid;

    /**
     * First day of the shown month.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Holds the day-of-month numbers in the shown month that have at least one order.
     */
    private final Set<Integer> orderDays = new HashSet<>();
    private final DayAdapter adapter = new DayAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_calendar);
        getSupportActionBar().setTitle("订单日历");
        // Day 1 survives add(MONTH, ±1), so DAY_OF_WEEK keeps giving the month's first week day
        // after each arrow tap.
        month.set(Calendar.DAY_OF_MONTH, 1);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int day = adapter.dayAt(position);
                // Header cells and blank cells give day 0 or less and are ignored.
                if (day > 0) {
                    Intent intent = new Intent(OrderCalendarActivity.this, CalendarOrderListActivity.class);
                    intent.putExtra("titlestr", monthTitle() + String.format(Locale.CHINA, "%02d日", day));
                    startActivity(intent);
                }
            }
        });
        showMonth();
    }

    @OnClick(R.id.order_calendar_prev_tv)
    void prevMonth() {
        month.add(Calendar.MONTH, -1);
        showMonth();
    }

    @OnClick(R.id.order_calendar_next_tv)
    void nextMonth() {
        month.add(Calendar.MONTH, 1);
        showMonth();
    }

    private String monthTitle() {
        return String.format(Locale.CHINA, "%d年%02d月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
    }

    private void showMonth() {
        final String title = monthTitle();
        monthTv.setText(title);
        orderDays.clear();
        // The grid is redrawn at once, so the new month shows without the previous month's marks
        // while the request runs.
        adapter.notifyDataSetChanged();
        bindObservable(mAppClient.getOrderRemindList(CaiboApp.getInstance().getCurrentAccount().userId, title), new Action1<OrderListData>() {
            @Override
            public void call(OrderListData orderListData) {
                // The reply is dropped if the user has already moved to another month; title was
                // captured when the request was sent.
                if (orderListData.getCode().equals("0000") && title.equals(monthTitle())) {
                    for (OrderListData.DataEntity order : orderListData.getData()) {
                        // service_time is "yyyy-MM-dd HH:mm:ss" of the asked month
                        orderDays.add(Integer.parseInt(order.getService_time().substring(8, 10)));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Seven week-day labels, blanks up to the month's first week day, then the days.
     */
    class DayAdapter extends BaseAdapter {
        private int blanks() {
            // Gives the week day of the 1st, from Sunday 0 to Saturday 6. Example: a month
            // starting on a Wednesday gives 4 - 1 = 3 blanks.
            return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        }

        int dayAt(int position) {
            // Example: with 3 blanks, position 7 + 3 = 10 gives day 10 - 7 - 3 + 1 = 1, and header
            // position 0 gives -9.
            return position - WEEK.length - blanks() + 1;
        }

        @Override
        public int getCount() {
            // Example: 7 labels + 3 blanks + 31 days = 41 cells.
            return WEEK.length + blanks() + month.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every attribute is reset because convertView may come from a cell of another kind.
            TextView tv = convertView == null ? new TextView(OrderCalendarActivity.this) : (TextView) convertView;
            tv.setGravity(Gravity.CENTER);
            tv.setMinHeight(dip2px(44));
            tv.setBackgroundColor(Color.WHITE);
            tv.setTextColor(Color.parseColor("#333333"));
            int day = dayAt(position);
            // This is checked first because header positions also give day < 1 and would otherwise
            // be blanked.
            if (position < WEEK.length) {
                tv.setText(WEEK[position]);
                tv.setTextColor(Color.parseColor("#999999"));
            } else if (day < 1) {
                tv.setText("");
            } else if (orderDays.contains(day)) {
                tv.setText(day + "\n•");
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundColor(Color.parseColor("#3cb4a0"));
            } else {
                tv.setText(String.valueOf(day));
            }
            return tv;
        }
    }
}
