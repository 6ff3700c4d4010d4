/*
 * Collects a text entry in a dialog and hands it to an IRespCallBack: cancel reports -1, confirm
 * reports 0 with the entered text, and each closes the dialog only when the callback returns true.
 * In the constructor, ButterKnife binds the views and the DoCancle/DoOk click methods. After that,
 * a TextWatcher keeps confirm enabled only while the field is non-empty.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

public class ExchageLovenumDialog extends BaseDialog implements View.OnClickListener {


    @Bind(R.id.dialog_cancel)
    TextView btnCancle;
    @Bind(R.id.dialog_confirm)
    TextView btnOk;
    @Bind(R.id.dialog_exchage_et)
    EditText exchage_lovenum_et;

    private IRespCallBack mCallBack;

    @OnClick(R.id.dialog_cancel)
    void DoCancle() {
        if (mCallBack.callback(-1)) {
            dismiss();
        }
    }

    @OnClick(R.id.dialog_confirm)
    void DoOk() {
        // getText().toString() yields a String even when the field is empty, so the callback
        // receives "" for an empty field and the typed text otherwise; for example, typing 12
        // sends callback(0, "12").
        if (mCallBack.callback(0, (TextUtils.isEmpty(exchage_lovenum_et.getText().toString())) ? "" : exchage_lovenum_et.getText().toString())) {
            dismiss();
        }
    }


    public ExchageLovenumDialog(Context context, IRespCallBack callBack) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_loveexchage);
        setContentView(getRootView());
        // Must follow setContentView, because the binder looks the views up in the installed
        // content and fails if an id is missing.
        ButterKnife.bind(this);
        mCallBack = callBack;
        // changeListener is a field initializer, so it already exists here: initializers run after
        // super returns and before the rest of the constructor body.
        exchage_lovenum_et.addTextChangedListener(changeListener);
        // Starts disabled because the field begins empty and the watcher fires only on edits.
        btnOk.setEnabled(false);

    }

    TextWatcher changeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s; both hold the new text at this point.
            if (!TextUtils.isEmpty(exchage_lovenum_et.getText().toString())) {
                btnOk.setEnabled(true);
            } else {
                btnOk.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Makes the same decisions as DoCancle and DoOk, for clicks delivered through this dialog
        // acting as a plain OnClickListener.
        if (v.equals(btnCancle)) {
            if (mCallBack.callback(-1)) {
                dismiss();
            }
        } else if (v.equals(btnOk)) {
            if (mCallBack.callback(0, (TextUtils.isEmpty(exchage_lovenum_et.getText().toString())) ? "" : exchage_lovenum_et.getText().toString())) {
                dismiss();
            }
        }
    }
}
