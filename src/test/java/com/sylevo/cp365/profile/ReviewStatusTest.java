/*
 * Checks that the home tab's review banner changes with the user's review status on the server,
 * and that its button leads to the page for that status. A nurse with an exam link goes to the
 * exam page, an account under review goes to the feature introduction, and a refused account goes
 * back to the wizard.
 */
package com.sylevo.cp365.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.MainActivity;

import org.junit.Test;

/** The home tab's review banner follows the stand-in's review status and leads where each status sends it. */
public class ReviewStatusTest extends AppTestBase {

    /** Opens the home tab again (getUserInfo runs on each resume) and taps the banner button once it reads buttonText. */
    private static Intent tapBanner(MainActivity main, String tabText, String buttonText) {
        await(() -> buttonText.equals(text(main, R.id.review_tv)) && tabText.equals(text(main, R.id.review_tab_tv)));
        // Draining the intents started earlier makes the one read after the tap the banner's own.
        while (nextStarted() != null) {
        }
        click(main, R.id.review_tv);
        return nextStarted();
    }

    @Test
    public void eachReviewStatusLeadsToItsPage() {
        server.setUserField("1001", "checkUrl", "http://exam.example/nurse-exam");
        MainActivity main = login("13800000002", "nurse123");
        Intent exam = tapBanner(main, "为保障患者和医护工作者安全，所有新注册护士都必须考试合格后才能接单服务。", "立即考试");
        assertEquals(CompleteInfoProjectIntroductionActivity.class.getName(), exam.getComponent().getClassName());
        // The app adds the user id as a query parameter to the checkUrl set above.
        assertEquals("http://exam.example/nurse-exam?userId=1001", exam.getStringExtra("projectUrl"));

        server.setUserField("1001", "userStatus", "1");
        // A new MainActivity makes the home tab ask again for the user's status.
        main = start(new Intent(CaiboApp.getInstance(), MainActivity.class));
        Intent intro = tapBanner(main, "您的资料正在审核中", "预约功能介绍");
        assertEquals(CompleteInfoProjectIntroductionActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("http://m.medservice.example/Services/yhb/shuoming.shtml", intro.getStringExtra("projectUrl"));
        assertEquals("1", CaiboApp.getInstance().getCurrentAccount().userStatus);

        server.setUserField("1001", "userStatus", "-1");
        main = start(new Intent(CaiboApp.getInstance(), MainActivity.class));
        // Status -1 leads back to the qualification wizard.
        Intent redo = tapBanner(main, "您的审核未通过，请修改认证资料", "去修改");
        assertEquals(CompleteInfoActivity.class.getName(), redo.getComponent().getClassName());
    }
}
