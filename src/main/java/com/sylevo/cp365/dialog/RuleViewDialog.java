/*
 * Shows a full-screen dialog with a title and a TuneWheel whose position is displayed in tenths.
 * The constructor inflates and binds the layout before init runs, because init writes to the bound
 * views. init seeds the wheel and the label from the integer message and keeps the label in step
 * with the wheel, and the save button returns the label text.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.TuneWheel;

import java.text.DecimalFormat;

public class RuleViewDialog extends BaseDialog {

    @Bind(R.id.value_tv)
    TextView valueTv;
    @Bind(R.id.tunewheel)
    TuneWheel tuneWheel;
    @Bind(R.id.rule_save_btn)
    Button saveBtn;
    @Bind(R.id.rule_title_tv)
    TextView titleTv;
    private float numValue;
    private IRespCallBack mCallBack;
    private String titleStr;
    private int mMessage;

    @OnClick(R.id.rule_save_btn)
    void setSaveBtn() {
        // The result is the formatted label text, not a number, sent with result code 0.
        mCallBack.callback(0, valueTv.getText().toString());
        dismiss();
    }

    public RuleViewDialog(Context context, int message, String titleStr, IRespCallBack callBack) {
        super(context, R.style.Dialog_Fullscreen);
        this.setCanceledOnTouchOutside(false);
        setRootView(R.layout.rule_dialog_layout);
        setContentView(getRootView());
        ButterKnife.bind(this);
        mCallBack = callBack;
        this.titleStr = titleStr;
        mMessage = message;
        init();
    }

    private void init() {
        titleTv.setText(titleStr);
        tuneWheel.initViewParam(mMessage, Integer.MAX_VALUE, 10);
        // The integer is read as tenths, so a message of 365 shows as 36.5.
        valueTv.setText(new DecimalFormat("0.0").format(mMessage / 10.0f));

        //监听值变化
        tuneWheel.setValueChangeListener(new TuneWheel.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Wheel values are scaled the same way, so 72 becomes 7.2.
                numValue = (value / 10);
                valueTv.setText(new DecimalFormat("0.0").format(numValue));
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }


}
