package com.sylevo.cp365.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.CalendarOrderListActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.OrderCalendarActivity;
import com.sylevo.cp365.ui.activity.SearchOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/** The orders tab with its lists by status, the order search and the order calendar. */
public class OrderListTest extends AppTestBase {

    /** One list per status group; a row opens the role's detail screen. */
    @Test
    public void nurseSeesHerOrdersByStatusAndOpensOne() {
        signIn("13800000002", "nurse123");
        MainActivity main = start(new Intent(app(), MainActivity.class));
        main.findViewById(R.id.maintab_rbtn_appointment).performClick();
        await(() -> main.findViewById(R.id.viewpager) != null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        await(() -> pageList(pager) != null && pageList(pager).getAdapter().getItemCount() == 3);
        RecyclerView list = pageList(pager);
        assertTrue(String.join(" ", texts(list)).contains("PICC维护"));

        drainStarted();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(NurseMakeAppointmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("O1013", detail.getStringExtra("orderid"));

        // the "已服务" tab holds only the served orders
        pager.setCurrentItem(3, false);
        await(() -> pageList(pager) != null && pageList(pager).getAdapter().getItemCount() == 2);
        String shown = String.join(" ", texts(pageList(pager)));
        assertTrue(shown, shown.contains("半程陪诊"));
        assertFalse(shown.contains("PICC维护"));
    }

    /** The search screen from the orders tab; the keyword goes into the kept history. */
    @Test
    public void nurseSearchesHerOrdersAndTheKeywordIsKept() {
        signIn("13800000002", "nurse123");
        SearchOrderActivity search = start(fromOrdersTab(R.id.order_right_search_iv));
        EditText et = (EditText) search.findViewById(R.id.search_order_et);
        ViewPager pager = (ViewPager) search.findViewById(R.id.viewpager);
        et.setText("PICC");
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> pageList(pager).getAdapter().getItemCount() == 1);
        assertTrue(String.join(" ", texts(pageList(pager))).contains("PICC维护"));
        drainStarted();
        pageList(pager).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("O1013", nextStarted().getStringExtra("orderid"));

        // the escort tab has no such order; the tip tells so
        pager.setCurrentItem(1, false);
        TextView tips = (TextView) search.findViewById(R.id.search_result_tips);
        await(() -> tips.isShown() && "没有您要的内容，换个词试试吧~".equals(tips.getText().toString()));
        assertEquals(0, pageList(pager).getAdapter().getItemCount());

        // the next search screen offers the keyword again; a tap searches it
        SearchOrderActivity again = start(new Intent(app(), SearchOrderActivity.class));
        LinearLayout history = (LinearLayout) again.findViewById(R.id.ll_history_content);
        assertEquals("[PICC]", texts(history).toString());
        ViewPager pager2 = (ViewPager) again.findViewById(R.id.viewpager);
        history.getChildAt(0).findViewById(R.id.search_his_tv).performClick();
        await(() -> pageList(pager2).getAdapter().getItemCount() == 1);

        // on the escort tab the hospital or the doctor of her escort order finds it
        pager2.setCurrentItem(1, false);
        await(() -> again.findViewById(R.id.search_result_tips).isShown()); // the tab searched the last keyword
        EditText et2 = (EditText) again.findViewById(R.id.search_order_et);
        for (String keyword : new String[]{"北京大学第一医院", "PICC", "李医生"}) {
            et2.setText(keyword);
            et2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            int rows = keyword.equals("PICC") ? 0 : 1;
            await(() -> pageList(pager2) != null && pageList(pager2).getAdapter().getItemCount() == rows);
        }
        assertTrue(texts(pageList(pager2)).contains("预约号 O1017"));
    }

    /** The keyboard's search key (an editor action without a key event) runs the search. */
    @Test
    public void theKeyboardSearchKeyRunsTheSearch() {
        signIn("13800000002", "nurse123");
        SearchOrderActivity search = start(fromOrdersTab(R.id.order_right_search_iv));
        EditText et = (EditText) search.findViewById(R.id.search_order_et);
        ViewPager pager = (ViewPager) search.findViewById(R.id.viewpager);
        et.setText("PICC");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> pageList(pager).getAdapter().getItemCount() == 1);
    }

    /** After a rotation the search screen's tabs are the pager's pages and still search. */
    @Test
    public void theSearchScreenSearchesAfterARotation() {
        signIn("13800000002", "nurse123");
        ActivityController<SearchOrderActivity> screen = Robolectric.buildActivity(SearchOrderActivity.class, fromOrdersTab(R.id.order_right_search_iv)).setup();
        screen.recreate();
        await(() -> true);
        EditText et = (EditText) screen.get().findViewById(R.id.search_order_et);
        ViewPager pager = (ViewPager) screen.get().findViewById(R.id.viewpager);
        et.setText("PICC");
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> pageList(pager) != null && pageList(pager).getAdapter().getItemCount() == 1);
    }

    /** The order calendar marks the days with orders; a day lists its orders. */
    @Test
    public void nurseOpensTheOrdersOfADayFromTheCalendar() {
        signIn("13800000002", "nurse123");
        OrderCalendarActivity calendar = start(fromOrdersTab(R.id.order_right_calendar_iv));
        Calendar now = Calendar.getInstance();
        int back = (now.get(Calendar.YEAR) - 2024) * 12 + now.get(Calendar.MONTH) - Calendar.MAY;
        for (int i = 0; i < back; i++) {
            calendar.findViewById(R.id.order_calendar_prev_tv).performClick();
            await(() -> true); // lets the debounced button take the next tap
        }
        GridView grid = (GridView) calendar.findViewById(R.id.order_calendar_grid);
        // 1 May 2024 is a Wednesday: 7 labels, 3 blanks, so the 15th is at 7 + 3 + 14
        int pos15 = 7 + 3 + 14;
        await(() -> ((TextView) grid.getAdapter().getView(pos15, null, grid)).getText().toString().equals("15\n•"));
        assertEquals("14", ((TextView) grid.getAdapter().getView(pos15 - 1, null, grid)).getText().toString());

        grid.performItemClick(null, pos15, pos15);
        CalendarOrderListActivity day = awaitStarted(CalendarOrderListActivity.class);
        assertEquals("2024年05月15日", day.getSupportActionBar().getTitle());
        await(() -> screenText(day).contains("PICC维护"));
        RecyclerView list = visibleList(day.getWindow().getDecorView());
        assertEquals(1, list.getAdapter().getItemCount());
        drainStarted();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(NurseMakeAppointmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("O1013", detail.getStringExtra("orderid"));
    }

    /** Opens the main screen's orders tab and taps one of its toolbar icons; the screen it asks for. */
    private Intent fromOrdersTab(int iconId) {
        MainActivity main = start(new Intent(app(), MainActivity.class));
        main.findViewById(R.id.maintab_rbtn_appointment).performClick();
        assertTrue(main.findViewById(iconId).isShown());
        main.findViewById(iconId).performClick();
        Intent i;
        while ((i = nextStarted()) != null) {
            if (!i.getComponent().getClassName().equals(MainActivity.class.getName())
                    && i.getComponent().getClassName().contains("Order")) {
                return i;
            }
        }
        throw new AssertionError("nothing started");
    }

    /** Drops what the screens asked to start so far; the next started intent is the tap's. */
    private static void drainStarted() {
        while (nextStarted() != null) {
        }
    }

    /** The list of the pager's current page. */
    static RecyclerView pageList(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return visibleList(page);
            }
        }
        return null;
    }

    /** The first shown RecyclerView with rows laid out under the root. */
    static RecyclerView visibleList(View root) {
        if (root.getVisibility() != View.VISIBLE || !root.isShown()) {
            return null;
        }
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = visibleList(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

}
