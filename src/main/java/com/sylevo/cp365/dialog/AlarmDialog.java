package com.sylevo.cp365.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

/**
 * Message dialog with a title, a message and one or two buttons.
 * Type 1 shows both buttons (ok on the left, cancel on the right), type 2 only the ok button.
 * The ok button reports code 0 and the cancel button -1; when the callback returns true the dialog
 * closes itself.
 */
public class AlarmDialog extends BaseDialog implements View.OnClickListener {

    private final IRespCallBack mCallBack;
    private TextView tvTitle;
    private TextView tvOk;
    private TextView tvCancel;

    public AlarmDialog(Context context, int type, IRespCallBack callBack, String title, String content) {
        this(context, type, callBack, title, content, "确定", "取消");
    }

    /**
     * okText and cancelText are the texts of the buttons that report 0 and -1.
     */
    public AlarmDialog(Context context, int type, IRespCallBack callBack, String title, String content,
                       String okText, String cancelText) {
        super(context);
        mCallBack = callBack;
        setRootView(R.layout.dialog_alarm);
        setContentView(getRootView());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvTitle = (TextView) findViewById(R.id.alarm_dialog_title);
        tvOk = (TextView) findViewById(R.id.alarm_dialog_ok);
        tvCancel = (TextView) findViewById(R.id.alarm_dialog_cancel);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.alarm_dialog_content)).setText(content);
        tvOk.setText(okText);
        tvCancel.setText(cancelText);
        if (type == 2) {
            tvCancel.setVisibility(View.GONE);
            findViewById(R.id.alarm_dialog_divider).setVisibility(View.GONE);
        }
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public void setStr_okbtn(String text) {
        tvOk.setText(text);
    }

    public void setStr_cancelbtn(String text) {
        tvCancel.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (mCallBack.callback(v == tvOk ? 0 : -1)) {
            dismiss();
        }
    }
}
