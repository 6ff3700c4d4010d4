/*
 * Lets the user upload up to four proof images, each taken with the camera or picked from the
 * gallery, and returns the uploaded URLs to the caller. Tapping an image slot opens a
 * SelectEmployedPicDialog whose type depends on the role code in userpartid, and records the slot
 * in curIndex. The dialog's callback starts the camera or the picker, and onActivityResult passes
 * the resulting file path to upLoadPic. A successful upload shows the local image in iv[curIndex]
 * and stores the server URL and local path under that index in urlMap, which back returns as JSON
 * in a RESULT_OK result.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.SelectEmployedPicDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CommonContract;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class SelectZhichengPicActivity extends BaseActivity implements Serializable{

    Context mContext = this;
    SelectEmployedPicDialog selectEmployedPicDialog;

    @Bind(R.id.top_tv)
    TextView tv_top_tips;

    @Bind(R.id.zhiyezhao_iv)
    ImageView iv_zhiyezhao;
    /**
     * Slot 0: codes 001 and 002 open the dialog with type zhiyezheng, and any other or empty code
     * with type zigezheng. curIndex is set right after show but before the user can choose, so the
     * later upload is still filed under this slot.
     */
    @OnClick(R.id.zhiyezhao_iv)
    public void selectZhiyezhao() {

        if(!TextUtils.isEmpty(userpartid) && (userpartid.equals("001") || userpartid.equals("002"))) {
            jumpSelectPicDialog("zhiyezheng");
            curIndex = 0;
        }else{
            jumpSelectPicDialog("zigezheng");
            curIndex = 0;
        }
    }

    @Bind(R.id.zigezheng_iv)
    ImageView iv_zigezheng;
    /**
     * Slot 1 opens the dialog with type zigezheng for every role code.
     */
    @OnClick(R.id.zigezheng_iv)
    public void selectZigezheng() {

        if(!TextUtils.isEmpty(userpartid) && userpartid.equals("001")) {
            jumpSelectPicDialog("zigezheng");
            curIndex = 1;
        }else if(!TextUtils.isEmpty(userpartid) && userpartid.equals("002")){
            jumpSelectPicDialog("zigezheng");
            curIndex = 1;
        }else{
            jumpSelectPicDialog("zigezheng");
            curIndex = 1;
        }
    }

    @Bind(R.id.yiyuanpinshu_iv)
    ImageView iv_yiyuanpinshu;
    /**
     * Slot 2: code 002 uses type peixunzhengshu, and any other code uses yiyuanpinshu.
     */
    @OnClick(R.id.yiyuanpinshu_iv)
    public void selectYiyuanpinshu() {

        if(!TextUtils.isEmpty(userpartid) && userpartid.equals("002")) {
            jumpSelectPicDialog("peixunzhengshu");
            curIndex = 2;
        }else{
            jumpSelectPicDialog("yiyuanpinshu");
            curIndex = 2;
        }
    }

    @Bind(R.id.gongpai_iv)
    ImageView iv_gongpai;
    /**
     * Slot 3 always uses type gongpai; initData hides this slot for codes other than 001 and 002.
     */
    @OnClick(R.id.gongpai_iv)
    public void selectGongpai() {
        jumpSelectPicDialog("gongpai");
        curIndex = 3;
    }

    /**
     * Request codes that let onActivityResult tell a camera capture from a gallery pick.
     */
    private static final int REQEST_CODE_CAMERA = 100;
    static final int REQEST_CODE_ALBUM = 101;

    ArrayList<String> filePaths = new ArrayList<>();
    ArrayList<Bitmap> bitmals = new ArrayList<>();

    private String[] filepaths = new String[4];
    private Bitmap[] bitmaps = new Bitmap[4];
    /**
     * Maps slot index 0 to 3 to its image view; upLoadPic shows a finished upload in iv[curIndex].
     */
    private ImageView[] iv = new ImageView[4];
    /**
     * Keeps the camera file name between starting the capture and onActivityResult, which rebuilds
     * the path from it; starting another capture first overwrites it.
     */
    private String fileName1 = "";
    /**
     * Slot of the last tapped image. upLoadPic reads it when the upload finishes, not when it
     * starts, so the value at that moment decides which slot gets the result.
     */
    private int curIndex = 0;
    private String userpartid = "";

    /**
     * Maps a slot index to a two-item list, the server URL followed by the local path; a new
     * upload to the same slot replaces the entry, and a failed upload adds nothing.
     */
    private Map<Integer, List<String>> urlMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_zhicheng_pic);
        // initData uses the bound view fields, so it has to run after the layout is set.
        initData();
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Returns urlMap even when it is empty. Gson writes the Integer keys as JSON strings, so one
     * upload to slot 1 yields {"1":[url,path]}.
     */
    private void back() {
        Gson gson = new Gson();
        final String json = gson.toJson(urlMap);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("urlMap",json);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        System.gc();
    }
    private void initData() {

        // Filled after the views are bound, so iv[curIndex] resolves to the tapped slot's view.
        iv[0] = iv_zhiyezhao;
        iv[1] = iv_zigezheng;
        iv[2] = iv_yiyuanpinshu;
        iv[3] = iv_gongpai;
        // A roolCode extra takes precedence over the current account's userPartId.
        if (getIntent().hasExtra("roolCode")) {
            userpartid = getIntent().getStringExtra("roolCode");
        } else {
            userpartid = CaiboApp.getInstance().getCurrentAccount().userPartId;
        }
        // Each branch sets the slot images, the top tip text and slot visibility; the else branch
        // hides slots 2 and 3, leaving two slots to fill.
        if (!TextUtils.isEmpty(userpartid) && userpartid.equals("001")) {// 医生
            iv_zhiyezhao.setImageResource(R.drawable.img_employed_zhiyezhao);
            iv_zigezheng.setImageResource(R.drawable.img_employed_zigezheng);
            tv_top_tips.setText("选择至少两份材料上传，证明您的职业身份");
            iv_gongpai.setVisibility(View.VISIBLE);
            iv_yiyuanpinshu.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(userpartid) && userpartid.equals("002")) {// 护士
            iv_zhiyezhao.setImageResource(R.drawable.img_employed_zhiyezhao);
            iv_zigezheng.setImageResource(R.drawable.nurse_zhigezheng);
            iv_yiyuanpinshu.setImageResource(R.drawable.nurse_peixunzhengshu);
            tv_top_tips.setText("下列材料务必上传完整，且真实有效（为您保密）");
            iv_gongpai.setVisibility(View.VISIBLE);
        } else {// 其它
            iv_zhiyezhao.setImageResource(R.drawable.img_employed_first_zigezheng);
            iv_zigezheng.setImageResource(R.drawable.img_employed_second_zigezheng);
            tv_top_tips.setText("选择至少一份材料上传，证明您的职业身份");
            iv_gongpai.setVisibility(View.GONE);
            iv_yiyuanpinshu.setVisibility(View.GONE);
        }
    }

    private void jumpSelectPicDialog(String type) {

        // A new dialog is built on every tap and kept in selectEmployedPicDialog so the callback
        // can dismiss it.
        selectEmployedPicDialog = new SelectEmployedPicDialog(mContext, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                // 0: camera, 1: album, 2: cancel
                if (callCode == 0) {
                    // A timestamped name gives each capture its own file. The two literals are the
                    // values of MediaStore.ACTION_IMAGE_CAPTURE and MediaStore.EXTRA_OUTPUT, so
                    // the camera writes to f, whose parent directory is created first if the file
                    // does not exist yet.
                    fileName1 = System.currentTimeMillis() + "_yihu.jpg";
                    File f = new File(CommonContract.KEY_FILEPATH, fileName1);
                    if (!f.exists()) {
                        f.getParentFile().mkdirs();
                    }
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra("output", Uri.fromFile(f));
                    intent.putExtra("android.intent.extra.videoQuality", 0);
                    startActivityForResult(intent, REQEST_CODE_CAMERA);
                    selectEmployedPicDialog.dismiss();

                } else if (callCode == 1) {

                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQEST_CODE_ALBUM);
                    selectEmployedPicDialog.dismiss();

                } else if (callCode == 2) {
                    selectEmployedPicDialog.dismiss();
                }
                // Any callCode other than 0, 1 or 2 leaves the dialog open.
                return true;
            }
        }, type);
        selectEmployedPicDialog.show();
        // Stretches the shown dialog to the full width of the default display.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = selectEmployedPicDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        selectEmployedPicDialog.getWindow().setAttributes(lp);
    }

    public void updateImg() {

        switch (filePaths.size()) {
            case 1:
                iv_zhiyezhao.setImageBitmap(bitmals.get(0));
                break;
            case 2:
                iv_zhiyezhao.setImageBitmap(bitmals.get(0));
                iv_zigezheng.setImageBitmap(bitmals.get(1));
                break;
            case 3:
                iv_zhiyezhao.setImageBitmap(bitmals.get(0));
                iv_zhiyezhao.setImageBitmap(bitmals.get(1));
                iv_zhiyezhao.setImageBitmap(bitmals.get(2));
                break;
        }
    }

    /**
     * Shows a loading dialog and uploads the file under the UPLOADZIZHIZHENGMING service name and
     * id; closeDialog is called on both the success path and the error path.
     */
    private void upLoadPic(final String imgPath) {

        showDialog("加载中...");
        bindObservable(mAppClient.uploadPicNew(imgPath, UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getName(), UpLoadServiceEnmu.UPLOADZIZHIZHENGMING.getId()), new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData data) {
                        if (TextUtils.equals("0000", data.getCode())) {
                            // Shows the local file rather than the server URL;
                            // skipMemoryCache(true) bypasses Glide's memory cache, and
                            // thumbnail(0.1f) shows a tenth-size preview first.
                            Glide.with(SelectZhichengPicActivity.this).load("file://" + imgPath).priority(Priority.HIGH).thumbnail(0.1f).skipMemoryCache(true).into(iv[curIndex]);
                            ArrayList<String> tempList = new ArrayList<>();
                            tempList.add(data.getUrl());
                            tempList.add(imgPath);
                            urlMap.put(curIndex, tempList);
                        } else {
                            // On a code other than "0000", the slot keeps its previous image and
                            // urlMap entry.
                            showToast("" + data.getMessage());
                        }
                        closeDialog();
                    }
                },
                new ErrorAction(mContext) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches ignore any result other than RESULT_OK, so a cancelled capture or pick
        // uploads nothing.
        if (requestCode == REQEST_CODE_CAMERA) {
            if (resultCode == RESULT_OK
                    && Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // Rebuilds the path from fileName1 to match the file handed to the camera; nothing
                // is uploaded unless external storage is mounted.
                upLoadPic(CommonContract.KEY_FILEPATH + "/" + fileName1);
            }
        } else if (requestCode == REQEST_CODE_ALBUM) {
            if (resultCode == RESULT_OK) {
                String imgpath = "";
                Uri uri = data.getData();
                // Resolves the picked content uri to a file path through the DATA column. If the
                // cursor is null, empty or lacks that column, imgpath stays "" and nothing is
                // uploaded.
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (dataIndex >= 0 && cursor.moveToFirst()) {
                        imgpath = cursor.getString(dataIndex);
                    }
                    cursor.close();
                }
                if (!TextUtils.isEmpty(imgpath)) {
                    upLoadPic(imgpath);
                }
            }
        }
    }
}
