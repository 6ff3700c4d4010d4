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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat with a patient. The title is the peer's name that BaseActivity.startTimChat
 * stored ("mey_musername"). The IM SDK here has no message API, so the conversation is kept on
 * the device: each sent message is appended to the list and saved per logged-in user and peer.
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
    private String storeKey;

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
        String identify = getIntent().getStringExtra(KEY_IDENTIFY);
        getSupportActionBar().setTitle(CaiboSetting.getStringAttr(this, "mey_musername"));
        storeKey = "tim_chat_" + TIMManager.getInstance().getLoginUser() + "_" + identify;
        String saved = CaiboSetting.getStringAttr(this, storeKey);
        if (!TextUtils.isEmpty(saved)) {
            List<String> list = new Gson().fromJson(saved, new TypeToken<List<String>>() {
            }.getType());
            messages.addAll(list);
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        chatList.setAdapter(adapter);
        chatList.setSelection(messages.size() - 1);
    }

    @OnClick(R.id.chat_send_btn)
    void send() {
        String text = inputEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        messages.add(text);
        CaiboSetting.setStringAttr(this, storeKey, new Gson().toJson(messages));
        adapter.notifyDataSetChanged();
        chatList.setSelection(messages.size() - 1);
        inputEt.setText("");
    }
}
