package com.sylevo.cp365.home;

import static com.sylevo.cp365.home.HomeFeedTest.nextStartedOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.ui.activity.BaiduMapActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.TzNursePaibanActivity;
import com.sylevo.cp365.ui.activity.TzNursePbPlaceActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The nurse's schedule from the home tab: a place first, then the slots, saved on the stand-in. */
public class ScheduleTest extends AppTestBase {

    @Before
    public void placeThePhone() {
        // The position "lat,lng" is set as the cp365.location system property before each test
        // runs.
        System.setProperty("cp365.location", "39.9042,116.4074");
    }

    /** Starts what the screen asked for, clicks its confirm view and hands its result back. */
    private static <T extends Activity> T opened(Class<T> type) {
        // Takes the next intent the app asked to start for this class and starts it through
        // AppTestBase.start.
        return start(nextStartedOf(type));
    }

    private static void returnResult(Activity from, Activity to) {
        // If "to" had started an activity for result, that request is popped so the result pairs
        // with its intent; otherwise null is passed.
        Intent asked = shadowOf(to).peekNextStartedActivityForResult() == null ? null : shadowOf(to).getNextStartedActivityForResult().intent;
        // Hands the result code and intent that "from" set to the onActivityResult of "to".
        shadowOf(to).receiveResult(asked, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        await(() -> true); // lets ButterKnife's click debouncer take the next click
    }

    @Test
    public void nurseAddsAPlaceThenWorksAllDayAndSaves() {
        server.change(db -> db.getAsJsonArray("users").get(0).getAsJsonObject().add("places", new com.google.gson.JsonArray()));
        MainActivity main = login("13800000002", "nurse123");
        await(() -> main.findViewById(R.id.schedule_ll) != null);
        main.findViewById(R.id.schedule_ll).performClick();
        TzNursePaibanActivity pb = opened(TzNursePaibanActivity.class);
        TextView placeTv = (TextView) pb.findViewById(R.id.tznursepb_place_tv);
        await(() -> placeTv.getText().length() == 0); // the stand-in has no place of hers yet

        // Saving without a place must show an AlarmDialog; get() fails the test if no such dialog
        // is showing.
        pb.findViewById(R.id.tznursepb_bottom_btn).performClick();
        Dialog noPlace = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlarmDialog && d.isShowing()).findFirst().get();
        assertTrue(((TextView) noPlace.findViewById(R.id.alarm_dialog_content)).getText().toString().startsWith("您还没有添加常在地点"));
        noPlace.findViewById(R.id.alarm_dialog_ok).performClick();
        await(() -> true);

        pb.findViewById(R.id.tznursepb_place_ll).performClick();
        TzNursePbPlaceActivity place = opened(TzNursePbPlaceActivity.class);
        ((EditText) place.findViewById(R.id.pb_place_doorplate_et)).setText("3单元501");
        place.findViewById(R.id.pb_place_add_btn).performClick();
        // Peeking leaves the map request queued, so returnResult can pop it and pair the map's
        // result with it.
        BaiduMapActivity map = start(shadowOf(place).peekNextStartedActivityForResult().intent);
        await(() -> true);
        map.findViewById(R.id.baidu_map_confirm_btn).performClick();
        returnResult(map, place);
        place.findViewById(R.id.pb_place_save_btn).performClick();
        await(place::isFinishing);
        // The place screen's result goes back to the schedule screen, which must then show "已添加".
        // The server must also hold the door plate that was typed.
        returnResult(place, pb);
        await(() -> "已添加".equals(placeTv.getText().toString()));
        assertEquals("3单元501", server.userState("1001").getAsJsonArray("places").get(0).getAsJsonObject().get("doorplate").getAsString());

        // The all-day toggle picks the slots; after saving, the test checks only that the stored
        // schedule is not empty.
        pb.findViewById(R.id.tznursepb_bottom_allwork_ct).performClick();
        await(() -> true);
        pb.findViewById(R.id.tznursepb_bottom_btn).performClick();
        await(pb::isFinishing);
        JsonObject schedule = server.userState("1001").getAsJsonObject("schedule");
        assertTrue(schedule.toString(), schedule.size() > 0);
    }

    /** A slot tapped on a day is saved on that day only, this week and the next (its arrow works). */
    @Test
    public void aSlotIsSavedOnTheDayItWasTappedOn() {
        MainActivity main = login("13800000002", "nurse123");
        await(() -> main.findViewById(R.id.schedule_ll) != null);
        main.findViewById(R.id.schedule_ll).performClick();
        TzNursePaibanActivity pb = opened(TzNursePaibanActivity.class);
        ViewPager days = (ViewPager) pb.findViewById(R.id.tznursepb_viewpager);
        await(() -> days.getAdapter() != null);
        // The tab strip's child 0 holds the tab views, and child 6 is the seventh tab, Sunday in a
        // week that starts on Monday.
        click(((ViewGroup) ((TabLayout) pb.findViewById(R.id.tznursepb_tab)).getChildAt(0)).getChildAt(6)); // Sunday
        tapFirstSlot(days);
        // The right arrow moves to next week, whose page opens on Monday, so the second tap lands
        // there.
        click(pb, R.id.tznursepb_right_img);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the next week slides in, on its Monday
        tapFirstSlot(days);
        click(pb, R.id.tznursepb_bottom_btn);
        await(pb::isFinishing);

        // Works out this week's Sunday and next Monday. For example, on Wednesday the 10th, moving
        // to Monday gives the 8th; adding 6 gives Sunday the 14th, and adding 1 gives Monday the
        // 15th.
        Calendar day = Calendar.getInstance();
        day.setFirstDayOfWeek(Calendar.MONDAY);
        day.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        day.add(Calendar.DAY_OF_MONTH, 6);
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        String sunday = f.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 1);
        List<String> chosen = new ArrayList<>();
        // Flattens the server's day-to-slots object into "yyyyMMdd slot" strings; sorting makes
        // the order of the keys irrelevant, because yyyyMMdd sorts by date.
        server.userState("1001").getAsJsonObject("schedule").entrySet().forEach(e -> e.getValue().getAsJsonArray()
                .forEach(h -> chosen.add(e.getKey() + " " + h.getAsString())));
        Collections.sort(chosen);
        // Exactly two entries must exist, 08:00-10:00 on Sunday and on next Monday; a slot saved
        // on any other day would fail here.
        assertEquals(Arrays.asList(sunday + " 08:00-10:00", f.format(day.getTime()) + " 08:00-10:00"), chosen);
    }

    /** Taps the first slot of the day shown. */
    private static void tapFirstSlot(ViewPager days) {
        // Takes the fragment of the page shown, waits until its list has bound rows, and then
        // clicks the checkbox of the first row.
        ViewGroup slots = (ViewGroup) ((FragmentStatePagerAdapter) days.getAdapter()).getItem(days.getCurrentItem()).getView()
                .findViewById(R.id.include_recyclerview);
        await(() -> slots.getChildCount() > 0);
        click(slots.getChildAt(0).findViewById(R.id.tznursepb_item_cb));
    }
}
