/*
 * Shows a list of orders for the current account, fetched for the value passed in the "titlestr"
 * extra, and opens a detail screen for the tapped order. onCreate reads the account's part id
 * before initView, because the click handler built in the response callback branches on that id.
 * initView sets the layout manager and the title, then subscribes through bindObservable. The
 * adapter is created and attached only when a response with code "0000" and a non-empty data list
 * arrives. A tap picks the detail activity from the part id and, for some ids, from the order's
 * role or service code, and every branch passes the order id as the "orderid" extra.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyOrderRecyclerViewAdapter;
import com.sylevo.cp365.caibodata.OrderListData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CalendarOrderListActivity extends BaseActivity {
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;

    /**
     * Backing list shared with the adapter; the click handler indexes it by adapter position, so
     * it must keep the same order as the adapter's rows.
     */
    private List<OrderListData.DataEntity> orderList = new ArrayList<OrderListData.DataEntity>();

    /**
     * Defaults to the empty string, which matches none of the part-id branches and so falls
     * through to the last else in the click handler.
     */
    String userPartId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calander_order_activity);
        // Set before initView so the value is in place when the click handler later compares it.
        userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The layout manager is set here, before any adapter exists; the adapter is only attached
        // later inside the response callback.
        includeRecyclerview.setLayoutManager(manager);

        // The same "titlestr" extra serves both as the screen title and as the second argument of
        // the order request below.
        getSupportActionBar().setTitle(getIntent().getStringExtra("titlestr"));

        bindObservable(mAppClient.getOrderRemindList(CaiboApp.getInstance().getCurrentAccount().userId, getIntent().getStringExtra("titlestr")), new Action1<OrderListData>() {
            @Override
            public void call(final OrderListData orderListData) {
                // Any other code, or an empty data list, leaves the list empty and no adapter
                // attached, so the screen stays blank with no message.
                if (orderListData.getCode().equals("0000")) {
                    if (orderListData.getData().size() > 0) {
                        // addAll appends rather than replaces, and each successful callback builds
                        // a new adapter over the same accumulated list.
                        orderList.addAll(orderListData.getData());
                        final MyOrderRecyclerViewAdapter mAdapter = new MyOrderRecyclerViewAdapter(CalendarOrderListActivity.this, orderList);
                        mAdapter.setItemClickListener(new MyOrderRecyclerViewAdapter.ItemClickListener() {
                            @Override
                            public void onclick(int position) {
                                // A tap does nothing while the list is empty.
                                if (orderList.size() > 0) {
                                    // For part id "001" the role code is tested before the service
                                    // code: an order with role "003" and service "004" opens
                                    // PzOrderDetailActivity, role "001" with service "004" opens
                                    // HomeetMakeAppointmentDetailActivity, and anything else opens
                                    // MakeAppointmentDetailActivity.
                                    if ("001".equals(userPartId)) {
                                        if (orderList.get(position).getRole_code1().equals("003")){
                                            Intent intent = new Intent(CalendarOrderListActivity.this, PzOrderDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);

                                        }else if (orderList.get(position).getServicecode().equals("004")){
                                            Intent intent = new Intent(CalendarOrderListActivity.this, HomeetMakeAppointmentDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);

                                        }else {
                                            Intent intent = new Intent(CalendarOrderListActivity.this, MakeAppointmentDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);
                                        }

                                    } else if ("004".equals(userPartId) || "005".equals(userPartId) || "006".equals(userPartId)) {
                                        Intent intent = new Intent(CalendarOrderListActivity.this, HycOrderDetailActivity.class);
                                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                        startActivity(intent);

                                    } else if ("007".equals(userPartId)) {
                                        Intent intent = new Intent(CalendarOrderListActivity.this, OverseasMedicalOrderDetailActivity.class);
                                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                        startActivity(intent);

                                    } else if ("008".equals(userPartId)||"009".equals(userPartId)) {//药房
                                        Intent intent = new Intent(CalendarOrderListActivity.this, MedicineShopAndDeliverDetailActivity.class);
                                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                        startActivity(intent);
                                    } else if ("003".equals(userPartId) || "002".equals(userPartId)) {
                                        if(orderList.get(position).getRole_code1().equals("003")){
                                            Intent intent = new Intent(CalendarOrderListActivity.this, "002".equals(userPartId) ? TzNursePzOrderDetailActivity.class : PzOrderDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);

                                        }else if("011".equals(orderList.get(position).getRole_code1())){
                                            Intent intent = new Intent(CalendarOrderListActivity.this, MedicallyExamOrderDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);

                                        }else if("001".equals(orderList.get(position).getRole_code1())){
                                            Intent intent = new Intent(CalendarOrderListActivity.this, MakeAppointmentDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);

                                        }else if("019".equals(orderList.get(position).getRole_code1())){
                                            Intent intent = new Intent(CalendarOrderListActivity.this, TzPzServiceOrderDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);

                                        }else {
                                            Intent intent = new Intent(CalendarOrderListActivity.this, NurseMakeAppointmentDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);
                                        }

                                    } else if (userPartId.equals("016") || userPartId.equals("017")) {//美容美体
                                        Intent intent = new Intent(CalendarOrderListActivity.this, MedicalBeautyOrderDetailActivity.class);
                                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(CalendarOrderListActivity.this, MakeAppointmentDetailActivity.class);
                                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                        // setAdapter replaces whatever adapter an earlier callback attached, and
                        // the new adapter reads the full accumulated list.
                        includeRecyclerview.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new ErrorAction(this));
    }
}
