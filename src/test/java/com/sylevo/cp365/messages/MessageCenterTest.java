package com.sylevo.cp365.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.CCMyAccountActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.MessageDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;
import com.sylevo.cp365.ui.activity.MainActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.BackendServer;

/** The messages tab (MessageFragment) against the stand-in's messages of the nurse (1001). */
public class MessageCenterTest extends AppTestBase {

    static MainActivity loginNurse() {
        return login("13800000002", "nurse123");
    }

    /** Clicks the messages tab and waits for its first page. */
    static RecyclerView openMessages(MainActivity main, int rows) {
        // The maintab_rbtn_demander button is what opens the messages tab.
        main.findViewById(R.id.maintab_rbtn_demander).performClick();
        await(() -> main.findViewById(R.id.messagecenter_list_recyclerview) != null);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.messagecenter_list_recyclerview);
        // Waits for both the adapter count and attached children, because the find helper only
        // scans children.
        await(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
        // the tab reloads at create and at resume: the later answer must not undo what the test does next
        settle();
        return list;
    }

    /** The shown row whose content is the given text, or null. */
    static View find(RecyclerView list, String content) {
        // Only rows attached to the RecyclerView are scanned, so a row scrolled out of view gives
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (content.equals(((TextView) v.findViewById(R.id.message_item_content)).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    static View row(RecyclerView list, String content) {
        View v = find(list, content);
        if (v == null) {
            throw new AssertionError("no row " + content);
        }
        return v;
    }

    static void tap(RecyclerView list, String content) {
        // The click goes to layout_content inside the row, not to the row view itself.
        row(list, content).findViewById(R.id.layout_content).performClick();
    }

    /** Waits for the app to ask for an activity of this class; returns that intent (not started). */
    static Intent awaitIntent(Class<?> type) {
        final Intent[] found = new Intent[1];
        await(() -> {
            // Drains the started-intent queue: intents for other classes are taken and discarded,
            // and the match is returned without being started.
            for (Intent i; (i = nextStarted()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static JsonObject message(BackendServer server, String id) {
        // A linear scan by msg_id; null means the server no longer holds the message.
        for (JsonElement e : server.table("messages")) {
            if (id.equals(e.getAsJsonObject().get("msg_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Releases a pull on the list: the frame calls its handler's onRefreshBegin. */
    static void pullToRefresh(MainActivity main) {
        PtrFrameLayout frame = (PtrFrameLayout) main.findViewById(R.id.ptrframelayout);
        try {
            // Calls the frame's private handler directly, so a refresh starts without a pull
            // gesture.
            Field f = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
            f.setAccessible(true);
            ((PtrHandler) f.get(frame)).onRefreshBegin(frame);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void tabListsMessagesTapMarksReadAndRoutesDeleteReachesServerOnRefresh() {
        MainActivity main = loginNurse();
        RecyclerView list = openMessages(main, 3);
        System.out.println("[screen] messages: " + screenText(main));
        View unread = row(list, "您附近有新的上门护理订单");
        // An unread row shows its red dot and the type text "普通消息".
        assertEquals(View.VISIBLE, unread.findViewById(R.id.reddot).getVisibility());
        assertEquals("普通消息", ((TextView) unread.findViewById(R.id.message_item_type)).getText().toString());

        tap(list, "您附近有新的上门护理订单");
        // The tap must set STATUS to "1" on the server, and after that the dot must disappear.
        await(() -> "1".equals(message(server, "M3002").get("STATUS").getAsString()));
        await(() -> find(list, "您附近有新的上门护理订单").findViewById(R.id.reddot).getVisibility() == View.GONE);

        tap(list, "您的订单O1014收入150.00元已到账");
        awaitIntent(CCMyAccountActivity.class);

        // Deleting drops the row at once, from 3 rows to 2, but the server keeps M3002 until the
        // next refresh sends the deletion.
        row(list, "您附近有新的上门护理订单").findViewById(R.id.tv_delete).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(message(server, "M3002") != null);
        pullToRefresh(main);
        await(() -> message(server, "M3002") == null);
        // No toast means the refresh met no error.
        assertNull(lastToast());
    }

    /** A deletion is sent once: a later refresh does not send it again (the stand-in would answer 消息不存在). */
    @Test
    public void deletionIsSentOnceAndAMissingOrderShowsTheServerMessage() {
        server.push("1001", "订单提醒", "订单已变更", "12", other("orderId", "O9999"));
        MainActivity main = loginNurse();
        RecyclerView list = openMessages(main, 4);
        row(list, "您附近有新的上门护理订单").findViewById(R.id.tv_delete).performClick();
        pullToRefresh(main);
        // the reload goes out beside the deletion: let both answer before the next pull
        await(() -> message(server, "M3002") == null && !loading(main));
        server.push("1001", "提醒", "新的提醒", "0", other());
        pullToRefresh(main);
        // 3 stored rows plus 1 pushed give 4; the deletion leaves 3, and the new push brings 4
        // again.
        await(() -> !loading(main) && list.getAdapter().getItemCount() == 4);
        assertNull(lastToast());
        tap(list, "订单已变更");
        // Tapping the O9999 message must show the server's "订单不存在".
        await(() -> "订单不存在".equals(lastToast()));
    }

    /** A reload before the deletion was sent (here after "mark all as read") leaves the deleted row out. */
    @Test
    public void aDeletedRowStaysGoneWhenTheTabReloads() {
        MainActivity main = loginNurse();
        RecyclerView list = openMessages(main, 3);
        row(list, "您附近有新的上门护理订单").findViewById(R.id.tv_delete).performClick();
        View markAll = main.findViewById(R.id.message_right_tv);
        markAll.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alarm_dialog_cancel).performClick(); // 确定
        // Marking all as read disables the button and reloads; after that reload the deleted row
        // must still be absent.
        await(() -> !markAll.isEnabled() && !loading(main));
        assertEquals(2, list.getAdapter().getItemCount());
        assertNull(find(list, "您附近有新的上门护理订单"));
    }

    /** The messages tab's loading dialog (a reload shows it until it is answered) is up. */
    static boolean loading(MainActivity main) {
        try {
            // Reads MainActivity's private messageFragment, then the mDialog field declared on
            // BaseFragment, both by reflection.
            Field tab = MainActivity.class.getDeclaredField("messageFragment");
            tab.setAccessible(true);
            Field dialog = com.sylevo.cp365.ui.fragment.BaseFragment.class.getDeclaredField("mDialog");
            dialog.setAccessible(true);
            android.app.Dialog d = (android.app.Dialog) dialog.get(tab.get(main));
            return d != null && d.isShowing();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Unread messages of all users on the stand-in. */
    static int unread(BackendServer server) {
        // Counts occurrences of "STATUS":"0" in the table's JSON text. Split with limit -1 keeps
        // trailing empty pieces, so two matches give three pieces, and 3 - 1 = 2.
        return server.table("messages").toString().split("\"STATUS\":\"0\"", -1).length - 1;
    }

    static JsonObject other(String... kv) {
        JsonObject o = new JsonObject();
        // Arguments are read as key and value pairs.
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    /** Rows go by jumpId first, else by OTHER_MSG's orderType; every tap marks the row read. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void rowsRouteByJumpIdElseByOrderType() {
        server.push("1001", "订单提醒", "订单O1013待服务", "1", other("orderId", "O1013", "orderType", "1"));
        server.push("1001", "资质", "请完善资料", "10", other());
        server.push("1001", "推广", "您的二维码", "11", other());
        server.push("1001", "活动", "活动介绍", "4", other("url", "http://127.0.0.1/act.html"));
        server.push("1001", "公告", "公告内容", "", other("orderType", "2"));
        server.push("1001", "订单", "去看订单", "", other("orderType", "0"));
        server.push("1001", "首页", "回到首页", "9", other());
        MainActivity main = loginNurse();
        // 3 stored messages plus 7 pushed give 10 rows.
        RecyclerView list = openMessages(main, 10);

        tap(list, "订单O1013待服务");
        assertEquals("O1013", awaitIntent(NurseMakeAppointmentDetailActivity.class).getStringExtra("orderid"));
        tap(list, "请完善资料");
        awaitIntent(CompleteInfoActivity.class);
        tap(list, "您的二维码");
        awaitIntent(QrCodeActivity.class);
        tap(list, "活动介绍");
        assertEquals("http://127.0.0.1/act.html", awaitIntent(CompleteInfoProjectIntroductionActivity.class).getStringExtra("projectUrl"));
        tap(list, "公告内容");
        assertEquals("公告内容", awaitIntent(MessageDetailActivity.class).getStringExtra("content"));
        tap(list, "去看订单");
        // orderType "0" with no jumpId switches to the appointment tab, so the messages tab is
        // opened again before the last tap.
        await(() -> ((RadioButton) main.findViewById(R.id.maintab_rbtn_appointment)).isChecked());
        RecyclerView again = openMessages(main, 10);
        tap(again, "回到首页");
        await(() -> ((RadioButton) main.findViewById(R.id.maintab_rbtn_home)).isChecked());
        // Read marks are sent apart from the taps, so the count of unread messages across all
        // users is polled until it is three.
        await(() -> unread(server) == 3);
    }

    /** Ten rows a page; scrolling to the end asks for rows 11.. and a short page ends the loading. */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Nine pushed plus three stored make 12 messages; the first page holds 10.
        for (int i = 1; i <= 9; i++) {
            server.push("1001", "提醒" + i, "第" + i + "条提醒", "0", other());
        }
        MainActivity main = loginNurse();
        RecyclerView list = openMessages(main, 10);
        // Scrolling to the end asks for the second page, which brings the count to 12.
        list.scrollBy(0, 5000);
        await(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 5000);
        // A second scroll must not add rows, because the short second page ended loading.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, list.getAdapter().getItemCount());
        // The last row is scrolled into view, since find only sees attached rows.
        list.scrollToPosition(11);
        await(() -> find(list, "您的订单O1014收入150.00元已到账") != null);
    }
}
