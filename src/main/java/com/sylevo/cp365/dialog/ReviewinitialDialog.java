/*
 * Shows an initial-review dialog that maps each of its three clickable views to a callback code:
 * cancel sends 10, the action button sends 9, and the phone text sends 11 with a tel: URI. No
 * branch dismisses, so the dialog stays up until something else closes it.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;

public class ReviewinitialDialog extends BaseDialog implements View.OnClickListener {
    @Bind(R.id.reviewfail_cancel_btn)
    Button btnreviewcancel;
    @Bind(R.id.completeinfo_reviewfail_btn)
    Button btnreviewfail;
    @Bind(R.id.initial_phone)
    TextView phone;
    ICallBack mCallBack;

    public ReviewinitialDialog(Context context, ICallBack callBack) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.completeinfo_reviewinitial_dialog);
        setContentView(getRootView());
        ButterKnife.bind(this);
        mCallBack = callBack;
        // Manual wiring is required because the binder assigns fields without listeners; all three
        // views report through onClick.
        btnreviewcancel.setOnClickListener(this);
        btnreviewfail.setOnClickListener(this);
        phone.setOnClickListener(this);

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View view) {
        if (view.equals(btnreviewcancel))
        {
            mCallBack.callback(10);
        }
        else if (view.equals(btnreviewfail))
        {
            mCallBack.callback(9);
        }
        else if (view.equals(phone))  //拨打客服电话
        {
            mCallBack.callback(11, "tel:4000-000-000");
        }
    }
}
