package com.sylevo.cp365.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.NursePersonalDetailActivity;
import com.sylevo.cp365.ui.activity.PersonalAboutUsActivity;
import com.sylevo.cp365.ui.activity.PersonalBonusesActivity;
import com.sylevo.cp365.ui.activity.PersonalDetailActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;
import com.sylevo.cp365.ui.activity.PersonalMyloveActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;
import com.sylevo.cp365.ui.activity.ServiceDescriptionActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;

import org.junit.Test;

/** The mine tab's account summary and the screens its rows and MainActivity's mine_setting open. */
public class MineTabTest extends AppTestBase {

    /** Clicks a row, starts the screen it asks for and gives that screen's class. */
    private static String clickAndNext(MainActivity main, int id) {
        await(() -> nextStarted() == null);
        main.findViewById(id).performClick();
        Intent i = nextStarted();
        assertFalse(start(i).isFinishing());
        return i.getComponent().getClassName();
    }

    @Test
    public void mineTabShowsTheAccountAndOpensItsScreens() {
        MainActivity main = login("13800000002", "nurse123");
        main.findViewById(R.id.maintab_rbtn_mine).performClick();
        await(() -> screenText(main).contains("王丽") && screenText(main).contains("护师"));
        assertTrue(screenText(main).contains("已认证"));

        assertEquals(NursePersonalDetailActivity.class.getName(), clickAndNext(main, R.id.person_center_detail_tv));
        assertEquals(QrCodeActivity.class.getName(), clickAndNext(main, R.id.person_center_qrcode_tv));
        assertEquals(PersonalBonusesActivity.class.getName(), clickAndNext(main, R.id.person_center_bonuses_tv));
        assertEquals(PersonalMyloveActivity.class.getName(), clickAndNext(main, R.id.person_center_mylove_tv));
        assertEquals(PersonalFeedBackActivity.class.getName(), clickAndNext(main, R.id.person_center_feedback_tv));
        assertEquals(PersonalAboutUsActivity.class.getName(), clickAndNext(main, R.id.person_center_aboutus_tv));
        assertEquals(ServiceDescriptionActivity.class.getName(), clickAndNext(main, R.id.person_center_service_tv));

        await(() -> nextStarted() == null);
        main.findViewById(R.id.mine_setting).performClick();
        SettingActivity setting = awaitStarted(SettingActivity.class);
        assertEquals("002", setting.getIntent().getStringExtra(SettingActivity.KEY_USERTYPE));
    }

    @Test
    public void uncertifiedAccountStartsOnTheMineTabAndOtherRolesOpenTheCommonProfile() {
        MainActivity fresh = login("13800000000", "fresh123");
        await(() -> screenText(fresh).contains("资料未完善"));
        assertEquals(PersonalDetailActivity.class.getName(), clickAndNext(fresh, R.id.person_center_detail_tv));
    }
}
