/*
 * Logs in as a doctor, opens my profile from the mine tab, and checks the fields loaded from the
 * server. It then opens a certificate picture and saves an edit. openProfile returns only once the
 * hospital field has loaded, so the assertions that follow see the server's profile rather than
 * empty views.
 */
package com.sylevo.cp365.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalDetailActivity;
import com.sylevo.cp365.ui.activity.ShowPicActivity;

import org.junit.Test;

/** My profile from the mine tab shows the stand-in's profile, saves an edit and opens certificates. */
public class MyProfileTest extends AppTestBase {

    /**
     * Waits for the hospital text because the profile is fetched after the screen starts.
     */
    private static PersonalDetailActivity openProfile() {
        MainActivity main = login("13800000001", "doctor123");
        click(main, R.id.maintab_rbtn_mine);
        click(main, R.id.person_center_detail_tv);
        PersonalDetailActivity detail = awaitStarted(PersonalDetailActivity.class);
        await(() -> "北京协和医院".equals(text(detail, R.id.employed_hospital_content)));
        return detail;
    }

    @Test
    public void doctorSeesAndEditsTheProfile() {
        PersonalDetailActivity detail = openProfile();
        assertEquals("内科—消化内科", text(detail, R.id.employed_department_content));
        assertEquals("上门看诊,高血压随访", text(detail, R.id.employed_services_content));
        assertEquals("胃炎 胃溃疡", text(detail, R.id.employed_doctor_et_goodat));
        assertEquals("5年", text(detail, R.id.employed_experience_content));
        // The commit button stays disabled until something is edited.
        assertTrue(!detail.findViewById(R.id.employed_commit_btn).isEnabled());

        // Tapping the first certificate frame starts ShowPicActivity with the picture's URL in the
        // "url" extra.
        detail.findViewById(R.id.insert_pic_fram_one).performClick();
        Intent pic = nextStarted();
        assertEquals(ShowPicActivity.class.getName(), pic.getComponent().getClassName());
        assertEquals("http://127.0.0.1/files/cert1002.jpg", pic.getStringExtra("url"));
        start(pic);

        ((EditText) detail.findViewById(R.id.employed_doctor_et_goodat)).setText("胃炎 胃溃疡 肝病");
        ((EditText) detail.findViewById(R.id.employed_doctor_et_edu)).setText("北京大学医学部");
        // After the edits the button is enabled. A successful save shows "修改成功" and finishes the
        // screen, and the server's detail for user 1002 holds the new values.
        detail.findViewById(R.id.employed_commit_btn).performClick();
        await(() -> "修改成功".equals(lastToast()) && detail.isFinishing());
        assertEquals("胃炎 胃溃疡 肝病", server.userState("1002").getAsJsonObject("detail").get("skilledSymptom").getAsString());
        assertEquals("北京大学医学部", server.userState("1002").getAsJsonObject("detail").get("educationalBackground").getAsString());
    }
}
