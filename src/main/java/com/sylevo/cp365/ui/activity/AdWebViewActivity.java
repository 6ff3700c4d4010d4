package com.sylevo.cp365.ui.activity;

/**
 * Shows the H5 page named by the "h5_url" extra (e.g. "about us"), as
 * CompleteInfoProjectIntroductionActivity shows its "projectUrl" page, whose binder it uses.
 */
public class AdWebViewActivity extends CompleteInfoProjectIntroductionActivity {

    @Override
    protected String pageUrl() {
        return getIntent().getStringExtra("h5_url");
    }
}
