/*
 * Shows the home appointment carousel entries for the current user as a vertical list of one-line
 * text rows. init starts the request first, then creates the recycler view and the adapter. The
 * response callback fills the shared list and notifies the adapter, which reads that list directly
 * for its item count and row text. A progress dialog is shown before the request and closed on
 * both the success and the error path.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CarouselListActivity extends BaseActivity {

    public static final String TAG = LogUtils.makeLogTag(CarouselListActivity.class);
    private RecyclerView rv;
    /**
     * Read from the current account when the activity object is constructed, before onCreate runs.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    /**
     * Shared by the response callback and the adapter; the adapter keeps no copy of its own.
     */
    private List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> list = new ArrayList<>();
    private CarouselAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carousellist);
        init();
    }

    private void init() {
        initHomeAppointmentCarousel();
        rv = (RecyclerView) findViewById(R.id.carousel_recyclerview);
        adapter = new CarouselAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);
    }

    private void initHomeAppointmentCarousel() {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeAppointmentCarouselData(userId), new Action1<HomeAppointmentCarouselData>() {
            @Override
            public void call(HomeAppointmentCarouselData homeAppointmentCarouselData) {
                closeDialog();
                Log.i(TAG, "查询首页抢单轮播接口===================================== " + homeAppointmentCarouselData.toString());
                // A code other than "0000" shows the server message as a toast, while a "0000"
                // response with null or empty data leaves the existing rows unchanged.
                if (homeAppointmentCarouselData.getCode().equals("0000")) {
                    if (homeAppointmentCarouselData.getData() != null && homeAppointmentCarouselData.getData().size() > 0) {
                        // Cleared before adding so a repeated response replaces the rows instead
                        // of appending to them.
                        list.clear();
                        list.addAll(homeAppointmentCarouselData.getData());
                        Log.i(TAG, "" + list.size());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showToast(homeAppointmentCarouselData.getMessage());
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

    class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(CarouselListActivity.this).inflate(R.layout.item_carousel, parent, false);
            ViewHolder mHolder = new ViewHolder(view);
            return mHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail data = list.get(position);
            // The time is split on spaces and the second part cut to its first five characters, so
            // "x 12:45:10" gives "12:45"; an empty value or one with no second part leaves
            // realTime empty.
            String scrambleTime = data.getScrambleTime();
            String[] time = new String[]{};
            if (!TextUtils.isEmpty(scrambleTime)) {
                time = scrambleTime.split(" ");
            }
            String realTime = "";
            if (time.length > 1 && !TextUtils.isEmpty(time[1])) {
                realTime = time[1].substring(0, 5);
            }

            data.getProfessionName();

            String serverName = data.getServerName();
            data.getRoleName();
            String service = data.getService();
            String price = data.getPrice();
            // Time, server name, service and price are joined with fixed text and no separators
            // between the pieces.
            holder.tvCarousel.setText(realTime + serverName + "抢到" + service + price + "元预约");
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so rows appear only after the callback fills it
            // and calls notifyDataSetChanged.
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_carousel)
            TextView tvCarousel;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills tvCarousel from the row view through the generated holder binder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
