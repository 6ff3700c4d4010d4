package com.sylevo.cp365.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.tim.ChatActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;

/**
 * Each role's order detail screen, opened with the extras the lists pass, showing the
 * stand-in's order and changing it through its actions.
 */
public class OrderDetailTest extends AppTestBase {

    /** The nurse departs after reading the notice; the stand-in records the visit. */
    @Test
    public void nurseDepartsForHerOrderAfterTheNotice() {
        signIn("13800000002", "nurse123");
        NurseMakeAppointmentDetailActivity a = open(NurseMakeAppointmentDetailActivity.class, "O1013");
        TextView go = (TextView) a.findViewById(R.id.chufa_tv);
        await(() -> "出发上门".equals(go.getText().toString()));
        assertTrue(screenText(a).contains("PICC维护"));

        a.findViewById(R.id.chufa_rl).performClick();
        Dialog notice = dialogWith(R.id.alarm_dialog_ok);
        assertEquals("我已阅读", ((TextView) notice.findViewById(R.id.alarm_dialog_ok)).getText().toString());
        notice.findViewById(R.id.alarm_dialog_ok).performClick();
        await(() -> "等待确认".equals(go.getText().toString()));
        assertEquals("1", server.orderField("O1013", "isGo"));
        assertEquals(1, com.google.gson.JsonParser.parseString(server.orderField("O1013", "_records")).getAsJsonArray().size());

        // once departed, the button asks nothing more
        ShadowDialog.reset();
        a.findViewById(R.id.chufa_rl).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Grabbing an open order takes it and closes the screen; a taken one tells the nurse so. */
    @Test
    public void nurseGrabsAnOpenOrderAndIsToldWhenItIsGone() {
        signIn("13800000002", "nurse123");
        NurseMakeAppointmentDetailActivity a = open(NurseMakeAppointmentDetailActivity.class, "O1001");
        TextView grab = (TextView) a.findViewById(R.id.tv_user_chat);
        await(() -> grab.isShown() && "接单".equals(grab.getText().toString()));
        grab.performClick();
        await(a::isFinishing);
        assertEquals("1", server.orderField("O1001", "orderStatus"));
        assertEquals("1001", server.orderField("O1001", "serverUserId"));

        NurseMakeAppointmentDetailActivity b = open(NurseMakeAppointmentDetailActivity.class, "O1006");
        TextView grab2 = (TextView) b.findViewById(R.id.tv_user_chat);
        await(() -> grab2.isShown() && "接单".equals(grab2.getText().toString()));
        CaiboApp.getInstance().getComponent().appClient().getOrderGrabOrIgnoreData("O1006", "1004", "0").toBlocking().first();
        grab2.performClick();
        await(() -> "手慢了，该订单已被抢约".equals(lastToast()));
        assertFalse(b.isFinishing());
        assertEquals("1004", server.orderField("O1006", "serverUserId"));
    }

    /** The doctor grabs an open appointment from the home feed's detail screen and is told the result. */
    @Test
    public void doctorGrabsAnOpenAppointment() {
        MainActivity main = login("13800000001", "doctor123");
        click(awaitRow(main.findViewById(R.id.fragment_main_recycleView), "上门看诊"));
        MakeAppointmentDetailActivity a = awaitStarted(MakeAppointmentDetailActivity.class);
        TextView grab = (TextView) a.findViewById(R.id.tv_user_chat);
        await(() -> grab.isShown() && "抢  约".equals(grab.getText().toString()));
        assertTrue(screenText(a).contains("上门看诊"));
        grab.performClick();
        TextView told = (TextView) dialogWith(R.id.alarm_dialog_content).findViewById(R.id.alarm_dialog_content);
        assertEquals("抢约成功，请尽快与患者确认服务时间", told.getText().toString());
        assertEquals("1", server.orderField("O1003", "orderStatus"));
        assertEquals("1002", server.orderField("O1003", "serverUserId"));
    }

    /** The nurse's first call on her order: the dial icon, then the guide, opens the call dialog. */
    private static Dialog firstCallDialog() {
        signIn("13800000002", "nurse123");
        NurseMakeAppointmentDetailActivity a = open(NurseMakeAppointmentDetailActivity.class, "O1013");
        // the icon is in the layout from the start; it dials once the loaded order set its listener
        await(() -> a.findViewById(R.id.img_dial).isShown() && a.findViewById(R.id.img_dial).hasOnClickListeners());
        a.findViewById(R.id.img_dial).performClick();
        dialogWith(R.id.call_guide_dial).findViewById(R.id.call_guide_dial).performClick();
        return dialogWith(R.id.save_call_ok_tv);
    }

    /** The first call goes through the dial guide; the app dials the relay number the stand-in gives. */
    @Test
    public void nurseCallsThePatientThroughTheRelayNumber() {
        Dialog call = firstCallDialog();
        call.findViewById(R.id.save_call_ok_tv).performClick();
        Intent dial = awaitAction(Intent.ACTION_CALL);
        assertEquals("tel:4006100365", dial.getDataString());
        assertEquals("0", server.orderField("O1013", "isFirstCall"));
        assertTrue(server.orderField("O1013", "_calls").contains("13800000002->13900000117"));

        // later calls skip the guide: the screen reloaded shows no dialog and dials at once
        NurseMakeAppointmentDetailActivity b = open(NurseMakeAppointmentDetailActivity.class, "O1013");
        await(() -> b.findViewById(R.id.img_dial).isShown() && b.findViewById(R.id.img_dial).hasOnClickListeners());
        ShadowDialog.reset();
        b.findViewById(R.id.img_dial).performClick();
        assertEquals("tel:4006100365", awaitAction(Intent.ACTION_CALL).getDataString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The nurse types the phone she calls from; a space typed after the number is dropped. */
    @Test
    public void nurseCallsFromANumberSheTypes() {
        Dialog call = firstCallDialog();
        click(call.findViewById(R.id.save_call_other_tv));
        EditText mobile = (EditText) call.findViewById(R.id.save_call_mobile_et);
        mobile.setText("13800000005");
        mobile.append(" ");
        assertEquals("138 0000 0005", mobile.getText().toString());
        click(call.findViewById(R.id.save_call_ok_tv));
        assertEquals("tel:4006100365", awaitAction(Intent.ACTION_CALL).getDataString());
        assertTrue(server.orderField("O1013", "_calls").contains("13800000005->13900000117"));
    }

    /**
     * The chat entry shows the patient's unread count and opens the chat with the patient; a sent
     * line is held by the IM for the patient, the patient's line shows in the open chat and after reopening.
     */
    @Test
    public void nurseChatsWithThePatientOfHerOrder() {
        TIMManager.getInstance().logout(null);
        await(() -> TIMManager.getInstance().getLoginUser().isEmpty());
        signIn("13800000002", "nurse123");
        NurseMakeAppointmentDetailActivity a = open(NurseMakeAppointmentDetailActivity.class, "O1013");
        TextView unread = (TextView) a.findViewById(R.id.order_detail_sixin_num_tv);
        await(() -> unread.isShown() && "2".equals(unread.getText().toString()));
        await(() -> "1001".equals(TIMManager.getInstance().getLoginUser()));
        a.findViewById(R.id.tv_go_sixin).performClick();
        ChatActivity chat = awaitStarted(ChatActivity.class);
        assertEquals("2002", chat.getIntent().getStringExtra("identify"));
        assertEquals("吴先生", chat.getSupportActionBar().getTitle());
        ((EditText) chat.findViewById(R.id.chat_input_et)).setText("明天九点到");
        chat.findViewById(R.id.chat_send_btn).performClick();
        await(() -> screenText(chat).contains("明天九点到"));
        assertTrue(TIMManager.getInstance().heldTexts("1001", "2002").contains("明天九点到"));

        TIMManager.getInstance().sendAs("2002", "1001", "好的，我在家");
        await(() -> screenText(chat).contains("明天九点到 | 好的，我在家"));
        click(a, R.id.tv_go_sixin);
        ChatActivity again = awaitStarted(ChatActivity.class);
        await(() -> screenText(again).contains("明天九点到 | 好的，我在家"));
    }

}
