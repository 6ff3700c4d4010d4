/*
 * Shows a list of the current account's orders for one type, loaded page by page, and opens a
 * detail screen when an order is tapped. newInstance stores the type in the arguments.
 * onViewCreated reads the type along with the account's userId and userPartId, then wires up the
 * adapter, the paging helper and the pull-to-refresh handler. getMakeAppointmentData reloads from
 * the first page; it runs on pull-down, when the fragment is shown, on onResume after that, and
 * from the search callback. doLoadMoreData appends the next page when the paging helper asks for
 * it. Both share offset, a page counter that is multiplied by LIMIT_NUMBER to give the request
 * start, and orderList, the one list the adapter was built on.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.sylevo.cp365.ui.activity.TzNursePzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzPzServiceOrderDetailActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OrderListItemFragment extends BaseFragment implements OrderListFragment.SearchCallBack {

    /**
     * Argument key under which newInstance stores the order type and onViewCreated reads it back.
     */
    private static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Page size sent with every request; a reply with fewer items than this passes true to
     * onLoadComplete.
     */
    private static final int LIMIT_NUMBER = 10;
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerview;
    RecyclerViewUtil mRecyclerViewUtil;
    private MyOrderRecyclerViewAdapter mAdapter;
    /**
     * Counts pages loaded so far, not items: the request start is offset * LIMIT_NUMBER, so an
     * offset of 3 asks for items from 30 onward.
     */
    private int offset = 0;
    private String type = "";
    private String userPartId = "";
    /**
     * Backing list given to the adapter when it is built; it is cleared and appended in place, and
     * the same instance is passed again to setData after each append.
     */
    private List<OrderListData.DataEntity> orderList = new ArrayList<>();
    private String userId = "";
    @Bind(R.id.order_no_message_ll)
    LinearLayout ll_order_no_message;
    /**
     * Paging callbacks for RecyclerViewUtil. Only load-more does any work, because a refresh
     * reaches getMakeAppointmentData through the PtrHandler set in initRecyclerview.
     */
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
     * True only after onHiddenChanged(false) and until the fragment is hidden again; onResume
     * reloads the list only while it is true.
     */
    boolean isRefreshData = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching; the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_order_list_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The account fields are read once here, so a later account change is not picked up until
        // the view is created again.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
        }
        // Requires the fragment to have been built through newInstance, which sets the arguments
        // read here.
        type = getArguments().getString(KEY_TYPE);
        // No data is requested here; the first load comes from onHiddenChanged, from onResume with
        // the flag set, from a pull-down or from searchCallBack.
        initRecyclerview();

    }

    public static OrderListItemFragment newInstance(String type) {
        OrderListItemFragment orderListItemFragment = new OrderListItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        orderListItemFragment.setArguments(bundle);
        return orderListItemFragment;
    }

    public void initRecyclerview() {
        mAdapter = new MyOrderRecyclerViewAdapter(getActivity(), orderList);
        // The helper holds mCallBack and reaches doLoadMoreData through it.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, mRecyclerview, mAdapter, true);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the library's default check finds the content can
                // be pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull restarts from the first page rather than fetching only newer items.
                getMakeAppointmentData();
            }
        });
        mAdapter.setItemClickListener(new MyOrderRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onclick(int position) {
                // Ignores taps while the list is empty, such as just after a refresh has cleared
                // it.
                if (orderList.size() > 0) {
                    // Pick the order detail screen by the user's part id and the order's role code
                    if ("001".equals(userPartId)) {
                        // In this branch the role code check comes before the service code check,
                        // so an order matching "003" opens PzOrderDetailActivity even when its
                        // service code is "004".
                        if(orderList.get(position).getRole_code1().equals("003")){
                            Intent intents = new Intent(getActivity(), PzOrderDetailActivity.class);
                            intents.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intents);
                        }else if(orderList.get(position).getServicecode().equals("004")){
                            Intent intents = new Intent(getActivity(), HomeetMakeAppointmentDetailActivity.class);
                            intents.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intents);
                        }else {
                            Intent intent_switch = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                            intent_switch.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intent_switch);
                        }
                    } else if ("004".equals(userPartId) || "005".equals(userPartId) ||"006".equals(userPartId)) {
                        Intent intents = new Intent(getActivity(), HycOrderDetailActivity.class);
                        intents.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intents);
                    }else if("007".equals(userPartId)){
                        Intent intents = new Intent(getActivity(), OverseasMedicalOrderDetailActivity.class);
                        intents.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intents);
                    }else if("008".equals(userPartId) ||"009".equals(userPartId)){
                        Intent intents = new Intent(getActivity(), MedicineShopAndDeliverDetailActivity.class);
                        intents.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intents);
                    }
                    else if ("003".equals(userPartId)||"002".equals(userPartId)) {
                        // For part ids "003" and "002", role code "003" opens a screen chosen by
                        // the part id. Codes "011", "001" and "019" each map to their own screen,
                        // and any other code falls through to NurseMakeAppointmentDetailActivity.
                        if(orderList.get(position).getRole_code1().equals("003")){

                            Intent intents;
                            if("002".equals(userPartId)){
                               intents = new Intent(getActivity(), TzNursePzOrderDetailActivity.class);

                            }
                            else {
                                intents = new Intent(getActivity(), PzOrderDetailActivity.class);
                           }
                            intents.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intents);
                        }
                        else if ("011".equals(orderList.get(position).getRole_code1())) {
                            Intent intents = new Intent(getActivity(), MedicallyExamOrderDetailActivity.class);
                            intents.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intents);
                        }
                        else if("001".equals(orderList.get(position).getRole_code1())){
                            Intent intents = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                            intents.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intents);
                        }

                        else if("019".equals(orderList.get(position).getRole_code1())){
                            Intent intents = new Intent(getActivity(), TzPzServiceOrderDetailActivity.class);
                            intents.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intents);
                        }
                        else {
                            Intent intents = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                            intents.putExtra("orderid", orderList.get(position).getOrder_id());
                            startActivity(intents);
                        }
                    } else if(userPartId.equals("016")||userPartId.equals("017")){
                        Intent intents = new Intent(getActivity(), MedicalBeautyOrderDetailActivity.class);
                        intents.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intents);
                    }
                    else {
                        // Any part id not matched above opens MakeAppointmentDetailActivity.
                        Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                        startActivity(intent);
                    }

                }
            }
        });
    }

    /**
     * 重新请求数据(下拉刷新等)
     */
    private void getMakeAppointmentData() {
        // The dialog is closed again in both the success handler and the error handler.
        showDialog("正在加载,请稍后");
        // Resetting to 0 makes the request start at item 0. On a non-empty reply offset becomes 1,
        // so the next load-more asks for items from LIMIT_NUMBER onward.
        offset = 0;
        bindObservable(mAppClient.getOrderListData(userId, type, offset * LIMIT_NUMBER, LIMIT_NUMBER),
                new Action1<OrderListData>() {
                    @Override
                    public void call(OrderListData makeAppointmentListItemData) {
                        // Stops the pull-to-refresh animation first, whatever the reply code.
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                        ll_order_no_message.setVisibility(View.GONE);
                        // Old rows are cleared before the code is checked, so a reply with a code
                        // other than "0000" leaves the list empty and the empty-message layout
                        // hidden.
                        orderList.clear();
                        mAdapter.notifyDataSetChanged();
                        if (makeAppointmentListItemData.getCode().equals("0000")) {

                            if (makeAppointmentListItemData.getData() == null
                                    || makeAppointmentListItemData.getData().size() <= 0) {
                                // offset was reset to 0 before the request, so an empty reply here
                                // shows the empty-message layout.
                                if (offset == 0) {
                                    ll_order_no_message.setVisibility(View.VISIBLE);
                                } else {
                                    ll_order_no_message.setVisibility(View.GONE);
                                }
                                // Passes true, the same value a short page gives, so an empty
                                // reply counts as the last page.
                                mRecyclerViewUtil.onLoadComplete(true);
                                return;
                            }
                            ll_order_no_message.setVisibility(View.GONE);

                            List<OrderListData.DataEntity> orderListDatas =
                                    makeAppointmentListItemData.getData();
                            if (orderListDatas.size() > 0) {
                                orderList.addAll(orderListDatas);
                                offset++;
                                mAdapter.setData(orderList);
                                // For example, 10 items returned gives false and paging continues,
                                // while 7 items gives true.
                                mRecyclerViewUtil.onLoadComplete(makeAppointmentListItemData.getData().size() >= LIMIT_NUMBER ? false : true);
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        // Ends the pull animation and the dialog on a request error so the screen
                        // does not stay in its loading state.
                        mPtrFrameLayout.refreshComplete();
                        mRecyclerViewUtil.onLoadMoreFailed();
                        closeDialog();
                    }
                });
    }

    /**
     * 加载更多数据
     */
    public void doLoadMoreData() {
        // Shows no dialog and does not reset the offset; it continues from the pages already
        // loaded, so an offset of 2 requests items 20 to 29.
        bindObservable(mAppClient.getOrderListData(userId, type, offset * LIMIT_NUMBER, LIMIT_NUMBER),
                new Action1<OrderListData>() {
                    @Override
                    public void call(OrderListData makeAppointmentListItemData) {
                        if (makeAppointmentListItemData.getCode().equals("0000")) {
                            if (makeAppointmentListItemData.getData() != null) {
                                List<OrderListData.DataEntity> orderListDatas = makeAppointmentListItemData.getData();
                                if (orderListDatas.size() > 0) {
                                    // offset advances only when items arrive, so a page that comes
                                    // back empty or fails is requested again from the same start
                                    // next time.
                                    offset++;
                                    orderList.addAll(orderListDatas);
                                    mAdapter.setData(orderList);
                                    mRecyclerViewUtil.onLoadComplete(orderListDatas.size() >= LIMIT_NUMBER ? false : true);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mRecyclerViewUtil.onLoadComplete(true);
                                }
                            } else {
                                // A null data field or an empty list ends paging. A code other
                                // than "0000" marks the load as failed.
                                mRecyclerViewUtil.onLoadComplete(true);
                            }
                        } else {
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }

                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        // Runs ErrorAction's own handling of the throwable first, then tells the
                        // helper that the load failed.
                        super.call(throwable);
                        mRecyclerViewUtil.onLoadMoreFailed();
                        closeDialog();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefreshData) {
            getMakeAppointmentData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Being shown sets the flag, so later onResume calls also reload, and it reloads right
            // away.
            isRefreshData = true;
            getMakeAppointmentData();
        } else {
            // Cleared while hidden so that onResume does not fetch data for a fragment that is not
            // visible.
            isRefreshData = false;
        }
    }

    @Override
    public void searchCallBack() {
        getMakeAppointmentData();
    }
}
