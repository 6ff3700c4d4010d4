/*
 * Shows the user's promotion QR code with their avatar, name and recommendation count, and shares
 * it through WeChat, QQ and Qzone. onCreate first calls doGetQrCode, which builds the image,
 * share-image and landing URLs from the current account and loads the image. It then reads the
 * profile extras from the Intent and sets up the WeChat API, a share receiver and the Tencent
 * instance. WeChat sharing captures the QR image on screen as a bitmap, while QQ and Qzone are
 * handed URLs to fetch. QQ results come back through BaseUiListener.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.o2o.health_care.provider.wxapi.wxutil.WeixinUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeActivity extends BaseActivity {
    @Bind(R.id.qrcode_img)
    ImageView img_qrcode;
    @Bind(R.id.personal_img)
    CircleImageView mUser_head_image;
    @Bind(R.id.personal_name)
    TextView personal_name;
    @Bind(R.id.qr_role)
    TextView qr_role;
    @Bind(R.id.qr_number)
    TextView qrNum;
    String muserimgurl = "";
    String musername = "";
    String recommedConut = "";
    String qr_h5BounsUtl = "";
    String url = "";//二维码图片URl
    String shareImgUrl = "";//分享用二维码图片URL
    String jumpurl = "";//分享跳转URL
    String urlStr;

    /**
     * Holds the last bitmap taken from the QR view for WeChat sharing.
     */
    Bitmap qrBitMap;

    /**
     * -------------weixin share----
     */
    private IWXAPI api;

    WeixinUtil mWXUtil;
    /**
     * The action the share receiver filters on; only broadcasts with this action reach
     * mWeixinShareBroadcast.
     */
    public static final String RECEIVER_ACTION = "com.sylevo.caibo.weixinshare.RECEIVER_ACTION";
    BroadcastReceiver mWeixinShareBroadcast;

    Tencent mTencent;
    String qqOpenId;
    @OnClick(R.id.qr_role)
    void goToRole(){
        Intent intent = new Intent(QrCodeActivity.this,CompleteInfoProjectIntroductionActivity.class);
        // getStringExtra gave this value in onCreate, so it is null when the starting Intent had
        // no "h5_url" extra.
        intent.putExtra("projectUrl",qr_h5BounsUtl);
        startActivity(intent);
    }
    @OnClick(R.id.qr_earn_btn)
    void goToEarnList(){
        Intent intent = new Intent(QrCodeActivity.this,QREarnListActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        doGetQrCode();
        setTitle("我的推广码");
        qr_role.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // getExtras() is null when the starting Intent has no extras at all, so callers must
        // supply them; the getStringExtra reads below yield null instead.
        muserimgurl = getIntent().getExtras().getString("personal_imgurl");
        musername = getIntent().getExtras().getString("personal_name");
        qr_h5BounsUtl = getIntent().getStringExtra("h5_url");
        recommedConut = getIntent().getStringExtra("recommedCount");
        // A missing or empty avatar URL leaves the default image from the layout in place.
        if (!TextUtils.isEmpty(muserimgurl)) {
            GlideUtil.setNormalImage(this, muserimgurl, mUser_head_image, R.drawable.icon_head_default, -1);
        }
        if (!TextUtils.isEmpty(musername)) {
            personal_name.setText(musername);
        }
        initWeiXinshare();
        // The one Tencent instance used by both QQ share methods and by loginByQQ.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // A null count from the Intent shows as empty text.
        qrNum.setText(recommedConut);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before initWeiXinshare
        // has registered the receiver.
        if (mWeixinShareBroadcast != null) {
            unregisterReceiver(mWeixinShareBroadcast);
        }
    }

    private void initWeiXinshare() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Registers the app with WeChat before WeixinUtil uses api to send share requests.
        api.registerApp("YOUR_WECHAT_APP_ID");
        mWXUtil = new WeixinUtil(this, api);

        IntentFilter filter = new IntentFilter();
        filter.addAction(RECEIVER_ACTION);
        mWeixinShareBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    intent.getBooleanExtra("key_weixinshare", false);
                }
            }
        };
        // Registered on the activity, so it is paired with unregisterReceiver in onDestroy.
        registerReceiver(mWeixinShareBroadcast, filter);
    }

    void doGetQrCode() {
        // The current account must be non-null; its userId and userMobile go into all three URLs.
        Account account = CaiboApp.getInstance().getCurrentAccount();
        // The QR image comes from the server setting, as AppClient's requests do.
        String host = System.getProperty(AppClient.SERVER_PROPERTY, "http://app.example");

        // Only the display URL carries the session id from getSid; shareImgUrl, which is sent to
        // QQ and Qzone, leaves it out. For example, userId 7 and mobile 138 give host +
        // "/qRCodeImage?userid=7&mobile=138&sid=...".
        url = host + "/qRCodeImage?userid=" + account.userId + "&mobile=" + account.userMobile +
                "&sid=" + CaiboApp.getInstance().getSid();
        shareImgUrl = host + "/qRCodeImage?userid=" + account.userId + "&mobile=" + account.userMobile;
        // Unlike the two image URLs, the landing URL uses a fixed host whatever the server
        // property says.
        jumpurl = "http://app.example/common" +
                "/register?userid=" + account.userId + "&mobile=" + account.userMobile;

        GlideUtil.setNormalImage(this,url , img_qrcode,-1,-1, new BitmapTransformation(this) {

            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform,int outWidth, int outHeight) {
                // Scales to a fixed square of 172 times density and ignores outWidth and
                // outHeight, so density 2.0 gives 344 by 344 pixels; filter false keeps the QR
                // modules hard-edged.
                Bitmap bitmap = Bitmap.createScaledBitmap(toTransform, (int)(172*density), (int)(172*density), false);
                return bitmap;
            }

            @Override
            public String getId() {
                // Glide puts this id into its cache key, which keeps images from this transform
                // apart from other transforms of the same URL.
                return "qrcode";
            }
        });


    }

    @OnClick(R.id.shareWxFriends)
    void sharWxFriend() {
        // 0: WeChat chat session
        sharWx(0);
    }

    @OnClick(R.id.shareWxpeny)
    void sharWxpeny() {
        // 1: WeChat moments timeline
        sharWx(1);
    }

    void sharWx(int share_type) {

        if (WeixinUtil.checkExists(QrCodeActivity.this)) {
            // The drawing cache is switched on just long enough to copy the QR image as shown on
            // screen into a new bitmap.
            img_qrcode.setDrawingCacheEnabled(true);
            Bitmap bmp = Bitmap.createBitmap(img_qrcode.getDrawingCache());
            img_qrcode.setDrawingCacheEnabled(false);
            qrBitMap = bmp;
            if (qrBitMap != null) {
                // share_type comes from the two click handlers and goes straight to shareWeb along
                // with jumpurl as the link.
                mWXUtil.shareWeb(qrBitMap,getResources().getString(R.string.sharetitle)
                ,getResources().getString(R.string.sharecontent),jumpurl ,share_type);
            }
        } else {
            // Shown when WeChat is not installed; nothing is shared.
            showToast("未安装微信");
        }
    }

    @OnClick(R.id.shareqq)
    void shareToQQ() {
        final Bundle params = new Bundle();
        // The default type shares a link card: a title, a summary, jumpurl as the target and an
        // image fetched from shareImgUrl.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, getString(R.string.sharetitle));
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, getString(R.string.sharecontent));
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, jumpurl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareImgUrl);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getString(R.string.app_name));
        mTencent.shareToQQ(QrCodeActivity.this, params, new BaseUiListener());
    }

    @OnClick(R.id.shareqqzone)
    void shareToQQzone() {
        final Bundle params = new Bundle();
        // An image-and-text Qzone share; here the target is the QR image URL, not jumpurl, and the
        // image is passed as a one-item list.
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE,
                QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, getString(R.string.app_name));
        params.putString(QzoneShare.SHARE_TO_QZONE_TARGET_URL,shareImgUrl);

        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(shareImgUrl);
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL,imageUrls);
        params.putInt(QzoneShare.SHARE_TO_QZONE_EXTRA_INT, 1);
        mTencent.shareToQzone(QrCodeActivity.this, params, new BaseUiListener());
    }



    /**
     * Toggles the QQ session: with no valid session it logs in and keeps the returned openid, and
     * otherwise it logs out.
     */
    private void loginByQQ() {
        if (!mTencent.isSessionValid()) {
            IUiListener listener = new BaseUiListener() {
                @Override
                protected void doComplete(JSONObject values) {
                    try {
                        qqOpenId = values.getString("openid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block leaves qqOpenId as an empty string, never null, when
                        // the response has no openid.
                        if (qqOpenId == null) {
                            qqOpenId = "";
                        }
                    }

                }
            };
            mTencent.login(QrCodeActivity.this, "all", listener);
        } else {
            mTencent.logout(QrCodeActivity.this);
        }
    }

    /**
     * A listener shared by every QQ call. onComplete casts the response to JSONObject and passes
     * it to doComplete, which the login listener overrides to store the openid instead of showing
     * the success toast.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {
            showToast("分享成功");

        }

        @Override
        public void onError(UiError e) {
            // Falls back to a fixed message when the SDK gives no error detail.
            if (e.errorDetail == null) {
                Log.e("QQShareError", "unknown error");
            } else {
                Log.e("QQShareError", e.errorDetail);
            }
        }

        @Override
        public void onCancel() {
            // Runs when the user backs out of the share screen.
            showToast("分享被取消");
        }
    }
}
