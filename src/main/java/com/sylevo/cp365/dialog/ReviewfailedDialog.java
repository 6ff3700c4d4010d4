/*
 * Shows a failed-review dialog with three actions: the phone row sends code 8 with a tel: URI
 * through the ICallBack, the action button sends code 0, and cancel closes the dialog without
 * calling back. Only cancel dismisses; the other two leave the dialog open.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;

public class ReviewfailedDialog extends BaseDialog implements View.OnClickListener {
    @Bind(R.id.reviewfail_cancel_btn)
    Button btnreviewcancel;
    @Bind(R.id.reviewing_phone_ll)
    LinearLayout llPhone;
    @Bind(R.id.completeinfo_reviewfail_btn)
    Button btnreviewfail;
    ICallBack mCallBack;

    public ReviewfailedDialog(Context context, ICallBack callBack) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.completeinfo_reviewfail_dialog);
        setContentView(getRootView());
        ButterKnife.bind(this);
        mCallBack = callBack;
        // The binder sets fields only, so these lines are what route the three clicks to onClick.
        btnreviewcancel.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        btnreviewfail.setOnClickListener(this);

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View view) {
        if (view.equals(llPhone))  //拨打客服电话
        {
            mCallBack.callback(8, "tel:4000-000-000");
        } else if (view.equals(btnreviewfail))
        {
            mCallBack.callback(0);
        } else if (view.equals(btnreviewcancel))  //取消
        {
            dismiss();
        }
    }
}
