/*
 * Shows a knowledge-base list page in a ProgressWebView and keeps every link the user follows
 * inside that view. onCreate binds the views, points the toolbar's navigation icon at the same
 * back handling as the hardware key, then initData picks the address and initWebView sets up and
 * loads the page. The refresh button and the web history work together: both link clicks in the
 * WebViewClient and back steps in onBackPressed show the button only when the target URL contains
 * "content". The back key walks the page history first and closes the activity only when there is
 * no earlier page.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.ProgressWebView;

public class WebViewKnowledgeBaseListActivity extends BaseActivity {

    @Bind(R.id.baseweb_webview)
    ProgressWebView basewebWebview;
    @Bind(R.id.img_refresh)
    ImageView imgRefresh;
    private String url = "http://h5.service.example/page/KnowledgeList.jsp";
    private String testUrl = "http://th5.service.example/page/KnowledgeList.jsp";
    /**
     * Stays empty when no account is signed in.
     */
    private String userMobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_knowledge_base_list);
        // Must run right after setContentView, since every later step in onCreate uses the bound
        // views.
        ButterKnife.bind(this);
        // Keeps the refresh button drawn above the web view. It starts hidden because only link
        // clicks and back steps handled below can reveal it.
        imgRefresh.bringToFront();
        imgRefresh.setVisibility(View.GONE);
        // Sends the toolbar's back arrow through onBackPressed so it also steps back through page
        // history.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initData();


    }

    private void initData() {
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userMobile = CaiboApp.getInstance().getCurrentAccount().userMobile;
        }
        if (TextUtils.equals("http://tapp.service.example", "http://app.service.example")) {
            initWebView(testUrl);
        } else {
            initWebView(url);
        }

    }

    /**
     * Steps back through the web page history before leaving the screen.
     */
    @Override
    public void onBackPressed() {
        // canGoBack guarantees the current index is at least 1, so the index - 1 lookup below is
        // always in range.
        if (basewebWebview.canGoBack()) {
            // Shows the button only when the page returned to is a content page.
            WebBackForwardList history = basewebWebview.copyBackForwardList();
            // Example: history [list, content page] with current index 1 reads item 0, the list
            // page, so the button is hidden.
            String backUrl = history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl();
            imgRefresh.setVisibility(backUrl.contains("content") ? View.VISIBLE : View.GONE);
            // The visibility is set before navigating because the WebViewClient is not consulted
            // for back navigation.
            basewebWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets the web view up for pages built for mobile screens and installs the client that handles
     * link clicks.
     */
    private void initWebView(String url) {
        basewebWebview.getSettings().setJavaScriptEnabled(true);
        // Together with overview mode, lays the page out at its viewport width and then zooms out
        // so the full width fits the screen.
        basewebWebview.getSettings().setUseWideViewPort(true);
        basewebWebview.getSettings().setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            basewebWebview.getSettings().setMixedContentMode(0);
        }
        basewebWebview.loadUrl(url);
        basewebWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // the refresh button is only shown on content pages
                if (url.contains("content")) {
                    imgRefresh.setVisibility(View.VISIBLE);
                } else {
                    imgRefresh.setVisibility(View.GONE);
                }
                // Loading the URL in the same view and returning true keeps navigation inside the
                // app and adds a history entry for onBackPressed.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.img_refresh)
    public void onClick() {
        // Reloads whatever page is current, which is a content page whenever the button is
        // visible.
        basewebWebview.reload();
    }
}
