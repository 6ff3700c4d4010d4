/*
 * Base class for the app's fragments that supplies dependency injection, view binding, Rx
 * subscription handling and common UI helpers. onCreate builds the Dagger component and injects
 * mAppClient and mAccountManager, then caches the display metrics. onViewCreated binds the
 * annotated views and styles the pull-to-refresh container if the layout has one; onDestroyView
 * unbinds them. Subclasses start requests with bindObservable, which collects each subscription in
 * one CompositeSubscription that onDetach cancels. Subclasses that override onCreate or
 * onViewCreated must call super, or the injected client and bound views stay null.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.MDProgressGifDialog;
import com.sylevo.cp365.customview.PtrHeaderView;
import com.sylevo.cp365.di.component.DaggerFragmentComponent;
import com.sylevo.cp365.di.component.FragmentComponent;
import com.sylevo.cp365.di.module.FragmentModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.LogUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseFragment extends Fragment {

    private static final String TAG = LogUtils.makeLogTag(BaseFragment.class);

    /**
     * Set by mComponent.inject in onCreate, so it is null before onCreate runs.
     */
    @Inject
    AppClient mAppClient;
    HtmlFontUtil mFontUtil;
    /**
     * Filled in onCreate; getDensityBySP reads it, so those helpers only work after onCreate.
     */
    public DisplayMetrics dm;

    float density;

    /**
     * Created on the first showDialog call and reused for every later one.
     */
    private MDProgressGifDialog mDialog;
    /**
     * Nullable because a subclass layout may omit the loading panel; the matching binder then
     * leaves this null.
     */
    @Nullable
    @Bind(R.id.include_ll_loading)
    LinearLayout ll_loading;
    @Nullable
    @Bind(R.id.ptrframelayout)
    PtrFrameLayout mPtrFrameLayout;
    @Nullable
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    FragmentComponent mComponent;
    @Inject AccountManager mAccountManager;

    /**
     * Caches the screen metrics once per fragment instead of querying resources for each size
     * calculation.
     */
    private void initDensity() {
        dm = getResources().getDisplayMetrics();
        mFontUtil = new HtmlFontUtil();
        density = dm.density;
    }
    CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * An unsubscribed CompositeSubscription in RxJava 1 immediately unsubscribes anything added
     * later, so after onDetach a fresh one is made for a reattached fragment.
     */
    public CompositeSubscription getmCompositeSubscription() {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }else if(mCompositeSubscription.isUnsubscribed()){
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }

    /**
     * Converts sp to pixels using the font-scaled density and truncates the result; for example,
     * scaledDensity 3.0 and sp 14 give 42.
     */
    protected int getDensityBySP(int sp) {
        return (int) (dm.scaledDensity * sp);
    }

    /**
     * Runs the observable on a new thread, delivers results on the main thread, ties it to the
     * host activity, and records the subscription so onDetach can cancel it. Requires the fragment
     * to be attached, because getActivity() is used.
     */
    public <T> void bindObservable(Observable<T> observable, Action1<T> onNext, Action1<Throwable> onError) {
        getmCompositeSubscription().add((AppObservable.bindActivity(getActivity(), observable).subscribeOn(Schedulers.newThread())).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError));

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels pending requests so callbacks do not touch views after the fragment has left its
        // activity.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built from the application's component, so CaiboApp must already be set
        // up.
        mComponent = DaggerFragmentComponent.builder()
                .appComponent(CaiboApp.getInstance().getComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        // Injection must come before any subclass code that uses mAppClient.
        mComponent.inject(this);
        initDensity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Uses InputMethodManager.isActive() as the test, so the result reflects the input method
     * state rather than the keyboard's measured visibility.
     */
    public boolean isKeyBoradOpen() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

    /**
     * Hides the keyboard using the given view's window token; the view must be attached to a
     * window.
     */
    public void hideKeyBoadr(View view){
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the keyboard if hidden or hides it if shown; HIDE_NOT_ALWAYS on the hide path lets a
     * keyboard opened explicitly by the user stay open.
     */
    public void showOrhideKeyBoard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void showKeyBoard(View view) {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Uses the window's decor view as the token source, so no focused view has to be passed in.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
    }

    @Override
    public void onPause() {
        // Hides the keyboard while the fragment is still active, before the superclass pause runs.
        if (isKeyBoradOpen()) {
            hideKeyboard();
        }
        super.onPause();
    }

    /**
     * Reports an analytics event with one value to the Umeng SDK, using the host activity as the
     * context.
     */
    protected void doMobClick(String onEvent, String content_value) {
        MobclickAgent.onEvent(getActivity(), onEvent, content_value);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        //在这里统一处理ButterKnife注解
        ButterKnife.bind(this, view);

        // Null only when the subclass layout has no pull-to-refresh frame, so this setup applies
        // only to fragments that use one.
        if (mPtrFrameLayout != null) {
            // 1.7 resistance makes the content move less than the finger; 1.2 means the header
            // must be pulled 1.2 times its own height to trigger refresh.
            mPtrFrameLayout.setResistance(1.7f);
            mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            mPtrFrameLayout.setDurationToClose(200);
            mPtrFrameLayout.setDurationToCloseHeader(1000);
            // With pull-to-refresh off, refresh starts when the user releases the pull rather than
            // while still pulling, and the header stays shown until completeRefresh.
            mPtrFrameLayout.setPullToRefresh(false);
            mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
            PtrHeaderView mPtrClassicHeader = new PtrHeaderView(getActivity());
            mPtrFrameLayout.setHeaderView(mPtrClassicHeader);
            // The same header object is both the visible header and the UI handler, so it receives
            // the pull and refresh state changes it draws.
            mPtrFrameLayout.addPtrUIHandler(mPtrClassicHeader);
        }
        // Binding and setup happen before the superclass call, so subclasses that call super first
        // see ready views.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field, so later calls to the loading and refresh helpers find null
        // and do nothing.
        ButterKnife.unbind(this);
    }

    /**
     * Single reused toast, so fast successive messages replace the shown text instead of queuing
     * several toasts.
     */
    private Toast mToast;
    public void showToast(String info) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(info)) return;
        if (mToast == null) {
            mToast = Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT);
        }
        mToast.setText(info);
        mToast.show();
    }


    public void showDialog(String message) {
        // The progress dialog is created lazily and kept for the fragment's lifetime, so repeated
        // calls show the same instance.
        if (mDialog == null) {
            mDialog = new MDProgressGifDialog(getActivity());
        }
        // The user can dismiss the dialog with the back key or by tapping outside it.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();
    }

    /**
     * The content comes first and the title second; the single confirm button only dismisses the
     * dialog.
     */
    public void showAlert(String content, String Title) {
        new AlertDialog.Builder(getActivity())
            .setTitle(Title)
            .setMessage(content)
            .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

            })
            .show();

    }

     /**
      * Does nothing if showDialog was never called.
      */
     public void closeDialog() {
        if (mDialog != null) {

            mDialog.dismiss();
        }

    }


    /**
     * No-op when the layout has no loading panel or the view is already unbound.
     */
    protected void showLoading() {
        if (ll_loading != null) {
            ll_loading.setVisibility(View.VISIBLE);
        }
    }

    protected void closeLoading() {
        if (ll_loading != null) {
            ll_loading.setVisibility(View.GONE);
        }
    }



    /**
     * Ends only a refresh actually in progress, so calling it after a plain load is harmless.
     */
    public void completeRefresh() {
        if (mPtrFrameLayout != null && mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    /**
     * 当前账号的 userPartId 是否为 "003"
     *
     * @return
     */
    public boolean isPzAccount() {
        // Short-circuit checks mean a missing account or missing part id gives false instead of a
        // NullPointerException.
        return CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userPartId != null && CaiboApp.getInstance().getCurrentAccount().userPartId.equals("003");
    }
}
