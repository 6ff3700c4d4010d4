/*
 * Signs in as two seeded provider accounts, opens the personal-detail screen through the mine tab,
 * checks that it shows what the test server holds, then edits fields and confirms that the server
 * record changed. openProfile does the shared navigation. Each test waits for the screen to fill
 * before asserting, because the detail comes from a server call. Afterwards it reads
 * server.userState to see the saved values.
 */
package com.sylevo.cp365.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MBPersonalDetailActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.NursePersonalDetailActivity;
import com.sylevo.cp365.ui.activity.ShowPicActivity;

import org.junit.Test;

/** The nurse's and the medical-beauty profile from the mine tab show the stand-in's profile and save an edit. */
public class OtherProfilesTest extends AppTestBase {

    /**
     * The account's role decides which detail screen opens, so type must name that screen for the
     * wait on it to succeed.
     */
    private static <T extends Activity> T openProfile(String mobile, String password, Class<T> type) {
        MainActivity main = login(mobile, password);
        click(main, R.id.maintab_rbtn_mine);
        click(main, R.id.person_center_detail_tv);
        return awaitStarted(type);
    }

    @Test
    public void nurseSeesAndEditsTheProfile() {
        NursePersonalDetailActivity detail = openProfile("13800000002", "nurse123", NursePersonalDetailActivity.class);
        // Waiting on one filled field before reading the others keeps the assertions from racing
        // the detail request.
        await(() -> "北京协和医院".equals(text(detail, R.id.employed_hospital_content)));
        assertEquals("内科—心内科", text(detail, R.id.employed_department_content));
        assertEquals("静脉输液 伤口护理", text(detail, R.id.employed_doctor_et_goodat));
        // The commit button starts disabled and is enabled only once a field has been edited.
        assertTrue(!detail.findViewById(R.id.employed_commit_btn).isEnabled());
        detail.findViewById(R.id.insert_pic_fram_one).performClick();
        // Tapping the first certificate picture opens the picture viewer, with the stored file's
        // address as its url extra.
        Intent pic = nextStarted();
        assertEquals(ShowPicActivity.class.getName(), pic.getComponent().getClassName());
        assertEquals("http://127.0.0.1/files/cert1001.jpg", pic.getStringExtra("url"));

        ((EditText) detail.findViewById(R.id.employed_doctor_et_goodat)).setText("静脉输液 伤口护理 PICC维护");
        ((EditText) detail.findViewById(R.id.employed_doctor_et_res)).setText("静脉治疗护理研究");
        assertTrue(detail.findViewById(R.id.employed_commit_btn).isEnabled());
        detail.findViewById(R.id.employed_commit_btn).performClick();
        // Both conditions must hold: the success toast, and the screen closing itself after the
        // save.
        await(() -> "修改成功".equals(lastToast()) && detail.isFinishing());
        assertEquals("静脉输液 伤口护理 PICC维护", server.userState("1001").getAsJsonObject("detail").get("skilledSymptom").getAsString());
        assertEquals("静脉治疗护理研究", server.userState("1001").getAsJsonObject("detail").get("academicResearch").getAsString());
    }

    @Test
    public void beauticianEditsTheIntroduction() {
        // The test expects part 016, set before login, to make the same menu entry open the
        // medical-beauty screen.
        server.setUserField("1002", "userPartId", "016");
        MBPersonalDetailActivity detail = openProfile("13800000001", "doctor123", MBPersonalDetailActivity.class);
        EditText intro = (EditText) detail.findViewById(R.id.employed_my_introduction_et);
        // Reading the seeded introduction from the server avoids repeating its text in the test.
        String before = server.userState("1002").getAsJsonObject("detail").get("introduction").getAsString();
        await(() -> before.equals(intro.getText().toString()));
        assertTrue(!detail.findViewById(R.id.employed_commit_btn).isEnabled());
        intro.setText("专注皮肤管理十年");
        detail.findViewById(R.id.employed_commit_btn).performClick();
        await(() -> "修改成功".equals(lastToast()) && detail.isFinishing());
        assertEquals("专注皮肤管理十年", server.userState("1002").getAsJsonObject("detail").get("introduction").getAsString());
    }
}
