/*
 * Lets the user draw a signature and returns it to the caller as a file path. Cancel clears the
 * SignatureView. Confirm asks for approval in a dialog, then hides the button row and captures the
 * signature view through ScreenShot.shot. It puts the returned path under the filepath extra with
 * RESULT_OK and finishes. The caller must start this activity for a result to receive the path.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.SignatureView;
import com.sylevo.cp365.util.ScreenShot;

public class SignNameActivity extends BaseActivity {

    @Bind(R.id.consent_user_sign)
    SignatureView consent_user_sign;

    @Bind(R.id.ll_consent_sign_sure)
    LinearLayout ll_consent_sign_sure;

    @Bind(R.id.consent_sign_cancle)
    TextView consent_sign_cancle;

    @Bind(R.id.consent_sign_sure)
    TextView consent_sign_sure;

    /**
     * Empty until the confirm dialog is accepted, then holds the path that ScreenShot.shot
     * returned.
     */
    String agreementFile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_name);
        getSupportActionBar().setTitle("签字页面");
    }

    @OnClick(R.id.consent_sign_cancle)
    void goCancle() {
        consent_user_sign.clear();
    }

    @OnClick(R.id.consent_sign_sure)
    void makeSure() {
        new AlertDialog.Builder(SignNameActivity.this)
                .setTitle("重要提醒")
                .setMessage("确定保存电子签名吗？保存后不可修改！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {

                        // The button row is hidden before the capture runs.
                        ll_consent_sign_sure.setVisibility(View.GONE);

                        // The signature view's own height is passed as the capture height.
                        int bottomRoomHeight = consent_user_sign.getHeight();
                        agreementFile = ScreenShot.shot(SignNameActivity.this, consent_user_sign,bottomRoomHeight);
                        Intent intent=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putString("filepath",agreementFile);
                        intent.putExtras(bundle);
                        // The result must be set before finish so that the caller receives it.
                        setResult(RESULT_OK,intent);

                        SignNameActivity.this.finish();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                }).show();
    }


    @Override
    public void onBackPressed() {
        // Leaving with back sets no result here, so the caller gets RESULT_CANCELED with no path.
        super.onBackPressed();
    }
}
