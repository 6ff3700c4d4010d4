package com.sylevo.cp365.messages;

import static com.sylevo.cp365.messages.MessageCenterTest.loginNurse;
import static com.sylevo.cp365.messages.MessageCenterTest.openMessages;
import static com.sylevo.cp365.messages.MessageCenterTest.other;
import static com.sylevo.cp365.messages.MessageCenterTest.unread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The unread badge on the messages tab and "mark all as read". */
public class UnreadBadgeTest extends AppTestBase {

    @Test
    public void badgeCountsUnreadAndMarkAllAsReadClearsServerTabAndLauncher() {
        CaiboSetting.setIntAttr(RuntimeEnvironment.getApplication(), ShortcutBadger.KEY_BADGE_COUNT, 2);
        MainActivity main = loginNurse();
        TextView badge = (TextView) main.findViewById(R.id.main_message_num);
        await(() -> "2".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());

        openMessages(main, 3);
        assertEquals(View.GONE, badge.getVisibility());
        TextView markAll = (TextView) main.findViewById(R.id.message_right_tv);
        assertTrue(markAll.isEnabled());
        markAll.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(screenText(confirm), screenText(confirm).contains("是否要把所有未读消息设为已读？"));
        confirm.findViewById(R.id.alarm_dialog_cancel).performClick();
        await(() -> !markAll.isEnabled());
        assertEquals(1, unread(server)); // the doctor's stays unread
        assertEquals(0, CaiboSetting.getIntAttr(main, ShortcutBadger.KEY_BADGE_COUNT, -1));
    }

    @Test
    public void overNinetyNineShowsDotsAndCancelKeepsThemUnread() {
        for (int i = 0; i < 98; i++) {
            server.push("1001", "提醒", "提醒" + i, "0", other());
        }
        MainActivity main = loginNurse();
        TextView badge = (TextView) main.findViewById(R.id.main_message_num);
        await(() -> "...".equals(badge.getText().toString()));

        openMessages(main, 10);
        main.findViewById(R.id.message_right_tv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("取消", ((TextView) confirm.findViewById(R.id.alarm_dialog_ok)).getText().toString());
        confirm.findViewById(R.id.alarm_dialog_ok).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(101, unread(server));
    }

    private static String screenText(Dialog d) {
        return String.join(" | ", texts(d.getWindow().getDecorView()));
    }
}
