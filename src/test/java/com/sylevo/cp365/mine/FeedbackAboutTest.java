package com.sylevo.cp365.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.dialog.IsHaveArrangeWorkDialog;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalAboutUsActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;
import com.sylevo.cp365.ui.activity.ServiceDescriptionActivity;
import com.sylevo.cp365.util.CaiboSetting;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Feedback, about with the update check, and the service introduction, from the mine tab. */
public class FeedbackAboutTest extends AppTestBase {

    private MainActivity mineTab() {
        logIn("13800000002", "nurse123");
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // what the start shows by itself (the schedule reminder, the home feed's loading dialog) is
        // shown before the dialogs checked here
        shown(IsHaveArrangeWorkDialog.class);
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.fragment_main_recycleView);
        await(() -> feed.getChildCount() > 0);
        main.findViewById(R.id.maintab_rbtn_mine).performClick();
        await(() -> nextStarted() == null);
        return main;
    }

    /** The messages of the dialogs now showing (another screen's may have opened after the one looked for). */
    private static String dialogMessages() {
        StringBuilder all = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.isShowing() ? (TextView) d.findViewById(android.R.id.message) : null;
            all.append(message == null ? "" : message.getText() + "\n");
        }
        return all.toString();
    }

    private static void send(PersonalFeedBackActivity f, String text) {
        ((EditText) f.findViewById(R.id.my_feedback_edit)).setText(text);
        await(() -> nextStarted() == null);
        f.findViewById(R.id.my_feedback_commit_btn).performClick();
    }

    @Test
    public void feedbackIsStoredByTheServerAndEmptyTextRefused() {
        MainActivity main = mineTab();
        // the screen's tip reads the server config MainActivity asks for at start: wait until it is kept
        await(() -> !CaiboSetting.getStringAttr(main, "key_yydAdviseMobile", "").isEmpty()
                && !CaiboSetting.getStringAttr(main, "key_yydAdviseMail", "").isEmpty());
        main.findViewById(R.id.person_center_feedback_tv).performClick();
        PersonalFeedBackActivity f = awaitStarted(PersonalFeedBackActivity.class);
        assertEquals("此页面用于产品反馈意见收集，您也可以拨打客服电话：4006100365，或邮件至service@app-host.example。",
                ((TextView) f.findViewById(R.id.personal_feedtip)).getText().toString());

        int dialogs = ShadowDialog.getShownDialogs().size();
        send(f, "");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        send(f, "   ");
        await(() -> "请填写反馈内容".equals(lastToast()));
        assertFalse(f.isFinishing());
        assertEquals(0, server.table("feedback").size());

        send(f, "接单提醒声音太小");
        await(f::isFinishing);
        assertEquals("提交成功", lastToast());
        JsonArray stored = server.table("feedback");
        assertEquals(1, stored.size());
        JsonObject entry = stored.get(0).getAsJsonObject();
        assertEquals("1001", entry.get("userId").getAsString());
        assertEquals("接单提醒声音太小", entry.get("content").getAsString());
        assertEquals("1.96", entry.get("versionName").getAsString());
    }

    @Test
    public void aboutChecksForUpdatesAndServiceIntroOpensItsPage() {
        MainActivity main = mineTab();
        await(() -> CaiboSetting.getBooleanAttr(main, "hasupdate"));
        main.findViewById(R.id.person_center_aboutus_tv).performClick();
        PersonalAboutUsActivity about = awaitStarted(PersonalAboutUsActivity.class);
        assertEquals("1.96", ((TextView) about.findViewById(R.id.version_id_new)).getText().toString());
        about.findViewById(R.id.check_update_btn).performClick();
        await(() -> dialogMessages().contains("已是最新版"));

        server.change(db -> db.getAsJsonObject("update").addProperty("version", "9.0.0"));
        await(() -> nextStarted() == null);
        about.findViewById(R.id.check_update_btn).performClick();
        shown(VersionUpdateDialog.class);
        assertFalse(CaiboSetting.getBooleanAttr(about, "hasupdate"));

        await(() -> nextStarted() == null);
        main.findViewById(R.id.person_center_service_tv).performClick();
        ServiceDescriptionActivity service = awaitStarted(ServiceDescriptionActivity.class);
        RecyclerView list = (RecyclerView) service.findViewById(R.id.help_description);
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).performClick();
        Intent page = nextStarted();
        assertEquals(CompleteInfoProjectIntroductionActivity.class.getName(), page.getComponent().getClassName());
    }
}
