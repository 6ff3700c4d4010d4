/*
 * Shows a paged list of bonus records for the current account, with pull-to-refresh and load-more
 * on scroll. The PtrFrameLayout handler calls dorefreshData, which fetches page 1 and replaces
 * mList. RecyclerViewUtil calls doLoadMoreData when the end of the list is reached, and that
 * method appends the next page. Both requests ask for 20 items and treat a shorter page as the
 * last one. mList is shared with MyAdapter, which reads it directly, so every change is followed
 * by notifyDataSetChanged.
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

public class QrYuYueFragment extends BaseFragment {
    @Bind(R.id.include_recyclerview)
    RecyclerView earnList;
    public ArrayList<MyBounsData.DataBean> mList = new ArrayList<>();
    private MyAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Number of the last page loaded into mList; reset to 1 on refresh and advanced only after a
     * load-more returns rows.
     */
    int pageNo = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        return inflater.inflate(R.layout.include_recyclerview_withptrlayout, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: the refresh callbacks use mAdapter, mRecyclerViewUtil and the
        // pull handler it sets up.
        initView();
        dorefreshData();
    }

    private void dorefreshData() {
        pageNo = 1;
        bindObservable(mAppClient.getMyBonusList(CaiboApp.getInstance().getCurrentAccount().userId, "1", pageNo + "", "20"), new Action1<MyBounsData>() {
            @Override
            public void call(MyBounsData myBounsData) {
                // Code "0000" marks success; every other path, whether an error code or a thrown
                // failure, also calls refreshComplete so the pull header closes.
                if (myBounsData.getCode().equals("0000")) {
                    mPtrFrameLayout.refreshComplete();
                    if (myBounsData.getData().size() > 0) {
                        mList.clear();
                        mList.addAll(myBounsData.getData());
                        mAdapter.notifyDataSetChanged();
                        // A full page of 20 leaves loading enabled; for example, 13 rows gives
                        // true, marking the end of the list.
                        mRecyclerViewUtil.onLoadComplete((myBounsData.getData().size() < 20));

                    }
                } else {
                    showToast(myBounsData.getMessage());
                    mPtrFrameLayout.refreshComplete();
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
            }
        });
    }


    private void doLoadMoreData() {
        // Requests the page after pageNo without changing it, so pageNo stays on the last page
        // that actually loaded.
        bindObservable(mAppClient.getMyBonusList(CaiboApp.getInstance().getCurrentAccount().userId, "1", (pageNo + 1) + "", "20"), new Action1<MyBounsData>() {
            @Override
            public void call(MyBounsData myBounsData) {
                if (myBounsData.getCode().equals("0000")) {
                    if (myBounsData.getData().size() > 0) {
                        mList.addAll(myBounsData.getData());
                        mAdapter.notifyDataSetChanged();
                        // Advanced only once rows are in: with pageNo 2, a 20-row reply makes it
                        // 3, and the next load asks for page 4.
                        pageNo++;
                        mRecyclerViewUtil.onLoadComplete((myBounsData.getData().size() < 20));
                    } else {
                        // An empty page means there is no more data, so loading is marked
                        // complete.
                        mRecyclerViewUtil.onLoadComplete(true);
                    }
                } else {
                    showToast(myBounsData.getMessage());
                    // Both error paths report through onLoadMoreFailed and leave pageNo unchanged.
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mRecyclerViewUtil.onLoadMoreFailed();
            }
        });
    }


    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        earnList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        earnList.setAdapter(mAdapter);
        // doRefresh is left empty because pulls are handled by the PtrHandler below; this helper
        // only drives load-more for earnList and mAdapter.
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {

            }

            @Override
            public void doLoadMore() {
                doLoadMoreData();
            }
        }, earnList, mAdapter, true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list content can no longer scroll up, as
                // judged by PtrDefaultHandler.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                dorefreshData();
            }
        });
    }

    /**
     * Adapter reading rows straight from the fragment's mList; its count is mList's size, so the
     * list and the adapter notification must change together.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MyBounsData.DataBean mData = mList.get(position);
            // Holders are recycled, so visibility is reset on every bind.
            holder.qrEarnType.setVisibility(View.VISIBLE);
            holder.qrEarnName.setText(mData.getUserName());
            holder.qrEarnTime.setText(mData.getDate());
            // Amounts show with a plus sign and yuan suffix; for example, a bonus fee of 5 becomes
            // "+5元".
            holder.qrEarnMoney.setText("+" + mData.getBonusFee() + "元");
            holder.qrEarnType.setText(mData.getServiceName() + "  " + mData.getPrice());
            GlideUtil.setNormalImage(getActivity(), mData.getUserHeadPic(), holder.qrEarnImg, R.drawable.icon_head_default, -1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_qrearn_list, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.qr_earn_img)
            ImageView qrEarnImg;
            @Bind(R.id.qr_earn_name)
            TextView qrEarnName;
            @Bind(R.id.qr_earn_time)
            TextView qrEarnTime;
            @Bind(R.id.qr_earn_money)
            TextView qrEarnMoney;
            @Bind(R.id.qr_earn_type)
            TextView qrEarnType;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the five @Bind fields from the row view through the matching holder
                // ViewBinder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
