/*
 * Offers to call a known mobile number or to enter another one, and reports the outcome through an
 * IRespCallBack. init shows the known number in spaced groups and attaches a watcher that keeps
 * typed input grouped as 3-4-4 digits. The OK button's text doubles as the mode flag: onClick
 * switches it to the entry label when the user chooses another number. The OK branch then uses
 * that label to decide whether to return the stored number or the typed one.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.StringUtil;

public class SaveCallDialog extends BaseDialog{
    @Bind(R.id.save_call_mobile_tv)
    TextView saveCallMobileTv;
    @Bind(R.id.save_call_usephone_tv)
    TextView saveCallUsephoneTv;
    @Bind(R.id.save_call_cancle_tv)
    TextView saveCallCancleTv;
    @Bind(R.id.save_call_ok_tv)
    TextView saveCallOkTv;
    @Bind(R.id.save_call_centen_ll)
    LinearLayout saveCallCentenLl;
    @Bind(R.id.save_call_mobile_et)
    EditText saveCallMobileEt;
    @Bind(R.id.save_call_other_tv)
    TextView saveCallOtherTv;

    private IRespCallBack mCallBack;
    private String mMobile;

    public SaveCallDialog(Context context, IRespCallBack callBack, String mobile) {
        super(context);
        this.setCanceledOnTouchOutside(false);
        setRootView(R.layout.savecall_layout);
        setContentView(getRootView());

        //注解framework
        ButterKnife.bind(this);
        mCallBack = callBack;
        mMobile = mobile;
        init();
    }

    private void init(){
        // mobile must not be null, since length() is called on it. A number shorter than 11
        // characters leaves the label's layout text unchanged.
        if (mMobile.length() >= 11){

            StringBuffer buffer = new StringBuffer();
            for(int i=0;i<mMobile.length();i++){
                buffer.append(mMobile.charAt(i));
                // A space goes after indexes 2 and 6, so 13812345678 becomes 138 1234 5678.
                if (i==2 || i== 6){
                    buffer.append(' ');
                }
            }
            saveCallMobileTv.setText(buffer.toString());
        }
        saveCallOtherTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        saveCallMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty field disables OK, so an empty number cannot be confirmed.
                if(charSequence == null || charSequence.length() == 0){
                    saveCallOkTv.setEnabled(false);
                    return;
                }
                saveCallOkTv.setEnabled(true);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < charSequence.length(); i++)
                {
                    // Spaces are kept only at positions 3 and 8, where the grouping puts them, and
                    // any other space is dropped.
                    if (i != 3 && i != 8 && charSequence.charAt(i) == ' ')
                    {
                        continue;
                    }
                    else
                    {
                        sb.append(charSequence.charAt(i));
                        // When the rebuilt text reaches 4 or 9 characters without a separator, a
                        // space is slipped in before the last digit, so typing 1381 yields 138 1.
                        if ((sb.length() == 4 || sb.length() == 9)
                                && sb.charAt(sb.length() - 1) != ' ')
                        {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText below fires this watcher again. The second pass rebuilds the same
                // string, so this equality check ends the recursion.
                if (!sb.toString().equals(charSequence.toString()))
                {
                    // The cursor moves past an inserted space or back before a removed one. After
                    // typing the fourth digit (start 3, before 0), index becomes 5, the end of 138
                    // 1.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ')
                    {
                        if (before == 0)
                        {
                            index++;
                        }
                        else
                        {
                            index--;
                        }
                    }
                    else
                    {
                        if (before == 1)
                        {
                            index--;
                        }
                    }
                    saveCallMobileEt.setText(sb.toString());
                    saveCallMobileEt.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.save_call_other_tv, R.id.save_call_cancle_tv, R.id.save_call_ok_tv })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_call_other_tv:
                // INVISIBLE hides the centre block while keeping its space. OK stays disabled
                // until the watcher sees input.
                saveCallCentenLl.setVisibility(View.INVISIBLE);
                saveCallUsephoneTv.setText("填写本机号");
                saveCallOkTv.setEnabled(false);
                saveCallOkTv.setText("确认");
                saveCallMobileEt.setVisibility(View.VISIBLE);
                break;
            case R.id.save_call_cancle_tv:
                mCallBack.callback(-1);
                dismiss();
                break;
            case R.id.save_call_ok_tv:
                if(saveCallOkTv.getText().toString().equals("确认")){
                    // Spaces are stripped only for verification, so the callback gets the trimmed
                    // text with its grouping spaces. A failed check leaves the dialog open.
                    if(!TextUtils.isEmpty(saveCallMobileEt.getText().toString().trim())  && StringUtil.verifyPhone(saveCallMobileEt.getText().toString().replace(" ",""))){
                        mCallBack.callback(0, saveCallMobileEt.getText().toString().trim());
                        dismiss();
                    }

                }else if(saveCallOkTv.getText().toString().equals("呼叫")){
                    // The stored number is returned as it was passed in, without the display
                    // spaces.
                    mCallBack.callback(0,mMobile);
                    dismiss();
                }
                break;
        }
    }
}
