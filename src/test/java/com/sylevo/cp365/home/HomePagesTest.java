package com.sylevo.cp365.home;

import static com.sylevo.cp365.home.HomeFeedTest.nextStartedOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.WebViewKnowledgeBaseListActivity;
import com.sylevo.cp365.ui.activity.WebviewCanNotGoBackActivity;

import org.junit.Test;

/** The home banner and news ticker, the knowledge base page. */
public class HomePagesTest extends AppTestBase {

    /**
     * Returns the first ImageView among the pager's children, or null while none is attached, so
     * await can poll it until a banner picture has been bound.
     */
    private static ImageView picture(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof ImageView) {
                return (ImageView) pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void bannerTapOpensItsPageAndIsCountedAndTheTickerOpensTheNews() {
        MainActivity main = login("13800000002", "nurse123");
        ViewGroup pager = (ViewGroup) main.findViewById(R.id.homepage_vp_home_advertisement);
        await(() -> picture(pager) != null);
        // The dots row must hold exactly two children once the banner pictures are shown.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.homepage_ll_viewpager_dots)).getChildCount());
        picture(pager).performClick();
        Intent page = nextStartedOf(CompleteInfoProjectIntroductionActivity.class);
        assertEquals("http://m.app.example/nurseTest/videoShow.jsp?userId=1001", page.getStringExtra("projectUrl"));
        assertEquals("护士招募", page.getStringExtra("title"));
        // A one-slot array lets the lambda hand the snapshot out; deepCopy takes it inside
        // server.change so the assertion reads a copy rather than the live table.
        JsonObject[] clicks = new JsonObject[1];
        // The click is reported by a request of its own, so the table is polled until the key
        // "B01:1" appears; the assertion then expects a count of exactly 1.
        await(() -> {
            server.change(db -> clicks[0] = db.getAsJsonObject("adClicks").deepCopy());
            return clicks[0].has("B01:1");
        });
        assertEquals(1, clicks[0].get("B01:1").getAsInt());

        ViewGroup ticker = (ViewGroup) main.findViewById(R.id.pao_ma_deng);
        // Ticker rows arrive by their own request, so the test waits for two children before
        // tapping the first one.
        await(() -> ticker.getChildCount() == 2);
        ticker.getChildAt(0).performClick();
        Intent news = nextStartedOf(WebviewCanNotGoBackActivity.class);
        assertEquals("http://m.app.example/news/1001.html", news.getStringExtra("h5_url"));
    }

    @Test
    public void knowledgeBaseLoadsTheListAndShowsRefreshOnContentPages() {
        MainActivity main = login("13800000002", "nurse123");
        await(() -> main.findViewById(R.id.knowledge_base_ll) != null);
        main.findViewById(R.id.knowledge_base_ll).performClick();
        WebViewKnowledgeBaseListActivity kb = start(nextStartedOf(WebViewKnowledgeBaseListActivity.class));
        WebView web = (WebView) kb.findViewById(R.id.baseweb_webview);
        assertEquals("http://h5.service.example/page/KnowledgeList.jsp", shadowOf(web).getLastLoadedUrl());
        View refresh = kb.findViewById(R.id.img_refresh);
        // The web view client is called directly with the URL instead of loading a page: a
        // content.jsp URL must show the refresh icon, and a KnowledgeList.jsp URL must hide it
        // again.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://h5.service.example/page/content.jsp?id=7");
        assertEquals(View.VISIBLE, refresh.getVisibility());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://h5.service.example/page/KnowledgeList.jsp?type=2");
        assertEquals(View.GONE, refresh.getVisibility());
    }
}
