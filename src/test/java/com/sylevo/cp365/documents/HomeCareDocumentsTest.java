/*
 * Checks the home-care documents reached from order detail screens: the consumables package, the
 * consent form, the nursing report, the assessment archive with its evaluation, and the doctor's
 * patient dossier with its monitoring screens. Each test signs in, opens a detail screen for one
 * of the test server's orders, then clicks and types through the child screens. It checks both
 * what the screens show and the records the server stores, read back through row. Results of
 * screens opened for a result are handed back by hand with receiveResult, keeping the request
 * intent for that. sign does this for the signing pad.
 */
package com.sylevo.cp365.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.PatientArchivesSelectData;
import com.sylevo.cp365.ui.activity.ConsentActivity;
import com.sylevo.cp365.ui.activity.BirthdateWheelViewActivity;
import com.sylevo.cp365.ui.activity.DossierBrainvesselsActivity;
import com.sylevo.cp365.ui.activity.DossierBrainvesselsHistoryActivity;
import com.sylevo.cp365.ui.activity.DossierDoctorMessageActivity;
import com.sylevo.cp365.ui.activity.DossierHypertensionActivity;
import com.sylevo.cp365.ui.activity.DossierUserInfoActivity;
import com.sylevo.cp365.ui.activity.HaoCaiDetailsActivity;
import com.sylevo.cp365.ui.activity.HealthAssessmentArchiveActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.ScrollPicActivity;
import com.sylevo.cp365.ui.activity.SignNameActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.NursingReportActivity;
import com.sylevo.cp365.ui.activity.NursingReportListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

/**
 * The home-care documents, each from the order detail screen a user opens from the order
 * list (the detail intent carries "orderid").
 */
public class HomeCareDocumentsTest extends AppTestBase {

    /** The stand-in's stored record of a table whose key has the value, or null. */
    private JsonObject row(String table, String key, String value) {
        // Scans the table in order and returns the first record whose key holds the value as a
        // string. Records without the key are skipped, and value must not be null.
        for (JsonElement e : server.table(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Runs what the main looper holds, e.g. ButterKnife's re-enabling of clicks after the last one. */
    private static void idle() {
        // Runs the tasks due on the main looper now, without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consumablesPackageOpensItsItemsInServerOrder() {
        signIn("13800000002", "nurse123");
        NurseMakeAppointmentDetailActivity detail = open(NurseMakeAppointmentDetailActivity.class, "O1013");
        // Waits for the package line, which is filled in once the order's answer arrives.
        await(() -> text(detail, R.id.nurse_haocaibao_tv).length() > 0);
        assertEquals("采血耗材包×1 (¥30.00元)", text(detail, R.id.nurse_haocaibao_tv));

        detail.findViewById(R.id.nurse_haocaibao_ll).performClick();
        HaoCaiDetailsActivity pkg = awaitStarted(HaoCaiDetailsActivity.class);
        LinearLayout items = (LinearLayout) pkg.findViewById(R.id.haocai_content_ll);
        // Waits for at least three item rows, because the items arrive after the screen opens.
        await(() -> items.getChildCount() >= 3);
        assertEquals("采血耗材包", pkg.getSupportActionBar().getTitle().toString());
        // An item with no specification shows only its number.
        assertEquals("0.7mm ×2 | 采血针 | 5ml ×3 | 真空采血管 | 1 | 医用棉签", String.join(" | ", texts(items)));

        pkg.findViewById(R.id.haocai_confirm).performClick();
        // Lets queued main-thread work run before checking that confirm finished the screen.
        idle();
        assertTrue(pkg.isFinishing());
    }

    /**
     * Opens the signing screen the caller started for a result, draws a stroke, confirms the
     * warning and hands the signed picture back to the caller, as the system would.
     */
    private static void sign(Activity caller) {
        // peek leaves the request in the queue. The intent is also needed to route the result
        // back.
        Intent request = shadowOf(caller).peekNextStartedActivityForResult().intent;
        SignNameActivity pad = (SignNameActivity) start(request);
        View page = pad.findViewById(R.id.consent_user_sign);
        // One stroke from (20,20) through (120,60) to (200,40), 10 ms apart, all sharing the down
        // time t.
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 60, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 40, 0));
        // Confirming shows a warning AlertDialog, and its positive button accepts it.
        pad.findViewById(R.id.consent_sign_sure).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(pad::isFinishing);
        ShadowActivity result = shadowOf(pad);
        // The pad's result code and intent are delivered to the caller by hand, as Robolectric
        // does not pass results between activities started this way.
        shadowOf(caller).receiveResult(request, result.getResultCode(), result.getResultIntent());
    }

    @Test
    public void consentIsSignedUploadedAndThenOnlyViewed() {
        signIn("13800000002", "nurse123");
        NurseMakeAppointmentDetailActivity detail = open(NurseMakeAppointmentDetailActivity.class, "O1014");
        await(() -> text(detail, R.id.tv_order_id).contains("O1014"));
        detail.findViewById(R.id.ll_medical_certificate).performClick();
        // Kept so the consent screen's result can be sent back to the detail later.
        Intent asked = shadowOf(detail).peekNextStartedActivityForResult().intent;
        ConsentActivity consent = awaitStarted(ConsentActivity.class);
        await(() -> text(consent, R.id.consent_title).length() > 0);
        assertEquals("静脉输液知情同意书", consent.getSupportActionBar().getTitle().toString());
        assertTrue(screenText(consent).contains("本人已知晓上门护理服务的内容及可能存在的风险，同意接受服务。"));
        // The confirm row stays hidden until a signature exists.
        assertEquals(View.GONE, consent.findViewById(R.id.ll_consent_sign_sure).getVisibility());

        consent.findViewById(R.id.consent_user_sign).performClick();
        sign(consent);
        // After signing, the sign button hides and the signed picture shows.
        assertEquals(View.GONE, consent.findViewById(R.id.consent_user_sign).getVisibility());
        assertEquals(View.VISIBLE, consent.findViewById(R.id.iv_consent_user_sign).getVisibility());

        consent.findViewById(R.id.consent_sign_sure).performClick();
        await(consent::isFinishing);
        assertEquals("上传成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
        // The server must store a file URL for the signed form on the order.
        String url = row("orders", "orderId", "O1014").get("ZQTYH_URL").getAsString();
        assertTrue(url, url.startsWith(server.url() + "/files/"));

        // Back on the detail, the result reloads it; the signed form is then only viewed.
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, new Intent());
        // Clicks again and again because the reload is asynchronous. Each click's started intent
        // is taken and checked until it is the picture viewer with the stored URL and title.
        await(() -> {
            detail.findViewById(R.id.ll_medical_certificate).performClick();
            Intent next = nextStarted();
            return next != null && ScrollPicActivity.class.getName().equals(next.getComponent().getClassName())
                    && url.equals(next.getStringExtra("url")) && "静脉输液知情同意书".equals(next.getStringExtra("title"));
        });
        idle();
    }

    /** The row view of a list position, laid out. */
    private static View rowAt(Activity a, int position) {
        // Waits for the adapter to hold the position, scrolls to it, then waits for its holder. A
        // row off screen has no bound holder.
        RecyclerView list = (RecyclerView) a.findViewById(R.id.include_recyclerview);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first descendant of a type (a row's input or its n-th radio button). */
    private static <T extends View> T find(View root, Class<T> type, int nth) {
        // Collects every match in depth-first pre-order, the root included, and returns the nth
        // (0-based). With too few matches, get throws IndexOutOfBoundsException.
        java.util.List<T> found = new java.util.ArrayList<>();
        collectType(root, type, found);
        return found.get(nth);
    }

    private static <T extends View> void collectType(View v, Class<T> type, java.util.List<T> out) {
        // A view is added before its children, so an outer match comes before any match inside it.
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectType(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    @Test
    public void nursingReportIsWrittenListedAndReadBack() {
        signIn("13800000002", "nurse123");
        NurseMakeAppointmentDetailActivity detail = open(NurseMakeAppointmentDetailActivity.class, "O1013");
        await(() -> text(detail, R.id.tv_order_id).contains("O1013"));
        detail.findViewById(R.id.nursing_report_tv).performClick();
        NursingReportListActivity list = awaitStarted(NursingReportListActivity.class);
        // No report yet for this order, which is being served: the list is empty and offers a new one.
        await(() -> list.findViewById(R.id.no_message_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.bottom_btn_ll).getVisibility());

        list.findViewById(R.id.save_btn).performClick();
        // Kept to hand the write screen's result back to the list.
        Intent asked = shadowOf(list).peekNextStartedActivityForResult().intent;
        NursingReportActivity write = awaitStarted(NursingReportActivity.class);
        // The writer's name is expected to be filled in already.
        assertEquals("王丽", text(write, R.id.write_person_tv));
        // The template limits the temperature to 4 characters.
        find(rowAt(write, 1), EditText.class, 0).setText("37.25");
        // The radio button at index 1 in row 4, which the saved report stores as answerSelect 1.
        find(rowAt(write, 4), RadioButton.class, 1).performClick();
        find(rowAt(write, 5), EditText.class, 0).setText("更换敷料");
        // Saving must finish the writer and store a report for O1013 signed with the writer's
        // name.
        write.findViewById(R.id.save_data_btn).performClick();
        await(write::isFinishing);
        idle();
        JsonObject saved = row("reports", "_orderId", "O1013");
        assertEquals("王丽", saved.get("signName").getAsString());
        String cont = saved.get("reportCont").getAsString();
        // 37.25 has five characters, so the saved value, and later the read-back one, is 37.2.
        assertTrue(cont, cont.contains("\"title\":\"生命体征\"") && cont.contains("\"answerCont\":\"37.2\"")
                && cont.contains("\"answerSelect\":\"1\"") && cont.contains("\"answerCont\":\"更换敷料\""));

        shadowOf(list).receiveResult(asked, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        View first = rowAt(list, 0);
        // After the result, row 0 is the new report, showing its type and writer.
        assertTrue(String.join(" | ", texts(first)), texts(first).contains("PICC维护") && texts(first).contains("王丽"));
        // With a report present, the bottom button is hidden.
        await(() -> list.findViewById(R.id.bottom_btn_ll).getVisibility() == View.GONE);

        first.performClick();
        NursingReportActivity read = awaitStarted(NursingReportActivity.class);
        EditText temperature = find(rowAt(read, 1), EditText.class, 0);
        assertEquals("37.2", temperature.getText().toString());
        // The read-back is read-only: the input is disabled, the chosen radio is checked and there
        // is no save bar.
        assertTrue(!temperature.isEnabled() && find(rowAt(read, 4), RadioButton.class, 1).isChecked());
        assertEquals("更换敷料", find(rowAt(read, 5), EditText.class, 0).getText().toString());
        assertEquals(View.GONE, read.findViewById(R.id.bottom_btn_ll).getVisibility());
    }

    /** Clicks the OK button of the app's AlarmDialog now showing. */
    private static void confirmAlarm() {
        // Takes the latest dialog and clicks the view with the alarm OK id.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.alarm_dialog_ok).performClick();
    }

    @Test
    public void assessmentRecordIsLoadedChangedAndSaved() {
        signIn("13800000002", "nurse123");
        NurseMakeAppointmentDetailActivity detail = open(NurseMakeAppointmentDetailActivity.class, "O1014");
        await(() -> text(detail, R.id.tv_order_id).contains("O1014"));
        detail.findViewById(R.id.ll_consent_evaluation).performClick();
        HealthAssessmentArchiveActivity archive = awaitStarted(HealthAssessmentArchiveActivity.class);
        // The archive loads its fields from the server, and a filled blood type marks the load as
        // done.
        await(() -> archive.findViewById(R.id.blood_type_tv) != null && text(archive, R.id.blood_type_tv).length() > 0);
        assertEquals("A型", text(archive, R.id.blood_type_tv));
        assertEquals("姓名：周女士", text(archive, R.id.name_tv));
        assertEquals("本科", text(archive, R.id.education_tv));
        // the family history opens with its stored answers
        click(archive, R.id.family_history_ll);
        // getNext removes this request from the queue, so the later peek sees the education picker
        // instead.
        Intent family = shadowOf(archive).getNextStartedActivityForResult().intent;
        // The family-history screen receives the stored answers in the listData extra.
        assertEquals("父亲", ((PatientArchivesSelectData) family.getSerializableExtra("listData")).getData().get(0).getAnswerCont());

        archive.findViewById(R.id.education_ll).performClick();
        // The options come from the server, then the picker opens with them.
        await(() -> BirthdateWheelViewActivity.class.getName().equals(
                shadowOf(archive).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Intent picker = shadowOf(archive).peekNextStartedActivityForResult().intent;
        // Answers the picker as if a value had been chosen in its first column.
        shadowOf(archive).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("firstColum", "大专"));
        assertEquals("大专", text(archive, R.id.education_tv));
        ((EditText) archive.findViewById(R.id.nation_et)).setText("回族");

        // a save that fails keeps the screen and its edits
        whileRequestsFail(() -> {
            // The save asks through an alarm dialog, which is confirmed here.
            archive.findViewById(R.id.save_btn).performClick();
            confirmAlarm();
        });
        assertFalse(archive.isFinishing());
        archive.findViewById(R.id.save_btn).performClick();
        confirmAlarm();
        await(archive::isFinishing);
        assertEquals("保存成功", lastToast());
        // Fields the test did not touch, such as the blood type, must be saved unchanged beside
        // the edits.
        JsonObject saved = row("archives", "_archivesId", "A2003");
        assertEquals("大专", saved.get("education").getAsString());
        assertEquals("回族", saved.get("nation").getAsString());
        assertEquals("A型", saved.get("blood").getAsString());
    }

    @Test
    public void evaluationIsAnsweredSignedUploadedAndThenShownAsPicture() {
        signIn("13800000002", "nurse123");
        // The launcher sets up the image loader that shows the signed form.
        start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        NurseMakeAppointmentDetailActivity detail = open(NurseMakeAppointmentDetailActivity.class, "O1014");
        await(() -> text(detail, R.id.tv_order_id).contains("O1014"));
        detail.findViewById(R.id.ll_consent_evaluation).performClick();
        // Kept to return the archive's result to the detail.
        Intent asked = shadowOf(detail).peekNextStartedActivityForResult().intent;
        HealthAssessmentArchiveActivity archive = awaitStarted(HealthAssessmentArchiveActivity.class);
        archive.findViewById(R.id.radio_evaluation).performClick();
        // Waits for the three evaluation questions to be laid out.
        await(() -> archive.findViewById(R.id.ll_evaluation_list) != null
                && ((ViewGroup) archive.findViewById(R.id.ll_evaluation_list)).getChildCount() == 3);
        ViewGroup questions = (ViewGroup) archive.findViewById(R.id.ll_evaluation_list);
        assertEquals("姓名：周女士", text(archive, R.id.user_name));
        // Answers option 2 of the first question, option 1 of the second and text for the third.
        // The saved replies below show what each choice becomes.
        questions.getChildAt(0).findViewById(R.id.rg_3_option2).performClick();
        questions.getChildAt(1).findViewById(R.id.rg_3_option1).performClick();
        ((EditText) questions.getChildAt(2).findViewById(R.id.option_right_et)).setText("无");

        // The user signs first, which brings up the upload; the family member signs too.
        archive.findViewById(R.id.evaluation_user_sign).performClick();
        sign(archive);
        assertEquals(View.VISIBLE, archive.findViewById(R.id.iv_evaluation_user_sign).getVisibility());
        assertEquals(View.VISIBLE, archive.findViewById(R.id.ll_evaluation_sign_sure).getVisibility());
        // Flushes queued work before the second signature is started.
        idle();
        archive.findViewById(R.id.evaluation_patient_sign).performClick();
        sign(archive);
        assertEquals(View.VISIBLE, archive.findViewById(R.id.iv_evaluation_patient_sign).getVisibility());
        assertEquals(View.GONE, archive.findViewById(R.id.evaluation_patient_sign).getVisibility());
        idle();

        // Uploading asks for confirmation first.
        archive.findViewById(R.id.evaluation_sign_sure).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(archive::isFinishing);
        assertEquals("上传成功", lastToast());
        JsonObject order = row("orders", "orderId", "O1014");
        String url = order.get("YHPGB_URL").getAsString();
        assertTrue(url, url.startsWith(server.url() + "/files/"));
        // The evaluation is stored as subject and reply pairs in question order.
        assertEquals("[{\"subject\":\"意识状态\",\"reply\":\"嗜睡\"},{\"subject\":\"自理能力\",\"reply\":\"完全自理\"},"
                + "{\"subject\":\"其他情况\",\"reply\":\"无\"}]", order.get("_evaluation").toString());

        // The detail reloads; the archive then shows the signed form as a picture.
        shadowOf(detail).receiveResult(asked, shadowOf(archive).getResultCode(), shadowOf(archive).getResultIntent());
        // A one-slot array, so the lambda can keep the matching intent for starting it below.
        final Intent[] again = new Intent[1];
        await(() -> {
            detail.findViewById(R.id.ll_consent_evaluation).performClick();
            again[0] = nextStarted();
            // The next archive intent must carry the uploaded URL as yhpgb_url.
            return again[0] != null && url.equals(again[0].getStringExtra("yhpgb_url"));
        });
        idle();
        // The archive opened with that intent shows the form as a picture under its title.
        HealthAssessmentArchiveActivity signed = start(again[0]);
        signed.findViewById(R.id.radio_evaluation).performClick();
        await(() -> signed.findViewById(R.id.scroll_pic_title_tv) != null);
        assertEquals("静脉输液", text(signed, R.id.scroll_pic_title_tv));
    }

    /** The doctor opens his home visit from the orders tab and its patient's dossier from there. */
    private static DossierUserInfoActivity dossierFromTheDoctorsOrders() {
        // Logs in as the doctor and opens order O1015's detail by its row text in the orders tab.
        HomeetMakeAppointmentDetailActivity detail = fromOrdersTab(login("13800000001", "doctor123"), "预约号 O1015",
                HomeetMakeAppointmentDetailActivity.class);
        await(() -> text(detail, R.id.tv_order_id).contains("O1015"));
        click(detail, R.id.tv_user_dangan);
        return awaitStarted(DossierUserInfoActivity.class);
    }

    @Test
    public void dossierShowsTheBodyRatingsAndSavesOnBack() {
        DossierUserInfoActivity dossier = dossierFromTheDoctorsOrders();
        await(() -> text(dossier, R.id.dossieruserinfo_name).length() > 0);
        assertEquals("周女士 | 女 | 1972-06-01", text(dossier, R.id.dossieruserinfo_name) + " | "
                + text(dossier, R.id.dossieruserinfo_sex) + " | " + text(dossier, R.id.dossieruserinfo_birth));
        // 80 kg at 172 cm is overweight; a waist/hip of 78/96 is above the 0.8 a woman may have.
        assertEquals("超重", text(dossier, R.id.dossieruserinfo_bmi_tv));
        assertEquals("中心性肥胖", text(dossier, R.id.dossieruserinfo_waisthipscale_tv));

        ((EditText) dossier.findViewById(R.id.dossieruserinfo_weight)).setText("60");
        // 60 kg at 172 cm gives 60 / 2.9584, about 20.3.
        assertEquals("健康体重", text(dossier, R.id.dossieruserinfo_bmi_tv));
        ((EditText) dossier.findViewById(R.id.dossieruserinfo_weight)).setText("50");
        // 50 kg at 172 cm gives about 16.9.
        assertEquals("轻体重", text(dossier, R.id.dossieruserinfo_bmi_tv));
        ((EditText) dossier.findViewById(R.id.dossieruserinfo_height)).setText("");
        // Without a height the rating row hides.
        assertEquals(View.GONE, dossier.findViewById(R.id.dossieruserinfo_bmi_ll).getVisibility());
        // A height being typed as ".5" is no number yet: the rating is blank until it is one.
        ((EditText) dossier.findViewById(R.id.dossieruserinfo_height)).setText(".");
        assertEquals("", text(dossier, R.id.dossieruserinfo_bmi_tv));
        ((EditText) dossier.findViewById(R.id.dossieruserinfo_height)).setText("150");

        // The blood-pressure monitoring of today, from the dossier.
        dossier.findViewById(R.id.dossier_bloodpressure_tv).performClick();
        // The blood-pressure screen is opened from the dossier, and its save must finish it.
        DossierHypertensionActivity pressure = awaitStarted(DossierHypertensionActivity.class);
        ((EditText) pressure.findViewById(R.id.dossier_bloodpressure_et)).setText("128/82");
        idle();
        pressure.findViewById(R.id.dossier_save_btn).performClick();
        await(pressure::isFinishing);
        idle();
        // Today's date in yyyy-MM-dd, the form monitorDate is looked up by, so the lookup finds
        // the record just saved.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        JsonObject record = row("monitorData", "monitorDate", today);
        // The record must belong to patient A2003 and hold the typed pressure.
        assertEquals("A2003 | 128/82", record.get("_patientInfoId").getAsString() + " | " + record.get("data1").getAsString());

        // A save that fails keeps the screen and its edits; the next back saves them and closes it.
        whileRequestsFail(dossier::onBackPressed);
        assertFalse(dossier.isFinishing());
        dossier.onBackPressed();
        await(dossier::isFinishing);
        // Saving on back is asynchronous. Waiting on the weight stops the next read from seeing
        // the old row.
        await(() -> "50".equals(row("homeCarePatients", "id", "A2003").get("weight").getAsString()));
        JsonObject saved = row("homeCarePatients", "id", "A2003");
        // 50 kg at 150 cm gives 50 / 2.25, about 22.2, and that rating is saved beside the
        // unchanged waist/hip values.
        assertEquals("150 | 健康体重 | 78/96 | 中心性肥胖", saved.get("height").getAsString() + " | " + saved.get("bmi").getAsString()
                + " | " + saved.get("whr").getAsString() + " | " + saved.get("whr_resut").getAsString());
    }

    /** A patient monitored for diabetes only is offered the blood-sugar entry, not blood pressure or fat. */
    @Test
    public void diabetesOnlyDossierHidesBloodPressureAndFat() {
        // Sets monitorId 85 on every patient before sign-in. The test expects that value to leave
        // only the blood-sugar entry.
        server.change(db -> db.getAsJsonArray("homeCarePatients").forEach(p -> p.getAsJsonObject().addProperty("monitorId", "85")));
        signIn("13800000001", "doctor123");
        HomeetMakeAppointmentDetailActivity detail = open(HomeetMakeAppointmentDetailActivity.class, "O1003");
        await(() -> text(detail, R.id.tv_order_id).contains("O1003"));
        detail.findViewById(R.id.tv_user_dangan).performClick();
        DossierUserInfoActivity dossier = awaitStarted(DossierUserInfoActivity.class);
        // Blood pressure and fat hide together, checked by the row's visibility and the buttons'
        // isShown.
        await(() -> dossier.findViewById(R.id.dossier_bloodpressure_bloodfat_ll).getVisibility() == View.GONE);
        assertTrue(dossier.findViewById(R.id.dossier_bloodsugar_ll).isShown());
        assertFalse(dossier.findViewById(R.id.dossier_bloodpressure_tv).isShown());
        assertFalse(dossier.findViewById(R.id.dossier_bloodfat_tv).isShown());
    }

    @Test
    public void monitoringOpensItsHistoryAndTheDoctorsMessages() {
        DossierUserInfoActivity dossier = dossierFromTheDoctorsOrders();
        // A new record with a heart rate of 72 is saved from the screen the blood-fat entry opens.
        dossier.findViewById(R.id.dossier_bloodfat_tv).performClick();
        DossierBrainvesselsActivity today = awaitStarted(DossierBrainvesselsActivity.class);
        ((EditText) today.findViewById(R.id.dossier_heartrate_et)).setText("72");
        today.findViewById(R.id.dossier_save_btn).performClick();
        await(today::isFinishing);
        idle();

        // The history lists the saved record with the seeded ones; a row opens that day's record.
        dossier.findViewById(R.id.dossier_bloodfat_tv).performClick();
        awaitStarted(DossierBrainvesselsActivity.class).findViewById(R.id.dossier_history_tv).performClick();
        DossierBrainvesselsHistoryActivity history = awaitStarted(DossierBrainvesselsHistoryActivity.class);
        assertEquals("心脑血管病历史记录", history.getSupportActionBar().getTitle().toString());
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Row 0 is expected to be the record just saved, showing today's date and the rate.
        View saved = rowAt(history, 0);
        assertTrue(String.join(" | ", texts(saved)), texts(saved).containsAll(java.util.Arrays.asList(date, "72 次/分钟")));
        // Three rows: the one just saved and two already on the server.
        assertEquals(3, ((RecyclerView) history.findViewById(R.id.include_recyclerview)).getAdapter().getItemCount());
        // The last row opens that day's stored record with its pressure and medicine.
        rowAt(history, 2).performClick();
        DossierBrainvesselsActivity day = awaitStarted(DossierBrainvesselsActivity.class);
        await(() -> text(day, R.id.dossier_bloodpressure_et).length() > 0);
        assertEquals("监测日期：2024-05-01 | 142 | 氨氯地平", text(day, R.id.dossier_date_tv) + " | "
                + text(day, R.id.dossier_bloodpressure_et) + " | " + text(day, R.id.dossier_curemedicine_et));

        // The doctor's messages: the stand-in's are read, a new one is stored and then shown.
        day.findViewById(R.id.dossier_doctor_message_tv).performClick();
        DossierDoctorMessageActivity words = awaitStarted(DossierDoctorMessageActivity.class);
        // Row 0 holds the message the server already has.
        assertTrue(texts(rowAt(words, 0)).contains("注意低盐饮食，按时服药"));
        ((EditText) words.findViewById(R.id.dossierdoctor_message_edit)).setText("血压平稳，继续服药");
        words.findViewById(R.id.dossier_doctor_save_tv).performClick();
        await(words::isFinishing);
        assertEquals("已发送", lastToast());
        // The new message must be stored with the patient, doctor, order and monitoring ids shown
        // below.
        JsonObject sent = row("doctorWords", "message", "血压平稳，继续服药");
        // The message belongs to the patient's monitoring record, which the dossier hands on.
        assertEquals("A2003 | 1002 | O1015 | 85,86", sent.get("_patientInfoId").getAsString() + " | "
                + sent.get("_doctorUserId").getAsString() + " | " + sent.get("_orderId").getAsString()
                + " | " + sent.get("_monitorId").getAsString());
        idle();
        // Reopening must show the new message at the top.
        day.findViewById(R.id.dossier_doctor_message_tv).performClick();
        DossierDoctorMessageActivity again = awaitStarted(DossierDoctorMessageActivity.class);
        assertTrue(texts(rowAt(again, 0)).contains("血压平稳，继续服药"));
    }
}
