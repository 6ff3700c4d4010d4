/*
 * Dialog with two buttons wired in the constructor. Both buttons close it, and one then opens
 * TzNursePaibanActivity using the context the dialog was created with.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.TzNursePaibanActivity;

/**
 * Reminds a nurse who has no work schedule to set one: "去排班" opens the schedule screen,
 * "以后再说" only closes the reminder.
 */
public class IsHaveArrangeWorkDialog extends BaseDialog {

    public IsHaveArrangeWorkDialog(final Context context) {
        super(context);
        setRootView(R.layout.dialog_is_have_arrange_work);
        setContentView(getRootView());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.arrange_work_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before starting the activity, so the dialog is not left showing when
                // the user comes back.
                dismiss();
                // Uses the constructor's context, kept final for this listener, rather than the
                // dialog's own getContext().
                context.startActivity(new Intent(context, TzNursePaibanActivity.class));
            }
        });
        findViewById(R.id.arrange_work_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
