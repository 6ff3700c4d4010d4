/*
 * Shows a patient's nursing reports as a paged list with pull-to-refresh and scroll-to-load-more,
 * and opens the report editor either to add a report or to view one. onCreate reads the patient
 * and order ids from the launching intent and calls initData, which loads page 1 and replaces the
 * list; doLoadMoreData, triggered through the RecyclerViewUtil callback, appends the next page.
 * Both share pageNo, mList and refreshGeneration: a refresh resets pageNo to 1 and bumps the
 * generation, so a load-more reply requested before it is thrown away. Returning with RESULT_OK
 * from the add screen reloads page 1.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.PatientNurseReportListData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class NursingReportListActivity extends BaseActivity{

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.no_message_ll)
    LinearLayout noMessageLl;
    @Bind(R.id.bottom_btn_ll)
    LinearLayout llBottomBtn;
    /**
     * Drives the load-more footer; it calls back into mCallBack and is told when a page request
     * ends through onLoadComplete or onLoadMoreFailed.
     */
    RecyclerViewUtil mRecyclerViewUtil;
    NursingReportAdapter mAdapter;
    /**
     * Page length sent with every request; in doLoadMoreData, a reply shorter than this marks the
     * last page.
     */
    private static final int PAGE_SIZE = 15;
    private static final int REQUEST_CODE_NURSING_REPORT = 1234;

    /**
     * Extras copied from the launching intent in onCreate and passed on to the report editor;
     * getStringExtra returns null for any extra that is absent, which then replaces these empty
     * defaults.
     */
    private String archivesId = "";
    private String signName = "";
    private String reportCont = "";
    private String docId = "";
    private String patientName = "";
    private String patientSex = "";
    private String patientAge = "";
    /**
     * Set from each successful page-1 reply; "0" hides the bottom add button and any other value
     * shows it.
     */
    private String needReport = "";

    /**
     * Last page already held in mList; it only moves forward after a successful load-more, so a
     * failed one asks for the same page again.
     */
    int pageNo = 1;
    // Bumped by every refresh so that a load-more reply requested before it is dropped.
    int refreshGeneration = 0;
    /**
     * Backing list for the adapter; only initData clears it, and only successful replies append to
     * it.
     */
    ArrayList<PatientNurseReportListData.DataBean.ReportListBean> mList = new ArrayList<>();
    private String patientId = "";
    private String orderId = "";

    @OnClick(R.id.save_btn)
    public void addData(){
        Intent intent = new Intent(this, NursingReportActivity.class);
        intent.putExtra("patientId",patientId);
        intent.putExtra("archivesId",archivesId);
        intent.putExtra("docId",docId);
        intent.putExtra("signName",signName);
        intent.putExtra("patientName",patientName);
        intent.putExtra("patientSex",patientSex);
        intent.putExtra("patientAge",patientAge);
        intent.putExtra("orderId",orderId);
        startActivityForResult(intent , REQUEST_CODE_NURSING_REPORT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursing_report_list);
        patientId = getIntent().getStringExtra("patientId");
        orderId = getIntent().getStringExtra("orderId");
        docId = getIntent().getStringExtra("docId");
        archivesId = getIntent().getStringExtra("archivesId");
        patientName = getIntent().getStringExtra("patientName");
        patientSex = getIntent().getStringExtra("patientSex");
        patientAge = getIntent().getStringExtra("patientAge");
        signName = getIntent().getStringExtra("signName");
        mAdapter = new NursingReportAdapter();
        // The helper gets mCallBack, whose doLoadMore runs doLoadMoreData; its doRefresh stays
        // empty because refreshing comes from the pull-to-refresh handler set below.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, mRecyclerView, mAdapter, true);
        mRecyclerView.setAdapter(mAdapter);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows the pull gesture only when the list content can be pulled down, that is,
                // when it is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
        // First load on open; later reloads come from pulling down or from a saved new report.
        initData();
    }

    private void initData() {
        pageNo = 1;
        // Any load-more still in flight has captured the old value, so its reply will be
        // discarded.
        refreshGeneration++;
        bindObservable(mAppClient.selectPatientNurseReportList(patientId,orderId,pageNo,PAGE_SIZE),new Action1<PatientNurseReportListData>() {

            @Override
            public void call(PatientNurseReportListData patientNurseReportListData) {
                // Ends the pull-to-refresh animation on every reply, whatever its code.
                mPtrFrameLayout.refreshComplete();
                // Clearing comes before the code check, so every reply, successful or not, removes
                // the rows shown before it.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                if (patientNurseReportListData.getCode().equals("0000")){
                    noMessageLl.setVisibility(View.GONE);
                    needReport = patientNurseReportListData.getData().getNeedReport();
                    if (needReport.equals("0")){
                        llBottomBtn.setVisibility(View.GONE);
                    }else {
                        llBottomBtn.setVisibility(View.VISIBLE);
                    }
                    // An empty first page shows the no-message view; a non-empty one fills the
                    // list with the new rows.
                    if (patientNurseReportListData.getData().getReportList().size() > 0){
                        mList.addAll(patientNurseReportListData.getData().getReportList());
                        mAdapter.notifyDataSetChanged();
                    }else {
                        noMessageLl.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new ErrorAction(NursingReportListActivity.this){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }

        });
    }

    private void doLoadMoreData() {
        // Records which refresh this request belongs to; for example, if 3 is captured here and a
        // pull-to-refresh moves refreshGeneration to 4 before the reply arrives, the reply is
        // dropped.
        final int generation = refreshGeneration;
        // Requests the page after pageNo without changing pageNo yet, so pageNo stays correct if
        // this request fails.
        bindObservable(mAppClient.selectPatientNurseReportList(patientId,orderId,pageNo + 1,PAGE_SIZE),new Action1<PatientNurseReportListData>() {

            @Override
            public void call(PatientNurseReportListData patientNurseReportListData) {
                if (generation != refreshGeneration){
                    // A refresh does not end the loading state itself, so the dropped reply does.
                    mRecyclerViewUtil.onLoadMoreFailed();
                    return;
                }
                if (patientNurseReportListData.getCode().equals("0000")){
                    // Appends after the existing rows; pageNo advances only here, together with
                    // the data it describes.
                    mList.addAll(patientNurseReportListData.getData().getReportList());
                    pageNo++;
                    // Passes true when the page came back shorter than PAGE_SIZE: 15 items gives
                    // false, while 7 items gives true because 7 < 15.
                    mRecyclerViewUtil.onLoadComplete(patientNurseReportListData.getData().getReportList().size() < PAGE_SIZE);
                    mAdapter.notifyDataSetChanged();
                }else {
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        }, new ErrorAction(NursingReportListActivity.this){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the editor started in addData triggers a reload; a
        // cancelled editor leaves the list unchanged.
        if (requestCode == REQUEST_CODE_NURSING_REPORT && resultCode == RESULT_OK){
            initData();
        }
    }

    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {
        }

        @Override
        public void doLoadMore() {
            doLoadMoreData();
        }
    };

    /**
     * Renders mList rows with item_nursing_report; the item count always follows mList, so each
     * change to mList in this class is followed by notifyDataSetChanged.
     */
    class NursingReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nursing_report, parent, false);
            return new MyClubCardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyClubCardViewHolder viewHolder = (MyClubCardViewHolder) holder;

            viewHolder.tvContent.setText(mList.get(position).getServiceCont());
            viewHolder.tvName.setText(mList.get(position).getSignName());
            viewHolder.tvDate.setText(mList.get(position).getCreatDate());

            // Tapping a row opens the editor with that report's id and the patient's name, sex and
            // age, without the ids that addData sends; it is started without a result, so viewing
            // a report never triggers a reload.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(NursingReportListActivity.this,NursingReportActivity.class);
                    intent.putExtra("patientName",patientName);
                    intent.putExtra("patientSex",patientSex);
                    intent.putExtra("patientAge",patientAge);
                    intent.putExtra("reportId",mList.get(position).getReportId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    /**
     * Holds one row's three text views, bound by ButterKnife against the inflated row view in the
     * constructor.
     */
    class MyClubCardViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.content_tv)
        TextView tvContent;
        @Bind(R.id.name_tv)
        TextView tvName;
        @Bind(R.id.date_tv)
        TextView tvDate;

        public MyClubCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
