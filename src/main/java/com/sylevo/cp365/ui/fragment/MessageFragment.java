/*
 * Shows the signed-in user's messages in a RecyclerView with pull-to-refresh, paging,
 * swipe-to-delete and tap-to-open. Link loads the first page and doMore appends later ones into
 * mlist, the same ArrayList object the adapter reads. A tap marks the row read locally, routes by
 * its jumpId or, when that is empty, by values parsed from its OTHER_MSG JSON, then reports the
 * read with UpdateMessage. Order taps go through getDetailInfo, which picks a detail screen from
 * the order's roleType. Deleting removes the row at once and defers the server call through
 * dellist, while deletedIds filters later reloads.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.callback.IonSlidingViewClickListener;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.customview.SlidingButtonView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.ui.activity.CCMyAccountActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HyOrderDetailNewActivity;
import com.sylevo.cp365.ui.activity.HycOrderDetailActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MedicalBeautyOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MessageDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.PzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;
import com.sylevo.cp365.ui.activity.TzNursePzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzPzServiceOrderDetailActivity;
import com.sylevo.cp365.util.StringUtil;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Also serves as the adapter's IonSlidingViewClickListener, so row taps and delete taps from
 * MessageCenterAdapter arrive at onItemClick and onDeleteBtnCilck here.
 */
public class MessageFragment extends BaseFragment implements IonSlidingViewClickListener {
    View rootView;
    @Bind(R.id.messagecenter_list_recyclerview)
    RecyclerView mrecyclerView;
    /**
     * Sent to the server as the string "10". A reply shorter than this tells mRecyclerViewUtil
     * that no further page exists.
     */
    public static final byte PAGECOUNT = 10;
    @Bind(R.id.ll_none_message)
    LinearLayout noneMessage;
    /**
     * The adapter holds this very list, so clear() and add() here change what it shows as soon as
     * it is notified.
     */
    ArrayList<MessageData.DataEntity> mlist = new ArrayList<>();
    MessageCenterAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Set from the current account in onCreateView and onResume. The list and delete requests both
     * send it.
     */
    String muserid = "";
    /**
     * Filled only in onResume. getDetailInfo compares it with "002" to choose between the two
     * roleType "003" detail screens.
     */
    String userPartId = "";
    /**
     * Link resets it to 1 and each successful doMore raises it by one. doMore derives its request
     * value from it.
     */
    int mPageNum = 0;

    /**
     * Hooks given to RecyclerViewUtil. doRefresh reloads page 1 and posts notify_message_data, and
     * doLoadMore appends the next page.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack =new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {
            Link();
            Intent intent = new Intent("notify_message_data");
            intent.putExtra("isVoice", false);
            // isVoice false is put on the intent before the event is posted to EventBus
            // subscribers.
            EventBus.getDefault().post(new ShowAlertEvnet(intent));
        }

        @Override
        public void doLoadMore() {
            doMore();
        }
    };

    /**
     * Set in onAttach. Tap routing uses its rbtn_home, rbtn_appointment and setT to switch tabs.
     */
    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        // Binding must happen before mPtrFrameLayout setup and the adapter creation below, which
        // use the bound mrecyclerView.
        ButterKnife.bind(this, rootView);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Deletions queued by the delete button are sent before the reload request is
                // issued. Both requests are asynchronous, so Link leaves out the deleted rows.
                if (!StringUtil.checkNull(dellist) && dellist.size() > 0) {
                    for (int i = 0; i < dellist.size(); i++) {
                        delMessageItem(dellist.get(i));
                    }
                    // Clearing after sending keeps onDestroy from sending these ids again.
                    // deletedIds is left as is, so the rows stay hidden after the reload.
                    dellist.clear();
                }
                Link();
            }
        });
        // userId must be set before the Link call below builds its request.
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        Link();
        // This listener handles taps the same way as onItemClick, with two differences. It takes
        // msgType from the row's getMSG_TYPE instead of the JSON. It also returns before
        // UpdateMessage for jumpId "5", "14" and "15".
        mAdapter = new MessageCenterAdapter(getActivity(), mlist, new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {
                // Setting STATUS "1" first lets onBindViewHolder grey the row and hide its red dot
                // at once. The server hears of it later through UpdateMessage.
                mlist.get(position).setSTATUS("1");
                mAdapter.notifyDataSetChanged();
                String data = mlist.get(position).getOTHER_MSG();
                String msgId = mlist.get(position).getMsg_id();
                String orderType = "";
                String orderId = "";
                String msgType = mlist.get(position).getMSG_TYPE();
                String jumpId = mlist.get(position).getJumpId();
                String time = mlist.get(position).getCREATE_DATE_STR();
                String content = mlist.get(position).getCONTENT();
                String url = "";

                // If OTHER_MSG is not valid JSON, orderType, orderId and url stay "". Routing then
                // reaches only branches that accept empty values.
                try {
                    JSONObject obj = new JSONObject(data);
                    orderType = obj.optString("orderType", "");
                    orderId = obj.optString("orderId", "");
                    url = obj.optString("url", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A non-empty jumpId takes priority over orderType. "0", "2", "6", "7" and "13"
                // navigate nowhere but still fall through to UpdateMessage.
                if (!StringUtil.checkNull(jumpId)) {
                    if (jumpId.equals("1")) {
                        // jumpId "1" requires an orderId, while "12" below calls getDetailInfo
                        // even when orderId is "".
                        if (orderId.length() > 0) {
                            getDetailInfo(orderId, msgType, orderType);
                        }
                    } else if (jumpId.equals("0") || jumpId.equals("2")) {

                    } else if (jumpId.equals("3")) {
                        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                        intent.putExtra("msgId", msgId);
                        intent.putExtra("orderType", orderType);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("msgType", msgType);
                        intent.putExtra("content", content);
                        intent.putExtra("time", time);
                        startActivity(intent);
                    } else if (jumpId.equals("4")) {
                        if (!StringUtil.checkNull(url)) {
                            Intent intent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
                            intent.putExtra("projectUrl", url);
                            startActivity(intent);
                        }
                    } else if (jumpId.equals("6")) {
                    } else if (jumpId.equals("7")) {
                    } else if (jumpId.equals("8")) {
                        Intent intent = new Intent(getActivity(), CCMyAccountActivity.class);
                        startActivity(intent);
                    } else if (jumpId.equals("11")) {
                        Intent intent = new Intent(getActivity(), QrCodeActivity.class);
                        // The QR screen gets the current account's head image and nickname, not
                        // data from the message.
                        intent.putExtra("personal_imgurl", CaiboApp.getInstance().getCurrentAccount().overallHeadImg);
                        intent.putExtra("personal_name", CaiboApp.getInstance().getCurrentAccount().nickName);
                        startActivity(intent);
                    } else if (jumpId.equals("12")) {
                        getDetailInfo(orderId, msgType, orderType);
                    } else if (jumpId.equals("13")) {
                    } else if (jumpId.equals("14")) {
                        return;
                    } else if (jumpId.equals("15")) {
                        return;
                    } else if (jumpId.equals("9")) {
                        // Checks the host's home tab and calls setT(1), so this tap depends on
                        // onAttach having stored a MainActivity.
                        activity.rbtn_home.setChecked(true);
                        activity.setT(1);
                    } else if (jumpId.equals("5")) {
                        return;
                    } else if (jumpId.equals("10")) {
                        Intent intent = new Intent(getActivity(), CompleteInfoActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // With no jumpId, checks run in order. orderType "1" wins over msgType
                    // "doctor004", which wins over orderType "0". For example, orderType "1" with
                    // msgType "doctor004" opens order details and does not switch tabs.
                    if (orderType.equals("1")) {
                        if (orderId.length() > 0) {
                            getDetailInfo(orderId, msgType, orderType);
                        }
                    } else if (msgType.equals("doctor004")) {
                        activity.rbtn_appointment.setChecked(true);
                        activity.setT(1);
                    } else if (orderType.equals("0")) {
                        activity.rbtn_appointment.setChecked(true);
                        activity.setT(1);
                    } else if (orderType.equals("2")) {
                        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                        intent.putExtra("msgId", msgId);
                        intent.putExtra("orderType", orderType);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("msgType", msgType);
                        intent.putExtra("content", content);
                        intent.putExtra("time", time);
                        startActivity(intent);
                    } else if (orderType.equals("3")) {
                        if (!StringUtil.checkNull(url)) {
                            Intent intent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
                            intent.putExtra("projectUrl", url);
                            startActivity(intent);
                        }
                    }
                }
                // Reached for every jumpId except "5", "14" and "15", which return above.
                UpdateMessage(msgId);
            }
        });
        // mRecyclerViewUtil must exist before any Link or doMore reply arrives, because both call
        // onLoadComplete on it.
        mRecyclerViewUtil=new RecyclerViewUtil(mCallBack,mrecyclerView,mAdapter,true);
        mAdapter.notifyDataSetChanged();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host is MainActivity.
        this.activity = (MainActivity) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no account, the fragment opens LoginActivity and finishes the host instead of
        // loading.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {

            muserid = CaiboApp.getInstance().getCurrentAccount().userId;
            userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
            // Reloads page 1 on every resume. On first display this follows the Link already
            // issued in onCreateView.
            Link();
            mAdapter.notifyDataSetChanged();
            Intent intent = new Intent("notify_message_data");
            intent.putExtra("isVoice", false);
            EventBus.getDefault().post(new ShowAlertEvnet(intent));
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }

    }

    /**
     * Fetches one order and opens a screen chosen by roleType. For "003", "004" and "005", msgType
     * "doctor004" reopens MainActivity. Otherwise "003" opens PzOrderDetailActivity, or
     * TzNursePzOrderDetailActivity when userPartId is "002", and "004"/"005" open
     * HyOrderDetailNewActivity. "001" opens HomeetMakeAppointmentDetailActivity when serviceCode
     * is "004", else MakeAppointmentDetailActivity. "002" opens
     * NurseMakeAppointmentDetailActivity. "011" opens MedicallyExamOrderDetailActivity.
     * "016"/"017" open MedicalBeautyOrderDetailActivity, and "019" opens
     * TzPzServiceOrderDetailActivity. Any other roleType opens nothing.
     */
    private void getDetailInfo(final String orderid, final String msgType, final String orderType){
        showDialog("获取订单详情");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"),
                new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                        // The dialog opened above is closed on success, on a failure code and in
                        // the error handler.
                        closeDialog();
                        // Any code other than "0000" only shows the server's message as a toast.
                        if (makeAppointmentDetailData.getCode().equals("0000")) {
                            String roleType = makeAppointmentDetailData.getData().getRoleType();
                            String serviceCode = makeAppointmentDetailData.getData().getServiceCode();
                            if (roleType.equals("003") || roleType.equals("004") || roleType.equals("005")) {
                                if (msgType.equals("doctor004")) {
                                    Intent intent = new Intent(getActivity(), MainActivity.class);
                                    intent.putExtra("from", "pz");
                                    // Starts MainActivity with extra "from" = "pz" and request
                                    // code 1.
                                    startActivityForResult(intent, 1);
                                } else {
                                    if (roleType.equals("003")) {
                                        Intent intent;
                                        if (!"002".equals(userPartId)) {
                                            intent = new Intent(getActivity(), PzOrderDetailActivity.class);
                                        } else {
                                            intent = new Intent(getActivity(), TzNursePzOrderDetailActivity.class);
                                        }
                                        intent.putExtra("orderid", orderid);
                                        intent.putExtra("flag", "homepage");
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), HyOrderDetailNewActivity.class);
                                        intent.putExtra("orderid", orderid);
                                        intent.putExtra("flag", "homepage");
                                        startActivity(intent);
                                    }
                                }
                            } else if (roleType.equals("001")) {
                                if (serviceCode.equals("004")) {
                                    Intent intent = new Intent(getActivity(), HomeetMakeAppointmentDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    intent.putExtra("flag", "homepage");
                                    startActivity(intent);
                                }
                            } else if (roleType.equals("002")) {
                                Intent intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("flag", "homepage");
                                startActivity(intent);

                            } else if (roleType.equals("006")) {
                                // The "006" branch reads userPartId straight from the account,
                                // with its own null check, rather than from the field.
                                if (CaiboApp.getInstance().getCurrentAccount() != null&&"002".equals(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
                                    Intent intent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), HycOrderDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    intent.putExtra("flag", "homepage");
                                    startActivity(intent);
                                }
                            }else if (roleType.equals("011")) {
                                Intent intent = new Intent(getActivity(), MedicallyExamOrderDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                startActivity(intent);
                            }else if (roleType.equals("016")||roleType.equals("017")) {
                                Intent intent = new Intent(getActivity(), MedicalBeautyOrderDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                startActivity(intent);
                            }else if (roleType.equals("019")){
                                Intent intent=new Intent(getActivity(), TzPzServiceOrderDetailActivity.class);
                                intent.putExtra("orderid",orderid);
                                startActivity(intent);
                            }
                        } else {
                            showToast(makeAppointmentDetailData.getMessage());
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        closeDialog();
                        // Network or parsing failures surface only as a toast of the throwable's
                        // localized message.
                        showToast(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Loads page 1 and replaces the list. On an empty page the empty view is shown and mlist is
     * cleared. The dialog and the pull-to-refresh header are closed on success and on
     * error.
     */
    public void Link() {
        showDialog("正在联网，请稍后...");
        // Link always requests page 1, and doMore counts on from this value.
        mPageNum = 1;
        bindObservable(mAppClient.getMessageNoticeList(muserid, mPageNum + "", PAGECOUNT + ""),
                new Action1<MessageData>() {
                    @Override
                    public void call(MessageData info) {
                        closeDialog();
                        // refreshComplete runs on every outcome, including the error handler, so
                        // the pull header closes whether or not the load succeeds.
                        mPtrFrameLayout.refreshComplete();
                        if (info.getCode().equals("0000")) {
                            if (info.getData().size() == 0) {
                                // No onLoadComplete call happens on this branch. Only the empty
                                // view and the cleared list change.
                                noneMessage.setVisibility(View.VISIBLE);
                                mlist.clear();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                noneMessage.setVisibility(View.GONE);
                                mlist.clear();
                                for (MessageData.DataEntity row : info.getData()) {
                                    // Rows whose ids are in deletedIds are skipped. They may still
                                    // come back from the server until the deferred delete has gone
                                    // through.
                                    if (!deletedIds.contains(row.getMsg_id())) {
                                        mlist.add(row);
                                    }
                                }
                                // The end-of-list check counts rows before filtering. For example,
                                // 10 returned rows with 2 hidden still count as a full page, while
                                // 7 rows mark the end.
                                mRecyclerViewUtil.onLoadComplete(info.getData().size()<PAGECOUNT?true:false);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showToast(info.getMessage());
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                    }
                });
    }

    @OnClick(R.id.ll_none_message)
    void refresh() {
        Link();
    }

    /**
     * Reports a message as read. On a "0000" reply it posts the same notify_message_data event
     * that doRefresh and onResume post. Failures go only to ErrorAction.
     */
    public void UpdateMessage(String mesageid) {
        bindObservable(mAppClient.getUpdateMessage(mesageid),
                new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData info) {
                        if (info.code.equals("0000")) {
                            Intent intent = new Intent("notify_message_data");
                            intent.putExtra("isVoice", false);
                            EventBus.getDefault().post(new ShowAlertEvnet(intent));
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    public void doMore() {
        // The value sent is mPageNum*10+1, where the literal 10 equals PAGECOUNT. After Link,
        // mPageNum is 1, so the request sends "11"; one more success makes it "21". mPageNum rises
        // only on "0000", so a failed load asks for the same value next time.
        bindObservable(mAppClient.getMessageNoticeList(muserid, (mPageNum * 10 + 1) + "", PAGECOUNT + ""),
                new Action1<MessageData>() {
                    @Override
                    public void call(MessageData info) {
                        closeDialog();
                        if (info.getCode().equals("0000")) {
                            mPageNum++;
                            // Appended rows go through the same deletedIds filter as Link, so
                            // locally deleted rows stay hidden on later pages too.
                            for (MessageData.DataEntity row : info.getData()) {
                                if (!deletedIds.contains(row.getMsg_id())) {
                                    mlist.add(row);
                                }
                            }
                            mRecyclerViewUtil.onLoadComplete(info.getData().size()<PAGECOUNT?true:false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(info.getMessage());
                            // Both a failure code and a thrown error report onLoadMoreFailed to
                            // RecyclerViewUtil.
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                        mRecyclerViewUtil.onLoadMoreFailed();
                    }
                });
    }


    /**
     * Binds rows from the shared list and tracks the swipe menu. mMenu holds the one row whose
     * SlidingButtonView reported itself open, or null when none is open.
     */
    public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
        Context mContext;
        public LayoutInflater mInflater;
        private MyClickListener myClickListener;

        ArrayList<MessageData.DataEntity> mlist = new ArrayList<>();
        private SlidingButtonView mMenu = null;
        private IonSlidingViewClickListener mIDeleteBtnClickListener;

        public MessageCenterAdapter(Context context, ArrayList<MessageData.DataEntity> list, MyClickListener listener) {
            // Replaces the field's initial empty list with the fragment's mlist, so the two share
            // one list.
            mlist = list;
            mContext = context;
            mInflater = LayoutInflater.from(context);
            myClickListener = listener;
            // Row taps and delete taps are forwarded to the enclosing fragment through this field.
            mIDeleteBtnClickListener = MessageFragment.this;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center, parent, false);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            // Captured at bind time. The delete handler below takes this row's message id from it.
            final MessageData.DataEntity info = mlist.get(position);
            viewHolder.mitemContent.setText(info.getCONTENT());
            viewHolder.mitemTime.setText(info.getCREATE_DATE_STR());
            // STATUS "1", which a tap sets, greys the text and hides the red dot. Any other value
            // shows the dot with darker colours.
            if (info.getSTATUS().equals("1")) {
                viewHolder.redDot.setVisibility(View.GONE);
                viewHolder.mitemContent.setTextColor(getResources().getColor(R.color.grey_clicked));
                viewHolder.mitemTime.setTextColor(getResources().getColor(R.color.grey_clicked));
                viewHolder.mitemType.setTextColor(getResources().getColor(R.color.grey_clicked));
            } else {
                viewHolder.redDot.setVisibility(View.VISIBLE);
                viewHolder.mitemContent.setTextColor(getResources().getColor(R.color.text_102));
                viewHolder.mitemTime.setTextColor(getResources().getColor(R.color.black_153));
                viewHolder.mitemType.setTextColor(getResources().getColor(R.color.black_34));
            }
            // Rows with ORDERBY "1" get the green icon and the "系统消息" label, and their delete
            // button is hidden. All other rows keep the delete button.
            if (!StringUtil.checkNull(info.getORDERBY()) && info.getORDERBY().equals("1")) {
                viewHolder.icon_img.setImageResource(R.drawable.messge_item_img_green);
                viewHolder.btn_delete.setVisibility(View.GONE);
                viewHolder.mitemType.setText("系统消息");
            } else {
                viewHolder.icon_img.setImageResource(R.drawable.messge_item_img);
                viewHolder.btn_delete.setVisibility(View.VISIBLE);
                viewHolder.mitemType.setText("普通消息");
            }
            // Makes the content part of each sliding row exactly one screen wide.
            viewHolder.layout_content.getLayoutParams().width = CaiboApp.getScreenWidth(mContext);
            viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果有菜单开启，不处理item点击事件
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {
                        // The position is read when the tap happens, so it reflects any rows
                        // removed since this holder was bound.
                        int n = viewHolder.getLayoutPosition();
                        mIDeleteBtnClickListener.onItemClick(v, n);
                    }
                }
            });
            viewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    int n = viewHolder.getLayoutPosition();
                    // The fragment removes the row from the shared list first. The id then goes to
                    // dellist for the deferred server delete and to deletedIds for hiding on
                    // reloads.
                    mIDeleteBtnClickListener.onDeleteBtnCilck(v, n);
                    String messageid = info.getMsg_id();
                    dellist.add(messageid);
                    deletedIds.add(messageid);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        /**
         * 删除菜单打开信息接收
         */
        @Override
        public void onMenuIsOpen(View view) {
            // Records the opened row so a later touch or tap can close it.
            mMenu = (SlidingButtonView) view;
        }

        /**
         * 滑动或者点击了Item监听
         */
        @Override
        public void onDownOrMove(SlidingButtonView slidingButtonView) {
            // Touching a different row closes the open one first. Touching the same row leaves it
            // open.
            if (menuIsOpen()) {
                if (mMenu != slidingButtonView) {
                    closeMenu();
                }
            }
        }

        /**
         * The item layout's root must be a SlidingButtonView, because the constructor casts
         * itemView to register the adapter as its listener.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.message_item_type)
            TextView mitemType;
            @Bind(R.id.message_item_time)
            TextView mitemTime;
            @Bind(R.id.message_item_content)
            TextView mitemContent;
            @Bind(R.id.reddot)
            ImageView redDot;
            @Bind(R.id.tv_delete)
            TextView btn_delete;
            @Bind(R.id.layout_content)
            RelativeLayout layout_content;
            @Bind(R.id.id_message_img)
            ImageView icon_img;
            private MyClickListener vhClickListener;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                ((SlidingButtonView) itemView).setSlidingButtonListener(MessageCenterAdapter.this);
            }
        }

        /**
         * notifyItemRemoved updates only this row, and later rows move up one position. mlist here
         * is the fragment's list, so the fragment sees the removal too.
         */
        public void removeData(int position) {
            mlist.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * 关闭菜单
         */
        public void closeMenu() {
            // mMenu must not be null here. Each call in this class comes after menuIsOpen returns
            // true.
            mMenu.closeMenu();
            mMenu = null;
        }

        public Boolean menuIsOpen() {
            if (mMenu != null) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Uses the same routing as the listener built in onCreateView, but reads msgType from the
        // JSON key "msg_type". optString without a default gives "" for a missing key.
        mlist.get(position).setSTATUS("1");
        mAdapter.notifyDataSetChanged();
        String time = mlist.get(position).getCREATE_DATE_STR();
        String data = mlist.get(position).getOTHER_MSG();
        String msgId = mlist.get(position).getMsg_id();
        String jumpId = mlist.get(position).getJumpId();
        String orderType = "";
        String orderId = "";
        String msgType = "";
        String content = mlist.get(position).getCONTENT();
        String url = "";
        try {
            JSONObject obj = new JSONObject(data);
            orderType = obj.optString("orderType");
            orderId = obj.optString("orderId");
            msgType = obj.optString("msg_type");
            url = obj.optString("url", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Here jumpId "5", "14" and "15" do nothing but still reach UpdateMessage below.
        if (!StringUtil.checkNull(jumpId)) {
            if (jumpId.equals("1")) {
                if (orderId.length() > 0) {
                    getDetailInfo(orderId, msgType, orderType);
                }
            } else if (jumpId.equals("0") || jumpId.equals("2")) {

            } else if (jumpId.equals("3")) {
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                intent.putExtra("msgId", msgId);
                intent.putExtra("orderType", orderType);
                intent.putExtra("orderId", orderId);
                intent.putExtra("msgType", msgType);
                intent.putExtra("content", content);
                intent.putExtra("time", time);
                startActivity(intent);
            } else if (jumpId.equals("4")) {
                if (!StringUtil.checkNull(url)) {
                    Intent intent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
                    intent.putExtra("projectUrl", url);
                    startActivity(intent);
                }
            } else if (jumpId.equals("6")) {
            } else if (jumpId.equals("7")) {
            } else if (jumpId.equals("8")) {
                Intent intent = new Intent(getActivity(), CCMyAccountActivity.class);
                startActivity(intent);
            } else if (jumpId.equals("11")) {
                Intent intent = new Intent(getActivity(), QrCodeActivity.class);
                intent.putExtra("personal_imgurl", CaiboApp.getInstance().getCurrentAccount().overallHeadImg);
                intent.putExtra("personal_name", CaiboApp.getInstance().getCurrentAccount().nickName);
                startActivity(intent);
            } else if (jumpId.equals("12")) {
                getDetailInfo(orderId, msgType, orderType);
            } else if (jumpId.equals("13")) {
            } else if (jumpId.equals("14")) {

            } else if (jumpId.equals("15")) {

            } else if (jumpId.equals("9")) {
                activity.rbtn_home.setChecked(true);
                activity.setT(1);
            } else if (jumpId.equals("5")) {
            } else if (jumpId.equals("10")) {
                Intent intent = new Intent(getActivity(), CompleteInfoActivity.class);
                startActivity(intent);
            }
        } else {
            if (orderType.equals("1")) {
                if (orderId.length() > 0) {
                    getDetailInfo(orderId, msgType, orderType);
                }
            } else if (msgType.equals("doctor004")) {
                activity.rbtn_appointment.setChecked(true);
                activity.setT(1);
            } else if (orderType.equals("0")) {
                activity.rbtn_appointment.setChecked(true);
                activity.setT(1);
            } else if (orderType.equals("2")) {
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                intent.putExtra("msgId", msgId);
                intent.putExtra("orderType", orderType);
                intent.putExtra("orderId", orderId);
                intent.putExtra("msgType", msgType);
                intent.putExtra("content", content);
                intent.putExtra("time", time);
                startActivity(intent);
            } else if (orderType.equals("3")) {
                if (!StringUtil.checkNull(url)) {
                    Intent intent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
                    intent.putExtra("projectUrl", url);
                    startActivity(intent);
                }
            }
        }
        // Every tap ends by reporting the message read, including jumpIds that open nothing.
        UpdateMessage(msgId);

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // Only the local removal happens here. The server delete waits in dellist until a
        // pull-to-refresh or onDestroy.
        mAdapter.removeData(position);
    }

    /**
     * Ids of rows deleted locally and not yet sent. They are sent to the server on the next pull-to-refresh or in
     * onDestroy.
     */
    ArrayList<String> dellist = new ArrayList<>();

    /**
     * Ids of every row deleted locally while this fragment lives. Link and doMore skip these rows.
     */
    ArrayList<String> deletedIds = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends each queued id through delMessageItem while the fragment is being destroyed.
        if (!StringUtil.checkNull(dellist) && dellist.size() > 0) {
            for (int i = 0; i < dellist.size(); i++) {
                delMessageItem(dellist.get(i));
            }

        }
    }

    /**
     * Asks the server to delete one message for muserid. A "0000" reply needs no further work
     * because the row is already gone locally; other codes show a toast, and errors go to
     * ErrorAction.
     */
    public void delMessageItem(String messageid) {
        bindObservable(mAppClient.getDelMessageItem(muserid, messageid),
                new Action1<ResultData>() {
                    @Override
                    public void call(ResultData info) {
                        if (info.getCode().equals("0000")) {

                        } else {
                            showToast(info.getMessage());
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);

                    }
                });
    }
}
