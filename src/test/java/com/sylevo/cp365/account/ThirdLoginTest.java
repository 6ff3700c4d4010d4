/*
 * Logs in through WeChat, QQ and Huawei ID by firing each SDK's answer by hand. WeChat gets an
 * answer intent built by StubWXAPI, QQ gets the login screen's last auth listener, and Huawei gets
 * OpenHwID's callback. An id the server knows leads to MainActivity with the account set. An
 * unknown id leads to BoundPhoneActivity, where a phone, an SMS code, a password and the protocol
 * checkbox bind it. WeChat tests install a com.tencent.mm package and set the cp365.wechat system
 * property before clicking the WeChat button.
 */
package com.sylevo.cp365.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.huawei.hwid.openapi.OpenHwID;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.BoundPhoneActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.StubWXAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** Log in with WeChat / QQ / Huawei ID, bind a phone to an unknown third-party account. */
public class ThirdLoginTest extends AppTestBase {

    /**
     * Clicks the Huawei button, then answers the callback with a user map holding only userID. The
     * button text shows that the screen it opens is in binding mode.
     */
    private static BoundPhoneActivity huaweiLoginOfUnknownId(String huaweiId) {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.login_third_huawei));
        HashMap<String, String> user = new HashMap<>();
        user.put("userID", huaweiId);
        OpenHwID.callBack().onUserInfo(user);
        BoundPhoneActivity bound = awaitStarted(BoundPhoneActivity.class);
        assertEquals("绑定手机号", ((android.widget.Button) bound.findViewById(R.id.register_btn_register)).getText().toString());
        return bound;
    }

    /** Asks for an SMS code and waits until the screen has the stand-in's answer (its progress dialog closes). */
    private static void requestCode(BoundPhoneActivity bound) {
        // Waits for the latest dialog to close, so the server has the code before lastCode is
        // read.
        click(bound.findViewById(R.id.register_tv_getconfirmcode));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void fill(BoundPhoneActivity bound, int id, String text) {
        ((EditText) bound.findViewById(id)).setText(text);
    }

    /** WeChat signs its user in and answers the app with a code the app trades at the token endpoint. */
    private static void weChatAnswersFor(String code) throws Exception {
        // Only the code is set on the response. The app is then started from the intent as if
        // WeChat had returned it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        start(StubWXAPI.answerIntent(RuntimeEnvironment.getApplication(), resp));
    }

    @Test
    public void weChatIdTheServerKnowsLogsInAndAnUnknownOneGoesToBinding() throws Exception {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        // Set before the click, so the code exchange goes to the test server's URL.
        System.setProperty("cp365.wechat", server.url());
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.login_third_wechat));
        weChatAnswersFor(server.wechatCode("wx-new-openid"));
        BoundPhoneActivity bound = awaitStarted(BoundPhoneActivity.class);
        // An unknown openid reaches binding with the openid and login source 0 in the intent
        // extras.
        assertEquals("wx-new-openid", bound.getIntent().getStringExtra(BoundPhoneActivity.KEY_THIRDLOGINID));
        assertEquals("0", bound.getIntent().getStringExtra(BoundPhoneActivity.KEY_LOGINSOURCE));

        // a code WeChat does not know gives no openid: the server refuses the empty id
        weChatAnswersFor("no-such-code");
        await(() -> "第三方登录失败，请重新授权".equals(lastToast()));

        // A known openid logs in as user 1001.
        weChatAnswersFor(server.wechatCode("wx-nurse-openid"));
        awaitStarted(MainActivity.class);
        assertEquals("1001", CaiboApp.getInstance().getCurrentAccount().userId);
        assertTrue(CaiboApp.getInstance().isLogin());
        // the home screen signs in with the login's token: the app then holds a session of the server's
        await(() -> server.hasSession(CaiboApp.getInstance().getSessionId()));
    }

    @Test
    public void aFailingWeChatTokenRequestClosesTheLoadingDialogWithAMessage() throws Exception {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        // the token endpoint answers 404 there
        System.setProperty("cp365.wechat", server.url() + "/gone");
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.login_third_wechat));
        weChatAnswersFor(server.wechatCode("wx-nurse-openid"));
        // The failing exchange must show its toast and leave no dialog showing.
        await(() -> "微信登录失败".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void qqIdTheServerKnowsLogsIn() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.login_third_qq));
        // Feeds the last auth listener a JSON answer holding just an openid.
        login.mQQAuth.lastListener().onComplete(new JSONObject("{\"openid\":\"qq-nurse-openid\"}"));
        awaitStarted(MainActivity.class);
        assertEquals("1001", CaiboApp.getInstance().getCurrentAccount().userId);
        assertTrue(CaiboApp.getInstance().isLogin());
    }

    @Test
    public void unknownHuaweiIdBindsANewPhoneAndGoesOnToCompleteTheProfile() {
        BoundPhoneActivity bound = huaweiLoginOfUnknownId("hw-new-user");
        fill(bound, R.id.register_et_username, "13800000055");
        requestCode(bound);
        // Read after requestCode, so it is the code for this phone.
        fill(bound, R.id.register_et_inputconfirmcode, server.lastCode("13800000055"));
        fill(bound, R.id.register_et_password, "care2468");
        // The protocol checkbox must be ticked before submitting, or binding is refused.
        click(bound.findViewById(R.id.register_cb_protocal));
        click(bound.findViewById(R.id.register_btn_register));
        awaitStarted(CompleteInfoActivity.class);
        assertEquals("13800000055", CaiboApp.getInstance().getCurrentAccount().userMobile);
        // The server's record for the new user must hold the Huawei id prefixed with 2:.
        assertTrue(server.userState(CaiboApp.getInstance().getCurrentAccount().userId).toString().contains("2:hw-new-user"));
    }

    @Test
    public void bindingRefusesMissingOrWrongCodesAndAnUncheckedProtocol() {
        BoundPhoneActivity bound = huaweiLoginOfUnknownId("hw-nurse");
        fill(bound, R.id.register_et_username, "13800000002");
        fill(bound, R.id.register_et_password, "nurse123");
        // No code typed, so the refusal comes at once.
        click(bound.findViewById(R.id.register_btn_register));
        assertEquals("请输入验证码", lastToast());
        // A code typed before any was requested gives a different toast from a wrong one.
        fill(bound, R.id.register_et_inputconfirmcode, "000000");
        click(bound.findViewById(R.id.register_btn_register));
        assertEquals("验证码验证失败，请重新请求验证码", lastToast());
        requestCode(bound);
        // Once a code is requested, the unchecked protocol is the next thing refused.
        click(bound.findViewById(R.id.register_btn_register));
        assertEquals("请同意使用协议", lastToast());
        click(bound.findViewById(R.id.register_cb_protocal));
        // The code swap: a code that cannot match the server's, so the server's refusal is
        // awaited.
        fill(bound, R.id.register_et_inputconfirmcode, server.lastCode("13800000002").equals("000000") ? "000001" : "000000");
        click(bound.findViewById(R.id.register_btn_register));
        await(() -> "验证码错误".equals(lastToast()));

        // the right code binds the existing nurse, whose profile is complete: the home tab opens
        requestCode(bound);
        // A new request replaces the code, so it is read again.
        fill(bound, R.id.register_et_inputconfirmcode, server.lastCode("13800000002"));
        click(bound.findViewById(R.id.register_btn_register));
        MainActivity main = awaitStarted(MainActivity.class);
        // Main must open on its home page, as the checkedId extra shows.
        assertEquals("homepageChecked", main.getIntent().getStringExtra("checkedId"));
        assertEquals("1001", CaiboApp.getInstance().getCurrentAccount().userId);
    }
}
