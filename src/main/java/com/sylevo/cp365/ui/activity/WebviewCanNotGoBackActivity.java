package com.sylevo.cp365.ui.activity;

/**
 * The H5 page of AdWebViewActivity ("h5_url", "title" extras), but back closes the screen at once
 * instead of stepping back through the page history. It binds nothing of its own, so ButterKnife
 * uses CompleteInfoProjectIntroductionActivity's binder.
 */
public class WebviewCanNotGoBackActivity extends AdWebViewActivity {

    @Override
    public void onBackPressed() {
        finish();
    }
}
