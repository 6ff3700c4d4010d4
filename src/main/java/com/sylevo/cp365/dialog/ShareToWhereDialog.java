/*
 * Shows a full-screen bottom panel with four share targets (WeChat friend, WeChat timeline, QQ and
 * Qzone) and sends the title, summary, link and icon given to the constructor to whichever target
 * is tapped. The constructor inflates the layout, then runs init to wire the click listeners and
 * queue staggered slide-up animations, initData to read the current account, and initWeiXinshare
 * to register the WeChat API, which every WeChat click depends on. Each share click starts the
 * share, plays the reverse slide-down animations and dismisses the dialog 500 ms later. Shares
 * that need an image download it on a new thread into the shared bitmap field, and the QQ picture
 * path also writes that bitmap to a JPEG file through saveBitmap.
 */
package com.sylevo.cp365.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.health_care.provider.wxapi.wxutil.Util;
import com.sylevo.o2o.health_care.provider.wxapi.wxutil.WeixinUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 分享弹出框
 */
public class ShareToWhereDialog extends BaseDialog implements View.OnClickListener {
    public static final String RECEIVER_ACTION = "com.sylevo.caibo.weixinshare.RECEIVER_ACTION";
    /**
     * Folder that saveBitmap uses when external storage is mounted; it is an absolute path and
     * does not depend on the app's own folders.
     */
    private static final String SD_PATH = "/sdcard/tzqqshare/pic/";
    /**
     * Suffix added to the app's internal files folder when external storage is not mounted.
     */
    private static final String IN_PATH = "/tzqqshare/pic/";

    /**
     * Receives -1 when the cancel button is pressed; its boolean return decides whether the dialog
     * closes.
     */
    private IRespCallBack mCallBack;

    private Button btnCancel;
    private IWXAPI api;
    //	微信分享工具类
    WeixinUtil mWXUtil;
    Context mContext;
    Activity mActivity;//分享到QQ需添加activity
    Tencent mTencent;
    BaseUiListener mListener;
    FrameLayout dialog_top_ll;
    LinearLayout wxfriendll, wxpenyll, qqll, qzll;
    TextView mdialogtip;

    //默认下图片
    private String shareIconUrl = "http://m.app-host.example/images/fx200.png";
    /**
     * When true, the WeChat and QQ clicks treat jumpUrl as an image URL and share the picture
     * itself instead of a link; it starts false and no method here sets it.
     */
    boolean sharePic = false;
    String mimgurl = "";
    /**
     * Sent as the Qzone image; it starts empty and no method here assigns it.
     */
    String mfilepath = "";
    /**
     * Public and separate from the private jumpUrl that the constructor sets; getJumpUrl makes it
     * absolute and the Qzone branch sends it as targetUrl.
     */
    public String JumpUrl = "";


    /**
     * 是否是官方的订单详情分享的
     */
    boolean isOrderDetail = true;
    /**
     * 发送到微信分享类型
     */
    private int sceneType = 0;
    /**
     * Holds the most recently decoded download, written by whichever background share thread ran
     * last, with no synchronization.
     */
    Bitmap bitmap = null;

    /**
     * Stores the callback, the Tencent client and the QQ listener, and copies the share strings;
     * an empty imgUrl keeps the default icon.
     */
    public ShareToWhereDialog(Context context, Activity activity, IRespCallBack callback, BaseUiListener listener, Tencent tencent, String shareUrl, String shareTitle, String shareContent, String imgUrl) {
        super(context, R.style.Dialog_Fullscreen);
        setRootView(R.layout.control_sharetowhere_dialog);
        setContentView(getRootView());
        mCallBack = callback;
        mContext = context;
        mActivity = activity;

        mTencent = tencent;
        mListener = listener;

        // Sets the private jumpUrl, not the public JumpUrl, so getJumpUrl and the Qzone share do
        // not see shareUrl.
        jumpUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        if (!TextUtils.isEmpty(imgUrl))
            shareIconUrl = imgUrl;

        // With this false, both QQ branches of onClick send shareTitle and shareContent rather
        // than the app name.
        this.isOrderDetail = false;

        // Stores false under the iscreatesharedialog setting each time a dialog is built.
        CaiboSetting.setBooleanAttr(mContext, "iscreatesharedialog", false);
        // init must follow setContentView so that findViewById resolves the views of the inflated
        // layout.
        init();
        initData();
        initWeiXinshare();

    }

    /**
     * Finds the panel and the four share rows and sets this dialog as the click listener for each,
     * then queues entrance animations: the panel right away, then the friend, timeline and QQ rows
     * at 100, 200 and 300 ms, so they rise one after another; the Qzone row is not animated.
     */
    private void init() {
        dialog_top_ll = (FrameLayout) findViewById(R.id.dialog_top_ll);
        btnCancel = (Button) findViewById(R.id.control_alarmdialog_cancle);
        btnCancel.setOnClickListener(this);

        wxfriendll = (LinearLayout) findViewById(R.id.wxfriend_share_tv);
        wxfriendll.setOnClickListener(this);

        wxpenyll = (LinearLayout) findViewById(R.id.wxpeny_share_tv);
        wxpenyll.setOnClickListener(this);

        qqll = (LinearLayout) findViewById(R.id.qq_share_tv);
        qqll.setOnClickListener(this);

        qzll = (LinearLayout) findViewById(R.id.qz_share_tv);
        qzll.setOnClickListener(this);

        // Posting defers the panel animation to a later turn of the message loop instead of
        // running it inside the constructor.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                downToUpAndBackAnimationAll(dialog_top_ll);
            }
        });

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                downToUpAndBackAnimation(wxfriendll);
            }
        }, 100);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                downToUpAndBackAnimation(wxpenyll);
            }
        }, 200);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                downToUpAndBackAnimation(qqll);
            }
        }, 300);
    }

    private String shareTitle = "";
    private String shareContent = "";
    private String jumpUrl = "";
    private String muserid = "";
    String mobile = "";
    private String serviceName = "";
    private String SHARE_H5_URL = "http://h5.app-host.example/page/payShare.jsp?";

    /**
     * Copies userId and userMobile from the current account, or uses empty strings when no account
     * is logged in.
     */
    private void initData() {
        if (CaiboApp.getInstance().getCurrentAccount() != null)
            muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        else
            muserid = "";

        if (CaiboApp.getInstance().getCurrentAccount() != null)
            mobile = CaiboApp.getInstance().getCurrentAccount().userMobile;
        else
            mobile = "";

        if ("http://api.app-host.example".equals("http://tapi.app-host.example")) {
            SHARE_H5_URL = "http://th5.app-host.example/page/payShare.jsp?";
        } else {
            SHARE_H5_URL = "http://h5.app-host.example/page/payShare.jsp?";
        }
    }

    /**
     * Creates and registers the WeChat API and wraps it in WeixinUtil; mWXUtil stays null until
     * this runs, and both WeChat share paths call it.
     */
    public void initWeiXinshare() {
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        mWXUtil = new WeixinUtil(mContext, api);
    }

    /**
     * Slides a row from one parent height below its place to 10% of its own height above it over
     * 400 ms; because the set does not fill after, the view jumps back to its layout position when
     * the animation ends.
     */
    public void downToUpAndBackAnimation(View mView) {
        mView.clearAnimation();
        AnimationSet as = new AnimationSet(true);
        TranslateAnimation tlaOne = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_SELF, -0.1f);
        tlaOne.setDuration(400);
        as.addAnimation(tlaOne);
        // The view is made visible before the animation starts so that the movement is drawn.
        mView.setVisibility(View.VISIBLE);
        mView.startAnimation(as);
    }

    /**
     * Slides the panel up by one of its own heights into its layout position over 400 ms.
     */
    public void downToUpAndBackAnimationAll(View mView) {
        mView.clearAnimation();
        AnimationSet as = new AnimationSet(true);
        TranslateAnimation tlaOne = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        tlaOne.setDuration(400);
        as.addAnimation(tlaOne);
        mView.setVisibility(View.VISIBLE);
        mView.startAnimation(as);
    }

    /**
     * Reverse of the entrance: slides the view down by its own height over the given time in
     * milliseconds and marks it GONE.
     */
    public void UptoDownAnimationAll(View mView, long times) {
        mView.clearAnimation();
        AnimationSet as = new AnimationSet(true);
        TranslateAnimation tlaOne = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        tlaOne.setDuration(times);
        as.addAnimation(tlaOne);
        mView.setVisibility(View.GONE);
        mView.startAnimation(as);
    }

    /**
     * Exit timing: the QQ, timeline and friend rows slide out over 130, 180 and 240 ms, and the
     * panel starts at 240 ms with a 200 ms slide that ends at 440 ms, before the 500 ms dismiss
     * that onClick schedules.
     */
    public void upToDownAnimation() {
        UptoDownAnimationAll(qqll, 130);
        UptoDownAnimationAll(wxpenyll, 180);
        UptoDownAnimationAll(wxfriendll, 240);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                UptoDownAnimationAll(dialog_top_ll, 200);
            }
        }, 240);
    }

    /**
     * Matches the clicked view against the stored fields; every share branch also plays
     * upToDownAnimation and then dismisses after 500 ms, which leaves the 440 ms exit animation
     * time to finish.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(btnCancel)) {
            // Cancel closes the dialog only when the callback returns true; otherwise nothing
            // changes.
            if (mCallBack.callback(-1)) {
                upToDownAnimation();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
            }
        } else if (v.equals(wxfriendll)) {//点击微信好友分享,微信好友Session对应微信好友，WXSceneTimeline,对应微信朋友圈               

            sharWxNew(0);

            upToDownAnimation();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 500);
        } else if (v.equals(wxpenyll)) {//点击微信朋友圈分享,微信好友Session对应微信好友，WXSceneTimeline,对应微信朋友圈

            sharWxNew(1);
            upToDownAnimation();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 500);
        } else if (v.equals(qqll)) {

            // With sharePic set, jumpUrl is downloaded and shared as a local image; otherwise a
            // link share with req_type 1 is built from the title, summary, target URL and icon
            // URL.
            Bundle params = new Bundle();
            if (sharePic) {
                startShareQqPic();
            } else {
                params.putInt("req_type", 1);
                // isOrderDetail is false after construction, so this branch sends the caller's
                // title and content; the other branch uses the app name as the title and
                // shareTitle as the summary.
                if (!isOrderDetail) {
                    params.putString("title", shareTitle);
                    params.putString("summary", shareContent);
                } else {
                    params.putString("title", mContext.getString(R.string.app_name));
                    params.putString("summary", shareTitle);
                }
                params.putString("targetUrl", jumpUrl);
                params.putString("imageUrl", shareIconUrl);
                params.putString("appName", mContext.getString(R.string.app_name));
                // The SDK reports the share result to mListener.
                mTencent.shareToQQ(mActivity, params, mListener);
            }
            upToDownAnimation();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 500);
        } else if (v.equals(qzll)) {
            Bundle params = new Bundle();
            if (!sharePic) {
                params.putInt("req_type", 1);
                if (!isOrderDetail) {
                    params.putString("title", shareTitle);
                    params.putString("summary", shareContent);
                } else {
                    params.putString("title", mContext.getString(R.string.app_name));
                }
                // Takes the link from getJumpUrl, which reads the public JumpUrl, rather than from
                // the constructor's jumpUrl.
                params.putString("targetUrl", getJumpUrl());
                ArrayList<String> imageUrls = new ArrayList<String>();
                imageUrls.add(mfilepath);
                params.putString("imageUrl", mfilepath);
                // The app name here is the string resource followed directly by the QQ app id
                // text.
                params.putString("appName", mContext.getString(R.string.app_name) + "YOUR_QQ_APP_ID");
            }
            mTencent.shareToQQ(mActivity, params, mListener);
            upToDownAnimation();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 500);
        }
    }

    /**
     * @param wxscene 0为朋友，1 为朋友圈
     */
    void sharWxNew(final int wxscene) {

        // When WeixinUtil.checkExists reports that WeChat is missing, only a toast is shown and
        // nothing is shared.
        if (WeixinUtil.checkExists(mContext)) {
            if (sharePic) {
                // sceneType carries the scene into startShareWxPic, which reads the field later on
                // its own thread.
                sceneType = wxscene;
                startShareWxPic();
            } else {
                // The icon is fetched on a new thread because Android forbids network I/O on the
                // main thread; an IOException is only printed, so the share silently does not
                // happen.
                new Thread() {
                    public void run() {

                        try {
                            URL url = new URL(shareIconUrl);
                            // Both streams use 1024-byte buffers; copy drains the whole response
                            // into memory before it is decoded.
                            InputStream in = new BufferedInputStream(url.openStream(), 1024);
                            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                            BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
                            try {
                                copy(in, out);
                            } finally {
                                // The input is closed even when copying throws, and the exception
                                // still reaches the catch below.
                                in.close();
                            }
                            // Flushing moves the bytes still held in the buffered stream into
                            // dataStream before toByteArray; without it up to the last 1024 bytes
                            // could be missing.
                            out.flush();
                            final byte[] data = dataStream.toByteArray();
                            // decodeByteArray returns null when the bytes are not a decodable
                            // image.
                            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            WXImageObject imgObj = new WXImageObject(bitmap);
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 60, 60, true);
                            // Shares a web page with the downloaded bitmap; an empty title falls
                            // back to the app name, and wxscene 0 or 1 selects friend or timeline.
                            mWXUtil.shareWeb(bitmap, TextUtils.isEmpty(shareTitle) ? mContext.getString(R.string.app_name) : shareTitle, shareContent, jumpUrl, wxscene);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        } else {
            Toast.makeText(mContext, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads jumpUrl itself as an image, wraps it in a WXImageObject with a thumbnail encoded
     * by Util.bmpToByteArray, and hands the message to mWXUtil for the scene in sceneType.
     */
    private void startShareWxPic() {

        new Thread() {
            public void run() {

                try {
                    URL url = new URL(jumpUrl);
                    InputStream in = new BufferedInputStream(url.openStream(), 1024);
                    final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                    BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
                    try {
                        copy(in, out);
                    } finally {
                        in.close();
                    }
                    out.flush();
                    final byte[] data = dataStream.toByteArray();
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                    WXImageObject imgObj = new WXImageObject(bitmap);

                    // The thumbnail is scaled to a fixed 60x60 whatever the source proportions, so
                    // a 600x300 image is squeezed to a square.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 60, 60, true);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                    mWXUtil.sharePic(msg, sceneType);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Same download as startShareWxPic, then saves the bitmap through saveBitmap and shares that
     * file by its local path with req_type 5.
     */
    private void startShareQqPic() {

        new Thread() {
            public void run() {

                try {
                    URL url = new URL(jumpUrl);
                    InputStream in = new BufferedInputStream(url.openStream(), 1024);
                    final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                    BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
                    try {
                        copy(in, out);
                    } finally {
                        in.close();
                    }
                    out.flush();
                    final byte[] data = dataStream.toByteArray();
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                    // saveBitmap returns null when writing fails, and that null is passed on as
                    // imageLocalUrl.
                    String imgPath = saveBitmap(mContext, bitmap);
                    Bundle params = new Bundle();
                    params.putInt("req_type", 5);
                    params.putString("imageLocalUrl", imgPath);
                    params.putString("appName", mContext.getString(R.string.app_name));
                    // shareToQQ is called here from the background thread, not from the main
                    // thread.
                    mTencent.shareToQQ(mActivity, params, mListener);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * 存储bitmap为图片并返回文件路径
     */
    public static String saveBitmap(Context mContext, Bitmap mBitmap) {
        // Picks SD_PATH when external storage is mounted, otherwise the app's files folder plus
        // IN_PATH, and names the file with a random UUID plus .jpg, giving for example a path
        // ending in /tzqqshare/pic/ followed by the UUID and .jpg.
        String savePath;
        File filePic;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = SD_PATH;
        } else {
            savePath = mContext.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }
        try {
            filePic = new File(savePath + generateFileName() + ".jpg");
            if (!filePic.exists()) {
                // mkdirs creates any missing parent folders; its result is not checked, so a
                // failure shows up as an IOException from createNewFile or the stream.
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);
            // Quality 100 is the maximum JPEG quality.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Returns null on any IOException above, otherwise the absolute path of the written file.
        return filePic.getAbsolutePath();
    }

    /**
     * Reads 1024-byte chunks until read returns -1 at end of stream, writing exactly the number of
     * bytes read each time.
     */
    private static void copy(InputStream in, OutputStream out)
            throws IOException {
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    /**
     * A random UUID gives each saved image its own file name, so a new call does not overwrite an
     * earlier image.
     */
    private static String generateFileName() {
        return UUID.randomUUID().toString();
    }

    /**
     * Prefixes the file host when StringUtil.checkNull returns false and JumpUrl does not start
     * with "http", and writes the result back, so later calls find it absolute and don't prefix
     * again; "a/b.png" becomes the file host followed by "a/b.png", while https links are left as
     * they are.
     */
    public String getJumpUrl() {
        if (!StringUtil.checkNull(JumpUrl) && !JumpUrl.startsWith("http")) {
            JumpUrl = "http://file.files-host.example/" + JumpUrl;
        }
        return JumpUrl;
    }
}
