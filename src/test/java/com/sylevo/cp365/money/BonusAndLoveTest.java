/*
 * Exercises the mine tab's money screens for the account with user id 1001: the promotion QR code
 * with its WeChat and QQ sharing, the QR earnings list with its two tabs, the bonus total, and the
 * love points with their exchange dialog. Each test starts from mineTab, which waits until the
 * user info has reached the mine fragment. Private fields of screens and fragments are read
 * through the reflective helper field.
 */
package com.sylevo.cp365.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalBonusesActivity;
import com.sylevo.cp365.ui.activity.PersonalMyloveActivity;
import com.sylevo.cp365.ui.activity.QREarnListActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.StubWXAPI;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My promotion QR code, sharing it, and the bonus earnings; love points. All from the mine tab. */
public class BonusAndLoveTest extends AppTestBase {

    private static MainActivity mineTab() {
        MainActivity main = login("13800000002", "nurse123");
        click(main, R.id.maintab_rbtn_mine);
        // getUserInfo has answered once the fragment holds the bonus figures its rows pass on.
        await(() -> !"".equals(field(field(main, "personalFragment"), "myBonus")));
        return main;
    }

    @Test
    public void qrCodeFromTheStandInSharedAndItsEarnings() {
        MainActivity main = mineTab();
        QrCodeActivity qr = open(main, R.id.person_center_qrcode_tv, QrCodeActivity.class);
        assertEquals("王丽 1", text(qr, R.id.personal_name) + " " + text(qr, R.id.qr_number));
        ImageView img = (ImageView) qr.findViewById(R.id.qrcode_img);
        // The QR picture is set asynchronously, so sharing only starts once the image view has a
        // drawable.
        await(() -> img.getDrawable() != null);

        click(qr, R.id.shareWxFriends);
        assertEquals("未安装微信", lastToast());
        // Installing a package named com.tencent.mm in the shadow package manager makes the next
        // share get past the not-installed check.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        click(qr, R.id.shareWxpeny);
        // StubWXAPI keeps the last request sent; only its scene value is checked.
        SendMessageToWX.Req req = (SendMessageToWX.Req) StubWXAPI.getLastReq();
        assertNotNull(req);
        assertEquals(1, req.scene);

        click(qr, R.id.shareqq);
        // mTencent is the screen's private QQ client, read reflectively to inspect the share
        // parameters and to fire its listener by hand.
        Tencent qq = field(qr, "mTencent");
        Bundle shared = qq.lastParams();
        // The shared image URL is the server address plus the user id 1001 and the logged-in
        // mobile as query parameters.
        assertEquals(server.url() + "/qRCodeImage?userid=1001&mobile=13800000002", shared.getString("imageUrl"));
        // Calling onComplete directly plays QQ's success answer, which the screen turns into the
        // success toast.
        qq.lastListener().onComplete(new JSONObject());
        assertEquals("分享成功", lastToast());

        QREarnListActivity earn = open(qr, R.id.qr_earn_btn, QREarnListActivity.class);
        await(() -> screenText(earn).contains("张先生"));
        // The default tab lists only the first customer; selecting the yuyue tab loads the list
        // that holds the other one.
        assertFalse(screenText(earn).contains("李女士"));
        click(earn, R.id.qrearn_yuyue_radiobtn);
        await(() -> screenText(earn).contains("李女士"));
        // Prints the list's text to the test output; it asserts nothing.
        System.out.println("[screen] " + screenText(earn));
    }

    @Test
    public void myBonusesOpenTheEarnings() {
        MainActivity main = mineTab();
        PersonalBonusesActivity bonuses = open(main, R.id.person_center_bonuses_tv, PersonalBonusesActivity.class);
        assertEquals("35.00", text(bonuses, R.id.bonuses_number));
        open(bonuses, R.id.mine_qrearn, QREarnListActivity.class);
    }

    @Test
    public void lovePointsTotalsAndTheExchangeDialog() {
        MainActivity main = mineTab();
        PersonalMyloveActivity love = open(main, R.id.person_center_mylove_tv, PersonalMyloveActivity.class);
        // The total of 15 arrives from the server, while the gained and exchanged counts show 0
        // and 0.
        await(() -> text(love, R.id.mylove_num).equals("15"));
        assertEquals("0 0", text(love, R.id.getlovenum) + " " + text(love, R.id.exchangenum));

        click(love, R.id.personal_exchagebtn);
        // Several dialogs may have been shown during the test, so reduce keeps the last shown one
        // that holds a dialog_confirm view.
        Dialog d = ShadowDialog.getShownDialogs().stream().filter(x -> x.findViewById(R.id.dialog_confirm) != null)
                .reduce((x, y) -> y).get();
        assertTrue(d.isShowing());
        TextView ok = (TextView) d.findViewById(R.id.dialog_confirm);
        // The confirm button stays disabled until an amount is typed; entering 5 enables it.
        assertFalse(ok.isEnabled());
        ((EditText) d.findViewById(R.id.dialog_exchage_et)).setText("5");
        assertTrue(ok.isEnabled());
        ok.performClick();
        // The exchange counts as done once the dialog is no longer showing.
        await(() -> !d.isShowing());
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
