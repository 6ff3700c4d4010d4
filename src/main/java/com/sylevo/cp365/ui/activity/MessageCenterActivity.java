/*
 * Shows the signed-in user's paged message list and lets the user open, mark read and swipe-delete
 * messages. Link loads the first page into mlist, which the adapter shares by reference, and
 * doMore appends further blocks when RecyclerViewUtil asks through mCallBack; pull-to-refresh also
 * runs Link. Row taps reach onItemClick, which marks the row read locally, routes by the orderType
 * and msg_type in the message's OTHER_MSG JSON, then calls UpdateMessage. Deleted rows vanish at
 * once, but their ids collect in dellist and go to the server only on pull-to-refresh or in
 * onDestroy, while Link keeps filtering them out.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.IonSlidingViewClickListener;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.customview.SlidingButtonView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class MessageCenterActivity extends BaseActivity implements IonSlidingViewClickListener {
    /**
     * Page size sent with each list request; a reply with fewer rows than this tells
     * RecyclerViewUtil there is nothing more to load.
     */
    public static final byte PAGECOUNT = 10;

    @Bind(R.id.messagecenter_list_recyclerview)
    RecyclerView mrecyclerView;
    @Bind(R.id.right_tv)
    TextView right_tv;

    MessageCenterAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Same ArrayList instance the adapter renders; it is cleared and refilled in place, never
     * replaced, so the adapter always sees the current rows.
     */
    ArrayList<MessageData.DataEntity> mlist = new ArrayList<>();
    String muserid = "";
    /**
     * Pages loaded so far: Link sets it to 1 and each successful doMore adds one.
     */
    int mPageNum = 0;
    /**
     * Unread count passed in by the caller as a string; only the exact value "0" disables the
     * mark-all-read button.
     */
    private String unReadMessageNum = "0";

    /**
     * Asks for confirmation first; the server call runs only when the dialog reports its confirm
     * button.
     */
    @OnClick(R.id.right_tv)
    void removeUnreadM() {
        // 1: two-button dialog; -1: confirm button pressed
        AlarmDialog alarmDialog = new AlarmDialog(this, 1, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == -1) {
                    updateAllMessages();
                }
                return true;
            }
        }, "温馨提示", "是否要把所有未读消息设为已读？", "取消", "确定");
        alarmDialog.show();
    }

    /**
     * Marks every message read on the server for the current account, sending an empty user id
     * when the account's id is null or empty. On code "0000" it disables the button and reloads
     * the first page through Link so rows show as read; any other code shows the server's message.
     */
    private void updateAllMessages() {

        bindObservable(mAppClient.updateAllMessage(StringUtil.checkNull(CaiboApp.getInstance().getCurrentAccount().userId)
                        ? ""
                        : CaiboApp.getInstance().getCurrentAccount().userId),
                new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData feedBackData) {
                        if (feedBackData.code.equals("0000")) {
                            right_tv.setEnabled(false);
                            Link();
                        } else {
                            showToast(feedBackData.message);
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagecenter);
        ButterKnife.bind(this);

        // Without this extra the default "0" stays, so the button starts disabled.
        if (getIntent().hasExtra("unReadMessageNum")) {
            unReadMessageNum = getIntent().getStringExtra("unReadMessageNum");
        }
        if (unReadMessageNum.equals("0")) {
            right_tv.setEnabled(false);
        } else {
            right_tv.setEnabled(true);
        }

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets a pull start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                //下拉刷新先删除
                if (!StringUtil.checkNull(dellist) && dellist.size() > 0) {

                    // Each id gets its own request, and Link below does not wait for them, so
                    // it leaves out the rows whose ids are in dellist.
                    for (int i = 0; i < dellist.size(); i++) {
                        delMessageItem(dellist.get(i));
                    }

                }
                Link();
            }
        });
        // muserid must be set before Link, since list, delete and mark requests all send it.
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        Link();
        // Row taps and delete taps reach this activity through its IonSlidingViewClickListener
        // methods, because the adapter casts the context it is given to that interface.
        mAdapter = new MessageCenterAdapter(this, mlist, new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {
                mlist.get(position).setSTATUS("1");
                mAdapter.notifyDataSetChanged();
                String data = mlist.get(position).getOTHER_MSG();
                String msgId = mlist.get(position).getMsg_id();
                String orderType = "";
                String orderId = "";
                String msgType = "";
                String time = mlist.get(position).getCREATE_DATE_STR();
                String content = mlist.get(position).getCONTENT();
                String url = "";
                try {
                    JSONObject obj = new JSONObject(data);
                    orderType = obj.optString("orderType", "");
                    orderId = obj.optString("orderId", "");
                    msgType = obj.optString("msg_type", "");
                    url = obj.optString("url", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Same routing as onItemClick, except that orderType "1" messages with msg_type
                // "doctor008" or "doctor009" are not sent to the medicine shop screen here.
                if (orderType.equals("1")) {
                    if (orderId.length() > 0) {
                        getDetailInfo(orderId, msgType, orderType);
                    }
                } else if (msgType.equals("doctor004")) {
                    Intent intent = new Intent(MessageCenterActivity.this, MainActivity.class);
                    intent.putExtra("from", "doc_home");
                    startActivityForResult(intent, 1);
                    finish();
                } else if (orderType.equals("0")) {
                    Intent intent = new Intent(MessageCenterActivity.this, MainActivity.class);
                    intent.putExtra("from", "doc_demander");
                    startActivityForResult(intent, 1);
                    finish();
                } else if (orderType.equals("2")) {
                    Intent intent = new Intent(MessageCenterActivity.this, MessageDetailActivity.class);
                    intent.putExtra("msgId", msgId);
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("msgType", msgType);
                    intent.putExtra("content", content);
                    intent.putExtra("time", time);
                    startActivity(intent);

                } else if (orderType.equals("3") && !StringUtil.checkNull(url)) {
                    Intent intent = new Intent(MessageCenterActivity.this, CompleteInfoProjectIntroductionActivity.class);
                    intent.putExtra("projectUrl", url);
                    startActivity(intent);
                }
                UpdateMessage(msgId);
            }
        });
        // mCallBack is a field initialised when the activity is constructed, so it already exists
        // here although it is declared further down.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, mrecyclerView, mAdapter, true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows after returning from a detail screen, so statuses set to "1" on tap show as
        // read.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Loads order details for orderid and picks a detail screen by the order's roleType. msgType
     * "doctor004" on roles 003, 004 or 005 instead returns to MainActivity with "pz" and closes
     * this screen. The progress dialog is closed on both the success and error paths.
     */
    private void getDetailInfo(final String orderid, final String msgType, final String orderType) {
        showDialog("获取定单详情");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"),
                new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                        closeDialog();
                        // A code other than "0000" closes the dialog and does nothing else.
                        if (makeAppointmentDetailData.getCode().equals("0000")) {
                            // Proceeds when the order has no server user or its server user is the
                            // current account; any other owner only gets the server message as a
                            // toast. Example: serverUserId "" or equal to muserid opens a screen,
                            // another id does not.
                            if (TextUtils.isEmpty(makeAppointmentDetailData.getData().getServerUserId())
                                    || (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServerUserId())
                                    && makeAppointmentDetailData.getData().getServerUserId().equals(muserid))) {
                                String roleType = makeAppointmentDetailData.getData().getRoleType();
                                String serviceCode = makeAppointmentDetailData.getData().getServiceCode();

                                // Roles 003, 004 and 005 share this branch; 003 opens
                                // MakeAppointmentDetailActivity, 004 and 005 open
                                // HyOrderDetailNewActivity. Role codes not listed below open
                                // nothing.
                                if (roleType.equals("003") || roleType.equals("004") || roleType.equals("005")) {
                                    if (msgType.equals("doctor004")) {
                                        Intent intent = new Intent(MessageCenterActivity.this, MainActivity.class);
                                        intent.putExtra("from", "pz");
                                        startActivityForResult(intent, 1);
                                        finish();
                                    } else {
                                        if (roleType.equals("003")) {
                                            Intent intent = new Intent(MessageCenterActivity.this, MakeAppointmentDetailActivity.class);
                                            intent.putExtra("orderid", orderid);
                                            intent.putExtra("flag", "homepage");
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(MessageCenterActivity.this, HyOrderDetailNewActivity.class);
                                            intent.putExtra("orderid", orderid);
                                            intent.putExtra("flag", "homepage");
                                            startActivity(intent);
                                        }
                                    }
                                } else if (roleType.equals("001")) {
                                    // Service code "004" under role 001 has its own detail screen;
                                    // every other code uses the general one.
                                    if (serviceCode.equals("004")) {
                                        Intent intent = new Intent(MessageCenterActivity.this, HomeetMakeAppointmentDetailActivity.class);
                                        intent.putExtra("orderid", orderid);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(MessageCenterActivity.this, MakeAppointmentDetailActivity.class);
                                        intent.putExtra("orderid", orderid);
                                        intent.putExtra("flag", "homepage");
                                        startActivity(intent);
                                    }
                                } else if (roleType.equals("002")) {
                                    Intent intent = new Intent(MessageCenterActivity.this, NurseMakeAppointmentDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    intent.putExtra("flag", "homepage");
                                    startActivity(intent);
                                } else if (roleType.equals("006")) {
                                    Intent intent = new Intent(MessageCenterActivity.this, HycOrderDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    intent.putExtra("flag", "homepage");
                                    startActivity(intent);
                                } else if (roleType.equals("011")) {
                                    Intent intent = new Intent(MessageCenterActivity.this, MedicallyExamOrderDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    startActivity(intent);
                                } else if (roleType.equals("016") || roleType.equals("017")) {
                                    Intent intent = new Intent(MessageCenterActivity.this, MedicalBeautyOrderDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    startActivity(intent);
                                } else if (roleType.equals("019")) {
                                    Intent intent = new Intent(MessageCenterActivity.this, TzPzServiceOrderDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    startActivity(intent);
                                }
                            } else {
                                showToast(makeAppointmentDetailData.getMessage());
                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        closeDialog();
                        showToast(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Reloads from the first page: asks for page "1" with PAGECOUNT rows, replaces mlist with the
     * reply, then drops rows whose ids are in dellist. Success and error both end the
     * pull-to-refresh animation and close the progress dialog.
     */
    public void Link() {
        showDialog("正在联网，请稍后...");
        mPageNum = 1;
        bindObservable(
                mAppClient.getMessageNoticeList(muserid, mPageNum + "", PAGECOUNT + ""), new Action1<MessageData>() {

                    @Override
                    public void call(MessageData info) {
                        closeDialog();
                        mPtrFrameLayout.refreshComplete();
                        if (info.getCode().equals("0000")) {
                            mlist.clear();
                            mlist.addAll(info.getData());
                            // Walks backward so removing index i does not shift the rows still to
                            // be checked.
                            for (int i = mlist.size() - 1; i >= 0; i--) {
                                if (dellist.contains(mlist.get(i).getMsg_id())) {
                                    mlist.remove(i);
                                }
                            }
                            // Uses the server's row count, not the filtered size: 10 rows returned
                            // with 2 of them locally deleted still leaves load-more on, since 10
                            // is not below PAGECOUNT.
                            mRecyclerViewUtil.onLoadComplete(info.getData().size() < PAGECOUNT);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(info.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                    }
                });
    }

    /**
     * Marks one message read on the server; the row was already marked read locally before this
     * call, so success needs nothing more here.
     */
    public void UpdateMessage(String msgId) {
        showDialog("正在联网，请稍后...");
        bindObservable(
                mAppClient.getUpdateMessage(msgId), new Action1<FeedBackData>() {

                    @Override
                    public void call(FeedBackData info) {
                        closeDialog();
                        if (info.code.equals("0000")) {
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    /**
     * Requests the next block: the second argument is mPageNum * PAGECOUNT + 1, so after Link
     * (mPageNum 1) it sends "11", and after one more success "21". New rows are appended to the
     * shared list.
     */
    public void doMore() {
        bindObservable(
                mAppClient.getMessageNoticeList(muserid, mPageNum * PAGECOUNT + 1 + "", PAGECOUNT + ""),
                new Action1<MessageData>() {

                    @Override
                    public void call(MessageData info) {
                        closeDialog();
                        if (info.getCode().equals("0000")) {
                            // mPageNum grows only on success, so a failed load asks for the same
                            // block again.
                            mPageNum++;
                            mlist.addAll(info.getData());
                            mRecyclerViewUtil.onLoadComplete(info.getData().size() < PAGECOUNT);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(info.getMessage());
                            // Reporting the failure on both a bad code and a thrown error lets
                            // RecyclerViewUtil leave its loading state.
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                        mRecyclerViewUtil.onLoadMoreFailed();
                    }
                });
    }

    /**
     * Bridges RecyclerViewUtil to this activity: its refresh reloads from page one and its
     * load-more fetches the next block.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {

        @Override
        public void doRefresh() {
            Link();
        }

        @Override
        public void doLoadMore() {
            doMore();
        }
    };


    /**
     * Renders the message rows and tracks which row's sliding menu is open, so only one menu stays
     * open and a tap on a row while a menu is open closes the menu instead of opening the message.
     */
    public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
        ArrayList<MessageData.DataEntity> mlist = new ArrayList<>();
        public LayoutInflater mInflater;
        Context mContext;
        private MyClickListener myClickListener;
        private SlidingButtonView mMenu = null;
        private IonSlidingViewClickListener mIDeleteBtnClickListener;

        /**
         * The list is kept by reference, so activity and adapter share one list; context must
         * implement IonSlidingViewClickListener or the cast throws ClassCastException.
         */
        public MessageCenterAdapter(Context context, ArrayList<MessageData.DataEntity> list, MyClickListener clickListener) {
            mlist = list;
            mContext = context;
            mInflater = LayoutInflater.from(context);
            this.myClickListener = clickListener;
            mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            final MyViewHolder viewHolder = (MyViewHolder) holder;
            final MessageData.DataEntity info = mlist.get(position);
            viewHolder.mitemContent.setText(info.getCONTENT());
            viewHolder.mitemTime.setText(info.getCREATE_DATE_STR());
            viewHolder.mitemType.setText(info.getTITLE());

            // STATUS "1" means read: grey text and no red dot; any other value shows black text
            // and the dot.
            if (info.getSTATUS().equals("1")) {
                viewHolder.redDot.setVisibility(View.GONE);
                viewHolder.mitemContent.setTextColor(getResources().getColor(R.color.gray));
                viewHolder.mitemTime.setTextColor(getResources().getColor(R.color.gray));
                viewHolder.mitemType.setTextColor(getResources().getColor(R.color.gray));
            } else {
                viewHolder.redDot.setVisibility(View.VISIBLE);
                viewHolder.mitemContent.setTextColor(getResources().getColor(R.color.black_87));
                viewHolder.mitemTime.setTextColor(getResources().getColor(R.color.black_87));
                viewHolder.mitemType.setTextColor(getResources().getColor(R.color.black_87));
            }
            // System messages get the green icon and no delete button, so only non-system rows
            // offer delete.
            if (!StringUtil.checkNull(info.getMSG_TYPE()) && info.getMSG_TYPE().equals("system")) {
                viewHolder.icon_img.setImageResource(R.drawable.messge_item_img_green);
                viewHolder.btn_delete.setVisibility(View.GONE);
            } else {
                viewHolder.icon_img.setImageResource(R.drawable.messge_item_img);
                viewHolder.btn_delete.setVisibility(View.VISIBLE);
            }

            // Makes the content area as wide as the screen.
            viewHolder.layout_content.getLayoutParams().width = CaiboApp.getScreenWidth(mContext);
            //点击内容页
            viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While any row's menu is open, the first tap only closes it; the message
                    // opens on the next tap.
                    if (menuIsOpen()) {
                        closeMenu();//关闭菜单
                    } else {
                        // Position is read at click time, because rows shift after deletions and
                        // the bound position could be out of date.
                        int n = viewHolder.getLayoutPosition();
                        mIDeleteBtnClickListener.onItemClick(v, n);
                    }
                }
            });
            viewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row first, then records the id of the entry captured at bind
                    // time so the server delete can be sent later.
                    int n = viewHolder.getLayoutPosition();
                    mIDeleteBtnClickListener.onDeleteBtnCilck(v, n);
                    String messageid = info.getMsg_id();
                    dellist.add(messageid);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        @Override
        public void onMenuIsOpen(View view) {
            // Called when a row's menu opens; remembers that row so it can be closed later.
            mMenu = (SlidingButtonView) view;
        }

        @Override
        public void onDownOrMove(SlidingButtonView slidingButtonView) {
            // Touching a different row closes the one left open; touching the open row itself
            // leaves it alone.
            if (menuIsOpen()) {
                if (mMenu != slidingButtonView) {
                    closeMenu();
                }
            }
        }

        //自定义ViewHolder，持有每个Item的的所有界面元素
        class MyViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.message_item_type)
            TextView mitemType;
            @Bind(R.id.message_item_time)
            TextView mitemTime;
            @Bind(R.id.message_item_content)
            TextView mitemContent;
            @Bind(R.id.reddot)
            ImageView redDot;
            private MyClickListener vhClickListener;
            @Bind(R.id.tv_delete)
            TextView btn_delete;
            @Bind(R.id.layout_content)
            RelativeLayout layout_content;
            @Bind(R.id.id_message_img)
            ImageView icon_img;

            public MyViewHolder(View itemView) {
                super(itemView);
                // The row's root view must be a SlidingButtonView; registering the adapter lets
                // the row report menu opens and touches.
                ButterKnife.bind(this, itemView);
                ((SlidingButtonView) itemView).setSlidingButtonListener(MessageCenterAdapter.this);
            }
        }

        /**
         * Removes from the shared list, so the activity's mlist loses the row too, and animates
         * only that position.
         */
        public void removeData(int position) {
            mlist.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * 关闭菜单
         */
        public void closeMenu() {
            // Callers check menuIsOpen first, since mMenu is null whenever no menu is open.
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


    /**
     * Handles a tap on a row: marks it read locally, reads orderType, orderId, msg_type and url
     * from OTHER_MSG, opens the matching screen, and in every case finishes by calling
     * UpdateMessage. If OTHER_MSG is not valid JSON all four stay empty, no screen opens, and only
     * the read update is sent.
     */
    @Override
    public void onItemClick(View view, int position) {
        mlist.get(position).setSTATUS("1");
        mAdapter.notifyDataSetChanged();
        String time = mlist.get(position).getCREATE_DATE_STR();
        String data = mlist.get(position).getOTHER_MSG();
        String msgId = mlist.get(position).getMsg_id();
        String orderType = "";
        String orderId = "";
        String msgType = "";
        String content = mlist.get(position).getCONTENT();
        String url = "";

        try {
            JSONObject obj = new JSONObject(data);
            // optString without a default returns an empty string for a missing key, so the
            // equality checks below never see null.
            orderType = obj.optString("orderType");
            orderId = obj.optString("orderId");
            msgType = obj.optString("msg_type");
            url = obj.optString("url", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Order matters: orderType "1" is tested before msg_type. Example: orderType "1" with
        // msg_type "doctor008" opens the medicine shop screen directly, while msg_type "doctor004"
        // fetches details and, for roles 003 to 005, returns to MainActivity.
        if (orderType.equals("1")) {
            if (orderId.length() > 0) {
                if (msgType.equals("doctor008") || msgType.equals("doctor009")) {
                    Intent intent = new Intent(MessageCenterActivity.this, MedicineShopAndDeliverDetailActivity.class);
                    intent.putExtra("orderid", orderId);
                    intent.putExtra("flag", "homepage");
                    startActivityForResult(intent, 1);
                } else {
                    getDetailInfo(orderId, msgType, orderType);
                }
            }
        } else if (msgType.equals("doctor004")) {
            Intent intent = new Intent(MessageCenterActivity.this, MainActivity.class);
            intent.putExtra("from", "doc_home");
            startActivityForResult(intent, 1);
            finish();
        } else if (orderType.equals("0")) {
            Intent intent = new Intent(MessageCenterActivity.this, MainActivity.class);
            intent.putExtra("from", "doc_demander");
            startActivityForResult(intent, 1);
            finish();
        } else if (orderType.equals("2")) {
            Intent intent = new Intent(MessageCenterActivity.this, MessageDetailActivity.class);
            intent.putExtra("msgId", msgId);
            intent.putExtra("orderType", orderType);
            intent.putExtra("orderId", orderId);
            intent.putExtra("msgType", msgType);
            intent.putExtra("content", content);
            intent.putExtra("time", time);
            startActivity(intent);

        } else if (orderType.equals("3") && !StringUtil.checkNull(url)) {
            Intent intent = new Intent(MessageCenterActivity.this, CompleteInfoProjectIntroductionActivity.class);
            intent.putExtra("projectUrl", url);
            startActivity(intent);
        }
        UpdateMessage(msgId);
    }

    /**
     * Only removes the row locally; the adapter adds its id to dellist right after this returns,
     * and the server delete is sent later.
     */
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        mAdapter.removeData(position);
    }


    /**
     * Ids of rows deleted on this screen; they stay for the activity's life, so Link keeps
     * filtering them out, and refresh and onDestroy send them to the server.
     */
    ArrayList<String> dellist = new ArrayList<>();

    /**
     * Sends the pending deletes as the screen closes, one request per id.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //返回时删除
        if (!StringUtil.checkNull(dellist) && dellist.size() > 0) {

            for (int i = 0; i < dellist.size(); i++) {
                delMessageItem(dellist.get(i));
            }

        }
    }

    /**
     * Deletes one message for the current user; only a failing code or an error is reported, since
     * the row is already gone from the list.
     */
    public void delMessageItem(String messageid) {
        bindObservable(mAppClient.getDelMessageItem(muserid, messageid), new Action1<ResultData>() {
            @Override
            public void call(ResultData info) {
                if (!info.getCode().equals("0000")) {
                    showToast(info.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }


}
