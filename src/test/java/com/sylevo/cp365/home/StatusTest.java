/*
 * Tests the nurse's status pill on the home tab and the position report service started after
 * login. A @Before hook sets the position, city and city code as system properties. The first test
 * waits for the nurse to go online after login, then picks offline and mute from the pill's popup.
 * After each pick it checks the server's online flag, the pill's text and the status code saved in
 * preferences. The second test finds the started CheckLatestIntentService intent, runs that
 * service by hand, and checks the position fields it reported.
 */
package com.sylevo.cp365.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.service.CheckLatestIntentService;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My status from the home tab's pill, the keep-online report started after login. */
public class StatusTest extends AppTestBase {

    /**
     * Each call clicks the pill again to open the popup, reads MainActivity's private mPopupWindow
     * by reflection, and returns the wanted item from its content view.
     */
    private static View popupItem(MainActivity main, int id) throws Exception {
        main.findViewById(R.id.ll_user_status).performClick();
        java.lang.reflect.Field f = MainActivity.class.getDeclaredField("mPopupWindow");
        f.setAccessible(true);
        PopupWindow popup = (PopupWindow) f.get(main);
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    private static final String[] PLACE = {"cp365.location", "39.9042,116.4074", "cp365.city", "北京市", "cp365.cityCode", "131"};

    @Before
    public void placeThePhone() {
        for (int i = 0; i < PLACE.length; i += 2) System.setProperty(PLACE[i], PLACE[i + 1]);
    }

    private String online() {
        return server.userState("1001").get("online").getAsString();
    }

    @Test
    public void nurseGoesOnlineOnStartThenOfflineThenMute() throws Exception {
        MainActivity main = login("13800000002", "nurse123");
        TextView pill = (TextView) main.findViewById(R.id.tv_dot_status);
        await(() -> "1".equals(online()) && "在线".equals(pill.getText().toString()));
        // The start may send more than one online request: let their answers land first.
        long settled = System.currentTimeMillis() + 300;
        // Waits at least 300 ms, and the pill must still read "在线" once it has passed.
        await(() -> System.currentTimeMillis() > settled && "在线".equals(pill.getText().toString()));

        popupItem(main, R.id.home_status_offline).performClick();
        await(() -> "0".equals(online()) && "离线".equals(pill.getText().toString()));
        // Offline is saved as 13 under the key "1001doctor_status", and mute as 12 below.
        assertEquals(13, CaiboSetting.getIntAttr(main, "1001doctor_status", 0));

        popupItem(main, R.id.home_status_mute).performClick();
        await(() -> "1".equals(online()) && "静音".equals(pill.getText().toString()));
        assertEquals(12, CaiboSetting.getIntAttr(main, "1001doctor_status", 0));
        // Mute leaves the flag at "1" and reports the position set in the @Before hook.
        assertEquals("116.4074", server.userState("1001").get("_longitude").getAsString());
        assertEquals("39.9042", server.userState("1001").get("_latitude").getAsString());
    }

    @Test
    public void loginStartsTheKeepOnlineReportWithThePosition() {
        MainActivity main = login("13800000002", "nurse123");
        // The saved CITYCODE shows that the position was handled after login, before the service
        // queue is read.
        await(() -> !CaiboSetting.getStringAttr(main, "CITYCODE", "").isEmpty());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Started services are drained one at a time until CheckLatestIntentService is found; any
        // others before it are dropped.
        while (service != null && !CheckLatestIntentService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertTrue(service != null);
        // Robolectric does not run started services, so the captured intent is run with
        // handleIntent on a service built for it.
        Robolectric.buildIntentService(CheckLatestIntentService.class, service).create().handleIntent();
        await(() -> server.userState("1001").has("_lastSeen"));
        JsonObject u = server.userState("1001");
        assertEquals("39.9042", u.get("_latitude").getAsString());
        assertEquals("131", u.get("_cityCode").getAsString());
        assertEquals("北京市", u.get("_areaName").getAsString());
    }
}
