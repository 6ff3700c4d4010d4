/*
 * Shows one system message, fetched from the server by its id for the current user. onCreate reads
 * the intent extras through getBundle, then binds the detail request. On success, its callback
 * fills the title, time, content and optional picture; failures go to the shared ErrorAction
 * handler. getBundle must run before the request because the request uses msgId.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SelectMessageData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

public class MessageDetailActivity extends BaseActivity {

    @Bind(R.id.messagedetail_title)
    TextView titleTv;
    @Bind(R.id.messagedetail_time)
    TextView timeTv;
    @Bind(R.id.messagedetail_content)
    TextView contentTv;
    @Bind(R.id.messagedetail_img)
    ImageView contentImg;
    private String msgId;
    private String msgType;
    private String title = "";
    private String content = "";
    private String time = "";
    private String imgUrl = "";
    private String orderType;
    private String orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        getSupportActionBar().setTitle("系统消息");
        getBundle();
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        // The detail request is keyed by msgId and the current user. Views are filled only when
        // the code is "0000". Any other code leaves them as laid out.
        bindObservable(mAppClient.getMessageDetail(msgId,userId),new Action1<SelectMessageData>() {
            @Override
            public void call(SelectMessageData selectMessageData) {
                if (selectMessageData.getCode().equals("0000")){
                    // Each text view falls back to an empty string when the server value is null
                    // or empty.
                    titleTv.setText(TextUtils.isEmpty(selectMessageData.getData().getTITLE())?"":selectMessageData.getData().getTITLE());
                    // Fake bold thickens the title's drawn text without needing a bold typeface.
                    titleTv.getPaint().setFakeBoldText(true);
                    timeTv.setText(TextUtils.isEmpty(selectMessageData.getData().getCREATE_DATE_STR())?"":selectMessageData.getData().getCREATE_DATE_STR());
                    contentTv.setText(TextUtils.isEmpty(selectMessageData.getData().getCONTENT())?"":selectMessageData.getData().getCONTENT());
                    // The image view keeps its layout visibility unless a picture URL is present.
                    // When one is, the view is shown and the picture is loaded into it through
                    // GlideUtil, together with the message_details_bgs drawable.
                    if (!TextUtils.isEmpty(selectMessageData.getData().getSYSTEM_PIC_URL())) {
                        contentImg.setVisibility(View.VISIBLE);
                        GlideUtil.setNormalImage(MessageDetailActivity.this, selectMessageData.getData().getSYSTEM_PIC_URL(), contentImg, R.drawable.message_details_bgs, -1);
                    }
                }
            }
        },new ErrorAction(this){
            @Override
            public void call(Throwable throwable) {
                // This only defers to the base handler, so on failure every view keeps its layout
                // values.
                super.call(throwable);
            }
        });
    }

    public void getBundle() {
        // Each extra is read only when present, so a missing key keeps the field default: empty
        // strings for content and time, null for msgId, orderType, orderId and msgType. A null
        // msgId is still sent in the detail request.
        Intent i = getIntent();
        if(i.hasExtra("msgId")){
            msgId = i.getStringExtra("msgId");
        }
        if(i.hasExtra("orderType")){
            orderType = i.getStringExtra("orderType");
        }
        if(i.hasExtra("orderId")){
            orderId = i.getStringExtra("orderId");
        }
        if (i.hasExtra("msgType")) {
            msgType = i.getStringExtra("msgType");
        }
        if(i.hasExtra("content")){
            content = i.getStringExtra("content");
        }
        if (i.hasExtra("time")) {
            time = i.getStringExtra("time");
        }
    }
}
