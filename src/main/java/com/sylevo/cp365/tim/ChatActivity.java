/*
 * Runs a one-to-one text chat over the Tencent IM SDK. onCreate opens the C2C conversation with
 * the peer id taken from the intent, loads stored messages, and then registers a listener for
 * incoming ones. Every line, whether loaded, received or confirmed as sent, passes through show,
 * which appends only text to the list behind the adapter. The listener is removed in onDestroy
 * because the IM manager holds it for longer than the activity lives.
 */
package com.sylevo.cp365.tim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat with a patient. The title is the peer's name that BaseActivity.startTimChat
 * stored ("mey_musername"). The lines are the IM conversation's with the peer (text messages):
 * those it holds when the screen opens, each one sent here once the IM took it, and each new one
 * the peer sends while the screen is open.
 */
public class ChatActivity extends BaseActivity {

    private static final String KEY_IDENTIFY = "identify";
    private static final String KEY_TYPE = "type";

    @Bind(R.id.chat_list)
    ListView chatList;
    @Bind(R.id.chat_input_et)
    EditText inputEt;

    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String identify;
    private TIMConversation conversation;
    private final TIMMessageListener listener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage msg : msgs) {
                // Only messages sent by this screen's peer are shown; the listener skips messages
                // from any other sender.
                if (identify.equals(msg.getSender())) {
                    show(msg);
                }
            }
            return false;
        }
    };

    public static void navToChat(Context context, String identify, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(KEY_IDENTIFY, identify);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        identify = getIntent().getStringExtra(KEY_IDENTIFY);
        getSupportActionBar().setTitle(CaiboSetting.getStringAttr(this, "mey_musername"));
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, identify);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        chatList.setAdapter(adapter);
        // Asks for up to 100 stored messages of the conversation; on failure only a toast appears
        // and the list stays empty.
        conversation.getMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                showToast("加载失败");
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                // newest first
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    // Walking from the end puts the oldest line at the top: for [m3, m2, m1], show
                    // runs on m1, then m2, then m3.
                    show(msgs.get(i));
                }
            }
        });
        TIMManager.getInstance().addMessageListener(listener);
    }

    @Override
    protected void onDestroy() {
        // Without this, the IM manager would keep the listener, and through it this activity, and
        // would call show on a destroyed screen.
        TIMManager.getInstance().removeMessageListener(listener);
        super.onDestroy();
    }

    private void show(TIMMessage msg) {
        // Only the first element is checked; a message whose first element is not text adds no
        // line.
        if (!(msg.getElement(0) instanceof TIMTextElem)) {
            return;
        }
        messages.add(((TIMTextElem) msg.getElement(0)).getText());
        adapter.notifyDataSetChanged();
        // Keeps the newest line in view; with three lines, the selection moves to row 2.
        chatList.setSelection(messages.size() - 1);
    }

    @OnClick(R.id.chat_send_btn)
    void send() {
        String text = inputEt.getText().toString().trim();
        // Because the text is trimmed first, input made only of spaces sends nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                showToast("发送失败");
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                // A sent line appears only once the IM reports success; on error, just a toast
                // appears.
                show(sent);
            }
        });
        // The field is cleared as soon as the send starts, before its result is known.
        inputEt.setText("");
    }
}
