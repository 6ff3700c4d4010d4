/*
 * Lists the signed-in user's recent patient conversations, with a swipe-to-delete menu on each
 * row. Every onResume reads the current account, rewires the menu and click listeners, and
 * requests the list; when no account exists it opens the login screen and finishes the host
 * activity instead. Fetched rows replace mRecentChats, which ConversationSummaryAdapter reads for
 * its counts and rendering. A swipe delete removes a row locally only after the server returns
 * "0000", and tapping a row saves the partner's details and starts a chat through the host
 * BaseActivity.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.PatientListData.PatientData;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.swipemenulistview.SwipeMenu;
import com.sylevo.cp365.customview.swipemenulistview.SwipeMenuCreator;
import com.sylevo.cp365.customview.swipemenulistview.SwipeMenuItem;
import com.sylevo.cp365.customview.swipemenulistview.SwipeMenuListView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.ClubExpressionUtil;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class PatientFragment extends BaseFragment {

	/**
	 * Set by ButterKnife.bind in onCreateView and cleared by ButterKnife.unbind in onDestroyView,
	 * so it is usable only between those calls.
	 */
	@Bind(R.id.patient_lv_chats)
	SwipeMenuListView chatListView;

	/**
	 * Refreshed from the current account on every resume and sent as the user id in both the list
	 * request and the delete request.
	 */
	String userid = "";
	private ConversationSummaryAdapter mConversationAdapter;
	private boolean loginSuccess = false;
	/**
	 * Holds this default until onCreateView reads the real display width; getView stretches each
	 * row's root layout to this width.
	 */
	private int screenWidth = 1080;

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_patient, null);
		ButterKnife.bind(this, rootView);
		getDispalyParams();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked on every resume, so coming back to the fragment rebuilds the swipe menu and
		// reloads the list.
		if (CaiboApp.getInstance().getCurrentAccount() != null) {
			userid = CaiboApp.getInstance().getCurrentAccount().userId;
			initSwipeMenu();
			getPatientListData(0);
		} else {
			userid = "";
			// Without an account nothing is loaded: the login screen opens and the hosting
			// activity is finished.
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			startActivity(intent);
			getActivity().finish();
		}
	}

	private void getDispalyParams() {
		DisplayMetrics dm = new DisplayMetrics();
		screenWidth = getResources().getDisplayMetrics().widthPixels;
	}

	private void initSwipeMenu() {
		// The creator gives every row's swipe menu exactly one item, a red delete button 70 dp
		// wide.
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
						0x25)));
				// set item width
				deleteItem.setWidth(dp2px(getActivity(), 70));
				deleteItem.setTitle("删除");
				deleteItem.setTitleSize(16);
				deleteItem.setTitleColor(getActivity().getResources().getColor(
						R.color.text_all_white));
				// add to menu
				menu.addMenuItem(deleteItem);
			}

		};
		chatListView.setMenuCreator(creator);
		chatListView
				.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

					@Override
					public void onMenuItemClick(int position, SwipeMenu menu,
							int index) {
						doDeleteChat(position);
					}
				});
		chatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long l) {

				// position indexes mRecentChats directly, the same list the adapter renders, so
				// the tapped row and its data match.
				PatientData temPatientData = mRecentChats.get(position);
				ChatRongYunData chatRongYunData = new ChatRongYunData();
				chatRongYunData.setReciverUserId(temPatientData.getFROMUSER());
				chatRongYunData.setReciverUserHeadPic(temPatientData.getUSER_HEADPIC_URL());
				chatRongYunData.setOrderId("");
				chatRongYunData.setReciverUserName(temPatientData.getREAL_NAME());
				chatRongYunData.setOrderType("");

				// The partner's details are saved through CaiboSetting before the chat starts; the
				// cast below requires the host to be a BaseActivity.
				CaiboSetting.setObject(getActivity(), chatRongYunData);
				((BaseActivity) getActivity()).startTimChat(
						temPatientData.getFROMUSER(),
						temPatientData.getREAL_NAME(),
						temPatientData.getUSER_HEADPIC_URL());
			}
		});

	}

	private void doDeleteChat(int position) {
		deletePatientInList(position);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * COMPLEX_UNIT_DIP scales by display density and the cast drops the fraction, so 70 dp at
	 * density 2.75 gives 192.5, which is returned as 192.
	 */
	private int dp2px(Context context, float dpVal) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dpVal, context.getResources().getDisplayMetrics());
	}

	/**
	 * 初始化聊天数据
	 */
	private List<PatientData> mRecentChats = new ArrayList<>();

	/**
	 * Reloads the list from the server each time a message reaches it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			getPatientListData(0);
		}
	};


	/**
	 * Sends userid, "10" and "0". On a "0000" code a fresh adapter is set on the list. The rows
	 * replace mRecentChats only when the response has data, so an empty response keeps the
	 * previous rows.
	 */
	private void getPatientListData(int start) {
		bindObservable(
				mAppClient.getPatientList(userid, "10", "0"),
				new Action1<PatientListData>() {
					@Override
					public void call(PatientListData patientListData) {
						// The loading dialog is closed on both the success path and the error
						// path.
						closeDialog();
						if (patientListData != null
								&& patientListData.getCode().equals("0000")) {
							mConversationAdapter = new ConversationSummaryAdapter();
							chatListView.setAdapter(mConversationAdapter);
							if (patientListData.getData().size() > 0) {
								mRecentChats.clear();
								mRecentChats.addAll(patientListData.getData());
								mConversationAdapter.notifyDataSetChanged();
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
				});
	}

	/**
	 * The partner id is read from the row at position when the request is sent. Only a "0000"
	 * answer removes that row locally; an error leaves the list as it was.
	 */
	private void deletePatientInList(final int position) {
		bindObservable(
				mAppClient.deletePatient(userid, mRecentChats.get(position).getFROMUSER()),
				new Action1<ResultData>() {
					@Override
					public void call(ResultData resultData) {
						closeDialog();
						if (resultData != null
								&& resultData.getCode().equals("0000")) {
							// Removal by index shifts later rows up: deleting position 2 of 5 rows
							// leaves 4, and the row that was at 3 is now at 2.
							mRecentChats.remove(position);
							mConversationAdapter.notifyDataSetChanged();

						}
					}
				},
				new ErrorAction(getActivity()) {
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						closeDialog();
					}
				});
	}

	/**
	 * Keeps no copy of its data: the count, the items and the rows all read the fragment's
	 * mRecentChats, so changes there show after notifyDataSetChanged.
	 */
	class ConversationSummaryAdapter extends BaseAdapter {

		private int unReadMsgCount;
		private int messageType;

		@Override
		public int getCount() {
			return mRecentChats.size();
		}

		@Override
		public Object getItem(int position) {
			return mRecentChats.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		private ConversationHolder conversationHolder = null;

		@Override
		public View getView(final int position, View convertView, ViewGroup node) {

			// A new row inflates the layout and stores its holder as the view tag. A recycled row
			// takes the holder back from its tag, so lookups happen once per row view.
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_patient_message, null);
				conversationHolder = new ConversationHolder(convertView);
				convertView.setTag(conversationHolder);

			} else {
				conversationHolder = (ConversationHolder) convertView.getTag();
			}
			// The cast requires the root view's parent in the row layout to be a LinearLayout.
			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) conversationHolder.ll_root
					.getLayoutParams();
			linearParams.width = screenWidth;
			conversationHolder.ll_root.setLayoutParams(linearParams);
			if (mRecentChats.get(position) != null) {

				conversationHolder.name.setText(mRecentChats.get(position)
						.getREAL_NAME());
				conversationHolder.time.setText(mRecentChats.get(position)
						.getMSGCREATETIME_STR());
				unReadMsgCount = mRecentChats.get(position).getUNREADCOUNTER();
				messageType = mRecentChats.get(position).getTYPE();
				String text = "";

				// A zero count hides the badge; any other count is shown as text, so 3 unread
				// shows "3".
				if (unReadMsgCount == 0) {
					conversationHolder.msgUnreadCount.setVisibility(View.GONE);
				} else {
					conversationHolder.msgUnreadCount
							.setVisibility(View.VISIBLE);
					conversationHolder.msgUnreadCount.setText(unReadMsgCount+"");
				}
				conversationHolder.messageType.setVisibility(View.VISIBLE);
				// With more than one unread message, a count line replaces the content. With 0 or
				// 1 unread messages, the preview depends on the message type.
				if(unReadMsgCount > 1) {
					conversationHolder.messageType.setText("发来"+unReadMsgCount+"条信息");
				} else {
					switch (messageType) {
						case 1: //文本
							try {
								// CONTENT is JSON whose "content" value is itself JSON with a
								// "text" field, so {"content":"{\"text\":\"hi\"}"} passes hi to
								// replaceWithNumber. Any parse failure is printed and leaves text
								// empty.
								JSONObject jsonBody = new JSONObject(mRecentChats.get(position).getCONTENT());
								if (jsonBody.has("content")) {
									String content = jsonBody.getString("content");
									JSONObject json = new JSONObject(content);
									if (json.has("text")) {
										String textContext = json.getString("text");
										text = ClubExpressionUtil.getClubExpressionUtil().replaceWithNumber(textContext, CaiboApp.getContext());
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// The pattern matches f000 to f099 and f100 to f107.
							conversationHolder.messageType.setText(ClubExpressionUtil.getClubExpressionUtil().getExpressionsString(CaiboApp.getContext(), text, "f0[0-9]{2}|f10[0-7]"));
							break;
						case 3: //图片
							conversationHolder.messageType.setText("发来[图片]");
							break;
						case 2://语音
							conversationHolder.messageType.setText("发来一段语音");
							break;
						case 0:
							conversationHolder.messageType.setVisibility(View.GONE);
							break;
						// Types other than 0–3 show an empty preview.
						default:
							conversationHolder.messageType.setText("");
							break;
					}
				}

				mRecentChats.get(position).getTYPE();
				// A URL that StringUtil.checkNull accepts is loaded through GlideUtil. Otherwise
				// the default drawable is set directly, which replaces any picture left on a
				// recycled row.
				if (!StringUtil.checkNull(mRecentChats.get(position).getUSER_HEADPIC_URL())) {
					GlideUtil.setHeadImage(getActivity(), mRecentChats
							.get(position).getUSER_HEADPIC_URL(),
							conversationHolder.headIcon,
							R.drawable.icon_head_default, -1);
				} else {
					conversationHolder.headIcon.setImageResource(R.drawable.icon_head_default);
				}
			}
			return convertView;
		}

		/**
		 * ButterKnife.bind in the constructor fills these fields from the row view through the
		 * matching ViewBinder.
		 */
		class ConversationHolder {

			@Bind(R.id.head_icon)
			CircleImageView headIcon;
			@Bind(R.id.name)
			TextView name;

			@Bind(R.id.time)
			TextView time;

			@Bind(R.id.message_type)
			TextView messageType;

			@Bind(R.id.msg_unread_count)
			TextView msgUnreadCount;

			@Bind(R.id.ll_root)
			LinearLayout ll_root;

			ConversationHolder(View convertView) {
				ButterKnife.bind(this, convertView);
			}
		}
	}


}
