/*
 * Shows keyword search results over the current user's orders in a paged RecyclerView and opens a
 * detail screen for a tapped order. The host SearchOrderActivity calls searchCallBack, which
 * stores the keyword and runs getDataList to fetch page 0. Load-more requests from
 * RecyclerViewUtil reach doLoadMoreData through mCallBack, and a pull on mPtrFrameLayout reruns
 * getDataList. Both fetches put rows into orderList, the same list the adapter was built with, and
 * track the next page in mPageNum. onCreate must set userPartId, userId and index, and
 * initRecyclerview must build mAdapter and mRecyclerViewUtil, before any search arrives.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyOrderRecyclerViewAdapter;
import com.sylevo.cp365.caibodata.OrderListData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HycOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MedicalBeautyOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicineShopAndDeliverDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.ui.activity.PzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.SearchOrderActivity;
import com.sylevo.cp365.ui.activity.TzNursePzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzPzServiceOrderDetailActivity;
import com.sylevo.cp365.util.CaiboSetting;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 订单查询
 */

public class SearchOrderFragment extends BaseFragment implements SearchOrderActivity.SearchCallBack {
    @Bind(R.id.recyclerview_search_order)
    RecyclerView recyclerView;
    /**
     * Filled in onCreate; the empty defaults only hold until then.
     */
    String userPartId = "";
    String userId = "";
    String index = "";
    /**
     * Sent as the page size and compared with each reply's length: a page shorter than 10 items
     * ends paging.
     */
    private static final int PAGECOUNT = 10;
    /**
     * A blank keyword never reaches the server; getDataList and doLoadMore clear the list instead.
     */
    public String keyWords = "";
    boolean isNeedGetDatas = false;
    /**
     * The adapter is constructed with this same list instance, so clearing or appending here and
     * then calling notifyDataSetChanged is how the screen updates.
     */
    public List<OrderListData.DataEntity> orderList = new ArrayList<>();
    /**
     * Page number for the next request: getDataList resets it to 0 and each non-empty reply adds
     * one, so after a first page of 10 items doLoadMoreData asks for page 1.
     */
    private int mPageNum = 0;
    /**
     * Wired into RecyclerViewUtil by initRecyclerview. doRefresh does nothing here;
     * pull-to-refresh reaches getDataList through the PtrHandler instead.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {
        }

        @Override
        public void doLoadMore() {
            // Without a keyword there is nothing to page through, so any old rows are dropped and
            // paging is marked finished instead of sending a request.
            if (!TextUtils.isEmpty(keyWords)) {
                doLoadMoreData();
            } else {
                if (orderList.size() > 0) {
                    orderList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                mRecyclerViewUtil.onLoadComplete(true);
            }
        }
    };
    public MyOrderRecyclerViewAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; the list is set up later in onViewCreated.
        return inflater.inflate(R.layout.fragment_search_order, container, false);
    }

    public List<OrderListData.DataEntity> getOrderList() {
        return orderList;
    }

    public void clearOrderList() {
        orderList.clear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The index argument is sent with every search and, when it is "3", replaces the account's
        // userPartId with "019", which also routes item taps to TzPzServiceOrderDetailActivity.
        index = getArguments().getString("index0");
        userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
        if (index.equals("3")) {
            userPartId = "019";
        }
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerview();
    }

    /**
     * Entry point from SearchOrderActivity; it needs initRecyclerview to have run, because
     * getDataList uses mAdapter and mRecyclerViewUtil.
     */
    @Override
    public void searchCallBack(boolean isneedgetdata, String keyword) {
        keyWords = keyword;
        isNeedGetDatas = isneedgetdata;
        getDataList();
    }

    /**
     * Starts a new search from page 0 and replaces the list; used by searchCallBack and by
     * pull-to-refresh.
     */
    private void getDataList() {
        if (!TextUtils.isEmpty(keyWords)) {
            showDialog("加载中...");
            mPageNum = 0;
            bindObservable(mAppClient.searchOrderByKeyWord(keyWords, userPartId, userId, "" + mPageNum, "" + PAGECOUNT, index), new Action1<OrderListData>() {
                        @Override
                        public void call(OrderListData baseData) {
                            // The refresh header is released and the dialog closed before the
                            // reply is inspected, so this happens whatever code comes back.
                            mPtrFrameLayout.refreshComplete();
                            closeDialog();
                            if (isKeyBoradOpen())
                                hideKeyboard();
                            ((SearchOrderActivity) getActivity()).searchResultTips.setVisibility(View.GONE);
                            // The old rows are cleared before the reply code is checked, so a
                            // reply whose code is not "0000" leaves an empty list.
                            orderList.clear();
                            mAdapter.notifyDataSetChanged();

                            if (baseData.getCode().equals("0000")) {
                                ((SearchOrderActivity) getActivity()).ll_history.setVisibility(View.GONE);

                                //设置记录
                                boolean isAdded = false;
                                // Adds the keyword to the activity's history only if it is not
                                // already there; at five entries the oldest, at index 0, is
                                // removed first, so a full list stays at five. For example, with
                                // [a, b, c, d, e], searching f gives [b, c, d, e, f].
                                for (String myData : ((SearchOrderActivity) getActivity()).historyList) {
                                    if (keyWords.equals(myData)) {
                                        isAdded = true;
                                        break;
                                    }
                                }
                                if (!isAdded) {
                                    if (((SearchOrderActivity) getActivity()).historyList.size() == 5) {
                                        ((SearchOrderActivity) getActivity()).historyList.remove(0);
                                    }
                                    ((SearchOrderActivity) getActivity()).historyList.add(keyWords);
                                    // The history is saved under a key that includes userId, so
                                    // each account keeps its own list.
                                    CaiboSetting.setObject(getActivity(), ((SearchOrderActivity) getActivity()).historyList, "orderhistorylist" + userId);
                                }


                                // Only non-empty data advances mPageNum. A full page of 10 leaves
                                // paging open with mPageNum at 1, while a page of 7 closes it.
                                if (baseData.getData() != null && baseData.getData().size() > 0) {
                                    ((SearchOrderActivity) getActivity()).searchResultTips.setVisibility(View.GONE);
                                    List<OrderListData.DataEntity> data = baseData.getData();
                                    if (data.size() > 0) {
                                        orderList.addAll(data);
                                        mPageNum++;
                                        mAdapter.setData(orderList);
                                        mRecyclerViewUtil.onLoadComplete(baseData.getData().size() < PAGECOUNT);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty or null result on the first page shows the
                                    // no-result tip and closes paging.
                                    if (mPageNum == 0) {
                                        ((SearchOrderActivity) getActivity()).searchResultTips.setVisibility(View.VISIBLE);
                                        ((SearchOrderActivity) getActivity()).searchResultTips.setText("没有您要的内容，换个词试试吧~");
                                    } else {
                                        ((SearchOrderActivity) getActivity()).searchResultTips.setVisibility(View.GONE);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    mRecyclerViewUtil.onLoadComplete(true);
                                }
                            }
                        }
                    }, new ErrorAction(getActivity()) {
                        // On failure the keyboard is hidden, the pull-to-refresh header is
                        // released and RecyclerViewUtil is told the load failed.
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                            if (isKeyBoradOpen())
                                hideKeyboard();
                            mPtrFrameLayout.refreshComplete();
                            mRecyclerViewUtil.onLoadMoreFailed();
                            closeDialog();
                        }
                    }
            );
        } else {
            // A blank keyword skips the request: rows are cleared, the refresh header is released
            // and paging is closed.
            if (orderList.size() > 0) {
                orderList.clear();
                mAdapter.notifyDataSetChanged();
            }
            mPtrFrameLayout.refreshComplete();
            mRecyclerViewUtil.onLoadComplete(true);
        }
    }

    /**
     * 加载更多
     */
    private void doLoadMoreData() {


        // Requests the page numbered by the current mPageNum without resetting it, and appends to
        // the list rather than replacing it.
        bindObservable(mAppClient.searchOrderByKeyWord(keyWords, userPartId, userId, "" + mPageNum, "" + PAGECOUNT, index), new Action1<OrderListData>() {
                    @Override
                    public void call(OrderListData baseData) {
                        closeDialog();
                        mPtrFrameLayout.refreshComplete();
                        if (baseData.getCode().equals("0000")) {
                            if (baseData.getData() != null) {
                                List<OrderListData.DataEntity> data = baseData.getData();
                                if (data.size() > 0) {
                                    // Incremented only when items arrive. An empty reply closes
                                    // paging.
                                    mPageNum++;
                                    orderList.addAll(data);
                                    mAdapter.setData(orderList);
                                    // Same rule as the first page: 10 items keep paging open,
                                    // fewer close it.
                                    mRecyclerViewUtil.onLoadComplete(data.size() >= PAGECOUNT ? false : true);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty or null data list means there are no further pages.
                                    mRecyclerViewUtil.onLoadComplete(true);
                                }
                            } else {
                                mRecyclerViewUtil.onLoadComplete(true);
                            }
                        } else {
                            // A reply whose code is not "0000" is reported as a failed load, not
                            // as the end of the data.
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mRecyclerViewUtil.onLoadMoreFailed();
                        closeDialog();
                    }
                });
    }


    /**
     * @Description 初始化recyclerview
     */
    public void initRecyclerview() {
        //设置适配器
        mAdapter = new MyOrderRecyclerViewAdapter(getActivity(), orderList);
        // Called from onViewCreated, after the binder has set recyclerView. RecyclerViewUtil
        // receives mCallBack here, which is how its load-more requests reach doLoadMore.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, recyclerView, mAdapter, true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the content can be pulled down, as decided by the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reruns the whole search from page 0 with the stored keyword.
                getDataList();
            }
        });
        // 按用户身份和订单角色打开对应的订单详情页
        mAdapter.setItemClickListener(new MyOrderRecyclerViewAdapter.ItemClickListener() {
            // Picks the detail activity first by the account's userPartId and, for some values, by
            // the tapped order's role or service code; every branch passes the order id as the
            // "orderid" extra.
            @Override
            public void onclick(int position) {
                // Taps are ignored while the list is empty.
                if (orderList.size() > 0) {
                    if ("001".equals(userPartId)) {
                        // For userPartId "001" the role code is tested before the service code, so
                        // an order with role "003" and service "004" opens PzOrderDetailActivity.
                        if (orderList.get(position).getRole_code1().equals("003")) {     //跳 配置服务订单
                            Intent intent = new Intent(getActivity(), PzOrderDetailActivity.class);
                            intent.putExtra("orderid", (orderList.get(position).getOrder_id()));
                            startActivity(intent);
                        } else if (orderList.get(position).getServicecode().equals("004"))
                        {              //跳 家护订单
                            Intent intent = new Intent(getActivity(), HomeetMakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", (orderList.get(position).getOrder_id()));
                            startActivity(intent);
                        } else {     //普通订单详情
                            Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", (orderList.get(position).getOrder_id()));
                            startActivity(intent);
                        }
                    } else if ("004".equals(userPartId) || "005".equals(userPartId) || "006".equals(userPartId)) {
                        Intent intent = new Intent(getActivity(), HycOrderDetailActivity.class);
                        intent.putExtra("orderid", (orderList.get(position).getOrder_id()));
                        startActivity(intent);
                    } else if ("007".equals(userPartId)) {  //出国就医
                        Intent intent = new Intent(getActivity(), OverseasMedicalOrderDetailActivity.class);
                        intent.putExtra("orderid", (orderList.get(position).getOrder_id()));
                        startActivity(intent);
                    } else if ("008".equals(userPartId) || "009".equals(userPartId)) {   //药店 或者 药品配送
                        Intent intent = new Intent(getActivity(), MedicineShopAndDeliverDetailActivity.class);
                        intent.putExtra("orderid", (orderList.get(position).getOrder_id()));
                        startActivity(intent);
                    } else if ("003".equals(userPartId) || "002".equals(userPartId)) {

                        // Role "003" opens TzNursePzOrderDetailActivity for userPartId "002" and
                        // PzOrderDetailActivity for "003". Other roles go through the checks
                        // below, ending at NurseMakeAppointmentDetailActivity.
                        if (orderList.get(position).getRole_code1().equals("003")) {     //跳 配置服务订单
                            Intent intent;
                            if ("002".equals(userPartId)) {
                                intent = new Intent(getActivity(), TzNursePzOrderDetailActivity.class);
                            } else {
                                intent = new Intent(getActivity(), PzOrderDetailActivity.class);
                            }
                            intent.putExtra("orderid", (orderList.get(position).getOrder_id()));
                            startActivity(intent);
                        } else if ("011".equals(orderList.get(position).getRole_code1())) { //体检
                            Intent intent = new Intent(getActivity(), MedicallyExamOrderDetailActivity.class);
                            intent.putExtra("orderid", (orderList.get(position).getOrder_id()));
                            startActivity(intent);
                        } else if ("001".equals(orderList.get(position).getRole_code1())) {     //普通护理
                            Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", (orderList.get(position).getOrder_id()));
                            startActivity(intent);
                        } else if ("019".equals(orderList.get(position).getRole_code1())) {
                            Intent intent = new Intent(getActivity(), TzPzServiceOrderDetailActivity.class);
                            intent.putExtra("orderid", (orderList.get(position).getOrder_id()));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", (orderList.get(position).getOrder_id()));
                            startActivity(intent);
                        }

                    } else if (userPartId.equals("016") || userPartId.equals("017") ) {
                        Intent intent = new Intent(getActivity(), MedicalBeautyOrderDetailActivity.class);
                        intent.putExtra("orderid", (orderList.get(position).getOrder_id()));
                        startActivity(intent);
                    } else if (userPartId.equals("019")) {
                        Intent intent = new Intent(getActivity(), TzPzServiceOrderDetailActivity.class);
                        intent.putExtra("orderid", (orderList.get(position).getOrder_id()));
                        startActivity(intent);
                    } else {            //普通订单详情
                        Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                        intent.putExtra("orderid", (orderList.get(position).getOrder_id()));
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
