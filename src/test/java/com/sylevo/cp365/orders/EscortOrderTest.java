/*
 * Drives the escort and nurse screens for accompany orders end to end under Robolectric, against
 * the test server whose JSON database each test edits first and reads back afterwards. Each test
 * logs in, starts MainActivity and opens a row from the home feed or the orders tab through
 * openRow. openRow stores the built controller in detail, and the feed and tab helpers store the
 * main screen in main. After a started screen such as the voucher upload or the time confirmation
 * closes, the test pauses and resumes detail so the screen shows the new server state. taken sets
 * an order's provider and order helps edit it in place.
 */
package com.sylevo.cp365.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.OrderCalendarActivity;
import com.sylevo.cp365.ui.activity.PzConfirmTimeActivity;
import com.sylevo.cp365.ui.activity.PzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzNursePzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzPzServiceOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzUploadPingZhengActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The accompany order screens of the escort and the nurse, reached from the home feed or the orders tab. */
public class EscortOrderTest extends AppTestBase {

    /** The detail screen last opened, kept to resume it when a screen it started closes. */
    private ActivityController<? extends Activity> detail;
    /** The main screen the detail screen was opened from. */
    private MainActivity main;

    /** The escort sees the fee breakdown, leaves a remark and uploads the voucher of his order. */
    @Test
    public void escortRemarksHisOrderAndUploadsTheVoucher() {
        // The order must already name this escort before the orders tab loads, or the tab would
        // not list it as his.
        taken("O1004", "1003", "13800000003");
        PzOrderDetailActivity d = fromOrdersTab("13800000003", "peizhen123", "全程陪诊", PzOrderDetailActivity.class);
        // The state label is filled only once the order has loaded, so the content checks after it
        // wait on this.
        await(() -> "待服务".equals(text(d, R.id.order_state_tv)));
        assertTrue(screenText(d), screenText(d).contains("北京协和医院"));

        d.findViewById(R.id.service_fee_tv).performClick();
        // dialogWith returns the shown dialog that holds the given view id, here the fee
        // breakdown.
        Dialog fee = dialogWith(R.id.tv_totla_pay);
        // The total and the single row come from the server's order as the dialog formats them:
        // the total with one decimal and the row as a whole number.
        assertEquals("160.0元", text(fee.findViewById(R.id.tv_totla_pay)));
        RecyclerView rows = (RecyclerView) fee.findViewById(R.id.recycleview_supply_pay);
        // The rows are laid out after the dialog shows, so the test waits for exactly one child
        // before reading it.
        await(() -> rows.getChildCount() == 1);
        assertEquals("服务费", text(rows.getChildAt(0).findViewById(R.id.tv_supply_title)));
        assertEquals("200元", text(rows.getChildAt(0).findViewById(R.id.tv_supply_content)));
        fee.findViewById(R.id.tv_know).performClick();

        EditText remark = (EditText) d.findViewById(R.id.remark_et);
        remark.setText("请带好医保卡");
        // The remark is saved by the editor's send action, not by a button; the toast shows the
        // save returned before the server field is read.
        remark.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> "备注已保存".equals(lastToast()));
        assertEquals("请带好医保卡", server.orderField("O1004", "remark"));

        d.findViewById(R.id.nursepz_upload_tv).performClick();
        // The upload tap starts TzUploadPingZhengActivity, which uploadVoucher picks up and drives
        // to its close.
        uploadVoucher();
        assertTrue(server.orderField("O1004", "insuranceConsumPic").contains("/files/"));
        // The screen shows the uploaded picture only after the pause and resume; then the picture
        // is visible and the upload button is hidden.
        detail.pause().resume();
        await(() -> d.findViewById(R.id.upload_pic_img).isShown());
        assertFalse(d.findViewById(R.id.nursepz_upload_tv).isShown());
    }

    /** Without a registration time the escort confirms one with the SMS text the patient gets. */
    @Test
    public void escortConfirmsTheRegistrationTimeWithTheSmsText() {
        taken("O1004", "1003", "13800000003");
        // With a voucher picture already set, the screen offers the second step, confirming the
        // registration time. The configured number is the one the service call dials later in this
        // test.
        server.change(db -> {
            order(db, "O1004").addProperty("insuranceConsumPic", "http://127.0.0.1/files/v.jpg");
            db.getAsJsonObject("config").addProperty("registerMoble", "010-65295269");
        });
        PzOrderDetailActivity d = fromOrdersTab("13800000003", "peizhen123", "全程陪诊", PzOrderDetailActivity.class);
        TextView step = (TextView) d.findViewById(R.id.tv_user_chat);
        await(() -> step.isShown() && "第二步：确认挂号时间".equals(text(step)));
        step.performClick();
        // nextStarted yields the intent the tap asked for, and start launches it as a real
        // activity.
        Intent asked = nextStarted();
        PzConfirmTimeActivity c = start(asked);
        // The date field starts from the order's visit date, which the submit below refuses until
        // it is changed.
        assertEquals("2024年05月20日", text(c, R.id.select_date_value));
        String fixed = text(c, R.id.message_fixed);
        assertTrue(fixed, fixed.contains("【北京协和医院内科|消化内科】，就诊日期为【2024年05月20日】的"));

        c.findViewById(R.id.submit).performClick();
        assertEquals("请修改就诊时间", lastToast());
        await(() -> true); // lets ButterKnife's click debouncer take the next tap
        c.findViewById(R.id.select_date).performClick();
        Intent pickAsked = nextStarted();
        // The picker's confirm button sets its result intent with both a "time" and a "startTime"
        // extra, which the test reads below.
        Activity picker = start(pickAsked);
        picker.findViewById(R.id.tv_yes).performClick();
        String picked = shadowOf(picker).getResultIntent().getStringExtra("time");
        // Robolectric does not hand a finished activity's result back by itself; receiveResult
        // passes the picker's code and intent to the confirm screen.
        shadowOf(c).receiveResult(pickAsked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(picked, text(c, R.id.select_date_value));
        await(() -> true);
        c.findViewById(R.id.submit).performClick();
        // With the date changed, the next check the submit applies is on the SMS text.
        assertEquals("请修改短信内容", lastToast());

        EditText sms = (EditText) c.findViewById(R.id.message_et);
        sms.setText("号太短了");
        await(() -> true);
        c.findViewById(R.id.submit).performClick();
        // The four-character text is under the ten-character minimum, so the submit is refused
        // with this toast.
        assertEquals("短信内容不得少于10个字", lastToast());
        // Replacing each NUL of a 300-char array gives a 300-character text. Setting it raises the
        // length dialog without any submit.
        sms.setText(new String(new char[300]).replace('\0', '字'));
        assertEquals("短信内容不得超过300字", text(dialogWith(R.id.alarm_dialog_content).findViewById(R.id.alarm_dialog_content)));
        dialogWith(R.id.alarm_dialog_ok).findViewById(R.id.alarm_dialog_ok).performClick();

        sms.setText("【张医生的普通号】，顺序号是【5】，请于8:00前到取号大厅取号。");
        await(() -> true);
        c.findViewById(R.id.submit).performClick();
        // The submit asks for confirmation; only the OK tap sends the time and text to the server.
        dialogWith(R.id.alarm_dialog_ok).findViewById(R.id.alarm_dialog_ok).performClick();
        await(c::isFinishing);
        assertEquals("提交成功", lastToast());
        String when = shadowOf(picker).getResultIntent().getStringExtra("startTime");
        // The server keeps the picker's startTime extra, not the "time" extra that was displayed.
        assertEquals(when, server.orderField("O1004", "ghDate"));
        // The saved remark is the fixed prefix the screen builds, followed directly by the typed
        // text.
        assertEquals(text(c, R.id.message_fixed) + "【张医生的普通号】，顺序号是【5】，请于8:00前到取号大厅取号。", server.orderField("O1004", "ghRemark"));

        // After the resume, the confirmed time replaces the step button.
        detail.pause().resume();
        await(() -> d.findViewById(R.id.confirm_info).isShown());
        assertEquals(when, text(d, R.id.tv_confirm_info));
        assertFalse(step.isShown());

        click(d, R.id.tv_call_service); // 联系客服 dials the clinic number of the server's configuration
        // The first entry of the list dialog is chosen to place the call.
        shown(AlertDialog.class).getListView().performItemClick(null, 0, 0);
        assertEquals("tel:010-65295269", awaitAction(Intent.ACTION_DIAL).getDataString());
        // the order calendar marks the new visit day
        OrderCalendarActivity calendar = open(main, R.id.order_right_calendar_iv, OrderCalendarActivity.class);
        // The calendar opens on the current month. If the visit date falls in another month, one
        // tap moves forward; for example, "2024-06-03" viewed in May 2024 needs one tap.
        if (!when.startsWith(new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()))) {
            click(calendar, R.id.order_calendar_next_tv);
        }
        GridView grid = (GridView) calendar.findViewById(R.id.order_calendar_grid);
        // For a "yyyy-MM-dd" value, characters 8 to 10 are the day. parseInt drops the leading
        // zero, so "03" gives the cell text "3\n•", a day marked with an order.
        String mark = Integer.parseInt(when.substring(8, 10)) + "\n•";
        // Each cell is rendered through the adapter and compared, since the grid may not lay out
        // every cell as a child.
        await(() -> java.util.stream.IntStream.range(0, grid.getCount())
                .anyMatch(i -> mark.equals(text(grid.getAdapter().getView(i, null, grid)))));
    }

    /** A nurse grabs an escort order from the home feed; the stand-in holds her offer. */
    @Test
    public void nurseGrabsAnEscortOrderFromTheFeed() {
        TzNursePzOrderDetailActivity d = fromFeed("13800000002", "nurse123", "全程陪诊", TzNursePzOrderDetailActivity.class);
        TextView grab = (TextView) d.findViewById(R.id.nursepz_qiangyue_tv);
        await(() -> "待抢约".equals(text(d, R.id.nursepz_state_tv)));
        assertTrue(grab.isShown());
        // On this order a grab posts an offer rather than taking it. The status becomes "5", the
        // offer carries her user id, and the dialog says to wait for the patient.
        grab.performClick();
        Dialog done = dialogWith(R.id.alarm_dialog_ok);
        assertEquals("报价成功，请等待患者确认", text(done.findViewById(R.id.alarm_dialog_content)));
        done.findViewById(R.id.alarm_dialog_ok).performClick();
        assertTrue(d.isFinishing());
        assertEquals("5", server.orderField("O1004", "orderStatus"));
        assertTrue(server.orderField("O1004", "_offers").contains("\"offerUserId\":\"1001\""));
    }

    /** On her taken escort order the nurse uploads the voucher; the screen then shows it. */
    @Test
    public void nurseUploadsTheVoucherOfHerEscortOrder() {
        taken("O1004", "1001", "13800000002");
        TzNursePzOrderDetailActivity d = fromOrdersTab("13800000002", "nurse123", "全程陪诊", TzNursePzOrderDetailActivity.class);
        await(() -> "待服务".equals(text(d, R.id.nursepz_state_tv)));
        assertEquals("恭喜您抢约成功!", text(d, R.id.nursepz_title_top_big));

        // the first call goes through the dial guide to the relay number the stand-in gives
        d.findViewById(R.id.img_dial).performClick();
        // The dial guide comes first and then the call dialog; its OK places the call to the relay
        // number.
        dialogWith(R.id.call_guide_dial).findViewById(R.id.call_guide_dial).performClick();
        dialogWith(R.id.save_call_ok_tv).findViewById(R.id.save_call_ok_tv).performClick();
        assertEquals("tel:4006100365", awaitAction(Intent.ACTION_CALL).getDataString());
        // The server logs each call as "caller->callee" in _calls.
        assertTrue(server.orderField("O1004", "_calls").contains("13800000002->13900000117"));

        d.findViewById(R.id.nursepz_upload_tv).performClick();
        uploadVoucher();
        // The resume shows the voucher block and hides the upload button.
        detail.pause().resume();
        await(() -> d.findViewById(R.id.nursepz_order_detail_pingzheng_ll).isShown());
        assertFalse(d.findViewById(R.id.nursepz_upload_tv).isShown());
        assertTrue(server.orderField("O1004", "insuranceConsumPic").contains("/files/"));
    }

    /** The nurse grabs an escort service order, then starts and ends the service from her orders. */
    @Test
    public void nurseGrabsStartsAndEndsAnEscortService() {
        TzPzServiceOrderDetailActivity g = fromFeed("13800000002", "nurse123", "护理陪诊", TzPzServiceOrderDetailActivity.class);
        TextView grab = (TextView) g.findViewById(R.id.nursepz_qiangyue_tv);
        await(() -> "待抢约".equals(text(g, R.id.nursepz_state_tv)) && grab.isShown());
        grab.performClick();
        // Unlike the offer flow above, this grab assigns the order directly: serverUserId is 1001
        // once the screen closes.
        await(g::isFinishing);
        assertEquals("1001", server.orderField("O1012", "serverUserId"));

        // A null mobile skips the login, so the session from fromFeed carries over.
        TzPzServiceOrderDetailActivity d = fromOrdersTab(null, null, "护理陪诊", TzPzServiceOrderDetailActivity.class);
        TextView service = (TextView) d.findViewById(R.id.nursepz_servicein_tv);
        await(() -> "开始服务".equals(text(service)) && service.isShown());
        // The same button starts and then ends the service; its text switches, and each press asks
        // for confirmation first.
        service.performClick();
        Dialog ask = dialogWith(R.id.alarm_dialog_ok);
        assertEquals("确定开始服务？", text(ask.findViewById(R.id.alarm_dialog_content)));
        ask.findViewById(R.id.alarm_dialog_ok).performClick();
        await(() -> "结束服务".equals(text(service)));
        assertEquals("服务中", text(d, R.id.nursepz_state_tv));
        assertFalse(server.orderField("O1012", "serviceTimeStart1").isEmpty());

        service.performClick();
        Dialog end = dialogWith(R.id.alarm_dialog_ok);
        assertEquals("确定结束服务？", text(end.findViewById(R.id.alarm_dialog_content)));
        end.findViewById(R.id.alarm_dialog_ok).performClick();
        // Ending the service hides the button and puts the total service time in the title.
        await(() -> !service.isShown());
        assertEquals("服务已结束，请提示患者去确认完成服务", lastToast());
        assertTrue(text(d, R.id.nursepz_title_top).startsWith("总服务时间:"));
        assertFalse(server.orderField("O1012", "serviceTimeEnd1").isEmpty());
    }

    /** An escort service order another provider took first: the nurse is told so and stays on it. */
    @Test
    public void nurseIsToldWhenTheEscortServiceIsGone() {
        TzPzServiceOrderDetailActivity g = fromFeed("13800000002", "nurse123", "护理陪诊", TzPzServiceOrderDetailActivity.class);
        TextView grab = (TextView) g.findViewById(R.id.nursepz_qiangyue_tv);
        await(() -> "待抢约".equals(text(g, R.id.nursepz_state_tv)) && grab.isShown());
        // The order is taken on the server after the screen has loaded, so the grab button still
        // shows. The tap then fails with a toast and leaves both the screen and the server owner
        // as they were.
        taken("O1012", "1003", "13800000003");
        grab.performClick();
        await(() -> "手慢了，该订单已被抢约".equals(lastToast()));
        assertFalse(g.isFinishing());
        assertEquals("1003", server.orderField("O1012", "serverUserId"));
    }

    /** The stand-in's order as the patient's acceptance leaves it: taken by this provider, not yet registered. */
    private void taken(String orderId, String userId, String mobile) {
        // server.change edits the database in place; the changes hold for the rest of the test.
        server.change(db -> {
            JsonObject o = order(db, orderId);
            o.addProperty("orderStatus", "1");
            o.addProperty("orderNurseStatus", "3");
            o.addProperty("serverUserId", userId);
            o.addProperty("serverUserMobile", mobile);
            // An empty ghDate leaves no registration time, so the escort screen offers to confirm
            // one.
            o.addProperty("ghDate", "");
        });
    }

    /**
     * A linear scan of the database's orders by orderId. It returns the Gson object itself, so
     * callers edit the database through it. A missing id throws AssertionError carrying the id,
     * which fails the test.
     */
    private static JsonObject order(JsonObject db, String id) {
        JsonArray orders = db.getAsJsonArray("orders");
        for (int i = 0; i < orders.size(); i++) {
            if (id.equals(orders.get(i).getAsJsonObject().get("orderId").getAsString())) {
                return orders.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /** On the voucher screen the started camera "takes" a picture; the upload then closes the screen. */
    private void uploadVoucher() {
        // awaitStarted waits until the upload screen has been started and returns it.
        TzUploadPingZhengActivity up = awaitStarted(TzUploadPingZhengActivity.class);
        up.findViewById(R.id.upload_pingzheng_btn).performClick();
        // The upload refuses to run before a picture is chosen.
        assertEquals("请先选择凭证图片", lastToast());
        await(() -> true);
        up.findViewById(R.id.upload_pingzheng_iv).performClick();
        // The photo-source dialog offers taking a photo, which starts the camera intent below.
        dialogWith(R.id.takephoto).findViewById(R.id.takephoto).performClick();
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // No camera runs, so the test writes the file itself at the path the app put in
        // EXTRA_OUTPUT.
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The data intent is null because the app reads the picture from the output file it chose,
        // not from the result.
        shadowOf(up).receiveResult(camera, Activity.RESULT_OK, null);
        await(() -> true);
        up.findViewById(R.id.upload_pingzheng_btn).performClick();
        // A successful upload closes the screen and shows the toast.
        await(up::isFinishing);
        assertEquals("上传成功", lastToast());
    }

    /** Logs in and opens the row with this text on the main screen's home feed. */
    private <T extends Activity> T fromFeed(String mobile, String password, String rowText, Class<T> screen) {
        logIn(mobile, password);
        // The new main screen is kept in main so later steps can open its calendar.
        main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return openRow(main.findViewById(R.id.fragment_main_recycleView), rowText, screen);
    }

    /** Logs in (unless null) and opens the row with this text on the main screen's orders tab. */
    private <T extends Activity> T fromOrdersTab(String mobile, String password, String rowText, Class<T> screen) {
        // A null mobile keeps the current session instead of logging in again.
        if (mobile != null) {
            logIn(mobile, password);
        }
        main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.maintab_rbtn_appointment).performClick();
        // The whole window is searched because the tab's list sits inside a pager.
        return openRow(main.getWindow().getDecorView(), rowText, screen);
    }

    private <T extends Activity> T openRow(View root, String rowText, Class<T> screen) {
        View row = awaitRow(root, rowText);
        // Empties the queue of intents the main screen started, so the next one is the row's.
        while (nextStarted() != null) {
            // drops what the main screen started before
        }
        row.performClick();
        Intent i = nextStarted();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // setup runs create, start and resume with the row's intent. Keeping the controller in
        // detail lets later pause().resume() calls reach this same instance.
        ActivityController<T> c = Robolectric.buildActivity(screen, i).setup();
        detail = c;
        return c.get();
    }

    private static String text(View v) {
        // Fails with ClassCastException if the view is not a TextView.
        return ((TextView) v).getText().toString();
    }
}
