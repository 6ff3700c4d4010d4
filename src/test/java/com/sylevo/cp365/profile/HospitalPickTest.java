/*
 * Tests how the accompanying step gets its hospitals from the sorted picker screen. openPicker
 * opens the picker and waits for a given row count. pickRow clicks one row, and the picker's
 * result Intent is then handed back to the wizard. The first test picks a hospital, sees a second
 * pick of the same hospital refused, and submits the step; it then checks the search-again path.
 * The second test shows that the step's entries survive a refused submission and come back when
 * the wizard is opened again.
 */
package com.sylevo.cp365.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalSortActivity;

import org.junit.Test;

/** The accompanying step picks its hospitals from the city's list, sorted by pinyin initial. */
public class HospitalPickTest extends AppTestBase {

    /**
     * pick is an out-parameter: slot 0 receives the launching Intent so the caller can deliver the
     * picker's result to the wizard against it.
     */
    private static SearchHospitalSortActivity openPicker(CompleteInfoActivity wizard, Intent[] pick, int rows) {
        click(wizard, R.id.employed_acc_addhospital);
        pick[0] = started(wizard, SearchHospitalSortActivity.class.getName());
        SearchHospitalSortActivity picker = start(pick[0]);
        ListView list = (ListView) picker.findViewById(R.id.listView);
        // The list loads asynchronously, so this waits for an exact count. That count is 2 on
        // first opening and 3 once the search history adds the picked hospital.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return picker;
    }

    private static void pickRow(SearchHospitalSortActivity picker, int position) {
        ListView list = (ListView) picker.findViewById(R.id.listView);
        // Builds a fresh row view and clicks it, using the position as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void hospitalsOfTheCityArePickedIntoTheAccompanyingStep() throws Exception {
        // Set before the wizard opens so that the picker lists Beijing's hospitals.
        QualificationWizardTest.inBeijing();
        CompleteInfoActivity wizard = QualificationWizardTest.openAccompanyingStep();
        // With no hospital chosen yet, the next step is refused with a toast.
        click(wizard, R.id.completeInfo_btn_nextstep);
        assertEquals("请至少选择一个医院", lastToast());

        Intent[] pick = new Intent[1];
        SearchHospitalSortActivity picker = openPicker(wizard, pick, 2);
        ListView list = (ListView) picker.findViewById(R.id.listView);
        // Each row is a LinearLayout: child 0 is the pinyin initial header and child 1 is the
        // hospital name.
        LinearLayout first = (LinearLayout) list.getAdapter().getView(0, null, list);
        assertEquals("B", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals("北京大学第一医院", ((TextView) first.getChildAt(1)).getText().toString());
        // Row 1 returns H001 in the "hospital" extra, and the wizard then shows its name.
        pickRow(picker, 1);
        assertEquals("H001", shadowOf(picker).getResultIntent().getStringExtra("hospital"));
        shadowOf(wizard).receiveResult(pick[0], Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(screenText(wizard).contains("北京协和医院"));

        // the same hospital again is refused; the search history now offers it first
        picker = openPicker(wizard, pick, 3);
        // Row 0 is now the history entry for the hospital already added, so handing it back only
        // gives the "已添加" toast.
        pickRow(picker, 0);
        assertEquals("北京协和医院", shadowOf(picker).getResultIntent().getStringExtra("hospitalName"));
        shadowOf(wizard).receiveResult(pick[0], Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("已添加", lastToast());

        click(wizard, R.id.completeInfo_btn_nextstep);
        // Submission is asynchronous. The test waits until the server records userStatus "1" for
        // user 1006, then checks the saved registerHospital.
        await(() -> "1".equals(server.userState("1006").get("userStatus").getAsString()));
        assertEquals("H001", server.userState("1006").getAsJsonObject("detail").get("registerHospital").getAsString());

        // a name it does not find offers the add button, whose search takes the typed name again
        HospitalSearchTest.searchAgainFindsTheTypedName(server, openPicker(wizard, pick, 3));
    }

    /**
     * No location is set up here, unlike the first test. The submission is therefore refused, yet
     * the step's entries are kept for the next opening.
     */
    @Test
    public void aReopenedWizardKeepsTheAccompanyingStep() throws Exception {
        CompleteInfoActivity wizard = QualificationWizardTest.openAccompanyingStep();
        click(wizard, R.id.employed_acc_addhospital);
        // Hands back a hand-built result with the same hospitalName/hospital extras the picker
        // returns, without opening the picker.
        shadowOf(wizard).receiveResult(started(wizard, SearchHospitalSortActivity.class.getName()), Activity.RESULT_OK,
                new Intent().putExtra("hospitalName", "北京协和医院").putExtra("hospital", "H001"));
        ((EditText) wizard.findViewById(R.id.employed_acc_et_goodat)).setText("挂号 取药");
        ((EditText) wizard.findViewById(R.id.employed_acc_et_res)).setText("优秀陪诊员");
        click(wizard, R.id.completeInfo_btn_nextstep); // with no location fix the submission is refused
        assertEquals("获取定位失败，不能提交审核数据，请检查GPS权限，并重新定位", lastToast());

        // opened again, the wizard restores the saved step
        CompleteInfoActivity again = start(new Intent(wizard, CompleteInfoActivity.class));
        QualificationWizardTest.toAccompanyingStep(again);
        // The saved hospital reappears asynchronously, so the test waits before checking the
        // restored text fields.
        await(() -> screenText(again).contains("北京协和医院"));
        assertEquals("挂号 取药", text(again, R.id.employed_acc_et_goodat));
        assertEquals("优秀陪诊员", text(again, R.id.employed_acc_et_res));
    }
}
