/*
 * Walks a fresh account through the qualification wizard started from the home tab's banner. Step
 * one takes basic information with head photo, ID card and emergency contact, step two the role,
 * and step three submits for review. The static helpers are also used by the other profile tests:
 * openWizard logs in and opens the wizard, fillStep1 completes step one, and clickRow finds and
 * taps a list row by its text. Photos are small real JPEG files written with ImageIO. Each screen
 * or intent the wizard starts for a result is answered by hand through Robolectric's
 * receiveResult, and the tests end by reading user 1006 from the server.
 */
package com.sylevo.cp365.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.SelecteMergencyContactActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The three-step qualification wizard, from the home tab's "马上认证" to the review dialog. */
public class QualificationWizardTest extends AppTestBase {

    /** Places the phone in Beijing for the location stand-in. */
    static void inBeijing() {
        // These cp365.* properties supply the position and place names the location step reports.
        // The second test calls this first and expects city 北京市 in the stored detail; the first
        // test runs without it and gets the location-failure toast.
        System.setProperty("cp365.location", "39.9,116.4");
        System.setProperty("cp365.province", "北京市");
        System.setProperty("cp365.city", "北京市");
        System.setProperty("cp365.cityCode", "131");
        System.setProperty("cp365.district", "朝阳区");
    }

    /** A small JPEG, as a camera or the gallery would leave it. */
    static File picture(File file) throws Exception {
        // ImageIO.write does not create missing folders, so the parent is made first.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Chooses an item of the latest list dialog (拍照 / 相册). */
    static void chooseItem(int which) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest shown dialog backwards, so a list dialog left from an earlier
        // step is not used. which is the item's position: 0 for the camera and 1 for the album, as
        // the helpers below use it.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                ((AlertDialog) shown.get(i)).getListView().performItemClick(null, which, which);
                return;
            }
        }
        throw new AssertionError("no list dialog");
    }

    static CompleteInfoActivity openWizard() {
        // Storage is marked mounted before the wizard opens, since the photo steps below work with
        // files.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        MainActivity main = login("13800000000", "fresh123");
        // The banner reads 马上认证 for this unreviewed account once its state has loaded, so the tap
        // waits for it.
        await(() -> "马上认证".equals(((TextView) main.findViewById(R.id.review_tv)).getText().toString()));
        click(main, R.id.review_tv);
        return awaitStarted(CompleteInfoActivity.class);
    }

    /** Head photo: the camera writes its picture, then the crop screen clips it. */
    static void headPhoto(CompleteInfoActivity wizard) throws Exception {
        // Tapping the head image offers camera or album, and item 0 picks the camera.
        click(wizard, R.id.completeinfo_step1_iv_female);
        chooseItem(0);
        Intent camera = started(wizard, MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera intent names its output file in EXTRA_OUTPUT. The test writes the picture
        // there, as a camera app would, then returns RESULT_OK with no data intent, since the
        // picture is already in that file.
        picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(wizard).receiveResult(camera, Activity.RESULT_OK, null);
        // After the camera result the wizard asks for the crop screen, and the test starts that
        // screen itself from the same intent.
        Intent clip = started(wizard, ClipHeadImgActivity.class.getName());
        ClipHeadImgActivity clipper = start(clip);
        View crop = clipper.findViewById(R.id.clipimg);
        crop.draw(new Canvas(Bitmap.createBitmap(crop.getWidth(), crop.getHeight(), Bitmap.Config.ARGB_8888))); // the screen shows it
        click(clipper, R.id.clipimg_clip);
        // Only RESULT_OK with no data is handed back; the crop screen's own result is not read.
        shadowOf(wizard).receiveResult(clip, Activity.RESULT_OK, null);
    }

    static void emergencyContact(CompleteInfoActivity wizard) {
        click(wizard, R.id.emergency_contract_tv);
        Intent contactIntent = started(wizard, SelecteMergencyContactActivity.class.getName());
        SelecteMergencyContactActivity contact = start(contactIntent);
        ((EditText) contact.findViewById(R.id.emergency_name_et)).setText("赵强");
        ((EditText) contact.findViewById(R.id.emergency_phone_et)).setText("13911112222");
        click(contact, R.id.emergency_save_btn);
        // The contact screen's result code and intent are copied to the wizard after saving.
        shadowOf(wizard).receiveResult(contactIntent, shadowOf(contact).getResultCode(), shadowOf(contact).getResultIntent());
    }

    /** ID-card photo picked in the gallery: the picker hands back the picture's Uri. */
    static void idCardPhoto(CompleteInfoActivity wizard) throws Exception {
        click(wizard, R.id.id_card_iv);
        chooseItem(1);
        // The album is opened as ACTION_PICK, and the answer carries a file Uri to a JPEG in the
        // cache folder as the picked picture.
        Intent album = started(wizard, Intent.ACTION_PICK);
        File idPhoto = picture(new File(wizard.getCacheDir(), "gallery/idcard.jpg"));
        shadowOf(wizard).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(idPhoto)));
    }

    /**
     * Fills step one in the order its checks run in the first test: head photo, name, ID number,
     * contact, then ID photo.
     */
    static void fillStep1(CompleteInfoActivity wizard, String idNo) throws Exception {
        headPhoto(wizard);
        ((EditText) wizard.findViewById(R.id.completeInfo_step1_et_username)).setText("赵敏");
        ((EditText) wizard.findViewById(R.id.completeInfo_step1_et_idcard)).setText(idNo);
        click(wizard, R.id.completeinfo_step1_female_tv);
        emergencyContact(wizard);
        idCardPhoto(wizard);
    }

    /**
     * Waits until the latest toast is exactly this text.
     */
    private void next(CompleteInfoActivity wizard, String toast) {
        click(wizard, R.id.completeInfo_btn_nextstep);
        await(() -> toast.equals(lastToast()));
    }

    @Test
    public void stepOneStopsAtEachMissingFieldAndATakenIdNumber() throws Exception {
        CompleteInfoActivity wizard = openWizard();
        // inBeijing is not called here, so opening the wizard already reports that location
        // failed.
        await(() -> "定位失败,请打开定位功能".equals(lastToast()));
        next(wizard, "请上传头像");
        headPhoto(wizard);
        next(wizard, "请输入姓名");
        ((EditText) wizard.findViewById(R.id.completeInfo_step1_et_username)).setText("赵敏");
        next(wizard, "请输入身份证号");
        ((EditText) wizard.findViewById(R.id.completeInfo_step1_et_idcard)).setText("110105198808083452");
        // The server's pattern of 17 digits plus a check character would accept both this number
        // and the next. The refusal of the one ending 3452 is therefore the app's own, and the one
        // ending 3451 passes it.
        next(wizard, "请输入正确的身份证号");
        ((EditText) wizard.findViewById(R.id.completeInfo_step1_et_idcard)).setText("110105198808083451");
        next(wizard, "请添加紧急联系人");
        emergencyContact(wizard);
        next(wizard, "请上传身份证照片");
        idCardPhoto(wizard);
        // The number ending 3451 belongs to another stored user, so the server's selectIdCard
        // refuses it. A second press gets a different refusal text, and the wizard stays on 基本信息.
        next(wizard, "该身份证号已被其他账号使用");
        next(wizard, "该身份证号已注册过，请核对。");
        assertEquals("基本信息", ((TextView) wizard.findViewById(R.id.completeinfo_title)).getText().toString());

        // a free number passes; with no location fix the last step refuses to submit
        ((EditText) wizard.findViewById(R.id.completeInfo_step1_et_idcard)).setText("110105199202023459");
        click(wizard, R.id.completeInfo_btn_nextstep);
        await(() -> screenText(wizard).contains("执业医师上门看诊"));
        clickRow(wizard.findViewById(R.id.include_recyclerview), "配送员");
        next(wizard, "获取定位失败，不能提交审核数据，请检查GPS权限，并重新定位");
        // The refusal happens in the app: user 1006's status on the server stays 0.
        assertEquals("0", server.userState("1006").get("userStatus").getAsString());
    }

    @Test
    public void freshAccountCompletesTheWizardAndIsUnderReview() throws Exception {
        inBeijing();
        CompleteInfoActivity wizard = openWizard();
        fillStep1(wizard, "110105199202023459");
        click(wizard, R.id.completeInfo_btn_nextstep);

        // step 2: the role list from the stand-in; choose 配送员
        await(() -> screenText(wizard).contains("执业医师上门看诊"));
        // Step one's data is saved locally under a key ending in the user id, 1006, and is still
        // there after a role is chosen.
        assertTrue(CaiboSetting.getStringAttr(wizard, "completeinfouserdata1006", "").contains("赵敏"));
        assertEquals("我是", ((TextView) wizard.findViewById(R.id.completeinfo_title)).getText().toString());
        clickRow(wizard.findViewById(R.id.include_recyclerview), "配送员");
        // 配送员 needs no further step, so the button becomes the submit-for-review button.
        assertEquals("提交审核", ((TextView) wizard.findViewById(R.id.completeInfo_btn_nextstep)).getText().toString());
        assertTrue(CaiboSetting.getStringAttr(wizard, "completeinfouserdata1006", "").contains("赵敏"));

        // step 3: submit for review
        click(wizard, R.id.completeInfo_btn_nextstep);
        // Success shows a dialog holding the reviewing text, which the test finds among the texts
        // of the dialog's decor view.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(wizard.getString(R.string.review_reviewing_text)));
        // The app's current account already has status 1, the same value the server stores.
        assertEquals("1", CaiboApp.getInstance().getCurrentAccount().userStatus);
        ShadowDialog.getLatestDialog().findViewById(R.id.alarm_dialog_ok).performClick();
        assertTrue(wizard.isFinishing());

        com.google.gson.JsonObject u = server.userState("1006");
        // The server's verifyUserInfo sets status 1 for a whole submission from status 0. The
        // other fields trace what step one entered: female as userSex 1, role 配送员 as part 008,
        // city 北京市 as inBeijing set it, and both pictures as files stored by the server's upload
        // function.
        assertEquals("1", u.get("userStatus").getAsString());
        assertEquals("赵敏", u.get("userRealName").getAsString());
        assertEquals("110105199202023459", u.get("userIdCardNo").getAsString());
        assertEquals("1", u.get("userSex").getAsString());
        assertEquals("008", u.get("userPartId").getAsString());
        com.google.gson.JsonObject d = u.getAsJsonObject("detail");
        assertEquals("北京市", d.get("city").getAsString());
        assertEquals("赵强", d.get("emergencyContact").getAsString());
        assertTrue(d.get("overallHeadImg").getAsString().startsWith(server.url() + "/files/"));
        assertTrue(d.get("otherImg").getAsString().startsWith(server.url() + "/files/"));
    }

    /** The wizard with step 1 filled and the escort role picked on step 2: the accompanying step. */
    static CompleteInfoActivity openAccompanyingStep() throws Exception {
        CompleteInfoActivity wizard = openWizard();
        fillStep1(wizard, "110105199202023459");
        toAccompanyingStep(wizard);
        return wizard;
    }

    /** From step 1 on to step 2, where the escort role is picked. */
    static void toAccompanyingStep(CompleteInfoActivity wizard) {
        click(wizard, R.id.completeInfo_btn_nextstep);
        await(() -> screenText(wizard).contains("执业医师上门看诊"));
        clickRow(wizard.findViewById(R.id.include_recyclerview), "陪诊员");
    }

    /** Scrolls a list until a row shows the text, then taps that row. */
    static void clickRow(android.view.View list, String text) {
        // Only RecyclerView is handled; any other view fails the cast.
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) list;
        android.view.View v = null;
        // Each pass scrolls one position further, then forces a measure and layout at the current
        // size so that rows for that position are bound. The loop stops when the text is found or
        // every position has been tried; if the text is never found, v stays null and the climb
        // below throws.
        for (int pos = 0; (v = find(rv, text)) == null && pos < rv.getAdapter().getItemCount(); pos++) {
            rv.scrollToPosition(pos);
            rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(rv.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(rv.getHeight(), android.view.View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        }
        // The matching TextView itself is often not clickable, so the climb goes up to the nearest
        // clickable ancestor, normally the row.
        while (!v.isClickable()) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        await(() -> true);
    }

    private static android.view.View find(android.view.View v, String text) {
        // The search is depth-first in child order, so the first view whose text equals the target
        // exactly wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
