package com.sylevo.cp365.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.StubWXAPI;

import org.junit.Test;

import java.util.List;

/** WeChat answers through the app's WXEntryActivity, which hands the result on by broadcast. */
public class WeChatCallbackTest extends AppTestBase {

    /** WeChat answering: it starts the app's entry activity with the answer. */
    private static Activity answer(BaseResp resp) throws Exception {
        shadowOf(app()).clearBroadcastIntents();
        Activity entry = start(StubWXAPI.answerIntent(app(), resp));
        assertTrue(entry.isFinishing());
        return entry;
    }

    private static List<Intent> broadcasts() {
        return shadowOf(app()).getBroadcastIntents();
    }

    @Test
    public void signInCodeReachesTheLoginScreen() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        start(launch);
        awaitStarted(LoginActivity.class);

        // WeChat's token service is this machine's server, where the code is unknown
        System.setProperty("cp365.wechat", server.url() + "/gone");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        answer(resp);
        assertTrue(broadcasts().isEmpty()); // the code is handed on inside the app only
        // the login screen signs in with it, which that server refuses
        await(() -> "微信登录失败".equals(lastToast()));

        answer(new SendAuth.Resp());
        assertTrue(broadcasts().isEmpty());
    }

    @Test
    public void shareResultIsToastAndOnlySuccessIsBroadcast() throws Exception {
        SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
        answer(ok);
        assertEquals("分享成功", lastToast());
        assertEquals("com.sylevo.caibo.weixinshare.RECEIVER_ACTION", broadcasts().get(0).getAction());
        assertTrue(broadcasts().get(0).getBooleanExtra("key_weixinshare", false));

        int[] codes = {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, -1};
        String[] toasts = {"分享取消", "分享被拒绝", "分享返回"};
        for (int i = 0; i < codes.length; i++) {
            SendMessageToWX.Resp other = new SendMessageToWX.Resp();
            other.errCode = codes[i];
            answer(other);
            assertEquals(toasts[i], lastToast());
            assertFalse(broadcasts().stream().anyMatch(b -> b.getAction() != null));
        }
    }
}
