/*
 * Drives the pickers that the qualification wizard's role step opens, one per row: department and
 * then symptoms for a doctor, province and city for a carer, professional title for a
 * nutritionist, and institution for a beautician. For each picker, open taps the row and starts
 * the activity the wizard asked for, keeping that request intent in a one-slot array. The test
 * then works the picker's views, and back waits for the picker to finish and hands its result to
 * the wizard. Assertions check both the label the step shows and the value kept in
 * getVerifyUserInfoMap for submission.
 */
package com.sylevo.cp365.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.ChooseTechOffActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoSymptomActivity;
import com.sylevo.cp365.ui.activity.GetInstitutionListActivity;
import com.sylevo.cp365.ui.activity.ProvinceSelectActivity;
import com.sylevo.cp365.ui.activity.SelectLevelActivity;

import org.junit.Test;

/** The wizard's role steps pick department, symptoms (at most 20), province/city, title and institution, each returned to the step. */
public class PickersTest extends AppTestBase {

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the picker a row of the step starts, as the step asked for it. */
    private static <T extends Activity> T open(CompleteInfoActivity wizard, int rowId, Class<T> type, Intent[] intent) {
        click(wizard, rowId);
        // The request is written into intent[0] so the caller can give the same intent to back;
        // Robolectric's receiveResult uses it to find the request code the wizard started with.
        intent[0] = started(wizard, type.getName());
        return start(intent[0]);
    }

    private static void back(CompleteInfoActivity wizard, Intent intent, Activity picker) {
        // The picker was started apart from the wizard, so its result code and data are copied
        // across by hand, and only after it has finished, when the result is set.
        await(picker::isFinishing);
        shadowOf(wizard).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void doctorPicksADepartmentAndAtMostTwentySymptoms() throws Exception {
        // Adds twenty symptoms to department 102, X1 to X10 with diseaseType 1 and X11 to X20 with
        // type 2. Together with the two the seed already holds there, 22 are offered, more than
        // the limit of 20.
        server.change(db -> {
            JsonArray symptoms = db.getAsJsonArray("symptoms");
            for (int i = 1; i <= 20; i++) {
                JsonObject s = new JsonObject();
                s.addProperty("diseaseId", "X" + i);
                s.addProperty("diseaseName", "症状" + i);
                s.addProperty("diseaseType", i <= 10 ? 1 : 2);
                s.addProperty("_departmentId", "102");
                symptoms.add(s);
            }
        });
        // doctorStep returns a wizard already on the doctor's role step.
        CompleteInfoActivity wizard = HospitalSearchTest.doctorStep();
        click(wizard, R.id.employed_doctor_rl_symptom);
        // Symptoms depend on the department, so the symptom row refuses with this toast until a
        // department is chosen.
        assertEquals("请选择科室", lastToast());
        Intent[] pick = new Intent[1];

        // department: the first level, then its sub-department
        ChooseTechOffActivity departments = open(wizard, R.id.employed_doctor_rl_department, ChooseTechOffActivity.class, pick);
        RecyclerView firstLevel = (RecyclerView) departments.findViewById(R.id.choosetechoff_recyclerview);
        // Three first-level departments are expected; the adapter is set only once the list
        // request answers.
        await(() -> firstLevel.getAdapter() != null && firstLevel.getAdapter().getItemCount() == 3);
        QualificationWizardTest.clickRow(firstLevel, "内科");
        // The second level is a plain layout of rows. Each row is a group whose first child is the
        // name's CheckedTextView, so the row is found by that text and clicked.
        ViewGroup second = (ViewGroup) departments.findViewById(R.id.techoff_ll_base);
        await(() -> second.getChildCount() == 3);
        for (int i = 0; i < second.getChildCount(); i++) {
            if ("消化内科".equals(((CheckedTextView) ((ViewGroup) second.getChildAt(i)).getChildAt(0)).getText().toString())) {
                second.getChildAt(i).performClick();
            }
        }
        back(wizard, pick[0], departments);
        assertEquals("内科-消化内科", shown(wizard, R.id.employed_docor_tv_department));
        // The value is the first id, an underscore and the second id: 1 for 内科 and 102 for 消化内科.
        assertEquals("1_102", wizard.getVerifyUserInfoMap().get("department"));

        // symptoms of that department: 22 offered, the 21st pick is refused
        CompleteInfoSymptomActivity symptoms = open(wizard, R.id.employed_doctor_rl_symptom, CompleteInfoSymptomActivity.class, pick);
        ViewGroup common = (ViewGroup) symptoms.findViewById(R.id.id_flowlayout);
        ViewGroup other = (ViewGroup) symptoms.findViewById(R.id.id_flowlayout_other);
        // That is 12 common and 10 other symptoms: the 20 added above plus the two the seed holds
        // for department 102.
        await(() -> common.getChildCount() == 12 && other.getChildCount() == 10);
        // All ten others plus the first ten common ones make twenty picks, so the eleventh common
        // one (index 10) is the twenty-first and is refused.
        for (int i = 0; i < 10; i++) {
            other.getChildAt(i).performClick();
        }
        for (int i = 0; i < 10; i++) {
            common.getChildAt(i).performClick();
        }
        common.getChildAt(10).performClick();
        assertEquals("症状最多可选20个", lastToast());
        // Tapping a picked tag again unpicks it, which leaves 19.
        common.getChildAt(0).performClick(); // unpicks 胃炎
        shadowOf(symptoms).clickMenuItem(R.id.symptom_ensure_tv);
        back(wizard, pick[0], symptoms);
        String treatment = wizard.getVerifyUserInfoMap().get("treatment");
        // The chosen ids come back joined by commas, 19 of them after the unpick.
        assertEquals(19, treatment.split(",").length);
        // A leading comma lets the first id match the same ",S3," pattern as the ids in the
        // middle; S3 is the id the test expects for the unpicked symptom.
        assertEquals(false, ("," + treatment).contains(",S3,"));
        assertEquals(true, shown(wizard, R.id.employed_docor_tv_symptom).startsWith("症状20、"));
    }

    @Test
    public void carerPicksProvinceAndCity() throws Exception {
        CompleteInfoActivity wizard = QualificationWizardTest.openWizard();
        QualificationWizardTest.fillStep1(wizard, "110105199202023459");
        click(wizard, R.id.completeInfo_btn_nextstep);
        // Step 2 is ready once the role list shows; the text waited on is one of its rows.
        await(() -> screenText(wizard).contains("执业医师上门看诊"));
        QualificationWizardTest.clickRow(wizard.findViewById(R.id.include_recyclerview), "护工");
        Intent[] pick = new Intent[1];
        ProvinceSelectActivity provinces = open(wizard, R.id.employed_care_rl_province, ProvinceSelectActivity.class, pick);
        ViewGroup picker = (ViewGroup) provinces.findViewById(R.id.picker_ui_view);
        // Column 0 lists provinces and column 1 cities. Each column has two padding rows above its
        // values, so a list position is the value index plus 2.
        ListView provinceColumn = (ListView) picker.getChildAt(0), cityColumn = (ListView) picker.getChildAt(1);
        provinceColumn.performItemClick(null, 2 + 2, 0); // 广东省 (two padding rows above the values)
        cityColumn.performItemClick(null, 1 + 2, 0); // 深圳市
        click(provinces, R.id.yes_tv);
        back(wizard, pick[0], provinces);
        assertEquals("广东省-深圳市", shown(wizard, R.id.employed_tv_care_province));
        // The label and the stored value both join province and city with a hyphen.
        assertEquals("广东省-深圳市", wizard.getVerifyUserInfoMap().get("nativePlace"));
    }

    /** The role step of a fresh wizard for the role with this name. */
    private static CompleteInfoActivity roleStep(String role) throws Exception {
        CompleteInfoActivity wizard = QualificationWizardTest.openWizard();
        QualificationWizardTest.fillStep1(wizard, "110105199202023459");
        click(wizard, R.id.completeInfo_btn_nextstep);
        await(() -> screenText(wizard).contains("执业医师上门看诊"));
        QualificationWizardTest.clickRow(wizard.findViewById(R.id.include_recyclerview), role);
        return wizard;
    }

    @Test
    public void nutritionistPicksATitleAndBeauticianAnInstitution() throws Exception {
        CompleteInfoActivity wizard = roleStep("公共营养师");
        Intent[] pick = new Intent[1];
        SelectLevelActivity levels = open(wizard, R.id.employed_level_rl, SelectLevelActivity.class, pick);
        RecyclerView rows = (RecyclerView) levels.findViewById(R.id.include_recyclerview);
        // The title list for this role holds two entries.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        QualificationWizardTest.clickRow(rows, "二级公共营养师");
        back(wizard, pick[0], levels);
        assertEquals("二级公共营养师", shown(wizard, R.id.employed_tv_level));
        // The map keeps the title's code, not its name.
        assertEquals("Y02", wizard.getVerifyUserInfoMap().get("level"));

        // back to the first step (the toolbar arrow), then on to another role
        ViewGroup toolbar = (ViewGroup) wizard.findViewById(R.id.toolbar_actionbar);
        // Every ImageButton child of the toolbar is clicked, and the navigation arrow is such a
        // child, so this leaves the role step.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // One remaining back-stack entry and a 下一步 button mark the first step again.
        await(() -> wizard.getSupportFragmentManager().getBackStackEntryCount() == 1);
        assertEquals("下一步", shown(wizard, R.id.completeInfo_btn_nextstep));
        click(wizard, R.id.completeInfo_btn_nextstep);
        // The role list is rebuilt after moving forward again, so the test waits for a new adapter
        // before choosing a role.
        await(() -> wizard.findViewById(R.id.include_recyclerview) != null
                && ((RecyclerView) wizard.findViewById(R.id.include_recyclerview)).getAdapter() != null);
        QualificationWizardTest.clickRow(wizard.findViewById(R.id.include_recyclerview), "美容师");
        CompleteInfoActivity beauty = wizard;
        // For the beautician the same row id opens the institution list, not the title list.
        GetInstitutionListActivity institutions = open(beauty, R.id.employed_level_rl, GetInstitutionListActivity.class, pick);
        ListView list = (ListView) institutions.findViewById(R.id.listView);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            // getView builds the row from the adapter, so its name (the second child) can be read
            // even before the list has laid it out. The item is then clicked with that row at its
            // own position.
            android.view.View row = list.getAdapter().getView(i, null, list);
            if ("安心护理站".equals(((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString())) {
                list.performItemClick(row, i, i);
            }
        }
        back(beauty, pick[0], institutions);
        assertEquals("安心护理站", shown(beauty, R.id.employed_hospital_tv_selectone));
        // As with the title, the map holds the institution's code.
        assertEquals("I02", beauty.getVerifyUserInfoMap().get("institution"));
    }
}
