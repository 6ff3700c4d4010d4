package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.ProgressWebView;

/**
 * Shows the web page named by the "projectUrl" extra (project introductions, agreements, notices,
 * banners). The title is the "title" extra when given, else the page's own title. Back steps
 * through the page history before leaving the screen.
 */
public class CompleteInfoProjectIntroductionActivity extends BaseActivity {

    @Bind(R.id.project_introduction_webview)
    ProgressWebView webView;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info_project_introduction);
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            getSupportActionBar().setTitle(title);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(title)) {
                    getSupportActionBar().setTitle(view.getTitle());
                }
            }
        });
        webView.loadUrl(pageUrl());
    }

    protected String pageUrl() {
        return getIntent().getStringExtra("projectUrl");
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
