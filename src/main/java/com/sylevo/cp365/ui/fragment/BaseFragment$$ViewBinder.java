/*
 * ButterKnife binder for BaseFragment's optional shared views: a loading panel and two
 * pull-to-refresh containers. Each is looked up with findOptionalView, so a subclass layout
 * without one of them leaves the field null. BaseFragment null-checks all three fields before use.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Passing a null description is allowed here because an optional lookup never reports a
        // missing view.
        view = finder.findOptionalView(source, R.id.include_ll_loading, null);
        target.ll_loading = finder.castView(view, R.id.include_ll_loading, "field 'll_loading'");
        view = finder.findOptionalView(source, R.id.swiperefreshlayout, null);
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
        view = finder.findOptionalView(source, R.id.ptrframelayout, null);
        target.mPtrFrameLayout = finder.castView(view, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
    }

    /**
     * Nulling the fields on unbind is what makes the null checks in BaseFragment also cover a
     * destroyed view.
     */
    @Override public void unbind(T target) {
        target.ll_loading = null;
        target.mSwipeRefreshLayout = null;
        target.mPtrFrameLayout = null;
    }
}
