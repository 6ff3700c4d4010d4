// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the IWXAPI behind WXAPIFactory. There is
// no WeChat here: a request is accepted (sendReq returns true) only after registerApp, and the last
// accepted request is kept so that a test can read it (getLastReq). WeChat is "installed" when the
// package manager knows com.tencent.mm. No answer comes back by itself: a test plays WeChat by
// starting the intent answerIntent builds (<the app's package>.wxapi.WXEntryActivity with the answer,
// the one name WeChat starts), and handleIntent hands that answer to the handler's onResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class StubWXAPI implements IWXAPI {
    private static final String EXTRA_TYPE = "stub_wx_resp_type";
    private static final String EXTRA_ERRCODE = "stub_wx_resp_errcode";
    private static final String EXTRA_CODE = "stub_wx_resp_code";
    private static volatile BaseReq lastReq;
    private final Context context;
    private String appId;
    private boolean registered;

    StubWXAPI(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    /** The last request WeChat accepted from any handle, or null. */
    public static BaseReq getLastReq() {
        return lastReq;
    }

    @Override
    public boolean registerApp(String appId) {
        if (appId != null) this.appId = appId;
        registered = this.appId != null;
        return registered;
    }

    @Override
    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!registered || req == null) return false;
        lastReq = req;
        return true;
    }

    /**
     * The intent WeChat answers with: the activity <the app's package>.wxapi.WXEntryActivity, carrying
     * a sign-in answer (SendAuth.Resp: errCode, code) or a share answer (errCode).
     */
    public static Intent answerIntent(Context context, BaseResp resp) {
        Intent intent = new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
        intent.putExtra(EXTRA_TYPE, resp instanceof SendAuth.Resp ? "auth" : "message");
        intent.putExtra(EXTRA_ERRCODE, resp.errCode);
        if (resp instanceof SendAuth.Resp) intent.putExtra(EXTRA_CODE, ((SendAuth.Resp) resp).code);
        return intent;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        String type = intent == null ? null : intent.getStringExtra(EXTRA_TYPE);
        if (type == null) return false;
        BaseResp resp;
        if ("auth".equals(type)) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = intent.getStringExtra(EXTRA_CODE);
            resp = auth;
        } else {
            resp = new SendMessageToWX.Resp();
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_OK);
        handler.onResp(resp);
        return true;
    }
}
