/*
 * Robolectric tests that log in as different roles and check the home tab's order feed against the
 * BackendServer's orders table: which rows show, what label their button carries, what a grab,
 * prepare or ignore writes back, which detail activity a row tap starts, and that a pull-down
 * reloads. Server changes made before login shape the first feed load; a change made afterwards
 * only shows after a reload. The static helpers here are shared with AccompanyOrderTest.
 */
package com.sylevo.cp365.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OfferActivity;
import com.sylevo.cp365.ui.activity.TzNursePzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzPzServiceOrderDetailActivity;

import org.junit.Test;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;

/** The home tab's order feed; grab, ignore, the pharmacy variant and the routing of a row tap. */
public class HomeFeedTest extends AppTestBase {

    /** The feed row that shows this text, once the feed shows it. */
    static View row(MainActivity main, String text) {
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.fragment_main_recycleView);
        View[] found = new View[1];
        // The assignment inside the lambda stores the match and tests it in one step, so the
        // polled value is the one returned.
        await(() -> (found[0] = find(rv, text)) != null);
        return found[0];
    }

    /**
     * Only rows currently laid out as children of the RecyclerView are searched, so a row scrolled
     * out of view is reported as null. The first child whose texts include the given text wins.
     */
    static View find(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    static JsonObject order(BackendServer server, String id) {
        // Linear scan by orderId over the live table, so the result reflects what the app has
        // written; null when no order has that id.
        for (int i = 0; i < server.table("orders").size(); i++) {
            JsonObject o = server.table("orders").get(i).getAsJsonObject();
            if (id.equals(o.get("orderId").getAsString())) {
                return o;
            }
        }
        return null;
    }

    static void createdMinutesAgo(BackendServer server, String orderId, int minutes) {
        // The long literal keeps minutes * 60000 from overflowing int; for 12 minutes the time is
        // 720000 ms before now, formatted in the same pattern as the server's times.
        String t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000L));
        // Every order with the given id is updated, not just the first.
        server.change(db -> db.getAsJsonArray("orders").forEach(o -> {
            if (orderId.equals(o.getAsJsonObject().get("orderId").getAsString())) {
                o.getAsJsonObject().addProperty("CREATE_TIME", t);
            }
        }));
    }

    @Test
    public void nurseSeesOpenAndDoneOrdersAndGrabsOne() {
        MainActivity main = login("13800000002", "nurse123");
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.fragment_main_recycleView);
        // Polled until all eight rows are laid out; a count that settles elsewhere times out.
        await(() -> rv.getChildCount() == 8);
        String feed = String.join(" | ", texts(rv));
        for (String s : new String[]{"静脉输液", "伤口换药", "母婴护理", "康复理疗", "护理陪诊", "全程陪诊", "入职体检套餐", "PICC维护"}) {
            assertTrue(feed, feed.contains(s));
        }
        // an escort row names the registration's hospital and both its departments
        assertTrue(texts(row(main, "全程陪诊")).containsAll(java.util.Arrays.asList("北京协和医院", "内科 消化内科")));
        row(main, "静脉输液").findViewById(R.id.tv_qiangyue_select_nurse).performClick();
        // The grab sets O1001's status to "1", after which the feed no longer lists it.
        await(() -> "1".equals(order(server, "O1001").get("orderStatus").getAsString()) && find(rv, "静脉输液") == null);
        assertEquals("1001", order(server, "O1001").get("serverUserId").getAsString());
        // Grabbing one order leaves the other open orders in the feed.
        assertTrue(find(rv, "伤口换药") != null);
    }

    @Test
    public void nurseRowTapOpensTheDetailScreenOfItsRole() {
        MainActivity main = login("13800000002", "nurse123");
        row(main, "伤口换药").performClick();
        Intent i = nextStartedOf(NurseMakeAppointmentDetailActivity.class);
        assertEquals("O1002", i.getStringExtra("orderid"));
        row(main, "护理陪诊").performClick();
        assertEquals("O1012", nextStartedOf(TzPzServiceOrderDetailActivity.class).getStringExtra("orderid"));
        row(main, "康复理疗").performClick();
        assertEquals("O1007", nextStartedOf(NurseMakeAppointmentDetailActivity.class).getStringExtra("orderid"));
        row(main, "全程陪诊").performClick();
        assertEquals("O1004", nextStartedOf(TzNursePzOrderDetailActivity.class).getStringExtra("orderid"));
        row(main, "入职体检套餐").performClick();
        assertEquals("O1011", nextStartedOf(MedicallyExamOrderDetailActivity.class).getStringExtra("orderid"));
        // a 005 row past its 30-minute window opens nothing; the done row neither
        row(main, "母婴护理").performClick();
        row(main, "PICC维护").performClick();
        // nextStartedOf consumed each started intent above, so an empty queue here proves the two
        // last taps started nothing.
        assertNull(nextStarted());
    }

    @Test
    public void doctorIgnoresAnOrderForHimselfOnlyAndOpensAHomeVisit() {
        MainActivity main = login("13800000001", "doctor123");
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.fragment_main_recycleView);
        row(main, "上门看诊").findViewById(R.id.tv_hulve_select).performClick();
        // Only the ignored row leaves the feed; the other order stays.
        await(() -> find(rv, "上门看诊") == null && find(rv, "家庭医生上门") != null);
        JsonObject o = order(server, "O1003");
        // Ignoring does not change the order's status, so it stays open for other users; only the
        // ignoring user is recorded.
        assertEquals("0", o.get("orderStatus").getAsString());
        assertEquals("[\"1002\"]", o.get("_ignoredBy").toString());
        row(main, "家庭医生上门").performClick();
        assertEquals("O1016", nextStartedOf(HomeetMakeAppointmentDetailActivity.class).getStringExtra("orderid"));
    }

    @Test
    public void pharmacyPreparesWithStatusTwo() {
        MainActivity main = login("13800000009", "yaodian123");
        TextView button = (TextView) row(main, "送药上门").findViewById(R.id.tv_qiangyue_select);
        assertEquals("配药", button.getText().toString());
        button.performClick();
        // Preparing writes to the nested _medical object, not to the order's own status.
        await(() -> order(server, "O1009").getAsJsonObject("_medical").get("medicineStatus").getAsString().equals("1"));
        assertEquals("1005", order(server, "O1009").getAsJsonObject("_medical").get("medUserId").getAsString());
        assertEquals("0", order(server, "O1009").get("orderStatus").getAsString());
    }

    @Test
    public void carerOrderOpensTheOfferOnlyWithinThirtyMinutes() {
        // Twelve minutes old leaves 30 - 12 = 18 minutes of the quote window, the number the row
        // shows.
        createdMinutesAgo(server, "O1005", 12);
        MainActivity main = login("13800000004", "huli123");
        View open = row(main, "居家照护");
        assertEquals("报价", ((TextView) open.findViewById(R.id.tv_qiangyue_select)).getText().toString());
        assertTrue(texts(open).toString(), texts(open).contains("报价剩余18分钟"));
        open.performClick();
        assertEquals("O1005", ((com.sylevo.cp365.caibodata.HomeAppointmentListData.HomeAppointmentListItemDetail)
                nextStartedOf(OfferActivity.class).getSerializableExtra("info")).getOrderId());
        View expired = row(main, "母婴护理");
        assertEquals("过期", ((TextView) expired.findViewById(R.id.tv_qiangyue_select)).getText().toString());
        // An expired row's button is not clickable, and tapping the row starts nothing either.
        assertFalse(expired.findViewById(R.id.tv_qiangyue_select).isClickable());
        expired.performClick();
        assertNull(nextStarted());
    }

    /** Pulling the feed down reloads it; an order taken meanwhile leaves it. */
    @Test
    public void pullingTheFeedDownReloadsIt() {
        MainActivity main = login("13800000002", "nurse123");
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.fragment_main_recycleView);
        row(main, "静脉输液");
        // Changed after the first load, so the row disappears only if the pull really reloads.
        server.change(db -> db.getAsJsonArray("orders").forEach(o -> {
            if ("O1001".equals(o.getAsJsonObject().get("orderId").getAsString())) {
                o.getAsJsonObject().addProperty("orderStatus", "1");
            }
        }));
        PtrFrameLayout frame = (PtrFrameLayout) main.findViewById(R.id.myptrframelayout);
        // no scroll animations: Robolectric's clock stands still while the main looper runs
        frame.setDurationToClose(0);
        frame.setDurationToCloseHeader(0);
        long t = SystemClock.uptimeMillis();
        // Down at y=50, twenty moves of 30 px each, up at y=650: a 600 px drag spread over 300 ms
        // of event time.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int i = 1; i <= 20; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 50 + i * 30, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 650, 0));
        // The taken order leaves while another open order remains, so the feed was reloaded, not
        // emptied.
        await(() -> find(rv, "静脉输液") == null && find(rv, "伤口换药") != null);
    }

    /** The next started activity, which must be of this class. */
    static Intent nextStartedOf(Class<?> type) {
        Intent i;
        do {
            // Intents without a component (implicit ones) are skipped.
            i = nextStarted();
        } while (i != null && i.getComponent() == null);
        // If no explicit intent was started, the comparison against null fails with the expected
        // class name in the message, so a returned intent is never null.
        assertEquals(type.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }
}
