/*
 * Robolectric tests that drive an escort account from the home feed into the quote screen or the
 * accept screen for order O1004, walk the time and registration-type pickers, submit through the
 * fee dialog, then check that the feed row is gone and what the BackendServer stored. Each test
 * rewrites the order's data on the server before logging in, so the flags are already there when
 * the feed and the screen load it. Row, order and started-intent helpers come from HomeFeedTest.
 */
package com.sylevo.cp365.home;

import static com.sylevo.cp365.home.HomeFeedTest.createdMinutesAgo;
import static com.sylevo.cp365.home.HomeFeedTest.find;
import static com.sylevo.cp365.home.HomeFeedTest.order;
import static com.sylevo.cp365.home.HomeFeedTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.AppointmentTimeSelectActivity;
import com.sylevo.cp365.ui.activity.BirthdateWheelViewActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PzConfirmOrderActivity;
import com.sylevo.cp365.ui.activity.PzOfferActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;

/** An escort quotes for or accepts an accompany order; the home feed refreshes after. */
public class AccompanyOrderTest extends AppTestBase {

    /** Opens the picker the screen starts, clicks its confirm view and hands its result back. */
    private static void pick(Activity screen, Class<? extends Activity> picker, int confirmId) {
        // The picker is taken from the queue of started intents; nextStartedOf fails the test if
        // the next explicit intent is for another class.
        Intent asked = nextStartedOf(picker);
        Activity p = start(asked);
        p.findViewById(confirmId).performClick();
        // Passes the picker's result code and data back to the screen as the result for the same
        // intent, so the screen's result handling runs as on a device.
        shadowOf(screen).receiveResult(asked, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        await(() -> true); // lets ButterKnife's click debouncer take the next click
    }

    /**
     * Reads a private field declared on the object's own runtime class (getDeclaredField does not
     * search superclasses); any reflection failure becomes an AssertionError, so the test fails
     * instead of throwing a checked exception.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent nextStartedOf(Class<?> type) {
        return HomeFeedTest.nextStartedOf(type);
    }

    private static void confirmDialog(String expectedStart) {
        Dialog d = alarmShown();
        String text = ((TextView) d.findViewById(R.id.alarm_dialog_content)).getText().toString();
        // The dialog text is the failure message, so a wrong fee shows the whole sentence. Only
        // the start is compared, so any text after it may vary.
        assertTrue(text, text.startsWith(expectedStart));
        d.findViewById(R.id.alarm_dialog_ok).performClick();
    }

    /** Waits for the shown alarm dialog (a loading dialog may be shown after it); the last one. */
    static Dialog alarmShown() {
        // A one-slot array lets the polled lambda hand its match back.
        Dialog[] found = new Dialog[1];
        await(() -> {
            // Cleared on every poll so a dialog that was dismissed between polls is not returned.
            found[0] = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.alarm_dialog_content) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The escort opens the quote screen of O1004, made an order to quote for (orderType 1), from her home feed. */
    static PzOfferActivity openQuote(BackendServer server) {
        // Three minutes old keeps the order well inside the 30-minute quote window that
        // HomeFeedTest checks (12 minutes old leaves 18).
        createdMinutesAgo(server, "O1004", 3);
        // orderType "1" makes the feed offer a quote instead of an accept; the flag is set on the
        // fourth entry of the orders table.
        server.change(db -> db.getAsJsonArray("orders").get(3).getAsJsonObject().addProperty("orderType", "1"));
        MainActivity main = login("13800000003", "peizhen123");
        row(main, "全程陪诊").findViewById(R.id.tv_qiangyue_select).performClick();
        PzOfferActivity offer = awaitStarted(PzOfferActivity.class);
        await(() -> screenText(offer).contains("北京协和医院"));
        return offer;
    }

    /** The picker's first day (today or the next), from 08:00, replaced the order's own time. */
    private static void assertPickedDay(JsonObject quote) {
        String start = quote.get("timeStart").getAsString();
        // Lexical comparison against today's bare date: a start on today's date extends that
        // string and so compares greater, and any later day compares greater too, while an earlier
        // day compares less. The time part must be exactly 08:00:00.
        assertTrue(start, start.endsWith(" 08:00:00") && start.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) > 0);
    }

    @Test
    public void escortQuotesWithAnotherDayAndTheFeedDropsTheOrder() {
        createdMinutesAgo(server, "O1004", 3);
        server.change(db -> db.getAsJsonArray("orders").get(3).getAsJsonObject().addProperty("orderType", "1"));
        // isChangeDate "1" is what makes the quote screen show its time-change view.
        server.change(db -> db.getAsJsonArray("orders").get(3).getAsJsonObject().addProperty("isChangeDate", "1"));
        MainActivity main = login("13800000003", "peizhen123");
        TextView grab = (TextView) row(main, "全程陪诊").findViewById(R.id.tv_qiangyue_select);
        assertEquals("报价", grab.getText().toString());
        grab.performClick();
        PzOfferActivity offer = awaitStarted(PzOfferActivity.class);
        await(() -> screenText(offer).contains("北京协和医院"));
        // Checked before clicking so a hidden view fails here instead of making the click do
        // nothing silently.
        assertTrue(offer.findViewById(R.id.modify_time).isShown());
        offer.findViewById(R.id.modify_time).performClick();
        pick(offer, AppointmentTimeSelectActivity.class, R.id.tv_yes);

        offer.findViewById(R.id.qiangyue).performClick();
        // Submitting with an empty price field only shows a toast; nothing is sent.
        assertEquals("请输入报价", lastToast());
        ((EditText) offer.findViewById(R.id.offer_edit)).setText("180");
        offer.findViewById(R.id.qiangyue).performClick();
        // The fixed service fee of 36.00 is a fifth of the 180.00 price entered.
        confirmDialog("完成本次服务您将获得用户支付的全额费用180.00元，平台将收取固定技术服务费36.00元");
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.fragment_main_recycleView);
        // Both must hold: the quote screen closes and the main feed, still alive under it, has
        // reloaded without the order.
        await(() -> offer.isFinishing() && find(rv, "全程陪诊") == null);
        JsonObject o = order(server, "O1004");
        // After a quote the order's status becomes "5"; the quote itself is kept in the order's
        // _offers list.
        assertEquals("5", o.get("orderStatus").getAsString());
        JsonObject quote = o.getAsJsonArray("_offers").get(0).getAsJsonObject();
        // 1003 is the user id of the escort logged in above.
        assertEquals("1003", quote.get("offerUserId").getAsString());
        assertEquals("180", quote.get("price").getAsString());
        assertPickedDay(quote);
    }

    @Test
    public void escortAcceptsWithTheOrdersPriceANewTimeAndRegistrationType() {
        createdMinutesAgo(server, "O1004", 3);
        // isUpdateGhType "1" enables the registration-type change; without orderType "1" the row
        // offers accept instead of quote.
        server.change(db -> db.getAsJsonArray("orders").get(3).getAsJsonObject().addProperty("isUpdateGhType", "1"));
        server.change(db -> db.getAsJsonArray("orders").get(3).getAsJsonObject().addProperty("isChangeDate", "1"));
        MainActivity main = login("13800000003", "peizhen123");
        TextView grab = (TextView) row(main, "全程陪诊").findViewById(R.id.tv_qiangyue_select);
        assertEquals("接单", grab.getText().toString());
        // Tapping the row itself, not its button, opens the accept screen.
        row(main, "全程陪诊").performClick();
        PzConfirmOrderActivity confirm = awaitStarted(PzConfirmOrderActivity.class);
        await(() -> screenText(confirm).contains("普通号"));
        // the picker offers the types of a second request the screen makes at start: wait for them
        await(() -> !((java.util.List<?>) field(confirm, "proList")).isEmpty());
        confirm.findViewById(R.id.guahao_type_modify_tv).performClick();
        pick(confirm, BirthdateWheelViewActivity.class, R.id.wheel_confirm_tv);
        // The screen text changes to the type picked in the wheel.
        assertTrue(screenText(confirm), screenText(confirm).contains("陪诊员"));
        assertTrue(confirm.findViewById(R.id.modify_time).isShown());
        confirm.findViewById(R.id.modify_time).performClick();
        pick(confirm, AppointmentTimeSelectActivity.class, R.id.tv_yes);

        confirm.findViewById(R.id.submit_btn).performClick();
        // The price is not entered here; the 200.00 comes from the order itself.
        confirmDialog("完成本次服务您将获得用户支付的全额费用200.00元");
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.fragment_main_recycleView);
        await(() -> confirm.isFinishing() && find(rv, "全程陪诊") == null);
        JsonObject quote = order(server, "O1004").getAsJsonArray("_offers").get(0).getAsJsonObject();
        assertEquals("200", quote.get("price").getAsString());
        // The picked registration type is sent with the quote as professionCode.
        assertEquals("P01", quote.get("professionCode").getAsString());
        assertPickedDay(quote);
    }

    /** Ignoring from the quote or accept screen closes it once the server has it; a failed request keeps it open. */
    @Test
    public void ignoringAnOrderClosesItsScreenOnlyOnceTheServerHasIt() {
        PzOfferActivity offer = openQuote(server);
        // The accept screen is started with the same extras as the quote screen, only retargeted,
        // so both screens show the same order.
        PzConfirmOrderActivity confirm = start(new Intent(offer.getIntent()).setClass(app(), PzConfirmOrderActivity.class));
        for (Activity screen : new Activity[]{offer, confirm}) {
            // The two screens use different view ids for their ignore button.
            int button = screen == offer ? R.id.hulu : R.id.hulue_btn;
            // While requests fail the screen must stay open; the second click then goes through
            // with the server reachable.
            whileRequestsFail(() -> screen.findViewById(button).performClick());
            assertFalse(screen.isFinishing());
            screen.findViewById(button).performClick();
            await(screen::isFinishing);
        }
        // The user appears once although both screens ignored the order, so the backend stores
        // each user at most once.
        assertEquals("[\"1003\"]", order(server, "O1004").get("_ignoredBy").toString());
    }

    /** An order that gives no patient sex still fills the accept screen. */
    @Test
    public void anOrderWithoutThePatientsSexFillsTheAcceptScreen() {
        createdMinutesAgo(server, "O1004", 3);
        // The field is removed entirely, not set empty, so the screen must cope with it missing.
        server.change(db -> db.getAsJsonArray("orders").get(3).getAsJsonObject().remove("patientSex"));
        row(login("13800000003", "peizhen123"), "全程陪诊").performClick();
        PzConfirmOrderActivity confirm = awaitStarted(PzConfirmOrderActivity.class);
        await(() -> screenText(confirm).contains("北京协和医院"));
    }

    /** An order that gives no patient sex still fills the quote screen. */
    @Test
    public void anOrderWithoutThePatientsSexFillsTheQuoteScreen() {
        // Done before openQuote, whose own server changes leave patientSex untouched.
        server.change(db -> db.getAsJsonArray("orders").get(3).getAsJsonObject().remove("patientSex"));
        openQuote(server);
    }

    /** An order whose date is fixed offers no time change. */
    @Test
    public void aFixedDateOrderOffersNoTimeChange() {
        // openQuote leaves isChangeDate unset, so the time-change view must stay hidden.
        PzOfferActivity offer = openQuote(server);
        assertFalse(offer.findViewById(R.id.modify_time).isShown());
    }
}
