/*
 * Picks, previews and submits one voucher picture in two network steps. showPhotoDialog offers the
 * camera or the album, and onClick launches the chosen one. onActivityResult turns the result into
 * a local path, stores it in filePath and shows it in the preview. uploadPingZheng sends that
 * file, and savePingZheng attaches the returned URL to orderId only when the reply carries one.
 * The progress dialog spans both calls, and each exit path closes it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caipiaodata.OrderConfirmPic;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.climimg.UniversalImageLoadTool;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;

import rx.functions.Action1;

/**
 * Uploads the voucher picture of an escort order ("orderId" extra): the picture comes from the
 * camera or the album, is uploaded, and its address is saved on the order. The order detail that
 * started this screen reloads in onResume.
 */
public class TzUploadPingZhengActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.upload_pingzheng_iv)
    ImageView pingzhengIv;

    /**
     * Request codes that onActivityResult uses to tell a camera capture from an album pick.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    private static final int REQEST_CODE_ALBUM = 101;

    String orderId;
    /**
     * Local file of the chosen picture; empty until one is chosen.
     */
    String filePath = "";
    /**
     * A new dialog is built on each tap of the preview, and onClick dismisses the current one.
     */
    AlertDialog photoDialog;
    private TextView mTakePicButton, mGalleryButton, photodialog_cancle_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tz_upload_ping_zheng);
        getSupportActionBar().setTitle("上传凭证");
        orderId = getIntent().getStringExtra("orderId");
    }

    /**
     * The photo dialog with camera, album and cancel, as the order details show it.
     */
    @OnClick(R.id.upload_pingzheng_iv)
    void showPhotoDialog() {
        // The dialog is shown first, and its window content is then replaced with the custom
        // layout. The three buttons found below therefore come from that layout, and the width and
        // height are wrapped to it.
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams attr = photoDialog.getWindow().getAttributes();
        attr.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(attr);
        // Touching outside does not close the dialog; only a button press closes it, through
        // onClick.
        photoDialog.setCanceledOnTouchOutside(false);
        mTakePicButton = (TextView) photoDialog.findViewById(R.id.takephoto);
        mGalleryButton = (TextView) photoDialog.findViewById(R.id.gallery);
        photodialog_cancle_btn = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);
        mGalleryButton.setOnClickListener(this);
        mTakePicButton.setOnClickListener(this);
        photodialog_cancle_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every button press ends by dismissing the dialog. Cancel matches neither branch, so it
        // only dismisses.
        if (v.equals(mGalleryButton)) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQEST_CODE_ALBUM);
        } else if (v.equals(mTakePicButton)) {
            startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
        }
        photoDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (requestCode == REQEST_CODE_CAMERA) {
            // For the camera the path comes from CameraUtil rather than from data; the existence
            // check below decides whether a file was actually written.
            path = CameraUtil.getRealFilePath();
        } else if (requestCode == REQEST_CODE_ALBUM && data != null && data.getData() != null) {
            path = albumPath(data.getData());
        }
        // filePath changes only for a non-empty path that exists, so a cancelled or failed pick
        // keeps the previous picture and preview.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            filePath = path;
            UniversalImageLoadTool.disPlay("file://" + path, pingzhengIv, R.drawable.ic_default_for_list1);
        }
    }

    /**
     * File path of a picture picked from the album, read from the media store; null when not found.
     */
    private String albumPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            showToast("图片未找到");
            return null;
        }
        // Only the first row is read, and an empty cursor yields null, which the caller treats as
        // no picture. The cursor is closed on both paths.
        String path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) : null;
        cursor.close();
        return path;
    }

    /**
     * Uploads the picture, then saves its address on the order; finishes once the order has it.
     */
    @OnClick(R.id.upload_pingzheng_btn)
    void uploadPingZheng() {
        // Stops before any dialog or request is started when no picture has been chosen.
        if (TextUtils.isEmpty(filePath)) {
            showToast("请先选择凭证图片");
            return;
        }
        showDialog("正在上传，请稍后...");
        bindObservable(mAppClient.uploadPicNew(filePath, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getName(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadPicData) {
                        // A reply without a URL counts as a failed upload; the toast shows the
                        // server message if there is one, or a fixed failure text otherwise.
                        if (TextUtils.isEmpty(uploadPicData.getUrl())) {
                            closeDialog();
                            showToast(TextUtils.isEmpty(uploadPicData.getMessage()) ? "上传失败" : uploadPicData.getMessage());
                        } else {
                            // The progress dialog stays open at this point; savePingZheng's
                            // handlers close it.
                            savePingZheng(uploadPicData.getUrl());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    private void savePingZheng(String imageUrl) {
        bindObservable(mAppClient.getUpdateOrderConfirmPic(orderId, imageUrl), new Action1<OrderConfirmPic>() {
            @Override
            public void call(OrderConfirmPic orderConfirmPic) {
                closeDialog();
                // The screen finishes only on "0000". Any other code leaves it open with the
                // server message, so the user can upload again.
                if ("0000".equals(orderConfirmPic.getCode())) {
                    showToast("上传成功");
                    finish();
                } else {
                    showToast(orderConfirmPic.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }
}
