/*
 * Shows a confirm/cancel dialog with a code input field and a text line filled from the caller's
 * string, and reports button presses through an IRespCallBack. The constructor installs the
 * layout, then init looks up the views, fills the text and wires clicks to onClick, so the view
 * lookups must follow setContentView. A set of soft-keyboard helpers lets callers show, hide or
 * toggle the input method around the code field. Confirm reports 0 and leaves the dialog open;
 * cancel reports -1 and closes the dialog only when the callback returns true.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

public class CancelGetAuthCodeDialog extends BaseDialog implements View.OnClickListener {

    private Button btnOK;
    private Button btnCancel;

    /**
     * Public so callers can read the entered code; it is assigned in init, which the constructor
     * calls, so it is set once the constructor returns.
     */
    public EditText mEdittext;

    private IRespCallBack mCallBack;

    private TextView tvContent;

    private String mContent = "";
    private Context mContext;

    public CancelGetAuthCodeDialog(Context context, IRespCallBack callBack, String content) {
        super(context);
        // Only taps outside the window are blocked here; cancelling with the back key is not
        // changed by this call.
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_cancel_get_auth_code);
        mContext = context;
        mContent = content;
        // getRootView returns the layout handed to setRootView. It must be the content before init
        // runs, or findViewById finds nothing and tvContent.setText fails.
        setContentView(getRootView());
        mCallBack = callBack;
        init();
    }

    private void init() {
        btnOK = (Button) findViewById(R.id.pay_tv_commit);
        btnCancel = (Button) findViewById(R.id.pay_tv_cancle);

        mEdittext = (EditText) findViewById(R.id.auth_code_et);

        tvContent = (TextView) findViewById(R.id.phone_tv);
        tvContent.setText(mContent);

        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        mEdittext.setOnClickListener(this);

    }


    public void showKeyboard() {

        if (mEdittext != null) {
            //设置可获得焦点
            mEdittext.setFocusable(true);
            mEdittext.setFocusableInTouchMode(true);
            //请求获得焦点
            mEdittext.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) mEdittext
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 asks for an ordinary, non-forced show, unlike showKeyBoard, which passes
            // SHOW_FORCED.
            inputManager.showSoftInput(mEdittext, 0);
        }
    }

    public boolean isKeyBoradOpen() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() reports whether any view is currently active in the input method, which does
        // not by itself prove the keyboard is on screen.
        return imm.isActive();
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyBoadr(View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the dialog's decor view token, so no particular view is needed and it works
        // whichever field holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public void showKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 与用户交互用于显示键盘，或者使键盘关闭(如果开着)
     */
    public void showOrhideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel branch checks the callback's result: a true return from callback(-1)
        // dismisses, while the result of confirm's callback(0) is ignored and the dialog stays
        // open. Clicks on the edit text match neither branch and do nothing.
        if (v.equals(btnOK))
            mCallBack.callback(0);
        else if (v.equals(btnCancel))
        if (mCallBack.callback(-1))
            dismiss();
    }
}
