/*
 * Lists the current user's bonus earnings in a RecyclerView with pull-to-refresh and load-more
 * paging of 20 rows per page. onViewCreated wires three things before loading page 1: the adapter,
 * a RecyclerViewUtil helper whose load-more callback calls doLoadMoreData, and a pull-to-refresh
 * handler that calls dorefreshData. Refresh replaces mList with page 1, and load more appends page
 * pageNo+1. MyAdapter renders mList, and each successful load tells onLoadComplete whether its
 * page held fewer than 20 rows.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MyBounsData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class QrTuiGuangFragment extends BaseFragment {

    @Bind(R.id.include_recyclerview)
    RecyclerView earnList;

    /**
     * Shared by MyAdapter and both loaders; refresh replaces its contents with page 1, and load
     * more appends later pages.
     */
    public ArrayList<MyBounsData.DataBean> mList=new ArrayList<>();

    /**
     * The highest page appended to mList; refresh sets it back to 1.
     */
    int pageNo=1;

    private MyAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment framework adds the view to the container itself.
        return inflater.inflate(R.layout.include_recyclerview_withptrlayout,container,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first because the load callbacks use mAdapter and mRecyclerViewUtil.
        initView();
        dorefreshData();
    }

    private void dorefreshData(){
        pageNo=1;
        // A current account must exist, since its userId is read directly. The request asks for
        // page pageNo with 20 rows.
        bindObservable(mAppClient.getMyBonusList(CaiboApp.getInstance().getCurrentAccount().userId,"0",""+pageNo,"20"),
                new Action1<MyBounsData>() {
                    @Override
                    public void call(MyBounsData myBounsData) {
                        // Both code paths end the pull-to-refresh; a code other than "0000" also
                        // shows the server message as a toast.
                        if (myBounsData.getCode().equals("0000")){
                            mPtrFrameLayout.refreshComplete();
                            // A 20-row page passes false to onLoadComplete and a 7-row page passes
                            // true. An empty page leaves mList, and the rows already shown,
                            // unchanged.
                            if (myBounsData.getData().size()>0) {
                                mList.clear();
                                mList.addAll(myBounsData.getData());
                                mAdapter.notifyDataSetChanged();
                                mRecyclerViewUtil.onLoadComplete((myBounsData.getData().size()<20));
                            }
                        }else {
                            showToast(myBounsData.getMessage());
                            mPtrFrameLayout.refreshComplete();
                        }
                    }
                },new ErrorAction(getActivity()){
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // The refresh is ended on errors as well as on responses.
                        mPtrFrameLayout.refreshComplete();
                    }
                });

    }

    private void doLoadMoreData(){
        // Requests the next page without advancing pageNo. pageNo is only advanced once that page
        // arrives with data, so a failed load asks for the same page again.
        bindObservable(mAppClient.getMyBonusList(CaiboApp.getInstance().getCurrentAccount().userId,"0",""+(pageNo+1),"20"),
                new Action1<MyBounsData>() {
                    @Override
                    public void call(MyBounsData myBounsData) {
                        if (myBounsData.getCode().equals("0000")){
                            // An empty page adds nothing and ends paging.
                            if (myBounsData.getData().size()>0) {
                                mList.addAll(myBounsData.getData());
                                mAdapter.notifyDataSetChanged();
                                pageNo++;
                                // From pageNo 1, a 20-row page 2 sets pageNo to 2 and passes
                                // false; a 5-row page 2 also sets it to 2 but passes true.
                                mRecyclerViewUtil.onLoadComplete((myBounsData.getData().size()<20));
                            }else {
                                mRecyclerViewUtil.onLoadComplete(true);
                            }
                        }else {
                            showToast(myBounsData.getMessage());
                            // Both failure paths report onLoadMoreFailed and leave pageNo
                            // unchanged.
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }
                    }
                },new ErrorAction(getActivity()){
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mRecyclerViewUtil.onLoadMoreFailed();
                    }
                });

    }

    public void initView(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        earnList.setLayoutManager(layoutManager);
        mAdapter=new MyAdapter();
        earnList.setAdapter(mAdapter);
        // Load more is driven by this helper's doLoadMore callback. Its doRefresh does nothing,
        // because refreshing goes through the pull-to-refresh handler below.
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {

            }

            @Override
            public void doLoadMore() {
                doLoadMoreData();
            }
        }, earnList, mAdapter, true);
        //下拉刷新
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // PtrDefaultHandler allows the pull only when the list content cannot scroll
                // further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                dorefreshData();
            }
        });
    }

    /**
     * Renders mList directly without a copy, so every change to mList must be followed by
     * notifyDataSetChanged.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MyBounsData.DataBean mData=mList.get(position);
            holder.qrEarnName.setText(mData.getUserName());
            holder.qrEarnTime.setText(mData.getDate());
            // The fee gets a plus sign in front and 元 after it, so a fee of 5 shows as "+5元".
            holder.qrEarnMoney.setText("+"+mData.getBonusFee()+"元");
            GlideUtil.setNormalImage(getActivity(),mData.getUserHeadPic(),holder.qrEarnImg,R.drawable.icon_head_default,-1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false applies the item layout's own
            // layout params and leaves attaching the view to RecyclerView.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qrearn_list,
                    parent, false);
            QrTuiGuangFragment.MyAdapter.ViewHolder vh = new QrTuiGuangFragment.MyAdapter.ViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder{

            @Bind(R.id.qr_earn_img)
            ImageView qrEarnImg;
            @Bind(R.id.qr_earn_name)
            TextView qrEarnName;
            @Bind(R.id.qr_earn_time)
            TextView qrEarnTime;
            @Bind(R.id.qr_earn_money)
            TextView qrEarnMoney;
            public ViewHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind fills the four fields through the matching ViewBinder, which
                // throws if the item layout lacks any of their ids.
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
