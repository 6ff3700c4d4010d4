/*
 * Shows the activity_ok_authentication layout and closes itself 3 seconds later through a delayed
 * message to handler. showReviewSuccessDialog builds a ReviewSuccessDialog on first use, anchored
 * to the bottom and filling the screen, and reuses it on later calls. Message 2 dismisses it.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.dialog.ReviewSuccessDialog;

public class AuthenticationOkActivity extends BaseActivity {

    ReviewSuccessDialog reviewSuccessDialog;

    /**
     * what 1 finishes the activity. what 2 dismisses the dialog, so it needs
     * showReviewSuccessDialog to have created the dialog first.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    finish();
                    break;
                case 2:
                    reviewSuccessDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ok_authentication);

        Message message = Message.obtain();
        message.what = 1;
        handler.sendMessageDelayed(message, 3000);

    }

    public void showReviewSuccessDialog() {
        if (reviewSuccessDialog == null) {
            // The callback ignores every code. The window fills the screen both ways, has no decor
            // padding, and sits at bottom gravity.
            reviewSuccessDialog = new ReviewSuccessDialog(this, new ICallBack() {
                @Override
                public void callback(int callCode, Object... param) {

                }
            }, R.style.MyDialogStyleBottom);

            Window win = reviewSuccessDialog.getWindow();

            win.getDecorView().setPadding(0, 0, 0, 0);
            win.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(lp);
        }
        reviewSuccessDialog.show();
    }
}
