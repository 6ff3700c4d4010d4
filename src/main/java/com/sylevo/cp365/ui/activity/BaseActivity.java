/*
 * Base activity that injects the network client and account manager, registers on the event bus,
 * fixes portrait orientation, and on each resume signs into the instant-messaging SDK when a user
 * is logged in but the SDK has no user. Network calls go through bindObservable, which subscribes
 * on a new thread, delivers on the main thread and tracks the subscription in a
 * CompositeSubscription that onDestroy cancels. Failures that are not parse, user or service
 * errors reveal a retry panel that resubscribes the same call. Subclasses need setContentView(int)
 * so the toolbar, bound views and pull-to-refresh header are configured. It also offers keyboard,
 * toast, dialog, account-field, calling and push-client helpers.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eguan.monitor.EguanMonitorAgent;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.SaveCallData;
import com.sylevo.cp365.caibodata.TlsData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.ImageLogoAnimationDialog;
import com.sylevo.cp365.customview.MDProgressGifDialog;
import com.sylevo.cp365.customview.PtrHeaderView;
import com.sylevo.cp365.di.component.ActivityComponent;
import com.sylevo.cp365.di.component.DaggerActivityComponent;
import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.SaveCallDialog;
import com.sylevo.cp365.events.CloseActivityEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.UserNoExitErrorThrowable;
import com.sylevo.cp365.tim.ChatActivity;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.LogUtils;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = LogUtils.makeLogTag(BaseActivity.class);
    /**
     * Holds the most recently resumed instance.
     */
    protected static BaseActivity currActivity = null;


    HtmlFontUtil mFontUtil; //字体差异化
    public DisplayMetrics dm;
    float density;
    /**
     * Read and written only through isRefreash and setIsRefreash here.
     */
    public boolean isRefreash = false;
    /**
     * One progress dialog shared by showDialog and showImageLogoDialog; closeDialog and
     * closeImageLogoDialog both dismiss this same instance.
     */
    private MDProgressGifDialog mDialog;
    private ActivityComponent component;
    private Toolbar mActionBarToolbar;
    private ImageLogoAnimationDialog animationDialog;
    @Inject
    public AppClient mAppClient;
    @Inject
    AccountManager mAccountManager;

    /**
     * Holds every subscription made by bindObservable; onDestroy unsubscribes it, which cancels
     * requests still in flight.
     */
    CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private Handler imHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    });
    @Nullable
    @Bind(R.id.include_ll_loading)
    LinearLayout ll_loading;
    @Nullable
    @Bind(R.id.include_ll_network_error)
    LinearLayout ll_network_error;
    @Nullable
    @Bind(R.id.network_error_refresh)
    TextView tvRefresh;

    /**
     * Called through the binder's click listener and only hides the error panel. Once
     * handleNetworkError has run, tvRefresh carries its retry listener instead, so a tap
     * resubscribes the failed call rather than reaching this method.
     */
    @Nullable
    @OnClick(R.id.network_error_refresh)
    protected void onRefreshData() {
        if (ll_network_error != null) {
            ll_network_error.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because onResume calls connnectTim, which uses mAppClient.
        initActivityGraph();
        // Needed for onEvent(CloseActivityEvent) to be delivered; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Sets dm and density, which dip2px and getDensityBySP read, so those helpers depend on
        // onCreate having run.
        initDensity();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updated on every resume, so it points at whichever instance was resumed last.
        currActivity = this;
        MobclickAgent.onResume(this);
        EguanMonitorAgent.getInstance().onResume(this);
        connnectTim();
    }

    /**
     * Fetches an IM signature from the server for the current user id and then logs the SDK in
     * with that id and signature. After a successful login it sets the IM profile nickname and
     * avatar from the account. SDK failures are only logged, and a failed signature request goes
     * to ErrorAction.
     */
    private void connnectTim() {
        // All three conditions are required: an account exists, its user id is non-empty, and the
        // SDK reports no logged-in user. Because of the last check, later resumes skip the request
        // while the IM session is still up.
        if (BaseActivity.this.isLogin() && !TextUtils.isEmpty(getUserId_2()) && TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            bindObservable(mAppClient.getTlsSig(getUserId_2()), new Action1<TlsData>() {
                @Override
                public void call(final TlsData baseData) {
                    // The payload of the signature response is passed as the login credential for
                    // this user id.
                    TIMManager.getInstance().login(BaseActivity.this.getUserId_2(), baseData.getData(), new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            Log.d("TimMessageLog", "login error");
                        }

                        @Override
                        public void onSuccess() {
                            Log.d("TimMessageLog", "login succ");
                            // Runs only after an IM login succeeds; it pushes the account's
                            // trueName and head image, or empty strings, to the IM profile.
                            TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
                            param.setNickname(BaseActivity.this.getUserName());
                            param.setFaceUrl(BaseActivity.this.getUserHeadPicStr());
                            TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                    Log.e("TimMessageLog", "modifyProfile failed: " + i + " desc" + s);
                                }

                                @Override
                                public void onSuccess() {
                                    Log.e("TimMessageLog", "modifyProfile succ");
                                }
                            });
                        }
                    });
                }
            }, new ErrorAction(this));
        }
    }

    public void startTimChat(String userId, String trueName, String headPic) {
        // Saves the partner's avatar and name in settings under these keys before opening a
        // one-to-one (C2C) conversation with userId.
        CaiboSetting.setStringAttr(this, "mey_mheadurl", headPic);
        CaiboSetting.setStringAttr(this, "mey_musername", trueName);
        ChatActivity.navToChat(this, userId, TIMConversationType.C2C);
    }

    public boolean isKeyBoradOpen() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns true whenever any view is active for the input method; that result is used as
        // the test for an open keyboard.
        return imm.isActive();
    }

    public void hideKeyBoadr(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showOrhideKeyBoard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void showKeyBoard(View v) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, 2);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    protected void onPause() {
        // Hides the keyboard through the decor view's window token before the screen pauses.
        if (isKeyBoradOpen()) {
            hideKeyboard();
        }
        super.onPause();
        // Pairs with the analytics onResume calls so each agent sees when the page starts and
        // ends.
        MobclickAgent.onPause(this);
        EguanMonitorAgent.getInstance().onPause(this);
    }

    // 添加统计
    protected void doMobClick(String pageId, String btnName) {
        MobclickAgent.onEvent(this, pageId, btnName);
    }

    /**
     * Login state is simply whether the app holds a current Account; no token or server check
     * happens here.
     */
    public boolean isLogin() {
        Account account = CaiboApp.getInstance().getCurrentAccount();
        return account != null;
    }

    private void initDensity() {
        dm = getResources().getDisplayMetrics();
        mFontUtil = new HtmlFontUtil();
        density = dm.density;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float pxValue) {
        // pxValue is treated as dp, multiplied by density and rounded. Example: density 2.0 and
        // 10.3 gives 10.3*2+0.5 = 21.1, which becomes 21.
        return (int) (pxValue * density + 0.5f);
    }

    protected int getDensityBySP(int sp) {
        // Truncates instead of rounding. Example: scaledDensity 2.75 and sp 15 gives 41.25, which
        // becomes 41.
        return (int) (dm.scaledDensity * sp);
    }

    /**
     * Makes a new composite when the field is null or already unsubscribed, since RxJava
     * unsubscribes anything added to an unsubscribed CompositeSubscription at once.
     */
    public CompositeSubscription getmCompositeSubscription() {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        } else if (mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }


    /**
     * A null observable counts as "not logged in", so errorAction gets a SecurityThrowable right
     * away and must not be null. Otherwise the work runs on a new thread, results come back on the
     * main thread bound to this activity, and the subscription is tracked so onDestroy can cancel
     * it.
     */
    public <T> void bindObservable(final Observable<T> observable, final Action1<T> nextAction, final Action1<Throwable> errorAction) {
        if (observable == null) {
            errorAction.call(new SecurityThrowable("您还未登录"));
            return;
        }
        getmCompositeSubscription().add(AppObservable.bindActivity(this, observable).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        nextAction.call(t);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Every other error type also shows the retry panel. errorAction still
                        // runs afterwards in all cases, so callers see every failure.
                        if (!(throwable instanceof ParseThrowable) && !(throwable instanceof UserNoExitErrorThrowable) && !(throwable instanceof ServiceErrorThrowable)) {
                            handleNetworkError(throwable, observable, nextAction, errorAction);
                        }
                        errorAction.call(throwable);
                    }
                }));
    }


    /**
     * Shows the panel only when the layout has one, and then expects tvRefresh to exist too.
     * Tapping refresh hides the panel and resubscribes the same observable with the same callbacks.
     */
    public <T> void handleNetworkError(Throwable throwable, final Observable<T> observable, final Action1<T> successAction, final Action1<Throwable> errorAction) {
        if (ll_network_error != null) {
            ll_network_error.setVisibility(View.VISIBLE);
            // This replaces the binder's onRefreshData listener. A retry goes back through
            // bindObservable, so a second network failure shows the panel again with a fresh
            // listener.
            tvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_network_error.setVisibility(View.GONE);
                    bindObservable(observable, successAction, errorAction);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The event bus and subscriptions are released before super.onDestroy, so no event or
        // response arrives on a destroyed screen.
        EventBus.getDefault().unregister(this);
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /////// 相应退出事件。公共方法写在这里
    public void onEvent(CloseActivityEvent event) {
        // A posted CloseActivityEvent finishes every registered instance except a LoginActivity,
        // so one post closes all such screens still alive.
        if (!(this instanceof LoginActivity)) {
            this.finish();
        }
    }

    private void initActivityGraph() {
        // The activity component is built on the application component with an ActivityModule for
        // this activity, and inject then fills the @Inject fields.
        component = DaggerActivityComponent.builder().appComponent(CaiboApp.getInstance().getComponent()).activityModule(new ActivityModule(this)).build();
        component.inject(this);
    }

    /**
     * Only this int-resource overload does the setup below. The order matters: views must be
     * inflated before the toolbar lookup and ButterKnife.bind, and the refresh widgets can be
     * configured only after bind has filled their fields.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // When the layout has the toolbar, its navigation icon finishes the activity, and the
        // action bar shows an up arrow using the custom back drawable.
        if (getactionBarToolbar() != null) {
            getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setHomeAsUpIndicator(R.drawable.icon_back_bg);
            }
        }
        ButterKnife.bind(this);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        }
        if (mPtrFrameLayout !=null) {
            // The header needs a pull of 1.2 times its height to trigger. setPullToRefresh(false)
            // starts the refresh on release rather than during the pull, and the header stays
            // visible while refreshing.
            mPtrFrameLayout.setResistance(1.7f);
            mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            mPtrFrameLayout.setDurationToClose(200);
            mPtrFrameLayout.setDurationToCloseHeader(1000);
            mPtrFrameLayout.setPullToRefresh(false);
            mPtrFrameLayout.setKeepHeaderWhenRefresh(true);

            // The header is both the header view and a UI handler, so it receives pull and refresh
            // state changes.
            PtrHeaderView header = new PtrHeaderView(this);
            mPtrFrameLayout.setHeaderView(header);
            mPtrFrameLayout.addPtrUIHandler(header);
        }
    }

    protected void addFragment(int containerViewId, Fragment fragment) {
        // Adds only when the container is empty. Example: after recreation restores a fragment
        // into the container, a second call does not stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(containerViewId) == null) {
            LogUtils.LOGD(TAG, "addfragment: " + fragment);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(containerViewId, fragment);
            transaction.commit();
        }
    }

    /**
     * Unlike addFragment, this always commits and swaps out whatever the container holds.
     */
    protected void replaceFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerViewId, fragment);
        transaction.commit();
    }

    /**
     * Looks the toolbar up by id and installs it as the support action bar the first time it is
     * found. When the layout lacks it, the method returns null and repeats the lookup on later
     * calls.
     */
    public Toolbar getactionBarToolbar() {
        if (mActionBarToolbar == null) {
            mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (mActionBarToolbar != null) {
                setSupportActionBar(mActionBarToolbar);
            }
        }
        return mActionBarToolbar;
    }

    private Toast mToast;

    /**
     * One Toast is reused, so rapid calls replace the text instead of queueing toasts. Null or
     * empty strings are ignored.
     */
    public void showToast(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (mToast == null) {
                mToast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
            }
            mToast.setText(str);
            mToast.show();
        }
    }

    /**
     * Creates the progress dialog once and reuses it; the dialog can be cancelled by back or by
     * touching outside.
     */
    public void showDialog(String msg) {
        if (mDialog == null) {
            mDialog = new MDProgressGifDialog(this);
        }
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();
    }

    /**
     * Shows the same shared progress dialog as showDialog.
     */
    public void showImageLogoDialog() {
        if (mDialog == null) {
            mDialog = new MDProgressGifDialog(this);
        }
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();

    }


    /**
     * The confirm button calls the listener registered through setFresh, and only then dismisses
     * the dialog.
     */
    public void showAlert(String msg, String notice) {
        new AlertDialog.Builder(this).setTitle(notice).setMessage(msg).setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (freshListener != null) {
                    freshListener.freash();
                    dialog.dismiss();
                }
            }
        }).show();
    }

    /**
     * Set through setFresh and read only by the confirm button in showAlert.
     */
    Freash freshListener;
    public interface Freash {
        void freash();
    }

    public void setFresh(Freash listener) {
        this.freshListener = listener;
    }

    public void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void closeImageLogoDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Nullable
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Nullable
    @Bind(R.id.ptrframelayout)
    PtrFrameLayout mPtrFrameLayout;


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


    public boolean isRefreash() {
        return isRefreash;
    }

    public void setIsRefreash(boolean isRefreash) {
        this.isRefreash = isRefreash;
    }

    /**
     * Returns true when either the GPS or the network location provider is enabled.
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深林等）密集的地方定位）
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * Callback code 0, the confirm choice, opens the system location settings; other codes only
     * close the flow.
     */
    public void showOpenGps(final Context mContext) {
        AlarmDialog dialog = new AlarmDialog(mContext, 1, new IRespCallBack() {

            @Override
            public boolean callback(int callCode, Object... param) {

                if (callCode == 0) {
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
                return true;
            }


        }, "定位服务未开启", "要想收到预约需开启定位服务。");

        dialog.setStr_okbtn("去设置");
        dialog.setStr_cancelbtn("暂不");
        dialog.show();
    }


    /**
     * Each call resets the resources' configuration to Configuration defaults, for example font
     * scale 1.0, so sizes ignore the system font setting. Everything that reads resources through
     * this activity, initDensity included, sees that reset.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Asks the server to register the call. Only response code "0000" with a non-empty server
     * number starts ACTION_CALL to dial directly; any other code shows the server message. On
     * failure, ErrorAction runs first, and then the progress dialog closes and the error message
     * is shown.
     */
    public void getSaveCall(String servicemobile, final String mobile, final String orderid) {

        bindObservable(mAppClient.saveCallInfo(servicemobile, mobile, orderid), new Action1<SaveCallData>() {
            @Override
            public void call(SaveCallData saveCallData) {
                closeDialog();
                if (saveCallData.getCode().equals("0000")) {
                    if (!TextUtils.isEmpty(saveCallData.getData().getServerNum())) {

                        Intent intent = new Intent();

                        intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                + saveCallData.getData().getServerNum()));
                        startActivity(intent);
                    }
                } else {
                    showToast(saveCallData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
                showToast(throwable.getMessage());
            }
        });
    }


    /**
     * When the dialog reports code 0, a number passed back in param[0] takes the place of
     * servicemobile, and that number is sent as the first argument of getSaveCall. The callback
     * always returns false.
     */
    public void showDailDialog(final String mobile, final String servicemobile, final String orderid) {
        SaveCallDialog dialog = new SaveCallDialog(this, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {//立即通话
                    showDialog("请稍等...");
                    String error400;
                    if (param != null && param.length > 0) {
                        error400 =  param[0].toString();
                    }else{
                        error400=servicemobile;
                    }
                    getSaveCall(error400, mobile, orderid);

                }
                return false;
            }
        },servicemobile);
        dialog.show();
    }

    /**
     * 未登录时返回“”
     */
    public String getUserId_2() {
        String userId = "";
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
        }
        return userId;
    }

    public String getUserName() {
        String userName = "";
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userName = CaiboApp.getInstance().getCurrentAccount().trueName;
        }
        return userName;
    }

    /**
     * Never returns null: the result is empty when there is no account or no head image.
     */
    public String getUserHeadPicStr() {
        if (CaiboApp.getInstance().getCurrentAccount() == null) {
            return "";
        } else {
            return CaiboApp.getInstance().getCurrentAccount().overallHeadImg == null ? ""
                    : CaiboApp.getInstance().getCurrentAccount().overallHeadImg;
        }
    }

    /**
     * Uses the same fallback as getUserHeadPicStr, so a missing account or image gives
     * Uri.parse("").
     */
    public Uri getUserHeadPic() {
        if (CaiboApp.getInstance().getCurrentAccount() == null) {
            return Uri.parse("");
        } else {
            return Uri.parse(CaiboApp.getInstance().getCurrentAccount().overallHeadImg == null ? "" : CaiboApp.getInstance().getCurrentAccount().overallHeadImg);
        }
    }

    public boolean isPzAccount() {
        return true;
    }

    /**
     * Set by connectHuaweiPushClient; it stays null until that method runs.
     */
    @Nullable
    HuaweiApiClient client;

    /**
     * Each call builds a new push client with the given listeners. connect is asynchronous, so the
     * outcome arrives through those callbacks.
     */
    public void connectHuaweiPushClient(Context context, HuaweiApiClient.ConnectionCallbacks mHuaweiListener,
                                        HuaweiApiClient.OnConnectionFailedListener mFailHuaweiListener) {
        client = new HuaweiApiClient.Builder(context)
                .addApi(HuaweiPush.PUSH_API)
                .addConnectionCallbacks(mHuaweiListener)
                .addOnConnectionFailedListener(mFailHuaweiListener)
                .build();
        client.connect();
    }

    public void disconnectHuaweiPushClient() {
        if (client != null){
            client.disconnect();
        }
    }

    //异步接口获取push token
    public void getTokenAsyn() {
        // Does nothing before connectHuaweiPushClient. When the client is not connected, it starts
        // a reconnect and returns without a token, so the caller has to call again later.
        if (client == null) {
            return;
        }
        if (!client.isConnected()) {
            Log.i(TAG, "获取token失败，原因：HuaweiApiClient未连接");
            client.connect();
            return;
        }

        Log.i(TAG, "异步接口获取push token");
        PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(client);
        tokenResult.setResultCallback(new ResultCallback<TokenResult>() {
            @Override
            public void onResult(TokenResult result) {

            }
        });
    }

    //获取push是否连接的状态
    private void getHuaweiPushStatus() {

        // Dereferences client directly, so connectHuaweiPushClient must have run first. A
        // disconnected client is reconnected and the status is not queried.
        if (!client.isConnected()) {
            Log.i(TAG, "获取PUSH连接状态失败，原因：HuaweiApiClient未连接");
            client.connect();
            return;
        }

        // The push-state query runs on its own new thread rather than on the main thread.
        new Thread() {
            @Override
            public void run() {
                Log.i(TAG, "开始获取PUSH连接状态");
                HuaweiPush.HuaweiPushApi.getPushState(client);
            }
        }.start();
    }
}
