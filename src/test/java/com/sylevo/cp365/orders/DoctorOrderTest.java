/*
 * Drives the doctor-side order detail screens under Robolectric against the base class's server,
 * whose JSON order store the tests edit before a screen loads and then read back to check what a
 * screen sent. Each test edits an order through change, logs in as a doctor or overseas expert,
 * opens a screen, clicks through it and asserts on both widgets and stored fields. Screens that
 * start another screen for a result are not run through by the framework, so the tests start the
 * requested activity themselves and hand its result back with receiveResult. The private helpers
 * shape order data and must run before the screen that reads it is opened.
 */
package com.sylevo.cp365.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.tim.ChatActivity;
import com.sylevo.cp365.ui.activity.AppointmentTimeSelectActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MGPeizhenConfirmActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

/**
 * The doctor's detail screens (appointment, home visit) and the overseas expert's, opened
 * from the feed, the orders tab or with the extra the order lists pass, and the visit-date confirmation, each
 * changing the order on the stand-in.
 */
public class DoctorOrderTest extends AppTestBase {

    /** On a registration order in service the doctor saves a remark and goes on to confirm the registration. */
    @Test
    public void doctorSavesARemarkAndConfirmsTheRegistration() {
        // The order is edited before login and opening, so the detail the screen fetches is
        // already in the confirm-registration state.
        registrationInService();
        logIn("13800000001", "doctor123");
        MakeAppointmentDetailActivity a = open(MakeAppointmentDetailActivity.class, "O1004");
        TextView button = (TextView) a.findViewById(R.id.tv_user_chat);
        // await polls because the label and visibility change only once the fetched detail has
        // been applied to the screen.
        await(() -> "确认已挂号".equals(button.getText().toString()) && button.isShown());
        assertTrue(a.findViewById(R.id.rl_remark_peizhen).isShown());
        assertFalse(a.findViewById(R.id.confirm_info).isShown());

        EditText remark = (EditText) a.findViewById(R.id.remark_et);
        remark.setText("患者需要轮椅");
        // The remark is saved by the editor's send action, not by a button; the server field check
        // below proves the request reached the server.
        remark.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> "备注已保存".equals(lastToast()));
        assertEquals("患者需要轮椅", server.orderField("O1004", "remark"));

        button.performClick();
        // The confirmation screen gets the order as the "orderId" extra, which is all it needs to
        // submit the date.
        assertEquals("O1004", awaitStarted(MGPeizhenConfirmActivity.class).getIntent().getStringExtra("orderId"));
    }

    /** The visit date is picked, confirmed and stored; the detail screen then shows the registration date. */
    @Test
    public void doctorConfirmsTheVisitDateThroughThePicker() {
        registrationInService();
        logIn("13800000001", "doctor123");
        // Clearing the latest dialog keeps one left by an earlier test from being seen by the null
        // check below.
        ShadowDialog.reset();
        MGPeizhenConfirmActivity c = start(new Intent(app(), MGPeizhenConfirmActivity.class).putExtra("orderId", "O1004"));
        // Submitting before a date is picked only shows a toast and opens no confirm dialog.
        click(c, R.id.submit);
        assertEquals("请选择具体时间!", lastToast());
        assertNull(ShadowDialog.getLatestDialog());

        click(c, R.id.select_date);
        // forResult returns the intent the screen asked to start for a result; the picker is
        // started from it by hand and its result is fed back.
        Intent pick = forResult(c, AppointmentTimeSelectActivity.class.getName());
        AppointmentTimeSelectActivity picker = start(pick);
        // Confirming without touching the picker keeps its defaults, the first day and first hour,
        // hence today at 00:00 in the expected label.
        click(picker, R.id.tv_yes);
        shadowOf(c).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // today with the first hour; "-" of the picker's label becomes a space
        String day = new java.text.SimpleDateFormat("MM月dd日").format(new java.util.Date()) + "   00:00";
        assertEquals("日期:" + day, ((TextView) c.findViewById(R.id.select_date_value)).getText().toString());

        // a refusal (an order the server doesn't know) keeps the screen and is not shown as done
        MGPeizhenConfirmActivity unknown = start(new Intent(app(), MGPeizhenConfirmActivity.class).putExtra("orderId", "O9999"));
        click(unknown, R.id.select_date);
        Intent again = forResult(unknown, AppointmentTimeSelectActivity.class.getName());
        // This second screen reuses the first picker's result, so it also holds today's date and
        // can reach the confirm dialog.
        shadowOf(unknown).receiveResult(again, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        click(unknown, R.id.submit);
        shown(android.support.v7.app.AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the refused request finish; the screen staying open shows a failed submit is
        // not treated as done.
        settle();
        assertFalse(unknown.isFinishing());

        // Choosing the afternoon is what appends the afternoon word to the reminder checked
        // further down.
        click(c, R.id.tv_afternoon);
        click(c, R.id.submit);
        shown(android.support.v7.app.AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes only after the server accepts the submission, so waiting on
        // isFinishing waits for that request.
        await(c::isFinishing);
        assertEquals("提交成功", lastToast());
        // stored in the orders' time format: today (the picker's first day) at its first hour
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " 00:00:00",
                server.orderField("O1004", "serviceTimeStart"));

        // Reopening fetches the stored date; once a registration date exists, the reminder shows
        // and the confirm button is hidden.
        MakeAppointmentDetailActivity a = open(MakeAppointmentDetailActivity.class, "O1004");
        TextView tip = (TextView) a.findViewById(R.id.tv_confirm_info);
        String told = "特别提醒：为用户挂号的具体时间为" + day + " 下午，切记";
        await(() -> tip.isShown() && told.equals(tip.getText().toString()));
        assertFalse(a.findViewById(R.id.tv_user_chat).isShown());
    }

    /** The service records of an appointment in service, and the customer's confirmation picture replaced. */
    @Test
    public void doctorSeesRecordsAndReplacesTheConfirmationPicture() throws Exception {
        // External storage is marked mounted before the photo flow, which writes the shot to a
        // file path the screen hands to the camera.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        change("O1003", o -> {
            o.addProperty("orderStatus", "1");
            o.addProperty("serverUserId", "1002");
            // Three services with one record below: the screen shows 3 - 1 = 2 remaining and 1
            // served.
            o.addProperty("times", "3");
            o.add("_records", records("2024-05-20 09:05:00"));
        });
        logIn("13800000001", "doctor123");
        start(new Intent(app(), MainActivity.class)); // the home screen sets up the image loader the preview uses
        MakeAppointmentDetailActivity a = open(MakeAppointmentDetailActivity.class, "O1003");
        await(() -> "剩余服务2次".equals(text(a, R.id.myremain_times_tv)));
        assertEquals("已服务1次", text(a, R.id.myused_times_tv));
        assertTrue(screenText(a).contains("服务第1次") && screenText(a).contains("2024-05-20 09:05:00"));
        // Two clicks on the address row toggle the record list open and closed again, so it ends
        // hidden.
        click(a, R.id.ll_address);
        click(a, R.id.ll_address);
        assertFalse(a.findViewById(R.id.nurse_service_list_ll).isShown());

        a.findViewById(R.id.insert_sign_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.takephoto).performClick();
        Intent camera = forResult(a, MediaStore.ACTION_IMAGE_CAPTURE);
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // No camera runs, so the test writes a 64x48 JPEG to the output path the screen expects to
        // read.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        Intent clip = forResult(a, ClipHeadImgActivity.class.getName());
        // The crop screen is told which file to crop through the "PATH" extra, which must match
        // the camera's output file.
        assertEquals(shot.getPath(), clip.getStringExtra("PATH"));
        ClipHeadImgActivity clipper = start(clip);
        View crop = clipper.findViewById(R.id.clipimg);
        crop.draw(new Canvas(Bitmap.createBitmap(crop.getWidth(), crop.getHeight(), Bitmap.Config.ARGB_8888)));
        click(clipper, R.id.clipimg_clip);
        // The crop result carries no data; RESULT_OK alone makes the detail screen upload and
        // change the order.
        shadowOf(a).receiveResult(clip, Activity.RESULT_OK, null);
        await(() -> "修改成功".equals(lastToast()));
        // A stored URL under the server's files path shows the upload ran before the order's
        // picture field was changed.
        assertTrue(server.orderField("O1003", "CONFIRM_PIC").startsWith(server.url() + "/files/"));

        // a new shot whose crop screen is left with back uploads nothing
        a.findViewById(R.id.insert_sign_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.takephoto).performClick();
        Intent again = forResult(a, MediaStore.ACTION_IMAGE_CAPTURE);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(((Uri) again.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(a).receiveResult(again, Activity.RESULT_OK, null);
        // A cancelled crop result must stop the flow: the upload count stays at the single call
        // from the first shot.
        shadowOf(a).receiveResult(forResult(a, ClipHeadImgActivity.class.getName()), Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(1, server.calls("uploadPicNew"));
    }

    /**
     * The doctor grabs a home visit from the home feed and is told the result; reopened from his orders, it shows
     * as taken with its records, dial and insurance entries.
     */
    @Test
    public void doctorGrabsAHomeVisitAndSeesItInService() {
        MainActivity main = login("13800000001", "doctor123");
        // awaitRow waits until the home feed lists the home-visit row; clicking it opens the
        // home-visit detail.
        click(awaitRow(main.findViewById(R.id.fragment_main_recycleView), "家庭医生上门"));
        HomeetMakeAppointmentDetailActivity a = awaitStarted(HomeetMakeAppointmentDetailActivity.class);
        TextView grab = (TextView) a.findViewById(R.id.tv_user_chat);
        await(() -> grab.isShown() && "抢  约".equals(grab.getText().toString()));
        // An unclaimed order shows the waiting status together with its waiting tip.
        assertEquals("待抢约 | 正在等待抢约...", text(a, R.id.order_detail_status) + " | " + text(a, R.id.id_waittips));
        grab.performClick();
        TextView told = (TextView) dialogWith(R.id.alarm_dialog_content).findViewById(R.id.alarm_dialog_content);
        assertEquals("抢约成功，请尽快与患者确认服务时间", told.getText().toString());
        // Grabbing sets the order in service with 1002, the same server id the other tests give
        // this doctor.
        assertEquals("1", server.orderField("O1016", "orderStatus"));
        assertEquals("1002", server.orderField("O1016", "serverUserId"));

        // Records are added after the grab so the copy reopened from the orders tab shows one
        // served visit.
        change("O1016", o -> o.add("_records", records("2024-05-20 09:05:00")));
        HomeetMakeAppointmentDetailActivity b = fromOrdersTab(main, "预约号 O1016", HomeetMakeAppointmentDetailActivity.class);
        await(() -> "已服务1次".equals(text(b, R.id.myused_times_tv)));
        assertEquals("待服务", text(b, R.id.order_detail_status));
        assertTrue(text(b, R.id.id_waittips).startsWith("恭喜您抢约成功"));
        assertFalse(b.findViewById(R.id.tv_user_chat).isShown());
        assertTrue(b.findViewById(R.id.tv_user_dangan).isShown());
        assertEquals("剩余服务0次 | 已服务1次", text(b, R.id.myremain_times_tv) + " | " + text(b, R.id.myused_times_tv));

        click(b, R.id.img_dial);
        AlertDialog dial = shown(AlertDialog.class);
        // Picking the first entry of the dial list starts ACTION_DIAL with the order's phone
        // number as a tel URI.
        dial.getListView().performItemClick(null, 0, 0);
        assertEquals("tel:13900000117", awaitAction(Intent.ACTION_DIAL).getDataString());
        // The insurance icon opens the introduction screen with the class's own URL constant as
        // "projectUrl".
        click(b, R.id.renbao_iv);
        assertEquals(HomeetMakeAppointmentDetailActivity.picc_h5_url,
                awaitStarted(CompleteInfoProjectIntroductionActivity.class).getIntent().getStringExtra("projectUrl"));
    }

    /** A home visit whose detail does not load: its status row opens nothing. */
    @Test
    public void homeVisitWithoutItsDetailOpensNoIntroduction() {
        signIn("13800000001", "doctor123");
        // O9999 is not in the server's orders, so the detail never loads and the status row has
        // nothing to open.
        HomeetMakeAppointmentDetailActivity a = open(HomeetMakeAppointmentDetailActivity.class, "O9999");
        settle();
        click(a, R.id.tv_dot_status);
        // nextStarted returning null shows the click started no activity at all.
        assertNull(nextStarted());
    }

    /** The overseas expert grabs an overseas order from the feed; it reloads as taken and the chat with the patient opens from it. */
    @Test
    public void overseasExpertGrabsAnOverseasOrderAndChatsWithThePatient() {
        MainActivity main = login("13800000007", "haiwai123");
        click(awaitRow(main.findViewById(R.id.fragment_main_recycleView), "外籍专家会诊"));
        OverseasMedicalOrderDetailActivity a = awaitStarted(OverseasMedicalOrderDetailActivity.class);
        View grab = a.findViewById(R.id.order_detail_confirm_btn);
        await(() -> "待抢约".equals(text(a, R.id.order_detail_status)));
        // The grab button and the 2000 price are read together so one assertion covers both texts.
        assertEquals("抢  约 | 2000元", ((TextView) grab).getText() + " | " + text(a, R.id.order_detail_service_price));
        assertFalse(a.findViewById(R.id.order_detail_msg_iv).isShown());

        grab.performClick();
        await(() -> "待服务".equals(text(a, R.id.order_detail_status)));
        assertEquals("1", server.orderField("O1008", "orderStatus"));
        // The overseas expert's server id, 1008, is what the grab stores, not the doctor's 1002.
        assertEquals("1008", server.orderField("O1008", "serverUserId"));
        assertFalse(grab.isShown());
        assertTrue(a.findViewById(R.id.img_dial).isShown());

        click(a, R.id.order_detail_msg_iv);
        // The chat opens with the patient's id 2003 as the "identify" extra.
        assertEquals("2003", awaitStarted(ChatActivity.class).getIntent().getStringExtra("identify"));
    }

    /** O1004 (a registration order) taken by the doctor and not yet registered. */
    private void registrationInService() {
        change("O1004", o -> {
            o.addProperty("orderStatus", "1");
            o.addProperty("serverUserId", "1002");
            // An empty ghDate is what makes the detail treat the order as not yet registered and
            // show the confirm button.
            o.addProperty("ghDate", "");
        });
    }

    /**
     * Edits in place, inside server.change, every order whose orderId matches; no match edits
     * nothing and raises no error, and duplicates are all edited.
     */
    private void change(String orderId, Consumer<JsonObject> edit) {
        server.change(db -> {
            for (com.google.gson.JsonElement e : db.getAsJsonArray("orders")) {
                if (orderId.equals(e.getAsJsonObject().get("orderId").getAsString())) {
                    edit.accept(e.getAsJsonObject());
                }
            }
        });
    }

    /**
     * Builds one record per given time with only OPERATETIME set; screens count these as served
     * visits, and no arguments yields an empty array.
     */
    private static JsonArray records(String... times) {
        JsonArray a = new JsonArray();
        for (String t : times) {
            JsonObject r = new JsonObject();
            r.addProperty("OPERATETIME", t);
            a.add(r);
        }
        return a;
    }
}
