/*
 * Walks a nurse through the qualification wizard's three separate steps (personal, practice,
 * services) and then the final submission. Each step screen is opened from
 * NurseCompleteInfoActivity through openStep. The Intent it records in the shared array is the one
 * that save later answers with the step's result code. The submit button refuses while a step is
 * missing. The server's userStatus stays "0" after every step save and becomes "1" only after the
 * submission. wheel and handBack feed pickers' results back to the calling screen, either by
 * driving the wheel screen or by delivering a hand-built Intent.
 */
package com.sylevo.cp365.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.ChooseTechOffActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompletePersonalInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteSeivicesSettingActivity;
import com.sylevo.cp365.ui.activity.CompleteZhiyeInfoActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.NurseCompleteInfoActivity;
import com.sylevo.cp365.ui.activity.PracticingTimeWheelViewActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalSortCanAddActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import pickaddress.wheel.widget.views.WheelView;

/** A nurse saves personal, practice and service info step by step, then submits for review. */
public class NurseInfoTest extends AppTestBase {

    /** Taps a wheel row, turns the wheels to the given positions and confirms; the caller gets the result. */
    static void wheel(Activity caller, int rowId, int... positions) {
        // A one-element array, so that the lambda below can store the started Intent.
        Intent[] pick = new Intent[1];
        // Repeats the tap on every poll until started reports the wheel screen. This way the
        // helper still works when an earlier tap started nothing.
        await(() -> {
            caller.findViewById(rowId).performClick();
            return (pick[0] = started(caller, PracticingTimeWheelViewActivity.class.getName())) != null;
        });
        PracticingTimeWheelViewActivity w = start(pick[0]);
        // At most three wheels exist. Only as many are turned as positions are given, for example
        // one for a title or three for a date.
        int[] wheels = {R.id.wheel_first_wv, R.id.wheel_second_wv, R.id.wheel_third_wv};
        for (int k = 0; k < positions.length; k++) {
            ((WheelView) w.findViewById(wheels[k])).setCurrentItem(positions[k]);
        }
        click(w, R.id.wheel_confirm_tv);
        // The caller receives the wheel screen's own result code and Intent, as if the screen had
        // returned normally.
        shadowOf(caller).receiveResult(pick[0], shadowOf(w).getResultCode(), shadowOf(w).getResultIntent());
    }

    /** Hands back what a picker screen returns, without opening it. */
    private static void handBack(Activity caller, int rowId, Class<?> picker, Intent result) {
        // The tap makes the caller record the picker's start. The crafted result is delivered
        // against that Intent without the picker being created.
        click(caller, rowId);
        shadowOf(caller).receiveResult(started(caller, picker.getName()), Activity.RESULT_OK, result);
    }

    private static <T extends Activity> T openStep(NurseCompleteInfoActivity nurse, int id, Class<T> type, Intent[] intent) {
        click(nurse, id);
        intent[0] = started(nurse, type.getName());
        return start(intent[0]);
    }

    /**
     * A successful save finishes the step screen. The nurse screen then gets the step's result
     * code with null data and marks the step as done.
     */
    private static void save(NurseCompleteInfoActivity nurse, Activity step, Intent intent) {
        click(step, R.id.completeInfo_btn_nextstep);
        await(step::isFinishing);
        shadowOf(nurse).receiveResult(intent, shadowOf(step).getResultCode(), null);
    }

    private static void next(Activity step, String toast) {
        click(step, R.id.completeInfo_btn_nextstep);
        assertEquals(toast, lastToast());
    }

    /**
     * User 1006's status on the server: "0" while only steps are saved, "1" once the whole
     * submission is made.
     */
    private String status() {
        return server.userState("1006").get("userStatus").getAsString();
    }

    @Test
    public void nurseSavesEachStepAndIsUnderReviewOnlyAfterSubmitting() throws Exception {
        CompleteInfoActivity wizard = QualificationWizardTest.openWizard();
        QualificationWizardTest.fillStep1(wizard, "110105199202023459");
        click(wizard, R.id.completeInfo_btn_nextstep);
        await(() -> screenText(wizard).contains("执业护士上门护理"));
        QualificationWizardTest.clickRow(wizard.findViewById(R.id.include_recyclerview), "护士");
        NurseCompleteInfoActivity nurse = awaitStarted(NurseCompleteInfoActivity.class);
        // With no step completed, submission names the first missing step.
        click(nurse, R.id.nurse_complete_submit_btn);
        assertEquals("请先完善个人信息", lastToast());
        Intent[] step = new Intent[1];

        // personal: name, sex and ID number come locked from the wizard; province and city are picked
        CompletePersonalInfoActivity personal = openStep(nurse, R.id.nurse_complete_personal_tv, CompletePersonalInfoActivity.class, step);
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the stand-in's (empty) profile arrived
        assertEquals(View.GONE, personal.findViewById(R.id.nurse_age_et).getVisibility()); // the age comes from the locked ID number
        assertEquals("110105199202023459", ((TextView) personal.findViewById(R.id.nurse_idcard_tv)).getText().toString());
        // The city row refuses to open until a province has been picked.
        click(personal, R.id.nurse_city_rl);
        assertEquals("请先选择所在省份", lastToast());
        // Province position 2 and city position 1 end up on the server as 广东省 and 深圳市.
        wheel(personal, R.id.nurse_province_rl, 2);
        next(personal, "请选择所在城市");
        wheel(personal, R.id.nurse_city_rl, 1);
        save(nurse, personal, step[0]);
        assertEquals("第一步：个人信息（已完成）", ((TextView) nurse.findViewById(R.id.nurse_complete_personal_tv)).getText().toString());
        JsonObject u = server.userState("1006");
        assertEquals("广东省", u.getAsJsonObject("detail").get("province").getAsString());
        assertEquals("深圳市", u.getAsJsonObject("detail").get("city").getAsString());
        // The real name entered in the wizard's first step reaches the server with this save.
        assertEquals("赵敏", u.get("userRealName").getAsString());
        assertEquals("0", status()); // a step's save is no submission
        click(nurse, R.id.nurse_complete_submit_btn);
        assertEquals("请先完善执业信息", lastToast());

        // practice: each missing field stops the save with its message
        CompleteZhiyeInfoActivity zhiye = openStep(nurse, R.id.nurse_complete_zhiye_tv, CompleteZhiyeInfoActivity.class, step);
        // Each missing field stops the save, in order: place of practice, department, title,
        // certificate code, then first registration date.
        next(zhiye, "请选择执业地点");
        handBack(zhiye, R.id.nurse_services_rl, SearchHospitalSortCanAddActivity.class,
                new Intent().putExtra("hospitalName", "北京协和医院").putExtra("hospital", "H001"));
        next(zhiye, "请选择科室");
        handBack(zhiye, R.id.nurse_section_rl, ChooseTechOffActivity.class,
                new Intent().putExtra("departmentName", "内科-心内科").putExtra("department", "1_101").putExtra("departmentId", "101"));
        next(zhiye, "请选择职称");
        // Title position 1 shows 护师 and is saved as the code N02.
        wheel(zhiye, R.id.nurse_title_rl, 1);
        assertEquals("护师", ((TextView) zhiye.findViewById(R.id.nurse_title_tv)).getText().toString());
        next(zhiye, "请填写执业证编码");
        ((EditText) zhiye.findViewById(R.id.nurse_zhiyezheng_number_et)).setText("110100012345");
        next(zhiye, "请选择首次注册日期");
        // 2012 - 1975 = 37 selects 2012, and month index 2 with day index 9 give 03-10, as the
        // asserted "2012-03-10日" shows.
        wheel(zhiye, R.id.nurse_zhiye_date_rl, 2012 - 1975, 2, 9);
        assertEquals("2012-03-10日", ((TextView) zhiye.findViewById(R.id.nurse_zhiye_date_tv)).getText().toString());
        // Read at run time so that the end dates below are always relative to the current year.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // An end date in 2012 has already passed, so it is refused with a toast.
        wheel(zhiye, R.id.nurse_regist_date_rl, 2012 - 1975, 0, 0);
        assertEquals("执业证已过期", lastToast());
        // January 1 of next year is accepted and shown as "(year+1)-01-01日".
        wheel(zhiye, R.id.nurse_regist_date_rl, thisYear + 1 - 1975, 0, 0);
        assertEquals((thisYear + 1) + "-01-01日", ((TextView) zhiye.findViewById(R.id.nurse_regist_date_tv)).getText().toString());
        wheel(zhiye, R.id.nurse_regist_date_rl, 2012 - 1975, 0, 0); // refused again; the kept date is saved
        save(nurse, zhiye, step[0]);
        JsonObject d = server.userState("1006").getAsJsonObject("detail");
        assertEquals("北京协和医院", d.get("hospitalName").getAsString());
        assertEquals("N02", d.get("roleProfessionCode").getAsString());
        assertEquals("110100012345", d.get("practiceCode").getAsString());
        // The server stores the kept end date with a "00:00:00" time.
        assertEquals((thisYear + 1) + "-01-01 00:00:00", d.get("dPracticeEndTimeString").getAsString());
        assertEquals("0", status());

        // services: introduction and skilled symptoms
        CompleteSeivicesSettingActivity services = openStep(nurse, R.id.nurse_complete_services_tv, CompleteSeivicesSettingActivity.class, step);
        // Waits for the server to record a third getUserInfoDetail call before typing, so that a
        // profile response arriving later does not replace the typed text.
        await(() -> server.calls("getUserInfoDetail") >= 3);
        ((EditText) services.findViewById(R.id.nurse_goodat_services_et)).setText("十年临床护理");
        ((EditText) services.findViewById(R.id.nurse_introduce)).setText("静脉输液 PICC维护");
        save(nurse, services, step[0]);
        d = server.userState("1006").getAsJsonObject("detail");
        assertEquals("十年临床护理", d.get("introduction").getAsString());
        assertEquals("静脉输液 PICC维护", d.get("skilledSymptom").getAsString());
        assertEquals("0", status());

        // the whole submission puts the nurse under review
        click(nurse, R.id.nurse_complete_submit_btn);
        // Submission is asynchronous. The test waits for a showing dialog whose text contains the
        // "reviewing" string.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(x -> x.isShowing()
                && texts(x.getWindow().getDecorView()).contains(nurse.getString(R.string.review_reviewing_text))));
        // Both the server and the locally cached account now report status "1", and the server
        // also records the role part "002".
        assertEquals("1", status());
        assertEquals("002", server.userState("1006").get("userPartId").getAsString());
        assertEquals("1", CaiboApp.getInstance().getCurrentAccount().userStatus);

        // her first home screen offers a nurse's introduction to appointments
        click(dialogWith(R.id.alarm_dialog_ok).findViewById(R.id.alarm_dialog_ok));
        // Confirming the dialog leads to the home screen.
        MainActivity home = awaitStarted(MainActivity.class);
        TextView intro = (TextView) home.findViewById(R.id.review_tv);
        // The appointment introduction appears after the home screen loads, so the test waits
        // until it is shown with its text.
        await(() -> intro.isShown() && "预约功能介绍".equals(intro.getText().toString()));
    }
}
