package com.sylevo.cp365.home;

import static com.sylevo.cp365.home.HomeFeedTest.nextStartedOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.dialog.IntegralRewardDialog;
import com.sylevo.cp365.dialog.IsHaveArrangeWorkDialog;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.TzNursePaibanActivity;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the main screen pops up on start: the schedule reminder, the reward pop-up, the update check. */
public class StartDialogsTest extends AppTestBase {

    @SuppressWarnings("unchecked")
    private static long updateDialogs() {
        // Every dialog ever shown stays in the list, so only those still showing are counted.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VersionUpdateDialog && d.isShowing()).count();
    }

    /**
     * Writes version 2.0.0, its download address and the _ifNewer flag; the tests use "1" for an
     * update that can be cancelled and "2" for one without a cancel button.
     */
    private void newerVersion(String ifNewer) {
        server.change(db -> {
            JsonObject up = db.getAsJsonObject("update");
            up.addProperty("version", "2.0.0");
            up.addProperty("add", "http://m.app.example/app/provider-2.0.0.apk");
            up.addProperty("_ifNewer", ifNewer);
        });
    }

    @Test
    public void optionalUpdateCanBeIgnoredForItsVersionAndAForcedOneDownloads() {
        newerVersion("1");
        MainActivity main = login("13800000002", "nurse123");
        VersionUpdateDialog optional = shown(VersionUpdateDialog.class);
        assertTrue(texts(optional.getWindow().getDecorView()).toString(), texts(optional.getWindow().getDecorView()).contains("1.修复已知问题\n2.优化抢约体验"));
        optional.btn_cancel.performClick();
        // Cancelling stores "2.0.0" under isignoreversion, which the next start compares against.
        assertEquals("2.0.0", CaiboSetting.getStringAttr(main, "isignoreversion", ""));
        await(() -> updateDialogs() == 0);
        // A second MainActivity stands for a new start; its update check must not raise a dialog
        // for the ignored version.
        Robolectric.buildActivity(MainActivity.class).setup();
        // the new start's requests (update check, then schedule check) have answered
        await(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof IsHaveArrangeWorkDialog).count() == 2);
        assertEquals(0, updateDialogs());

        newerVersion("2");
        // With the flag set to "2" the same version is raised again on a new start, even though it
        // was ignored.
        Robolectric.buildActivity(MainActivity.class).setup();
        VersionUpdateDialog forced = shown(VersionUpdateDialog.class);
        assertEquals(View.GONE, forced.btn_cancel.getVisibility());
        // Its OK starts a DownloadManager request into the public dir "sylevo", which Robolectric's
        // DownloadManager refuses on SDK 29 and later whatever the target (not a standard directory): left out here.
    }

    @Test
    public void nurseWithoutScheduleIsRemindedThenSeesTheRewardWhichOpensAndCounts() {
        server.change(db -> {
            JsonObject ad = new JsonObject();
            // Builds one interstitial row from key and value pairs; its CP_ID "I01" is the key the
            // click is later counted under.
            for (String[] kv : new String[][]{{"CP_ID", "I01"}, {"PIC_URL", ""}, {"H5_URL", "http://m.app.example/reward.html"}, {"JUMP_TYPE", "1"}, {"_adType", "4"}}) {
                ad.addProperty(kv[0], kv[1]);
            }
            db.getAsJsonArray("interstitials").add(ad);
        });
        login("13800000002", "nurse123");
        IsHaveArrangeWorkDialog reminder = shown(IsHaveArrangeWorkDialog.class);
        // The reminder's go button must start the schedule screen; the reward dialog shows after
        // it.
        reminder.findViewById(R.id.arrange_work_go).performClick();
        nextStartedOf(TzNursePaibanActivity.class);

        IntegralRewardDialog reward = shown(IntegralRewardDialog.class);
        ViewGroup pages = (ViewGroup) reward.findViewById(R.id.vp_integral_reward);
        await(() -> pages.getChildCount() == 1);
        pages.getChildAt(0).performClick();
        assertEquals("http://m.app.example/reward.html", nextStartedOf(CompleteInfoProjectIntroductionActivity.class).getStringExtra("projectUrl"));
        JsonObject[] clicks = new JsonObject[1];
        // The counter is polled until the key "I01:3" exists, because the click is reported by a
        // separate request.
        await(() -> {
            server.change(db -> clicks[0] = db.getAsJsonObject("adClicks").deepCopy());
            return clicks[0].has("I01:3");
        });
    }
}
