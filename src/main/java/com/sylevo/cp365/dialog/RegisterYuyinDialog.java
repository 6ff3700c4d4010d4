package com.sylevo.cp365.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.sylevo.cp365.R;

/**
 * Tells the user that the voice verification code is on its way by phone call.
 */
public class RegisterYuyinDialog extends BaseDialog {

    public RegisterYuyinDialog(Context context) {
        super(context);
        setRootView(R.layout.dialog_register_yuyin);
        setContentView(getRootView());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.register_yuyin_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
