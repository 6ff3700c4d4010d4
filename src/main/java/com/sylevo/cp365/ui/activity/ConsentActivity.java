/*
 * Shows a consent form fetched by type and collects a signature from SignNameActivity. It then
 * screenshots the agreement area, uploads the image and saves its URL against the order. Control
 * runs from onCreate into initData, then goSign, then onActivityResult with code 1001, which shows
 * the signature and reveals the confirm control. goUploadPic follows and hands the upload's URL to
 * updateConsentPicFile. The progress dialog opened in goUploadPic is closed by the upload's error
 * callback or by either callback of the save step.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ConsentData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import rx.functions.Action1;

public class ConsentActivity extends BaseActivity {

    @Bind(R.id.consent_title)
    TextView consent_title;

    @Bind(R.id.consent_content)
    TextView consent_content;

    @Bind(R.id.consent_tips)
    TextView consent_tips;

    @Bind(R.id.consent_user_sign)
    TextView consent_user_sign;


    @Bind(R.id.ll_consent_sign_sure)
    LinearLayout ll_consent_sign_sure;

    @Bind(R.id.consent_sign_sure)
    TextView consent_sign_sure;


    @Bind(R.id.ll_consent_agreement)
    LinearLayout consentAgreement;

    @Bind(R.id.iv_consent_user_sign)
    ImageView signPic;

    /**
     * Taken from the "orderid" extra and null if that extra is missing. Only updateConsentPicFile
     * uses it.
     */
    String orderid = "";

    /**
     * Request code 1001 is the one onActivityResult matches to receive the signature file path.
     */
    @OnClick(R.id.consent_user_sign)
    void goSign(){
        Intent intent = new Intent(ConsentActivity.this, SignNameActivity.class);
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.consent_sign_sure)
    void goUploadPic(){
        showDialog("正在上传，请稍后...");
        //将协议区域截图保存为图片
        int height = consentAgreement.getHeight();
        // The agreement layout's laid-out height is used, so the whole area is captured as one
        // image file.
        String agreementFile = ScreenShot.shot(this,consentAgreement,height);
        bindObservable(mAppClient.uploadPicNewWidth(agreementFile, UpLoadServiceEnmu.UPLOADCONSENTPIC.getName(), UpLoadServiceEnmu.UPLOADCONSENTPIC.getId()), new Action1<UploadPicData>() {
            @Override
            public void call(UploadPicData uploadPicData) {
                // The upload result's code is not checked. Its URL goes straight to the save step,
                // and the dialog stays open until that step finishes.
                updateConsentPicFile(uploadPicData.getUrl());
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);
        // zType selects which consent text initData loads. title prefixes the action bar title.
        String zType = this.getIntent().getStringExtra("zType");
        String title = this.getIntent().getStringExtra("title");
        orderid = this.getIntent().getStringExtra("orderid");
        // For a title of "A", the bar shows "A知情同意书". A missing extra gives "null知情同意书".
        this.getSupportActionBar().setTitle(title + "知情同意书");
        initData(zType);
    }

    /**
     * Fills the head, body and foot texts only for code "0000". Any other code leaves them
     * unchanged and shows no message.
     */
    public void initData(String zType){

        bindObservable(mAppClient.getConsentInfo(zType), new Action1<ConsentData>() {
            @Override
            public void call(ConsentData consentData) {
                if(consentData.getCode().equals("0000")){
                    consent_title.setText(consentData.getData().getHead());
                    consent_content.setText(consentData.getData().getBody());
                    consent_tips.setText(consentData.getData().getFoot());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });

    }

    public void updateConsentPicFile(String zqtysUrl){
        bindObservable(mAppClient.saveZqtys(orderid, zqtysUrl), new Action1<BaseData>() {
            @Override
            public void call(BaseData o) {
                // The dialog closes whatever the code is. A non-"0000" code leaves the screen open
                // with no message.
                closeDialog();
                if(o.getCode().equals("0000")){
                    showToast("上传成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // A failed save shows a generic failure toast after ErrorAction's own handling.
                showToast("上传失败");
                closeDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // The signature is handled only when the result is RESULT_OK and carries a
                // "filepath" extra.
                if (resultCode == RESULT_OK && data.getStringExtra("filepath") != null) {
                    String filepath = data.getStringExtra("filepath");
                    Bitmap bm = BitmapFactory.decodeFile(filepath);
                    // The decoded bitmap is rotated by the degree ImageUtils reads from the file,
                    // so the signature shows upright.
                    int degree = ImageUtils.getBitmapDegree(filepath);
                    Bitmap bitmap = ImageUtils.rotateBitmapByDegree(bm, degree);
                    // The sign prompt is replaced by the signature image, and the confirm area
                    // appears so goUploadPic can be triggered.
                    consent_user_sign.setVisibility(View.GONE);
                    signPic.setVisibility(View.VISIBLE);
                    signPic.setImageBitmap(bitmap);
                    ll_consent_sign_sure.setVisibility(View.VISIBLE);

                }
                break;
            default:
                break;
        }
    }
}
