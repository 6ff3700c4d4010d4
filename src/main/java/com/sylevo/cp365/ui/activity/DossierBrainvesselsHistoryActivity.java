/*
 * Shows a patient's monitoring history as a list, loaded 20 rows at a time. The ids and type come
 * from the intent, read in onCreate and again in onNewIntent. refreshData then loads page 1 and
 * replaces the list. Pull-to-refresh also calls refreshData, and RecyclerViewUtil's load-more
 * callback calls loadMoreData, which appends the next page. Both paths share pageNo, mListData and
 * refreshGeneration; refreshGeneration lets a load-more reply see that a refresh began after it
 * was sent. Each row can open a picture viewer for its uploaded pictures or a detail screen for
 * its monitoring date.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HealthMonitorData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import rx.functions.Action1;

public class DossierBrainvesselsHistoryActivity extends BaseActivity{

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * These ids come from the intent extras, go into every history request, and are passed on to
     * the detail screen when a row is clicked.
     */
    String patientInfoId;
    String monitorId;
    /**
     * Only the exact value "brain" picks the first title and hides the heart-rate row; any other
     * value shows the second title and the heart-rate row.
     */
    String type;
    String patientUserId;
    String orderId;

    MyAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Number of the last page merged into mListData. Load-more asks for pageNo+1, so after the
     * first page it requests "2".
     */
    int pageNo = 1;

    /**
     * Bumped by every refresh so that a load-more reply requested before it is dropped.
     */
    int refreshGeneration = 0;

    /**
     * Backing list for MyAdapter. Each refresh clears and refills it, and each load-more appends
     * to it.
     */
    ArrayList<HealthMonitorData.DataBean.MonitorDataBean> mListData = new ArrayList<>();

    SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brainvesselshistory);

        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        patientInfoId = intent.getStringExtra("patientInfoId");
        monitorId = intent.getStringExtra("monitorId");
        type = intent.getStringExtra("type");
        patientUserId = intent.getStringExtra("patientUserId");
        orderId = intent.getStringExtra("orderId");
        if(type.equals("brain")){
            getSupportActionBar().setTitle("脑血管历史记录");
        }else{
            getSupportActionBar().setTitle("心脑血管病历史记录");
        }
        refreshData();
        super.onNewIntent(intent);
    }

    private void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new MyAdapter();

        // doRefresh is left empty because refreshing is driven by the pull-to-refresh handler
        // below, not by RecyclerViewUtil.
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                loadMoreData();
            }
        }, mRecyclerView, mAdapter, true);

        // A pull only starts a refresh when the library's default check says the content can be
        // pulled down. onRefreshBegin then reloads page 1.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                refreshData();
            }
        });
    }

    /**
     * Takes the ids and type from the launching intent, sets the title, and loads the first page.
     * onCreate calls it after initView, so the adapter and RecyclerViewUtil already exist when the
     * reply arrives.
     */
    private void initData(){
        patientInfoId = getIntent().getStringExtra("patientInfoId");
        monitorId = getIntent().getStringExtra("monitorId");
        type = getIntent().getStringExtra("type");
        patientUserId = getIntent().getStringExtra("patientUserId");
        orderId = getIntent().getStringExtra("orderId");
        if(type.equals("brain")){
            getSupportActionBar().setTitle("脑血管历史记录");
        }else{
            getSupportActionBar().setTitle("心脑血管病历史记录");
        }
        refreshData();
    }

    private void refreshData(){
        // Resetting pageNo makes the next load-more ask for page 2 again. Bumping the generation
        // makes any load-more reply still in flight drop itself.
        pageNo = 1;
        refreshGeneration++;
        // The page number is sent as a string and the page size is fixed at "20". The same size is
        // the threshold passed to onLoadComplete.
        bindObservable(mAppClient.getHealthMonitorData("",monitorId,patientInfoId,"","",pageNo +"","20",patientUserId,orderId),
                new Action1<HealthMonitorData>() {
                    @Override
                    public void call(HealthMonitorData healthMonitorData) {
                        // The spinner is stopped before the code is checked, so it also stops when
                        // the reply is not a "0000" success.
                        mPtrFrameLayout.refreshComplete();
                        if(healthMonitorData.getCode().equals("0000")){
                            // An empty first page clears the rows already on screen.
                            mListData.clear();
                            if(healthMonitorData.getData().getMonitorData().size()>0){
                                mListData.addAll(healthMonitorData.getData().getMonitorData());
                            }
                            mAdapter.notifyDataSetChanged();
                            // The flag is true only for a short page. A full page of 20 rows
                            // passes false, while 13 rows (or 0) pass true.
                            mRecyclerViewUtil.onLoadComplete(healthMonitorData.getData().getMonitorData().size()<20);
                        }
                    }
                }, new ErrorAction(this){
                    @Override
                    public void call(Throwable throwable) {
                        // On a failed request the spinner is stopped here before the shared
                        // ErrorAction handling runs.
                        mPtrFrameLayout.refreshComplete();
                        super.call(throwable);
                    }
                });
    }

    private void loadMoreData(){
        // Captures the generation current when the request is sent. A refresh in the meantime
        // changes refreshGeneration and makes this reply stale.
        final int generation = refreshGeneration;
        bindObservable(mAppClient.getHealthMonitorData("",monitorId,patientInfoId,"","",(pageNo+1) +"","20",patientUserId,orderId),
                new Action1<HealthMonitorData>() {
                    @Override
                    public void call(HealthMonitorData healthMonitorData) {
                        // Example: load-more is sent with generation 3, then a pull-to-refresh
                        // makes it 4. When the page-2 reply arrives it returns here, so its rows
                        // are not appended after the fresh page 1.
                        if(generation != refreshGeneration){
                            return;
                        }
                        if(healthMonitorData.getCode().equals("0000")){
                            if(healthMonitorData.getData().getMonitorData().size()>0){
                                mListData.addAll(healthMonitorData.getData().getMonitorData());
                                mAdapter.notifyDataSetChanged();
                                // pageNo moves on only when rows actually arrived. After an empty
                                // page it stays put, so the next load-more asks for the same page
                                // number again.
                                pageNo++;
                            }
                            mRecyclerViewUtil.onLoadComplete(healthMonitorData.getData().getMonitorData().size()<20);
                        }else{
                            // A reply without the "0000" code is reported to RecyclerViewUtil the
                            // same way as a network failure.
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }
                    }
                }, new ErrorAction(this){
                    @Override
                    public void call(Throwable throwable) {
                        mRecyclerViewUtil.onLoadMoreFailed();
                        super.call(throwable);
                    }
                });
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolders> {

        @Override
        public ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(DossierBrainvesselsHistoryActivity.this).inflate(R.layout.brainvessels_item_layout, parent, false);
            ViewHolders viewHolders = new ViewHolders(view);
            return viewHolders;
        }

        @Override
        public int getItemCount() {
            return mListData.size();
        }

        public class ViewHolders extends RecyclerView.ViewHolder {
            @Bind(R.id.brainvessels_history_time_tv)
            TextView timeTv;
            @Bind(R.id.brainvessels_history_heartrate_tv)
            TextView heartRateTv;
            @Bind(R.id.brainvessels_history_bloodpressure_tv)
            TextView bloodPressureTv;
            @Bind(R.id.brainvessels_history_bloodsugar_tv)
            TextView bloodSugarTv;
            @Bind(R.id.brainvessels_history_bloodfour_tv)
            TextView bloodFourTv;
            @Bind(R.id.brainvessels_history_curemedicine_tv)
            TextView cureMedicineTv;

            @Bind(R.id.brainvessels_history_upload_tv)
            TextView upLoadTv;

            @Bind(R.id.brainvessels_history_heartrate_ll)
            LinearLayout heartRateLl;
            @Bind(R.id.brainvessels_history_bloodpressure_ll)
            LinearLayout bloodPressureLl;
            @Bind(R.id.brainvessels_history_bloodsugar_ll)
            LinearLayout bloodSugarLl;
            @Bind(R.id.brainvessels_history_bloodfour_ll)
            LinearLayout bloodFourLl;
            @Bind(R.id.brainvessels_history_curemedicine_ll)
            LinearLayout cureMedicineLl;

            public ViewHolders(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public void onBindViewHolder(final ViewHolders holder, final int position) {
            final HealthMonitorData.DataBean.MonitorDataBean mData = mListData.get(position);


            // The heart-rate row is set on every bind, not only when hiding it, because recycled
            // holders may carry the visibility from an earlier row.
            if(type.equals("brain")){
                holder.heartRateLl.setVisibility(View.GONE);
            }else{
                holder.heartRateLl.setVisibility(View.VISIBLE);
            }

            // Keeps the text before the first space. A value with no space is shown whole, because
            // split then returns the full string as its only element.
            holder.timeTv.setText(mData.getMonitorDate().split(" ")[0]);
            holder.heartRateTv.setText(mData.getData7()+" 次/分钟");
            holder.bloodPressureTv.setText(mData.getData1()+" mmHG");
            holder.bloodSugarTv.setText(mData.getData2()+" mmol/L");
            // data3..data6 joined by "/", blanks standing in for missing values
            String bloodfourStr = (TextUtils.isEmpty(mData.getData3())?"    ":mData.getData3())+"/";
            bloodfourStr+=(TextUtils.isEmpty(mData.getData4())?"    ":mData.getData4())+"/";
            bloodfourStr+=(TextUtils.isEmpty(mData.getData5())?"    ":mData.getData5())+"/";
            bloodfourStr+=TextUtils.isEmpty(mData.getData6())?"    ":mData.getData6();
            bloodfourStr+="  mmol/L";
            // Example: data3 "5.1", data4 empty, data5 "1.2", data6 "2.3" gives "5.1/    /1.2/2.3
            // mmol/L". The slot count stays fixed at four.
            holder.bloodFourTv.setText(bloodfourStr);
            holder.cureMedicineTv.setText(mData.getCureMedicine());

            // The label text and colour depend on whether any of pic1 to pic6 is non-empty. A
            // single non-empty picture is enough to pick the green label.
            if(TextUtils.isEmpty(mData.getPic1())&&TextUtils.isEmpty(mData.getPic2())&&
                    TextUtils.isEmpty(mData.getPic3())&&TextUtils.isEmpty(mData.getPic4())&&
                    TextUtils.isEmpty(mData.getPic5())&&TextUtils.isEmpty(mData.getPic6())){
                holder.upLoadTv.setText("无");
                holder.upLoadTv.setTextColor(getResources().getColor(R.color.black_87));
            }else{
                holder.upLoadTv.setText("点击查看");
                holder.upLoadTv.setTextColor(getResources().getColor(R.color.text_all_green));
            }
            // Collects the non-empty pictures in order pic1 to pic6. Gaps are skipped, so if only
            // pic2 and pic5 are set the viewer gets a list of two.
            holder.upLoadTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> picLocalList=new ArrayList<>();
                    if (!TextUtils.isEmpty(mData.getPic1())) {
                        picLocalList.add(mData.getPic1());
                    }
                    if (!TextUtils.isEmpty(mData.getPic2())) {
                        picLocalList.add(mData.getPic2());
                    }
                    if (!TextUtils.isEmpty(mData.getPic3())) {
                        picLocalList.add(mData.getPic3());
                    }
                    if (!TextUtils.isEmpty(mData.getPic4())) {
                        picLocalList.add(mData.getPic4());
                    }
                    if (!TextUtils.isEmpty(mData.getPic5())) {
                        picLocalList.add(mData.getPic5());
                    }
                    if (!TextUtils.isEmpty(mData.getPic6())) {
                        picLocalList.add(mData.getPic6());
                    }
                    Intent intent = new Intent(DossierBrainvesselsHistoryActivity.this, DossierPhotoActivity.class);
                    intent.putStringArrayListExtra("picLocalList", picLocalList);
                    // The viewer opens on the first collected picture.
                    intent.putExtra("nowIndex",0);
                    startActivity(intent);
                }
            });

            // A click anywhere on the row opens the detail screen for that row's full monitor
            // date. The patient id goes under the key "key_patientinfoid", while the other ids
            // keep the names this screen reads.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                Intent intent = new Intent(DossierBrainvesselsHistoryActivity.this,DossierBrainvesselsActivity.class);
                intent.putExtra("key_patientinfoid",patientInfoId);
                intent.putExtra("monitorId", monitorId);
                intent.putExtra("dateStr", mData.getMonitorDate());
                intent.putExtra("patientUserId", patientUserId);
                intent.putExtra("orderId", orderId);
                intent.putExtra("type",type);
                holder.itemView.getContext().startActivity(intent);
            }
        });
        }
    }

}
