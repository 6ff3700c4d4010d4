package com.sylevo.cp365.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.SearchHosAddHospitalActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalSortCanAddActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalSortSearchActivity;

import org.junit.Test;

/** The doctor step picks its hospital from the city's sorted list, by search, or adds a new one. */
public class HospitalSearchTest extends AppTestBase {

    /** Opens the doctor step of the wizard (the location stand-in puts the account in 北京市). */
    static CompleteInfoActivity doctorStep() throws Exception {
        QualificationWizardTest.inBeijing();
        CompleteInfoActivity wizard = QualificationWizardTest.openWizard();
        QualificationWizardTest.fillStep1(wizard, "110105199202023459");
        click(wizard, R.id.completeInfo_btn_nextstep);
        await(() -> screenText(wizard).contains("执业医师上门看诊"));
        QualificationWizardTest.clickRow(wizard.findViewById(R.id.include_recyclerview), "医生");
        return wizard;
    }

    private static String hospitalShown(CompleteInfoActivity wizard) {
        return ((TextView) wizard.findViewById(R.id.employed_docor_tv_hospital)).getText().toString();
    }

    private static SearchHospitalSortSearchActivity openSearch(SearchHospitalSortCanAddActivity sorted, Intent[] intent) {
        click(sorted, R.id.search_hospital_rl);
        intent[0] = started(sorted, SearchHospitalSortSearchActivity.class.getName());
        return start(intent[0]);
    }

    /**
     * Types a name the list does not find, which offers the search button; once the server lists that name,
     * the button's search finds it (the hospital is removed again after).
     */
    static void searchAgainFindsTheTypedName(backend.BackendServer server, Activity list) {
        ((EditText) list.findViewById(R.id.clearEditText)).setText("朝阳社区医院");
        View searchAgain = list.findViewById(R.id.search_addhos_btn);
        await(() -> searchAgain.getVisibility() == View.VISIBLE);
        server.change(db -> db.getAsJsonArray("hospitals").add(new com.google.gson.JsonParser()
                .parse("{\"id\":\"H009\",\"name\":\"朝阳社区医院\",\"_city\":\"北京\"}")));
        click(list, R.id.search_addhos_btn);
        ListView found = (ListView) list.findViewById(R.id.search_content);
        await(() -> found.isShown() && found.getAdapter() != null && found.getAdapter().getCount() == 1);
        server.change(db -> db.getAsJsonArray("hospitals").remove(db.getAsJsonArray("hospitals").size() - 1));
    }

    @Test
    public void doctorPicksAHospitalFromTheSortedListBySearchOrAddsOne() throws Exception {
        CompleteInfoActivity wizard = doctorStep();
        Intent[] pick = new Intent[1], search = new Intent[1];

        // the city's hospitals sorted by pinyin, each under its initial
        click(wizard, R.id.employed_doctor_rl_hospital);
        pick[0] = started(wizard, SearchHospitalSortCanAddActivity.class.getName());
        SearchHospitalSortCanAddActivity sorted = start(pick[0]);
        ListView list = (ListView) sorted.findViewById(R.id.listView);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            LinearLayout row = (LinearLayout) list.getAdapter().getView(i, null, list);
            names[i] = ((TextView) row.getChildAt(1)).getText().toString();
        }
        assertEquals("北京朝阳医院 北京大学第一医院 北京协和医院", String.join(" ", names));
        assertEquals("B", ((TextView) ((LinearLayout) list.getAdapter().getView(0, null, list)).getChildAt(0)).getText().toString());
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals("H001", shadowOf(sorted).getResultIntent().getStringExtra("hospital"));
        shadowOf(wizard).receiveResult(pick[0], Activity.RESULT_OK, shadowOf(sorted).getResultIntent());
        assertEquals("北京协和医院", hospitalShown(wizard));

        // search by name (any city); the choice goes back through the sorted list to the step
        click(wizard, R.id.employed_doctor_rl_hospital);
        pick[0] = started(wizard, SearchHospitalSortCanAddActivity.class.getName());
        sorted = start(pick[0]);
        SearchHospitalSortSearchActivity searching = openSearch(sorted, search);
        // the search screen lists the city's hospitals too, with the one picked before as history
        ListView cityList = (ListView) searching.findViewById(R.id.listView);
        await(() -> cityList.getAdapter() != null && cityList.getAdapter().getCount() == 4);
        EditText box = (EditText) searching.findViewById(R.id.clearEditText);
        box.requestFocus();
        box.setText("瑞金");
        ListView found = (ListView) searching.findViewById(R.id.search_content);
        await(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        shadowOf(sorted).receiveResult(search[0], shadowOf(searching).getResultCode(), shadowOf(searching).getResultIntent());
        shadowOf(wizard).receiveResult(pick[0], shadowOf(sorted).getResultCode(), shadowOf(sorted).getResultIntent());
        assertEquals("上海瑞金医院", hospitalShown(wizard));
        assertEquals("H004", wizard.getVerifyUserInfoMap().get("hospital"));

        // not listed: the search finds nothing and offers to add it; the step hears of it through AddHospitaleEvent
        click(wizard, R.id.employed_doctor_rl_hospital);
        pick[0] = started(wizard, SearchHospitalSortCanAddActivity.class.getName());
        sorted = start(pick[0]);
        // the list's own box: a name it does not find offers the search button, which searches what is
        // typed again (here once the hospital has been listed meanwhile)
        searchAgainFindsTheTypedName(server, sorted);
        searching = openSearch(sorted, search);
        View notFound = searching.findViewById(R.id.search_hos_no_message_ll);
        ((EditText) searching.findViewById(R.id.clearEditText)).setText("朝阳社区医院");
        await(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, searching.findViewById(R.id.search_content).getVisibility());
        click(searching, R.id.go_to_add_tv);
        SearchHosAddHospitalActivity add = start(started(searching, SearchHosAddHospitalActivity.class.getName()));
        click(add, R.id.add_hospital_confirm_btn);
        assertEquals("请输入医院名称", lastToast());
        ((EditText) add.findViewById(R.id.add_hospital_name_et)).setText("朝阳社区医院");
        click(add, R.id.add_hospital_confirm_btn);
        assertEquals("朝阳社区医院", hospitalShown(wizard));
        assertEquals("朝阳社区医院_", wizard.getVerifyUserInfoMap().get("hospital"));
        shadowOf(sorted).receiveResult(search[0], shadowOf(searching).getResultCode(), shadowOf(searching).getResultIntent());
        assertEquals(true, sorted.isFinishing());
    }
}
