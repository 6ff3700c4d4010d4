package com.sylevo.o2o.health_care.provider.wxapi.wxutil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * Shares to WeChat through the app's IWXAPI. scene 0 sends to a friend, 1 to Moments; WXEntryActivity
 * receives the result.
 */
public class WeixinUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final int THUMB_SIZE = 150;

    private final IWXAPI api;

    public WeixinUtil(Context context, IWXAPI api) {
        this.api = api;
    }

    /**
     * True when the WeChat app is installed.
     */
    public static boolean checkExists(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shares a web page: a link card with title, description and a thumbnail made from bmp (bmp
     * itself is kept).
     */
    public void shareWeb(Bitmap bmp, String title, String description, String url, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = title;
        msg.description = description;
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = Util.bmpToByteArray(thumb, thumb != bmp);
        send("webpage", msg, scene);
    }

    /**
     * Shares a prepared picture message.
     */
    public void sharePic(WXMediaMessage msg, int scene) {
        send("img", msg, scene);
    }

    private void send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
