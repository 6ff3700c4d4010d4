/*
 * Lists a doctor's messages for one patient's monitoring record, 20 per page, and lets the doctor
 * save a new one. initDatas reads the ids from the intent built by getDoctorMessage and takes the
 * doctor id from the current account; refreshData then loads page 1. Pull-to-refresh calls
 * refreshData, and RecyclerViewUtil's load-more callback calls loadMoreData. refreshGeneration
 * lets late load-more replies be discarded after a refresh. saveMesage posts the typed text and,
 * on success, returns RESULT_OK and closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.DoctorWordData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class DossierDoctorMessageActivity extends BaseActivity {

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.dossierdoctor_message_edit)
    EditText messageEt;

    String patientInfoId;
    String monitorId;
    String dateStr;
    String patientUserId;
    String doctorUserId;
    String orderId;

    MyAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Last page merged into mListData. Load-more requests pageNo+1.
     */
    int pageNo = 1;
    // Bumped by every refresh so that a load-more reply requested before it is dropped.
    int refreshGeneration = 0;

    ArrayList<DoctorWordData.DataBean> mListData = new ArrayList<>();

    @OnClick(R.id.dossier_doctor_save_tv)
    void saveMesage(){
        if(TextUtils.isEmpty(messageEt.getText().toString())){
            showToast("请填写指导意见");
        }else{
            bindObservable(mAppClient.saveHomeCareMessage(patientUserId,doctorUserId,messageEt.getText().toString(),orderId,patientInfoId,monitorId),
                    new Action1<BaseData>() {
                        @Override
                        public void call(BaseData baseData) {
                            // The server's message is shown whatever the code. Only "0000" sets
                            // RESULT_OK and finishes, so any other code leaves the text in place
                            // to retry.
                            showToast(baseData.getMessage());
                            if(baseData.getCode().equals("0000")){
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }, new ErrorAction(this){
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossierdoctormessage);

        initView();
        initDatas();
    }

    private void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new MyAdapter();

        // doRefresh stays empty because refreshing comes from the pull-to-refresh handler.
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                loadMoreData();
            }
        }, mRecyclerView, mAdapter, true);

        // A refresh starts only when the library's default check allows pulling the content down.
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

    /** Opens the doctor's messages on a patient's monitoring day. */
    public static Intent getDoctorMessage(Context context, String patientInfoId, String monitorId, String dateStr, String patientUserId, String orderId) {
        // These keys are the ones initDatas reads. No doctor id is put in the intent, because
        // initDatas takes it from the logged-in account.
        Intent intent = new Intent(context, DossierDoctorMessageActivity.class);
        intent.putExtra("patientInfoId", patientInfoId);
        intent.putExtra("monitorId", monitorId);
        intent.putExtra("dateStr", dateStr);
        intent.putExtra("patientUserId", patientUserId);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    private void initDatas(){
        patientInfoId = getIntent().getStringExtra("patientInfoId");
        monitorId = getIntent().getStringExtra("monitorId");
        dateStr = getIntent().getStringExtra("dateStr");
        patientUserId = getIntent().getStringExtra("patientUserId");
        orderId = getIntent().getStringExtra("orderId");
        // Every list request and every saved message uses the logged-in user's id as the doctor
        // id.
        doctorUserId = CaiboApp.getInstance().getCurrentAccount().userId;

        refreshData();
    }


    private void refreshData(){
        // Resetting pageNo makes the next load-more ask for page 2. Bumping the generation makes
        // load-more replies still in flight drop themselves.
        pageNo = 1;
        refreshGeneration++;
        bindObservable(mAppClient.getHomeCareMessage(patientInfoId,monitorId,pageNo+"","20",doctorUserId,orderId,patientUserId),
                new Action1<DoctorWordData>() {
                    @Override
                    public void call(DoctorWordData doctorWordData) {
                        // The spinner stops before the code check, so it also stops on a reply
                        // that is not a "0000" success.
                        mPtrFrameLayout.refreshComplete();
                        if(doctorWordData.getCode().equals("0000")){
                            // Only a non-empty first page replaces the rows. An empty one leaves
                            // the rows already shown in place.
                            if(doctorWordData.getData().size()>0){
                                mListData.clear();
                                mListData.addAll(doctorWordData.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                            // True only for a short page: 20 rows pass false, while 7 rows or none
                            // pass true.
                            mRecyclerViewUtil.onLoadComplete(doctorWordData.getData().size()<20);
                        }
                    }
                }, new ErrorAction(this){
                    @Override
                    public void call(Throwable throwable) {
                        mPtrFrameLayout.refreshComplete();
                        super.call(throwable);
                    }
                });
    }

    private void loadMoreData(){
        // Captures the generation when the request is sent, to compare with refreshGeneration when
        // the reply arrives.
        final int generation = refreshGeneration;
        bindObservable(mAppClient.getHomeCareMessage(patientInfoId,monitorId,(pageNo+1)+"","20",doctorUserId,orderId,patientUserId),
                new Action1<DoctorWordData>() {
                    @Override
                    public void call(DoctorWordData doctorWordData) {
                        // Example: load-more is sent at generation 2 and a refresh makes it 3. The
                        // late reply returns here instead of appending its page after the new page
                        // 1.
                        if(generation != refreshGeneration){
                            return;
                        }
                        if(doctorWordData.getCode().equals("0000")){
                            if(doctorWordData.getData().size()>0){
                                mListData.addAll(doctorWordData.getData());
                                mAdapter.notifyDataSetChanged();
                                // pageNo advances only when rows came back, so an empty page leads
                                // the next load-more to ask for the same page again.
                                pageNo++;
                            }
                            mRecyclerViewUtil.onLoadComplete(doctorWordData.getData().size()<20);
                        }else{
                            // A reply without the "0000" code is reported to RecyclerViewUtil as a
                            // failed load-more, the same as a network error.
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
            // Inflating against the parent without attaching gives the row the parent's layout
            // params while leaving it to RecyclerView to add the view.
            View view = LayoutInflater.from(DossierDoctorMessageActivity.this).inflate(R.layout.doctor_word_item_layout, parent, false);
            ViewHolders viewHolders = new ViewHolders(view);
            return viewHolders;
        }

        @Override
        public void onBindViewHolder(ViewHolders holder, int position) {

            final DoctorWordData.DataBean mData = mListData.get(position);

            holder.contentTv.setText(mData.getMessage());

            // Shows only the text before the first space of the creation time, or the whole value
            // when it has no space.
            String s = mData.getCreateTime().contains(" ")?mData.getCreateTime().split(" ")[0]:mData.getCreateTime();

            holder.timeTv.setText(s);

        }

        @Override
        public int getItemCount() {
            return mListData.size();
        }

        class ViewHolders extends RecyclerView.ViewHolder {
            @Bind(R.id.doctor_content_tv)
            TextView contentTv;
            @Bind(R.id.doctor_time_tv)
            TextView timeTv;

            public ViewHolders(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
