/*
 * Binds the page's ProgressWebView field after BaseActivity's own views and clears it on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CompleteInfoProjectIntroductionActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The web view id is required, and castView also fails if the view there is not a
    // ProgressWebView, which is the field's type.
    view = finder.findRequiredView(source, R.id.project_introduction_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.project_introduction_webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
  }
}
