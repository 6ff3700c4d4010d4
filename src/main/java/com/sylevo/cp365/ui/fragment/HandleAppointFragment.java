/*
 * Lists a signed-in provider's orders in an expandable list, showing either the pending set or the
 * completed set as chosen by the type argument ("0" or "1"). When the view is created it requests
 * an order count, a first page of appointments and, for role "001" only, a first page of
 * consultations, and then builds the adapter and click routing in init. Pull-to-refresh and
 * onResume reload the first page through doRefresh, and the scroll callback fetches further pages
 * through doLoadmore, using the current list size as the offset. The four order lists belong to
 * this fragment and are handed to the adapter by reference; each response mutates them and pushes
 * them back with setData. A child tap opens a detail screen chosen from the role code and the
 * tapped item.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyExpandableListViewAdapter;
import com.sylevo.cp365.caibodata.InterrogationListItemData;
import com.sylevo.cp365.caibodata.MakeAppointmentListItemData;
import com.sylevo.cp365.caibodata.OrderCountData;
import com.sylevo.cp365.callback.AutoLoadListerner;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.ConsultationDetailActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HyOrderDetailNewActivity;
import com.sylevo.cp365.ui.activity.HycOrderDetailActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MedicalBeautyOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicineShopAndDeliverDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.ui.activity.PzOrderDetailActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HandleAppointFragment extends BaseFragment {
    public static final String TAG = LogUtils.makeLogTag(HandleAppointFragment.class);
    /**
     * Bundle key under which newInstance stores the type and onCreate reads it back.
     */
    private static final String KEY_TYPE = "TYPE";
    /**
     * Page size sent as the limit on every list request, for refresh and load-more alike.
     */
    private static final String LIMIT_NUMBER = "10";
    private MyExpandableListViewAdapter adapter;
    private ExpandableListView listView;
    /**
     * Group titles for role "001". Group 0 is online consultations and group 1 is home-visit
     * appointments, and the child click listeners depend on that order.
     */
    private String[] doctorParent = new String[]{"在线问诊", "预约上门"};
    /**
     * Single-group title arrays for the other roles; init picks one of them by role code.
     */
    private String[] nurseParent = new String[]{"预约上门"};
    private String[] hugongParent = new String[]{"名医挂号"};
    private String[] deliverymedicalParent = new String[]{"送药到家"};

    /**
     * Appointment orders. The "handle" lists hold completed orders (type "1") and the "unhandle"
     * lists hold pending orders (type "0"); only the pair matching this fragment's type is filled.
     */
    private List<MakeAppointmentListItemData.MakeAppointmentItem> handleYyList = new ArrayList<MakeAppointmentListItemData.MakeAppointmentItem>();
    private List<MakeAppointmentListItemData.MakeAppointmentItem> unhandleYyList = new ArrayList<MakeAppointmentListItemData.MakeAppointmentItem>();
    /**
     * Consultation orders; requests for these are made only when the role code is "001", so for
     * other roles these stay empty.
     */
    private List<InterrogationListItemData.InterrogationItem> handleWzList = new ArrayList<InterrogationListItemData.InterrogationItem>();
    private List<InterrogationListItemData.InterrogationItem> unhandleWzList = new ArrayList<InterrogationListItemData.InterrogationItem>();
    /**
     * Order-count entries shared with the adapter from construction; each successful count
     * response appends one entry, and this list is never cleared here.
     */
    private List<OrderCountData.OrderCount> orderCountList = new ArrayList<OrderCountData.OrderCount>();
    /**
     * "0" selects pending orders and "1" selects completed orders; the default is overwritten in
     * onCreate from the arguments.
     */
    private String type = "0";
    /**
     * Role code of the current account. It picks the group titles, the detail screen a tap opens,
     * and whether consultations are fetched; while it is empty nothing is loaded.
     */
    private String userPartId = "";
    private String userId = "";
    /**
     * Offsets sent by the first-page requests. Nothing in this class assigns them, so they keep
     * the int default 0 and a refresh always asks from the start; load-more uses list sizes
     * instead.
     */
    private int makeAppointmentOffset, makeAppointmentHandledOffset;
    private int interrogationOffset, interrogationHandledOffset;

    /**
     * Expects "0" or "1". Any other type sends offset 0 and, on a successful response, shows the
     * server message instead of listing anything.
     */
    public static HandleAppointFragment newInstance(String type) {
        HandleAppointFragment fragment = new HandleAppointFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null unless the fragment was made through newInstance, in which case
        // this line throws.
        type = getArguments().getString(KEY_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_appoint_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ExpandableListView) view.findViewById(R.id.expandablelistview);
        // With no account, nothing is loaded and no adapter is built; the login screen is opened
        // instead.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            // An empty role code leaves the list without an adapter and without a refresh handler.
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
                // These requests start before init creates the adapter. Their success callbacks
                // call adapter methods, so they depend on init having run by the time a response
                // is delivered.
                initOrderCountByNet();
                getMakeAppointmentData(type);
                if (userPartId.equals("001")) {
                    getInterrogationListItemData(type);
                }
                init(type);
                // A pull calls doRefresh; checkContentCanBePulledDown lets the pull begin only
                // when the list content is scrolled to its top.
                mPtrFrameLayout.setPtrHandler(new PtrHandler() {

                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                    }

                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        doRefresh();
                    }
                });
                // Expands groups so their children show without a tap; listView.getCount() is read
                // again on every pass because expanding a group changes the flat item count.
                for (int i = 0; i < listView.getCount(); i++) {
                    listView.expandGroup(i);
                }
            }

        } else {
            userPartId = "";
            userId = "";
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Loads the provider's order counts once per view creation. On code "0000" it appends the
     * entry to the shared list and notifies the adapter. Any other code only closes the dialog,
     * and a failure goes to ErrorAction first and then closes the dialog.
     */
    private void initOrderCountByNet() {
        showDialog(getResources().getString(R.string.inloading));
        bindObservable(mAppClient.getOrderCountData(userId), new Action1<OrderCountData>() {
                    @Override
                    public void call(OrderCountData orderCountData) {
                        closeDialog();
                        if (orderCountData.getCode().equals("0000")) {
                            Log.i(TAG, "orderCountData" + orderCountData.toString());
                            OrderCountData.OrderCount data = orderCountData.getData();
                            orderCountList.add(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }

    /**
     * Loads the first page of appointments for the given type and replaces the matching list with
     * it. It serves both the initial load and every refresh, so both the success path and the
     * failure path end the pull-to-refresh animation as well as the dialog.
     */
    private void getMakeAppointmentData(final String type) {
        showDialog(getResources().getString(R.string.inloading));
        int offset = 0;
        if ("0".equals(type)) {
            offset = makeAppointmentOffset;
        } else if ("1".equals(type)) {
            offset = makeAppointmentHandledOffset;
        }

        final int finalOffset = offset;
        bindObservable(mAppClient.getMakeAppointmentListData(userId, type, offset + "", LIMIT_NUMBER), new Action1<MakeAppointmentListItemData>() {
                    @Override
                    public void call(MakeAppointmentListItemData makeAppointmentListItemData) {
                        // refreshComplete runs on every response, including the initial load,
                        // where no pull is in progress.
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                        // A non-"0000" code or null data leaves the lists unchanged, and no
                        // message is shown.
                        if (makeAppointmentListItemData.getCode().equals("0000") && makeAppointmentListItemData.getData() != null){

                            List<MakeAppointmentListItemData.MakeAppointmentItem> data = makeAppointmentListItemData.getData();
                            if ("0".equals(type)) {
                                // The list is replaced even when the page is empty, so a refresh
                                // that returns no appointments empties the group. The
                                // interrogation refresh below does the same.
                                if (data.size() >= 0) {
                                    unhandleYyList.clear();
                                    Log.i(TAG, "查预未完成预约订单 = " + makeAppointmentListItemData.toString() + " , offset = " + finalOffset);
                                    unhandleYyList.addAll(data);
                                    // Passes the current consultation list along with the new
                                    // appointments so the adapter keeps both groups in step.
                                    adapter.setData(type , unhandleYyList, unhandleWzList);
                                }
                            } else if ("1".equals(type)) {
                                if (data.size() >= 0) {
                                    handleYyList.clear();
                                    Log.i(TAG, "查预已完成预约订单 = " + makeAppointmentListItemData.toString() + " , offset = " + finalOffset);
                                    handleYyList.addAll(data);
                                    adapter.setData(type, handleYyList, handleWzList);
                                }
                            } else {
                                // Reached only when the type is neither "0" nor "1". The received
                                // page is dropped and the server message is shown.
                                showToast(makeAppointmentListItemData.getMessage());
                            }
                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                    }
                }
        );
    }

    /**
     * Same first-page flow as getMakeAppointmentData, but for consultations; it is called only for
     * role "001".
     */
    private void getInterrogationListItemData(final String type) {

        showDialog(getResources().getString(R.string.inloading));
        int offset = 0;
        if ("0".equals(type)) {
            offset = interrogationOffset;
        } else if ("1".equals(type)) {
            offset = interrogationHandledOffset;
        }
        final int finalOffset = offset;
        bindObservable(mAppClient.getInterrogationListData(userId, type, offset + "", LIMIT_NUMBER), new Action1<InterrogationListItemData>() {
                    @Override
                    public void call(InterrogationListItemData interrogationListItemData) {
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                        if (interrogationListItemData.getCode().equals("0000") && interrogationListItemData.getData() != null) {
                            List<InterrogationListItemData.InterrogationItem> data = interrogationListItemData.getData();
                            if ("0".equals(type)) {
                                // Like the appointment refresh, the list is replaced even when
                                // the page is empty, so rows removed on the server disappear.
                                if (data.size() >= 0) {
                                    unhandleWzList.clear();
                                    Log.i(TAG, "查询未完成问诊订单 = " + interrogationListItemData.toString() + " , offset = " + finalOffset);
                                    unhandleWzList.addAll(data);
                                    // The current appointment list is passed along unchanged, so
                                    // the appointment group survives a consultation update.
                                    adapter.setData(type, unhandleYyList, unhandleWzList);
                                }
                            } else if ("1".equals(type)) {
                                if (data.size() >= 0) {
                                    handleWzList.clear();
                                    Log.i(TAG, "查询已完成问诊订单 = " + interrogationListItemData.toString() + " , offset = " + finalOffset);
                                    handleWzList.addAll(data);
                                    adapter.setData(type, handleYyList, handleWzList);
                                }
                            } else {
                                showToast(interrogationListItemData.getMessage());
                            }
                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                        mPtrFrameLayout.refreshComplete();
                    }
                }
        );
    }

    /**
     * Builds the adapter and the child click listener for the given type, then attaches the scroll
     * listener for paging. The adapter receives references to the same lists that later responses
     * clear and refill.
     */
    private void init(final String type) {
        String[] doctorParent;
        // The local array shadows the field of the same name. Roles "004" to "007", "011", "016",
        // "017" and any unlisted code fall back to the single nurse group title.
        if ("001".equals(userPartId)) {
            doctorParent = this.doctorParent;
        } else if ("002".equals(userPartId)) {
            doctorParent = this.nurseParent;
        } else if ("003".equals(userPartId)) {
            doctorParent = this.hugongParent;
        } else if ("008".equals(userPartId) || "009".equals(userPartId)) {
            doctorParent = this.deliverymedicalParent;
        } else
            doctorParent = this.nurseParent;
        // Type "0" wires up the pending lists; any other value wires up the completed lists.
        if ("0".equals(type)) {
            adapter = new MyExpandableListViewAdapter(doctorParent, orderCountList, getActivity(), type, unhandleYyList, unhandleWzList);

            listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {

                    // With no account, this starts login and finishes the host activity, but the
                    // routing below still runs with the stored role code.
                    if (CaiboApp.getInstance().getCurrentAccount() == null) {
                        Intent intent = new Intent(HandleAppointFragment.this.getActivity(), LoginActivity.class);
                        HandleAppointFragment.this.startActivity(intent);
                        HandleAppointFragment.this.getActivity().finish();
                    }
                    // For role "001", group 0 opens a consultation and also passes the item itself
                    // as a Serializable under "data". Group 1 opens an appointment: role_code1
                    // "003" is checked first, then the service name "居家养老", and all other items go
                    // to the general detail screen. childPosition indexes the list directly; for
                    // example, the third child of group 1 opens unhandleYyList.get(2). The size
                    // checks only rule out an empty list.
                    if ("001".equals(userPartId)) {
                        if (groupPosition == 0 && unhandleWzList.size() > 0) {
                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), ConsultationDetailActivity.class);
                            intent.putExtra("orderid", unhandleWzList.get(childPosition).getOrder_id());
                            intent.putExtra("data", (Serializable) unhandleWzList.get(childPosition));
                            intent.putExtra("flag", "unhandle");
                            HandleAppointFragment.this.startActivity(intent);
                        } else if (groupPosition == 1 && unhandleYyList.size() > 0) {
                            if (unhandleYyList.get(childPosition).getRole_code1().equals("003")) {
                                Intent intent = new Intent(HandleAppointFragment.this.getActivity(), PzOrderDetailActivity.class);
                                intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "unhandle");
                                HandleAppointFragment.this.startActivity(intent);
                            } else if (unhandleYyList.get(childPosition).getService_name().equals("居家养老")){
                                Intent intent = new Intent(HandleAppointFragment.this.getActivity(), HomeetMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "unhandle");
                                HandleAppointFragment.this.startActivity(intent);
                            }
                            else {
                                Intent intent = new Intent(HandleAppointFragment.this.getActivity(), MakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "unhandle");
                                HandleAppointFragment.this.startActivity(intent);
                            }
                        } else {
                            showToast("error!");
                        }
                    } else if ("004".equals(userPartId) || "005".equals(userPartId)) {

                        if (unhandleYyList.size() > 0) {
                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), HyOrderDetailNewActivity.class);
                            intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "unhandle");
                            HandleAppointFragment.this.startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("006".equals(userPartId)) {

                        if (unhandleYyList.size() > 0) {
                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), HycOrderDetailActivity.class);
                            intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "unhandle");
                            HandleAppointFragment.this.startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("007".equals(userPartId)) {

                        if (unhandleYyList.size() > 0) {
                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), OverseasMedicalOrderDetailActivity.class);
                            intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "unhandle");
                            HandleAppointFragment.this.startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("008".equals(userPartId) || "009".equals(userPartId)) {

                        if (unhandleYyList.size() > 0) {
                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), MedicineShopAndDeliverDetailActivity.class);
                            intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "unhandle");
                            HandleAppointFragment.this.startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("003".equals(userPartId) || "002".equals(userPartId)) {

                        if (unhandleYyList.size() > 0) {
                            if (unhandleYyList.get(childPosition).getService_name().equals("名医挂号")) {
                                Intent intent = new Intent(HandleAppointFragment.this.getActivity(), PzOrderDetailActivity.class);
                                intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "unhandle");
                                HandleAppointFragment.this.startActivity(intent);
                            } else {
                                Intent intent = new Intent(HandleAppointFragment.this.getActivity(), NurseMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "unhandle");
                                HandleAppointFragment.this.startActivity(intent);
                            }
                        } else {
                            showToast("error!");
                        }
                    } else if ("011".equals(userPartId)) {
                        if (unhandleYyList.size() > 0) {
                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), MedicallyExamOrderDetailActivity.class);
                            intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "unhandle");
                            HandleAppointFragment.this.startActivity(intent);
                        } else {
                            showToast("error!");
                        }

                    }else if ("016".equals(userPartId)||"017".equals(userPartId)){
                        if (unhandleYyList.size() > 0) {
                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), MedicalBeautyOrderDetailActivity.class);
                            intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "unhandle");
                            HandleAppointFragment.this.startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    }

                    else {

                        if (unhandleYyList.size() > 0) {
                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), MakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", unhandleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "unhandle");
                            HandleAppointFragment.this.startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    }
                    // Returning true marks the tap as consumed. The completed-orders listener
                    // returns false instead.
                    return true;
                }
            });
        } else {
            // The completed-orders branch routes taps like the pending branch, but passes flag
            // "handle", skips the account check, and maps roles "004" to "006" to a single screen.
            adapter = new MyExpandableListViewAdapter(doctorParent, orderCountList, getActivity(), type, handleYyList, handleWzList);
            listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                    if ("001".equals(userPartId)) {
                        // As in the pending branch, group 0 holds consultations and group 1 holds
                        // appointments, and childPosition indexes the matching completed list
                        // directly.
                        if (groupPosition == 0 && handleWzList.size() > 0) {
                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), ConsultationDetailActivity.class);
                            intent.putExtra("orderid", handleWzList.get(childPosition).getOrder_id());
                            intent.putExtra("data", (Serializable) handleWzList.get(childPosition));
                            intent.putExtra("flag", "handle");

                            HandleAppointFragment.this.startActivity(intent);
                        } else if (groupPosition == 1 && handleYyList.size() > 0) {
                            if (handleYyList.get(childPosition).getRole_code1().equals("003")) {
                                Intent intent = new Intent(HandleAppointFragment.this.getActivity(), PzOrderDetailActivity.class);
                                intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "handle");
                                HandleAppointFragment.this.startActivity(intent);
                            } else if (handleYyList.get(childPosition).getService_name().equals("居家养老")){
                                Intent intent = new Intent(HandleAppointFragment.this.getActivity(), HomeetMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "handle");
                                HandleAppointFragment.this.startActivity(intent);
                            }
                            else {
                                Intent intent = new Intent(HandleAppointFragment.this.getActivity(), MakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "handle");
                                HandleAppointFragment.this.startActivity(intent);
                            }
                        } else {
                            showToast("error!");
                        }
                    } else if ("004".equals(userPartId) || "005".equals(userPartId) || "006".equals(userPartId)) {

                        if (handleYyList.size() > 0) {
                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), HycOrderDetailActivity.class);
                            intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "handle");
                            HandleAppointFragment.this.startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("007".equals(userPartId)) {

                        if (handleYyList.size() > 0) {
                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), OverseasMedicalOrderDetailActivity.class);
                            intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "handle");
                            HandleAppointFragment.this.startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("008".equals(userPartId) || "009".equals(userPartId)) {

                        if (handleYyList.size() > 0) {
                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), MedicineShopAndDeliverDetailActivity.class);
                            intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "handle");
                            HandleAppointFragment.this.startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("003".equals(userPartId) || "002".equals(userPartId)) {

                        if (handleYyList.size() > 0) {
                            if (handleYyList.get(childPosition).getService_name().equals("名医挂号")) {
                                Intent intent = new Intent(HandleAppointFragment.this.getActivity(), PzOrderDetailActivity.class);
                                intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "handle");
                                HandleAppointFragment.this.startActivity(intent);
                            } else {
                                Intent intent = new Intent(HandleAppointFragment.this.getActivity(), NurseMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                                intent.putExtra("flag", "handle");
                                HandleAppointFragment.this.startActivity(intent);
                            }
                        } else {
                            showToast("error!");
                        }
                    } else if ("011".equals(userPartId)) {

                        if (handleYyList.size() > 0) {
                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), MedicallyExamOrderDetailActivity.class);
                            intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "handle");
                            HandleAppointFragment.this.startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    } else if ("016".equals(userPartId) || "017".equals(userPartId)) {
                        if (handleYyList.size() > 0) {

                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), MedicalBeautyOrderDetailActivity.class);
                            intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "handle");
                            HandleAppointFragment.this.startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    }


                    else {

                        if (handleYyList.size() > 0) {
                            Intent intent = new Intent(HandleAppointFragment.this.getActivity(), MakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", handleYyList.get(childPosition).getOrder_id());
                            intent.putExtra("flag", "handle");
                            HandleAppointFragment.this.startActivity(intent);
                        } else {
                            showToast("error!");
                        }
                    }

                    // Returning false leaves the tap unconsumed, so ExpandableListView handles it
                    // further.
                    return false;
                }
            });
        }

        // Attached after the listener is set; the lists may still be empty at this point and fill
        // in as responses arrive through setData.
        listView.setAdapter(adapter);

        // The scroll listener wraps callBack, whose execute method triggers doLoadmore.
        AutoLoadListerner listerner = new AutoLoadListerner(callBack);

        listView.setOnScrollListener(listerner);
    }

    /**
     * Initialised when the fragment is constructed, so it is already non-null when init hands it
     * to the scroll listener. The url argument is ignored.
     */
    AutoLoadListerner.AutoLoadCallBack callBack = new AutoLoadListerner.AutoLoadCallBack() {
        @Override
        public void execute(String url) {
            //加载更多数据
            doLoadmore();
        }
    };

    /**
     * Reads the account without a null check, so it requires a signed-in account. It refreshes the
     * cached role code and then appends the next page of appointments and, for role "001", the
     * next page of consultations.
     */
    public void doLoadmore() {
        if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
            userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
            getMakeAppointmentDataMore(type);
            if (userPartId.equals("001")) {
                getInterrogationListItemDataMore(type);
            }
        }
    }

    /**
     * Reloads the first page of each list. notifyDataSetChanged runs at once on the current
     * contents, and the responses later replace the lists through setData. Like doLoadmore, it
     * requires a non-null account. The adapter exists when the role check passes, because init
     * runs under the same check in onViewCreated.
     */
    public void doRefresh() {
        if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
            userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
            getMakeAppointmentData(type);
            if (userPartId.equals("001")) {
                getInterrogationListItemData(type);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        // With no account, this opens login and finishes the host activity, and the null check
        // below then skips the refresh.
        if (CaiboApp.getInstance().getCurrentAccount() == null) {
            userPartId = "";
            userId = "";
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }

        // The refresh runs only with an account and while the "refresh_appointment" flag is false.
        // Setting it to true makes later resumes skip the refresh until something clears the flag again.
        if (CaiboApp.getInstance().getCurrentAccount() != null && !CaiboSetting.getBooleanAttr(getActivity(), "refresh_appointment")) {
            doRefresh();
            CaiboSetting.setBooleanAttr(getActivity(), "refresh_appointment", true);
        }
        super.onResume();

    }

    /**
     * Appends the next page of appointments, using the current list size as the offset. For
     * example, after a first page of 10 items the request sends offset "10", and the reply is
     * added after the existing rows. It does not touch the pull-to-refresh state.
     */
    private void getMakeAppointmentDataMore(final String type) {
        showDialog(getResources().getString(R.string.inloading));
        int offset = 0;
        if ("0".equals(type)) {
            offset = unhandleYyList.size();
        } else if ("1".equals(type)) {
            offset = handleYyList.size();
        }
        final int finalOffset = offset;
        bindObservable(mAppClient.getMakeAppointmentListData(userId, type, offset + "", LIMIT_NUMBER), new Action1<MakeAppointmentListItemData>() {
                    @Override
                    public void call(MakeAppointmentListItemData makeAppointmentListItemData) {
                        closeDialog();
                        if (makeAppointmentListItemData.getCode().equals("0000") && makeAppointmentListItemData.getData() != null) {
                            List<MakeAppointmentListItemData.MakeAppointmentItem> data = makeAppointmentListItemData.getData();
                            if ("0".equals(type)) {
                                // size() >= 0 always holds, so even an empty page calls setData,
                                // which then adds no rows.
                                if (data.size() >= 0) {
                                    Log.i(TAG, "查预未完成预约订单更多 = " + makeAppointmentListItemData.toString() + " , offset = " + finalOffset);
                                    unhandleYyList.addAll(data);
                                    adapter.setData(type, unhandleYyList, unhandleWzList);
                                }
                            } else if ("1".equals(type)) {
                                if (data.size() >= 0) {
                                    Log.i(TAG, "查预已完成预约订单更多 = " + makeAppointmentListItemData.toString() + " , offset = " + finalOffset);
                                    handleYyList.addAll(data);
                                    adapter.setData(type, handleYyList, handleWzList);
                                }
                            } else {
                                showToast(makeAppointmentListItemData.getMessage());
                            }
                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }

    /**
     * Appends the next page of consultations, using the current list size as the offset, in the
     * same way as getMakeAppointmentDataMore.
     */
    private void getInterrogationListItemDataMore(final String type) {

        showDialog(getResources().getString(R.string.inloading));
        int offset = 0;
        if ("0".equals(type)) {
            offset = unhandleWzList.size();
        } else if ("1".equals(type)) {
            offset = handleWzList.size();
        }
        final int finalOffset = offset;
        bindObservable(mAppClient.getInterrogationListData(userId, type, offset + "", LIMIT_NUMBER), new Action1<InterrogationListItemData>() {
                    @Override
                    public void call(InterrogationListItemData interrogationListItemData) {
                        closeDialog();
                        if (interrogationListItemData.getCode().equals("0000") && interrogationListItemData.getData() != null) {
                            List<InterrogationListItemData.InterrogationItem> data = interrogationListItemData.getData();
                            if ("0".equals(type)) {
                                // Unlike the appointment load-more, an empty page skips setData
                                // entirely and leaves the adapter untouched.
                                if (data.size() > 0) {
                                    Log.i(TAG, "查询未完成问诊订单更多 = " + interrogationListItemData.toString() + " , offset = " + finalOffset);
                                    unhandleWzList.addAll(data);
                                    adapter.setData(type, unhandleYyList, unhandleWzList);
                                }
                            } else if ("1".equals(type)) {
                                if (data.size() > 0) {
                                    Log.i(TAG, "查询已完成问诊订单更多 = " + interrogationListItemData.toString() + " , offset = " + finalOffset);
                                    handleWzList.addAll(data);
                                    adapter.setData(type, handleYyList, handleWzList);
                                }
                            } else {
                                showToast(interrogationListItemData.getMessage());
                            }
                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }


}
