/*
 * Displays a fixed notice layout in a themed dialog that cannot be closed by tapping outside, and
 * closes on any click routed to onClick.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;

public class ReviewSuccessDialog extends BaseDialog implements View.OnClickListener {

    ICallBack mCallBack;

    public ReviewSuccessDialog(Context context, ICallBack callBack,int theme) {
        super(context, theme);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.login_getlove_dialog);
        setContentView(getRootView());
        // Binds against the content set just above, so it must stay after setContentView.
        ButterKnife.bind(this);
        mCallBack = callBack;
    }

    @Override
    public void show() {
        super.show();
    }
    @Override
    public void onClick(View view) {
        dismiss();
    }
}
