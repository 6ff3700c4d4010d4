/*
 * ButterKnife binder for WebViewKnowledgeBaseListActivity that layers its own views on top of the
 * base activity's bindings. bind() first lets the parent binder fill the inherited fields, then
 * looks up the web view and the refresh image and wires the image's click to the activity's
 * onClick(). unbind() undoes the same steps in reverse.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.ProgressWebView;

public class WebViewKnowledgeBaseListActivity$$ViewBinder<T extends WebViewKnowledgeBaseListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Binds the inherited BaseActivity views first so the parent's fields are set before this
        // class adds its own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView makes a missing view fail here at bind time instead of later as a null
        // field.
        view = finder.findRequiredView(source, R.id.baseweb_webview, "field 'basewebWebview'");
        target.basewebWebview = finder.castView(view, R.id.baseweb_webview, "field 'basewebWebview'");
        view = finder.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onClick'");
        target.imgRefresh = finder.castView(view, R.id.img_refresh, "field 'imgRefresh'");
        // The debouncing listener swallows a rapid second tap, so one burst of taps triggers only
        // one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        // Clears the parent's fields, then this class's, so no destroyed view stays referenced
        // from the activity.
        super.unbind(target);

        target.basewebWebview = null;
        target.imgRefresh = null;
    }
}
