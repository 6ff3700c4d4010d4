/*
 * Sets order O1002 as taken by nurse 1001 with one recorded visit, then opens its detail screen by
 * order id and checks the visit counts. It then departs once and checks that each count moves by
 * one. The counts, the departure label and the record list all follow the order's _records array,
 * which the departure appends to on the server.
 */
package com.sylevo.cp365.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The service records of a nurse's multi-visit order, counted against its visits as she departs. */
public class NurseOrderTest extends AppTestBase {

    @Test
    public void nurseSeesHerServiceRecordsGrowWithEachVisit() {
        server.change(db -> {
            for (JsonElement e : db.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if ("O1002".equals(o.get("orderId").getAsString())) { // 3 visits, the first one done
                    o.addProperty("orderStatus", "1");
                    o.addProperty("serverUserId", "1001");
                    JsonObject r = new JsonObject();
                    r.addProperty("OPERATETIME", "2024-05-18 08:40:00");
                    JsonArray records = new JsonArray();
                    records.add(r);
                    // With three visits and one record, the screen shows two remaining and the
                    // second departure.
                    o.add("_records", records);
                }
            }
        });
        logIn("13800000002", "nurse123");
        NurseMakeAppointmentDetailActivity a = start(new Intent(RuntimeEnvironment.getApplication(),
                NurseMakeAppointmentDetailActivity.class).putExtra("orderid", "O1002"));
        await(() -> "剩余服务2次".equals(text(a, R.id.myremain_times_tv)));
        assertEquals("已服务1次 | 第2次出发", text(a, R.id.myused_times_tv) + " | " + text(a, R.id.chufa_tv));
        assertTrue(screenText(a).contains("服务第1次") && screenText(a).contains("2024-05-18 08:40:00"));

        click(a, R.id.chufa_rl);
        // Takes the last shown dialog that has an OK button, the notice the departure raises.
        Dialog notice = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.alarm_dialog_ok) != null).reduce((x, y) -> y).get();
        notice.findViewById(R.id.alarm_dialog_ok).performClick();
        await(() -> "剩余服务1次".equals(text(a, R.id.myremain_times_tv)));
        assertEquals("已服务2次 | 等待确认", text(a, R.id.myused_times_tv) + " | " + text(a, R.id.chufa_tv));
        // The departure adds one record on the server, giving two.
        assertEquals(2, com.google.gson.JsonParser.parseString(server.orderField("O1002", "_records")).getAsJsonArray().size());
        assertTrue(screenText(a).contains("服务第2次"));

        // After two taps on the right icon, the record list is hidden.
        click(a, R.id.right_img);
        click(a, R.id.right_img);
        assertFalse(a.findViewById(R.id.nurse_service_list_ll).isShown());
    }
}
