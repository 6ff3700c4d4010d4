/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp. A SendAuth response that carries a code
 * is passed on as an in-app local broadcast. Any other response shows a toast for its error code,
 * and a successful share also sends a normal broadcast flagged with KEY_WEIXINSHARE. onResp
 * finishes the activity in every case.
 */
package com.sylevo.o2o.health_care.provider.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    /**
     * Boolean extra set to true on the broadcast sent after a successful share.
     */
    public static final String KEY_WEIXINSHARE = "key_weixinshare";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument, false, turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent instead of the one the
        // activity was created with.
        this.setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if(baseResp instanceof SendAuth.Resp){
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // The log records only whether a code arrived, not the code itself.
            Log.d("WXEntry", "code received = " + (resp.code != null) + " url = " + resp.url);
            if (resp.code != null) {
                String receiverAction = "com.sylevo.o2o.health_care.provider.weixinauth.RECEIVER_ACTION";
                Intent intent = new Intent();
                intent.putExtra("code", resp.code);
                intent.setAction(receiverAction);
                intent.setPackage(getPackageName());
                // LocalBroadcastManager delivers only to receivers registered with it inside this
                // process.
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }else {
            String result;
            // Known error codes map to specific toast texts; any other code gets a generic text.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = "分享成功";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "分享取消";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "分享被拒绝";
                    break;
                default:
                    result = "分享返回";
                    break;
            }
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                String receiverAction = "com.sylevo.caibo.weixinshare.RECEIVER_ACTION";
                Intent intent = new Intent();
                intent.setAction(receiverAction);
                intent.putExtra(KEY_WEIXINSHARE, true);
                // Unlike the auth path, this goes through Context.sendBroadcast, so receivers must
                // be registered with registerReceiver, and no package is set on the intent.
                this.sendBroadcast(intent);
            }

        }

        // Reached on every path, so the activity closes as soon as the response has been handled.
        this.finish();
    }

}
