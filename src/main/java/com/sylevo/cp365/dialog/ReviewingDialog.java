/*
 * Shows an under-review dialog whose phone row reports code 8 with a tel: URI and then closes, and
 * whose confirm button reports code 0 while leaving the dialog open.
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

public class ReviewingDialog extends BaseDialog implements View.OnClickListener {
    @Bind(R.id.completeinfo_dialog_ensure_btn)
    Button btnensure;
    @Bind(R.id.reviewing_phone_ll)
    LinearLayout llPhone;
    ICallBack mCallBack;

    public ReviewingDialog(Context context, ICallBack callBack) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.completeinfo_review_dialog);
        setContentView(getRootView());
        ButterKnife.bind(this);
        mCallBack = callBack;
        // Listeners are set here because the binder only assigns fields.
        llPhone.setOnClickListener(this);
        btnensure.setOnClickListener(this);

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
            // Dismiss comes after the callback, so the callback runs while the dialog is still
            // showing.
            dismiss();
        } else if (view.equals(btnensure))   //确定
        {
            mCallBack.callback(0);
        }
    }
}
