package com.sylevo.cp365.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

/**
 * Dial guide shown before the first call of an order. "去拨打" reports code 0, the caller then
 * dials and closes the guide; "取消" closes it.
 */
public class CallGuideDialog extends BaseDialog {

    public CallGuideDialog(Context context, final IRespCallBack callBack) {
        super(context);
        setRootView(R.layout.dialog_call_guide);
        setContentView(getRootView());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.call_guide_dial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.callback(0);
            }
        });
        findViewById(R.id.call_guide_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
