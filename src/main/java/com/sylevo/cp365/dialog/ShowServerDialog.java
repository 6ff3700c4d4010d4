/*
 * Offers customer-service choices: online service sends 100 to the callback, phone service opens a
 * dial prompt, and cancel only closes the dialog; each of the three choices dismisses it.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.Util;

public class ShowServerDialog extends BaseDialog implements View.OnClickListener {
    private IRespCallBack mCallBack;

    /**
     * Only this constructor inflates the layout and wires the listeners; the theme constructor
     * leaves the dialog without content and mCallBack null.
     */
    public ShowServerDialog(Context context, IRespCallBack callback) {
        super(context);

        setRootView(R.layout.servedialog_layout);
        setContentView(getRootView());
        mCallBack = callback;

        LinearLayout ll_servebtn = (LinearLayout) findViewById(R.id.ll_servebtn);
        TextView online_serve = (TextView) findViewById(R.id.online_serve);
        TextView phone_serve = (TextView) findViewById(R.id.phone_serve);
        TextView servedialog_cancle_btn = (TextView) findViewById(R.id.servedialog_cancle_btn);

        // Both the button group and the cancel button get the rounded corner_view background.
        ll_servebtn.setBackgroundResource(R.drawable.corner_view);
        servedialog_cancle_btn.setBackgroundResource(R.drawable.corner_view);

        online_serve.setOnClickListener(this);
        phone_serve.setOnClickListener(this);
        servedialog_cancle_btn.setOnClickListener(this);

    }

    public ShowServerDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.online_serve:
                mCallBack.callback(100);
                dismiss();
                break;
            case R.id.phone_serve:

                // Default number, replaced by the stored registerMoble setting when the logged-in
                // account's userPartId is "003".
                String mobile = "4000-000-000";
                if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userPartId.equals("003"))
                    mobile = CaiboSetting.getStringAttr(mContext, "registerMoble");

                // The dial dialog gets the number and a cancel label, and this dialog dismisses
                // right after showing it.
                Util.showDailDialog(getContext(), "是否拨打客服电话？", new String[]{mobile, "取消"});
                dismiss();
                break;
            case R.id.servedialog_cancle_btn:
                dismiss();
                break;
            default:
                break;
        }
    }
}
