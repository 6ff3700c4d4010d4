/*
 * Walks the app with real touch events instead of performClick: tap checks that a view has a size,
 * that its middle lies in its visible area and that a hit test from the root lands on it, then
 * sends a down and an up to the root view. The first test goes from login through the reminder
 * dialog, a feed row, the orders, demander and mine tabs to settings; the second lengthens one
 * order's text on the server before login and checks the feed's eighth row.
 */
package com.sylevo.cp365;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.dialog.IsHaveArrangeWorkDialog;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ways in from the start, on a phone of 360 by 740 dp with real text measuring: each control is
 * touched in its middle, as a finger does, and must have a size, lie on the screen and be the view
 * that the touch reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTestBase {

    @Test
    public void signInTheStartsDialogTabsAndListsAreReachedByTouch() {
        LoginActivity login = openLogin();
        typeAndLoginByTouch(login);
        MainActivity main = awaitStarted(MainActivity.class);

        // After login the reminder dialog shows, and its later button must close it.
        Dialog reminder = shown(IsHaveArrangeWorkDialog.class);
        tap(reminder.findViewById(R.id.arrange_work_later));
        assertFalse(reminder.isShowing());

        View feedRow = awaitRow(main.getWindow().getDecorView(), "静脉输液");
        tap(feedRow);
        awaitStarted(NurseMakeAppointmentDetailActivity.class);

        tap(main.findViewById(R.id.maintab_rbtn_appointment));
        tap(awaitRow(main.getWindow().getDecorView(), "PICC维护"));
        awaitStarted(NurseMakeAppointmentDetailActivity.class);

        tap(main.findViewById(R.id.maintab_rbtn_demander));
        assertTrue(awaitRow(main.getWindow().getDecorView(), "系统消息").isShown());

        tap(main.findViewById(R.id.maintab_rbtn_mine));
        tap(main.findViewById(R.id.person_center_setting_tv));
        awaitStarted(SettingActivity.class);
    }

    /** An order whose description wraps: the home feed's list still holds each row whole. */
    @Test
    public void aWrappingFeedRowLeavesNoRowCut() {
        // Changing the order before login means the first feed load already carries the long
        // description.
        server.change(db -> db.getAsJsonArray("orders").forEach(o -> {
            if ("O1001".equals(o.getAsJsonObject().get("orderId").getAsString())) {
                o.getAsJsonObject().addProperty("desc", "老人卧床多年，右手静脉不好找，请带好留置针并提前电话联系家属确认上门时间和停车位置，谢谢。");
            }
        }));
        MainActivity main = login("13800000002", "nurse123");
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.fragment_main_recycleView);
        // getChildCount counts laid-out rows, not adapter items, so this waits until eight rows
        // sit in the list; settle then lets the remaining answers and layout passes land before
        // measuring.
        await(() -> feed.getChildCount() == 8);
        settle();
        View last = feed.getChildAt(7);
        // The eighth row must end inside the list: a bottom of 812 px in a 780 px list fails with
        // the message 812 > 780.
        assertTrue(last.getBottom() + " > " + feed.getHeight(), last.getBottom() <= feed.getHeight());
    }

    private static void typeAndLoginByTouch(LoginActivity login) {
        // Each field is tapped before its text is set, so focus moves to it as with a finger; the
        // text itself is set directly, not typed.
        tap(login.findViewById(R.id.login_et_username));
        ((android.widget.TextView) login.findViewById(R.id.login_et_username)).setText("13800000002");
        tap(login.findViewById(R.id.login_et_password));
        ((android.widget.TextView) login.findViewById(R.id.login_et_password)).setText("nurse123");
        tap(login.findViewById(R.id.login_btn_confirm));
    }

    /** Touches the middle of a view, down then up, through its window. */
    private static void tap(View v) {
        await(() -> true);
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
        assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The middle in window coordinates: a view at (40, 600) sized 280 by 96 is tapped at (180,
        // 648).
        int x = at[0] + v.getWidth() / 2;
        int y = at[1] + v.getHeight() / 2;
        Rect shown = new Rect();
        assertTrue(name + " is off the screen", v.getGlobalVisibleRect(shown) && shown.contains(x, y));
        View root = v.getRootView();
        // The hit test must return this very view, so the tap fails if another clickable view lies
        // on top, if a clickable child lies under the middle, or if the view itself is not
        // clickable.
        assertSame(name + " is covered", v, touched(root, x, y));
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        await(() -> true);
    }

    /** The view a touch at this point goes to: the topmost clickable one under it. */
    private static View touched(View v, int x, int y) {
        Rect r = new Rect();
        // An invisible view, or one whose visible area misses the point, takes no touch, and
        // neither does anything inside it.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            // Children are tried from last to first because later children draw on top.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View t = touched(((ViewGroup) v).getChildAt(i), x, y);
                if (t != null) {
                    return t;
                }
            }
        }
        // A non-clickable view with no clickable child under the point gives null, so its parent
        // may take the touch.
        return v.isClickable() ? v : null;
    }
}
