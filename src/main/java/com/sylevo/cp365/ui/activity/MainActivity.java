/*
 * Main tabbed screen for a signed-in user: a RadioGroup switches four lazily created fragments in
 * one container, and each tab choice also sets which toolbar controls are visible. On creation it
 * refreshes the session, the unread count, the stored city and location, the app update check, and
 * a scheduling check that leads to a one-time promotional dialog, then picks a push channel by
 * device type. A status popup moves the user between online, mute and offline; online is reported
 * to the server with timed retries, and the chosen state is saved per user in CaiboSetting. Push
 * messages arrive as EventBus events whose JSON payload is parsed to update the badge and to show
 * a dialog that navigates by jumpId, msg_type and orderType. Fields such as lastshowFragment,
 * number, selectWant and user_status_type carry state between these flows.
 */
package com.sylevo.cp365.ui.activity;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.eguan.monitor.EguanMonitorAgent;
import com.google.gson.Gson;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.HomeScreenAdData;
import com.sylevo.cp365.caibodata.IsHaveArrangeWorkData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.IntegralRewardDialog;
import com.sylevo.cp365.dialog.IsHaveArrangeWorkDialog;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.events.CloseActivityEvent;
import com.sylevo.cp365.events.ConnectHuaweiPushEvent;
import com.sylevo.cp365.events.JumpLoginEvent;
import com.sylevo.cp365.events.MessageNotifyEvent;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.ui.fragment.MessageFragment;
import com.sylevo.cp365.ui.fragment.OrderListFragment;
import com.sylevo.cp365.ui.fragment.PatientFragment;
import com.sylevo.cp365.ui.fragment.PersonCenterFragment;
import com.sylevo.cp365.ui.fragment.TzHomeFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.DefaultEncryption;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.MGPatchDownloadUtil;
import com.sylevo.cp365.util.StringUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 首页。
 */
public class MainActivity extends BaseActivity implements HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener {
    /**
     * Read and written only through its public getter and setter; nothing else in this class looks
     * at it.
     */
    private String expandableType = "0";
    /**
     * Checking a button in this group runs the listener set in onCreate, so mGroup.check(...) is
     * how code elsewhere in the class switches tabs.
     */
    @Bind(R.id.maintab_rgroup)
    public RadioGroup mGroup;
    @Bind(R.id.maintab_rbtn_home)
    public RadioButton rbtn_home;

    public String getExpandableType() {
        return expandableType;
    }

    /**
     * Plain accessor pair for t; no method in this class reads or writes t apart from these two.
     */
    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    private int t = 0;
    public void setExpandableType(String expandableType) {
        this.expandableType = expandableType;
    }

    @Bind(R.id.maintab_rbtn_demander)
    RadioButton btn_demander;

    @Bind(R.id.maintab_rbtn_mine)
    RadioButton rbtn_mine;

    /**
     * Visible while the stored "hasupdate" flag is false; doUpdate sets that flag true only when
     * the server reports no update, so the badge also shows before the first check succeeds.
     */
    @Bind(R.id.update_img)
    ImageView updateImg;

    @Bind(R.id.maintab_rbtn_appointment)
    public RadioButton rbtn_appointment;

    @Bind(R.id.view_line_top)
    View viewLineTop;

    /**
     * Text and icon of the status indicator; showUserStatus is the only place that changes them.
     */
    @Bind(R.id.tv_dot_status)
    TextView tvDotStatus;

    @Bind(R.id.iv_dot_status)
    ImageView ivDotStatus;

    /**
     * Header area for the online status; its click goes to popClick, which toggles the status
     * popup below viewLineTop.
     */
    @Bind(R.id.ll_user_status)
    LinearLayout llUserStatus;

    @Bind(R.id.love_img)
    ImageView loveImg;

    /**
     * Tab fragments are created on first selection and then kept, so each tab keeps its state
     * while hidden.
     */
    PersonCenterFragment personalFragment;

    private PatientFragment patientFragment;

    @Bind(R.id.main_message_num)
    TextView mMessageNum;

    @Bind(R.id.main_content)
    FrameLayout mainContent;

    public static final String APP_NAME = "doctorcare";

    /**
     * Built once when the class loads from the external storage root; the image cache below is a
     * hidden subfolder of it.
     */
    private static final File WHISPER_EXT_DIR = new File(Environment.getExternalStorageDirectory() + "/" +
            APP_NAME);
    private static final File WHISPER_EXT_DIR_PIC_CACHE = new File(WHISPER_EXT_DIR, ".imageloaderCache");

    public static final String TAG = LogUtils.makeLogTag(MainActivity.class);
    /**
     * True only while the messages tab is selected; getNewMessageNum reads it to keep the unread
     * badge hidden on that tab.
     */
    public boolean ISMESSAGECLICK = false;

    /**
     * Set once the first update download is queued, so further taps on the update button in this
     * activity queue nothing more.
     */
    public boolean ISUPDATEDOWN = false;

    private TzHomeFragment homeFragment;
    public OrderListFragment orderListFragment;
    private MessageFragment messageFragment;
    /**
     * The fragment currently shown in main_content; addFragmentToStack hides it before showing the
     * next and skips the transaction when the same fragment is asked for again.
     */
    Fragment lastshowFragment;

    /**
     * Static, so the time of the last back press survives across instances of this activity within
     * the process.
     */
    private static long DOUBLE_CLICK_TIME = 0;

    /**
     * Kept after first creation; showReviewingDialog does nothing while this is non-null, so at
     * most one review dialog appears per activity.
     */
    AlarmDialog reviewingDialog;

    VersionUpdateDialog versionUpdateDialog;

    /**
     * Set to 0 when the home tab is chosen and to 1 for the mine tab.
     */
    int type = 0;

    @Bind(R.id.rl_message)
    RelativeLayout rl_message;

    @Bind(R.id.message_right_tv)
    TextView message_right_tv;

    @Bind(R.id.mine_setting)
    TextView mine_setting;

    @Bind(R.id.order_right_search_iv)
    ImageView orderRightSearch;

    @Bind(R.id.main_ordercalendar_ll)
    LinearLayout mainOrdercalendarLl;

    @Bind(R.id.bottom_love_ll)
    LinearLayout bottomLoveLl;

    @Bind(R.id.make_appointment_ll_selector)
    public LinearLayout make_appointment_ll_selector;

    @Bind(R.id.make_appointment_tv_have_handle)
    public TextView make_appointment_tv_have_handle;

    @Bind(R.id.make_appointment_tv_not_handle)
    public TextView make_appointment_tv_not_handle;

    @Bind(R.id.rl_message_number)
    public RelativeLayout rl_message_number;

    @Bind(R.id.order_right_calendar_iv)
    ImageView orderRightCalendarIv;

    @Bind(R.id.tv_message_number)
    public TextView tv_message_number;

    /**
     * Copied from the current account in onCreate and empty when there is none; it is sent with
     * server calls and prefixes the saved status key.
     */
    private String userId = "";
    private String userPartId = "";


    /**
     * isOnline is false only after showUserStatus(USER_OFFLINE); isVoice just stores the last
     * value passed to turnOnVoice.
     */
    private boolean isOnline = true;
    private boolean isVoice = true;

    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;

    @Bind(R.id.guild_frist)
    LinearLayout guild_frist;
    @Bind(R.id.guild_second)
    LinearLayout guild_second;
    @Bind(R.id.guild_third)
    LinearLayout guild_third;

    @Bind(R.id.main_guide_rl)
    RelativeLayout rl_main_guide;

    @Bind(R.id.main_order_guide_rl)
    RelativeLayout rl_main_order_guide;

    /**
     * Two-step guide overlay: tapping the first layer hides it and reveals the order guide, and
     * tapping that one hides it for good.
     */
    @OnClick(R.id.main_guide_rl)
    void clickMainGuide() {
        rl_main_guide.setVisibility(View.GONE);
        rl_main_order_guide.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.main_order_guide_rl)
    void clickMainOrderGuide() {
        rl_main_order_guide.setVisibility(View.GONE);
    }


    /**
     * Guards the promotional request so it is sent at most once per activity instance, however
     * often showIntegralReward is called.
     */
    private IntegralRewardDialog integralRewardDialog;

    private boolean hasGetIntegralRewardDialog = false;

    public boolean ifhavenewmessage = false;

    /**
     * The options menu is rebuilt only when the flag turns true; setting it false leaves the
     * current menu as it is.
     */
    public void setIfhavenewmessage(boolean ifhavenewmessage) {
        this.ifhavenewmessage = ifhavenewmessage;
        if (ifhavenewmessage) {
            invalidateOptionsMenu();
        }
    }

    /**
     * Created on the main thread during construction, so it uses the main looper; every message,
     * whatever its what value, just calls setOnline.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setOnline();
        }
    };

    /**
     * mLocClient and myListener stay null until initMap runs; onDestroy stops the client only when
     * it was created.
     */
    LocationClient mLocClient = null;
    public static final int MSGONLINECODE = 100;
    MyLocationListenner myListener = null;
    String city = "";
    String city_code = "";
    private String status;
    /**
     * Doctor status codes; showUserStatus saves one of them under the key userId +
     * "doctor_status", and initUserStates reads it back with USER_ONLINE as default.
     */
    public static final int USER_ONLINE = 11;
    public static final int USER_MUTE = 12;
    public static final int USER_OFFLINE = 13;

    /**
     * 医生角色权限编码
     */
    private String roleProfessionCode = "";

    /**
     * 医生医院权限编码
     */
    private String hospitalId = "";

    /**
     * 医生角色权限编码
     */
    private String roleCode = "";

    /**
     * 科室
     */
    private String departmentId = "";

    /**
     * Status loaded from settings in initUserStates; the live shown state is kept separately in
     * user_status_type.
     */
    private int doctor_status = USER_ONLINE;

    /**
     * Built once in initPopupwindow as a full-screen, focusable window, so a tap anywhere outside
     * the rows reaches rl_root and closes it.
     */
    private PopupWindow mPopupWindow;
    private RelativeLayout rlHomeStatusOnline, rlHomeStatusMute, rlHomeStatusOffline, rlRoot;

    /**
     * What value sent to mHandler; its handler ignores the value and always calls setOnline.
     */
    public static final int TYONLINESTATUS = 0;
    public static final int TYPSONALCENTER = 1;


    /**
     * Set from MessageNotifyEvent; when false, push popups whose jumpId is "12" are not shown.
     */
    boolean isShowNotifyDialog = true;

    /**
     * Order matters here: userId must be read before getReLogin and getNewMessageNum use it,
     * city_code before getReLogin sends it, and the tab listener must be set before
     * rbtn_home.setChecked so the home fragment is added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so a patch check is under way before any view work
        // starts.
        checkPatch();
        setContentView(R.layout.activity_main);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
        }
        // Read here so getReLogin, called next, can send the saved city code with the session
        // request.
        city_code = CaiboSetting.getStringAttr(this, "CITYCODE", "");
        getReLogin(); // a stored account (a third-party login has no session yet) signs in with its token
        getNewMessageNum();

        initDatas();
        // Same badge rule as in onResume: shown unless an earlier check stored that no update
        // exists.
        if (!CaiboSetting.getBooleanAttr(this, "hasupdate")) {
            updateImg.setVisibility(View.VISIBLE);
        } else {
            updateImg.setVisibility(View.GONE);
        }
        // ImageLoader is a process-wide singleton, so it is configured only by the first
        // MainActivity when nothing else has done so.
        if (!ImageLoader.getInstance().isInited()) {
            initImageLoader(this, null);
        }


        // Each case first hides or shows the toolbar controls for its tab, then switches the
        // fragment through addFragmentToStack; fragments are created on first use.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.maintab_rbtn_home:
                        if (isPzAccount()) {
                            getSupportActionBar().setTitle("优医岛");
                        } else {
                            getSupportActionBar().setTitle("优医岛");
                        }
                        // The status header shows only for an account whose userStatus is "2", the
                        // same value showNotifyDialog treats as approved.
                        if (CaiboApp.getInstance().getCurrentAccount() != null &&
                                CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
                            llUserStatus.setVisibility(View.VISIBLE);
                            initUserStates();
                        }
                        rl_message.setVisibility(View.GONE);
                        mine_setting.setVisibility(View.GONE);
                        // Leaving the messages tab lets getNewMessageNum show the unread badge
                        // again.
                        ISMESSAGECLICK = false;
                        mainOrdercalendarLl.setVisibility(View.GONE);
                        make_appointment_ll_selector.setVisibility(View.GONE);
                        message_right_tv.setVisibility(View.GONE);
                        orderRightSearch.setVisibility(View.GONE);
                        invalidateOptionsMenu();
                        if (homeFragment == null)
                            homeFragment = new TzHomeFragment();
                        type = 0;
                        addFragmentToStack(homeFragment);
                        break;
                    case R.id.maintab_rbtn_appointment:
                        llUserStatus.setVisibility(View.GONE);
                        rl_message.setVisibility(View.GONE);
                        mine_setting.setVisibility(View.GONE);
                        ISMESSAGECLICK = false;
                        make_appointment_ll_selector.setVisibility(View.GONE);
                        message_right_tv.setVisibility(View.GONE);
                        mainOrdercalendarLl.setVisibility(View.VISIBLE);
                        // Search and calendar shortcuts are offered only for userPartId "002" or
                        // "003"; any other value, including empty, hides both.
                        if (!TextUtils.isEmpty(userPartId) && (userPartId.equals("002") || userPartId.equals("003"))) {
                            orderRightSearch.setVisibility(View.VISIBLE);
                            orderRightCalendarIv.setVisibility(View.VISIBLE);
                        } else {
                            orderRightSearch.setVisibility(View.GONE);
                            orderRightCalendarIv.setVisibility(View.GONE);
                        }

                        // Listeners are set again on every selection of this tab; each just opens
                        // its activity.
                        orderRightSearch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(), SearchOrderActivity.class);
                                startActivity(intent);
                            }
                        });
                        orderRightCalendarIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(), OrderCalendarActivity.class);
                                startActivity(intent);
                            }
                        });
                        getSupportActionBar().setTitle("");
                        if (orderListFragment == null)
                            orderListFragment = new OrderListFragment();
                        addFragmentToStack(orderListFragment);
                        break;
                    case R.id.maintab_rbtn_demander:
                        llUserStatus.setVisibility(View.GONE);
                        rl_message.setVisibility(View.GONE);
                        mine_setting.setVisibility(View.GONE);
                        make_appointment_ll_selector.setVisibility(View.GONE);
                        // While this tab is shown the unread badge stays hidden, and
                        // getNewMessageNum keeps it hidden through ISMESSAGECLICK.
                        ISMESSAGECLICK = true;
                        mMessageNum.setVisibility(View.GONE);
                        orderRightSearch.setVisibility(View.GONE);
                        mainOrdercalendarLl.setVisibility(View.GONE);
                        message_right_tv.setVisibility(View.VISIBLE);
                        // number is "" until the first unread count arrives, so mark-all-read
                        // stays enabled then; it is disabled only once the count is known to be
                        // "0".
                        if (number.equals("0")) {
                            message_right_tv.setEnabled(false);
                        } else {
                            message_right_tv.setEnabled(true);
                        }
                        message_right_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm dialog calls back with -1 for the action that marks
                                // every message read; other codes only close it.
                                AlarmDialog alarmDialog = new AlarmDialog(MainActivity.this, 1, new IRespCallBack() {
                                    @Override
                                    public boolean callback(int callCode, Object... param) {
                                        if (callCode == -1) {
                                            updateAllMessages();
                                        }
                                        return true;
                                    }
                                }, "温馨提示", "是否要把所有未读消息设为已读？", "取消", "确定");
                                alarmDialog.show();
                            }
                        });
                        getSupportActionBar().setTitle(R.string.message);
                        if (messageFragment == null)
                            messageFragment = new MessageFragment();
                        addFragmentToStack(messageFragment);
                        break;
                    case R.id.maintab_rbtn_mine:
                        // Created before the settings listener below, because that listener calls
                        // goToSetting on this fragment.
                        if (personalFragment == null)
                            personalFragment = new PersonCenterFragment();
                        llUserStatus.setVisibility(View.GONE);
                        rl_message.setVisibility(View.GONE);
                        ISMESSAGECLICK = false;
                        make_appointment_ll_selector.setVisibility(View.GONE);
                        message_right_tv.setVisibility(View.GONE);
                        orderRightSearch.setVisibility(View.GONE);
                        mainOrdercalendarLl.setVisibility(View.GONE);
                        mine_setting.setVisibility(View.VISIBLE);
                        mine_setting.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                personalFragment.goToSetting();
                            }
                        });
                        getSupportActionBar().setTitle("我的");
                        invalidateOptionsMenu();
                        type = 1;
                        addFragmentToStack(personalFragment);
                        break;
                }
            }
        });
        // The popup must exist before the status header can be tapped, since popClick shows
        // mPopupWindow.
        initPopupwindow();
        llUserStatus.setOnClickListener(popClick);
        doUpdate();
        getIsHaveArrangeWord();
        // Checking home runs the listener, so the home fragment is always created and added here;
        // onActivityResult and onResume rely on homeFragment being non-null.
        rbtn_home.setChecked(true);
        // With no account the status is "", which matches neither "0" nor later tests, so the home
        // tab stays selected.
        status = CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userStatus;
        // Accounts with status "0" open on the mine tab instead of home.
        if (status.equals("0")) {
            rbtn_mine.setChecked(true);
        }
        updatePushConnect();
    }

    /**
     * 配置push
     */
    private void updatePushConnect() {

        // Three push routes, each stopping the others: the Xiaomi SDK, the Huawei client on EMUI
        // API 9 or newer with a high enough HMS version, or the app's own socket service for any
        // other device.
        if (CaiboApp.getInstance().getSystemSys().equals("xiaomi")) {
            ServiceManager serviceManager = new ServiceManager(this);
            //如果是小米之前启动过tcp服务器需要关闭
            serviceManager.stopService();
            // Drops an existing Huawei connection so only one push channel stays active on this
            // device.
            if (client != null && client.isConnected()) {
                client.disconnect();
            }

            // The Xiaomi SDK is registered only when no registration id exists yet and the user is
            // signed in.
            if (TextUtils.isEmpty(MiPushClient.getRegId(getApplicationContext())) && isLogin()) {
                CaiboApp.getInstance().miPushInit();
            }
        } else if (CaiboApp.getInstance().getSystemSys().equals("huawei")
                && CaiboApp.getInstance().getEmuiApiLevel() >= 9 && CaiboApp.getInstance().getHwid() >= 20401300) {
            //华为
            ServiceManager serviceManager = new ServiceManager(this);
            //如果是华为之前启动过tcp服务器需要关闭
            serviceManager.stopService();
            //关闭小米
            MiPushClient.unregisterPush(this);
            // On Huawei devices the push client connects only for a signed-in user; onConnected
            // then asks for a token.
            if (isLogin()) {
                connectHuawei();
            }
        } else {
            MiPushClient.unregisterPush(this);
            if (client != null && client.isConnected()) {
                client.disconnect();
            }
            // The fallback service is started with the user id and nickname; the account is read
            // without a null check, which relies on isLogin having returned true.
            if (isLogin()) {
                ServiceManager apnService = new ServiceManager(CaiboApp.getContext());
                apnService.startService(userId, CaiboApp.getInstance().getCurrentAccount().nickName);
            }
        }
    }

    /**
     * This activity serves as context and as both connection and failure callback for the Huawei
     * client.
     */
    private void connectHuawei() {
        connectHuaweiPushClient(this, this, this);
    }

    /**
     * MGPatchDownloadUtil does the actual checking; this only constructs it with the activity.
     */
    void checkPatch() {
        MGPatchDownloadUtil patchDownloadUtil = new MGPatchDownloadUtil(this);
        patchDownloadUtil.checkPatch();
    }

    /**
     * Only request code 1 with a "from" extra is handled; the 9999 and 0 codes used elsewhere in
     * this class pass through with no action here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each "from" value picks a tab and then refreshes the home fragment, which onCreate has
        // already created.
        if (requestCode == 1 && data != null && data.hasExtra("from")) {
            String from = data.getStringExtra("from");
            if (!TextUtils.isEmpty(from)) {
                if (from.equals("doc_home")) {
                    mGroup.check(R.id.maintab_rbtn_home);
                    homeFragment.freash();

                } else if (from.equals("doc_demander")) {
                    mGroup.check(R.id.maintab_rbtn_demander);
                    homeFragment.freash();

                } else if (from.equals("pz")) {
                    mGroup.check(R.id.maintab_rbtn_home);
                    homeFragment.freash();

                } else if (from.equals("doc_appoint")) {
                    mGroup.check(R.id.maintab_rbtn_appointment);
                    homeFragment.freash();
                }
            }
        }
    }

    @Override
    public void showAlert(String content, String title) {
        super.showAlert(content, title);
    }

    /**
     * Runs on every return to the screen: fetch the current server settings, recheck the update
     * badge, honour a home-tab request in the intent, and log out if the session is gone.
     */
    @Override
    protected void onResume() {

        super.onResume();
        AppClient.getInstance().getServerConfig();//获取最新的服务器接口
        Log.i("WQQ", "activityResume");
        if (!CaiboSetting.getBooleanAttr(this, "hasupdate")) {
            updateImg.setVisibility(View.VISIBLE);
        } else {
            updateImg.setVisibility(View.GONE);
        }
        // An intent extra "checkedId" equal to "homepageChecked" forces the home tab and a refresh
        // each time the activity resumes with that intent.
        if (getIntent().hasExtra("checkedId") && getIntent().getStringExtra("checkedId").equals("homepageChecked")) {
            mGroup.check(R.id.maintab_rbtn_home);
            homeFragment.freash();
        }
        if (!CaiboApp.getInstance().isLogin()) {
            CaiboApp.getInstance().doLogout();
        }

    }


    /**
     * 查看是否有排班
     */
    private void getIsHaveArrangeWord() {
        // The scheduling check applies only to a signed-in account with userStatus "2" and
        // userPartId "002"; every other account goes straight to showIntegralReward.
        if (CaiboApp.getInstance().isLogin() && null != CaiboApp.getInstance().getCurrentAccount().userStatus && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2") && CaiboApp.getInstance().getCurrentAccount().userPartId != null && "002".equals(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
            bindObservable(mAppClient.isHaveArrangeWork(), new Action1<IsHaveArrangeWorkData>() {
                @Override
                public void call(IsHaveArrangeWorkData isHaveArrangeWorkData) {
                    // Any value other than "1" counts as no schedule: a non-cancelable-outside
                    // dialog appears, and the promotional dialog waits until it is dismissed.
                    if (!isHaveArrangeWorkData.getIs_have_arrange_work().equals("1")) {
                        isHaveArrangeWorkDialog = new IsHaveArrangeWorkDialog(MainActivity.this);
                        isHaveArrangeWorkDialog.setCanceledOnTouchOutside(false);
                        isHaveArrangeWorkDialog.show();
                        isHaveArrangeWorkDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                showIntegralReward();
                            }
                        });
                    } else {
                        showIntegralReward();
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
        } else {
            showIntegralReward();
        }
    }

    /**
     * Read by showIntegralReward, which does not start while this dialog is showing.
     */
    private IsHaveArrangeWorkDialog isHaveArrangeWorkDialog;

    /**
     * Loads the saved status, city and account codes, then asks for GPS and a location only when
     * needed.
     */
    private void initDatas() {
        initUserStates();
        city = CaiboSetting.getStringAttr(this, "CITY", "");
        city_code = CaiboSetting.getStringAttr(this, "CITYCODE", "");
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().roleProfessionCode))
                roleProfessionCode = CaiboApp.getInstance().getCurrentAccount().roleProfessionCode;
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().hospital))
                hospitalId = CaiboApp.getInstance().getCurrentAccount().hospital;
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().userPartId))
                roleCode = CaiboApp.getInstance().getCurrentAccount().userPartId;
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getCurrentAccount().departmentsId))
                departmentId = CaiboApp.getInstance().getCurrentAccount().departmentsId;
        }

        // The GPS prompt is shown at most once per activity instance, and only while GPS is off.
        if (!isOPen(this) && !haveShowGpsDialog) {
            showOpenGps(this);
            haveShowGpsDialog = true;
        }
        // A location fix is requested only when both city and city code are missing from settings;
        // one stored value is enough to skip it.
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(city_code) && !havaInitMap) {
            initMap();
        }
    }

    /**
     * A saved state other than offline triggers a server call through mHandler and setOnline; mute
     * also sets selectWant so that call shows mute on success. Offline only updates the header
     * with no request.
     */
    private void initUserStates() {
        doctor_status = CaiboSetting.getIntAttr(this, userId + "doctor_status", USER_ONLINE);
        if (doctor_status != USER_OFFLINE) {

            mHandler.sendEmptyMessage(TYONLINESTATUS);
            if (doctor_status == USER_MUTE) {
                selectWant = 1;
            }
        } else {
            showUserStatus(USER_OFFLINE);
        }
    }

    /**
     * Reads the account status fresh each call and requires a current account; "2" selects home
     * and "-1" shows the rejection dialog after switching to mine.
     */
    public void showNotifyDialog() {
        status = CaiboApp.getInstance().getCurrentAccount().userStatus;
        if (status.equals("2")) {
            rbtn_home.setChecked(true);
            // The approval dialog appears once per install: the flag is saved before showing it,
            // and later calls run the update check instead.
            if (!CaiboSetting.getBooleanAttr(this, "isneedshowverifydialog")) {
                CaiboSetting.setBooleanAttr(this, "isneedshowverifydialog", true);
                showReviewingDialog("success", "审核通过", getResources().getString(R.string.review_success_text));
            } else {
                doUpdate();
            }
        } else {
            rbtn_mine.setChecked(true);
            if (status.equals("-1")) {
                showReviewingDialog("failed", "提示", getResources().getString(R.string.review_failed_text));
            }

        }
    }

    /**
     * The parameter type shadows the field of the same name; only "failed" leads to the profile
     * completion screen and closes this activity.
     */
    public void showReviewingDialog(final String type, String title, String message) {
        if (reviewingDialog == null) {
            reviewingDialog = new AlarmDialog(this, 1, new IRespCallBack() {
                @Override
                public boolean callback(int callCode, Object... param) {
                    // Code 0 is the confirm button here; -1 only dismisses.
                    if (callCode == 0) {
                        reviewingDialog.dismiss();
                        if (!type.equals("success")) {
                            if (type.equals("failed")) {
                                Intent intent = new Intent(MainActivity.this, CompleteInfoActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else if (callCode == -1) {
                        reviewingDialog.dismiss();
                    }
                    return false;
                }
            }, title, message);
            reviewingDialog.show();
        }
    }

    /**
     * EventBus calls this on the main thread for every push alert: refresh the unread count,
     * optionally play a sound, send a receipt, then either show a plain alert or act on the JSON
     * payload in the "uri" extra.
     */
    public void onEventMainThread(ShowAlertEvnet event) {
        getNewMessageNum();
        String btnOK = "确定";
        String btnCancel = "取消";
        Intent i = event.getIntent();
        final String message = i.getStringExtra("message");
        String title = i.getStringExtra("title");
        final String packetId = i.getStringExtra("packetId");
        final String from = i.getStringExtra("from");
        final String content = i.getStringExtra("message");
        final String time = i.getStringExtra("createTime");
        final String uri = i.getStringExtra("uri");

        // Sound plays unless the intent sets isVoice to false; the player releases itself on
        // completion, so no reference is kept.
        if (event.getIntent().getBooleanExtra("isVoice", true)) {
            MediaPlayer mp = MediaPlayer.create(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.alarm_notice));
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.start();
        }

        final ServiceManager serviceManager = new ServiceManager(this);
        // Receipt for the push packet is sent with its id and sender before any dialog is shown.
        serviceManager.feedBack(packetId, from);
        LogUtils.LOGD("Notification", uri);

        // Without a uri payload only a plain alert is shown, and only when both message and title
        // are non-empty.
        if (uri == null || uri.length() == 0) {
            if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(title)) {
                showAlert(message, title);
            }
            serviceManager.feedBack(packetId, from);
        } else {
            Gson json = new Gson();
            // Gson fills an untyped HashMap with Strings, Booleans and Doubles, so a numeric JSON
            // value such as 0 reads back as "0.0" through toString.
            HashMap<String, Object> params = json.fromJson(uri, HashMap.class);
            String msgType = "";
            String jumpId = "";
            if (params.get("jumpId") != null) {
                jumpId = params.get("jumpId").toString();
            }
            if (params.get("msg_type") != null) {
                msgType = params.get("msg_type").toString();
            }
            // These two message types log out at once; the dialog buttons below also send the user
            // to the login screen for them.
            if (msgType.equals("system002") || msgType.equals("system003")) {
                CaiboApp.getInstance().doMGLogout();
            }
            if (msgType.equals("system005")) {
                EventBus.getDefault().post(new UpdateMessageEvent());
            }
            // Appointment messages of this type get different button labels; their positive button
            // later opens the appointment detail.
            if (msgType.equals("doctor010")) {
                btnOK = "查看详情";
                btnCancel = "知道了";
            }

            // jumpId "9", or jumpId "0" with msg_type "doctor014", reloads the user record so a
            // changed account status is picked up.
            if (jumpId.equals("0")) {
                if (msgType.equals("doctor014")) {
                    getUserInfo();
                }
            } else if (jumpId.equals("9")) {
                getUserInfo();
            }

            try {
                // The count may arrive as a number (a Double after Gson, e.g. 5.0 becomes 5) or as
                // text; a non-numeric string throws NumberFormatException, which skips the badge
                // update.
                if (params.get("unreadMessages") != null) {
                    String number = params.get("unreadMessages").toString();
                    int badgerCount = params.get("unreadMessages") instanceof Number
                            ? ((Number) params.get("unreadMessages")).intValue()
                            : Integer.parseInt(number);
                    // Sets the launcher icon badge and tells other listeners the new count.
                    boolean success = ShortcutBadger.applyCount(this, badgerCount);
                    EventBus.getDefault().post(new UpdateMessageEvent(badgerCount));
                    Log.i(TAG, "###############" + success + "+++++++++++" + badgerCount);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // A popup appears only when popupId is present, non-empty and not "0".
            if (params.get("popupId") != null && !TextUtils.isEmpty(params.get("popupId").toString()) && !params.get("popupId").toString().equals("0")) {
                // Skipped only when jumpId is the string "12" and notify dialogs are switched off;
                // a numeric 12 arrives as a Double and does not match the string.
                if (!(params.get("jumpId") != null && params.get("jumpId").equals("12") && !isShowNotifyDialog)) {
                    // Built on currActivity, not on this activity, as its context.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(currActivity)
                            .setTitle(title).setMessage(message)
                            .setPositiveButton(btnOK,
                                    new DialogInterface.OnClickListener() {

                                        // Tapping the positive button sends a second receipt,
                                        // parses the uri again and picks a target: a non-empty
                                        // jumpId chooses from the jumpId table, else msg_type
                                        // "system004" opens messages, else orderType and msg_type
                                        // decide.
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            serviceManager.feedBack(
                                                    packetId, from);
                                            dialog.dismiss();
                                            Gson json = new Gson();
                                            HashMap<String, Object> params = json
                                                    .fromJson(uri, HashMap.class);
                                            String orderType = "";
                                            if (params.get("orderType") != null)
                                                orderType = params.get("orderType").toString();
                                            String msgId = "";
                                            String jumpId = "";
                                            if (params.get("jumpId") != null)
                                                jumpId = params.get("jumpId").toString();
                                            if (params.get("msg_id") != null)
                                                msgId = params.get("msg_id").toString();
                                            String msgType = "";
                                            if (params.get("msg_type") != null)
                                                msgType = params.get("msg_type").toString();
                                            String orderId = "";
                                            if (params.get("orderId") != null)
                                                orderId = params.get("orderId").toString();
                                            String url = "";
                                            if (params.get("url") != null) {
                                                url = params.get("url").toString();
                                            }
                                            // Branches on StringUtil.checkNull(jumpId); when it
                                            // reports jumpId as set, only jumpId decides, and
                                            // orderType is not consulted.
                                            if (!StringUtil.checkNull(jumpId)) {
                                                // jumpId "1" loads order details only when an
                                                // orderId was sent; "0", "2", "5" and "7" do nothing
                                                // here.
                                                if (jumpId.equals("1")) {
                                                    if (orderId.length() > 0) {
                                                        getDetailInfo(orderId, msgType, orderType);
                                                    }
                                                } else if (jumpId.equals("0") || jumpId.equals("2")) {

                                                } else if (jumpId.equals("3")) {
                                                    Intent intent = new Intent(MainActivity.this, MessageDetailActivity.class);
                                                    intent.putExtra("msgId", msgId);
                                                    intent.putExtra("orderType", orderType);
                                                    intent.putExtra("orderId", orderId);
                                                    intent.putExtra("msgType", msgType);
                                                    intent.putExtra("content", content);
                                                    intent.putExtra("time", time);
                                                    startActivity(intent);

                                                } else if (jumpId.equals("4")) {
                                                    if (!StringUtil.checkNull(url)) {
                                                        Intent intent = new Intent(MainActivity.this, CompleteInfoProjectIntroductionActivity.class);
                                                        intent.putExtra("projectUrl", url);
                                                        startActivity(intent);
                                                    }
                                                } else if (jumpId.equals("5")) {


                                                } else if (jumpId.equals("6")) {
                                                    // Forced logout that also posts CloseActivityEvent
                                                    // so other screens close; jumpId "15" below logs out
                                                    // and opens login without that event.
                                                    CaiboApp.getInstance().doLogout();
                                                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                                    startActivity(intent);
                                                    EventBus.getDefault().post(new CloseActivityEvent());
                                                } else if (jumpId.equals("7")) {
                                                } else if (jumpId.equals("8")) {


                                                    Intent intent = new Intent(MainActivity.this, CCMyAccountActivity.class);
                                                    startActivity(intent);


                                                } else if (jumpId.equals("9")) {
                                                    mGroup.check(R.id.maintab_rbtn_home);
                                                } else if (jumpId.equals("10")) {
                                                    Intent intent = new Intent(MainActivity.this, CompleteInfoActivity.class);
                                                    startActivity(intent);
                                                } else if (jumpId.equals("11")) {
                                                    Intent intent = new Intent(MainActivity.this, QrCodeActivity.class);
                                                    intent.putExtra("personal_imgurl", CaiboApp.getInstance().getCurrentAccount().overallHeadImg);
                                                    intent.putExtra("personal_name", CaiboApp.getInstance().getCurrentAccount().nickName);
                                                    startActivity(intent);
                                                } else if (jumpId.equals("12")) {
                                                    getDetailInfo(orderId, msgType, orderType);

                                                } else if (jumpId.equals("13")) {

                                                    String nickname = "";

                                                    // Opens the password change screen with an empty
                                                    // nickname under request code 0, which
                                                    // onActivityResult does not handle.
                                                    Intent intent = ModifyPasswordActivity.getModifyPasswordIntent(nickname);
                                                    intent.setClass(MainActivity.this, ModifyPasswordActivity.class);
                                                    startActivityForResult(intent, 0);

                                                } else if (jumpId.equals("14")) {
                                                    startActivity(new Intent(MainActivity.this, FindPasswordConfirmActivity.class));
                                                } else if (jumpId.equals("15")) {
                                                    CaiboApp.getInstance().doLogout();
                                                    Intent i = new Intent(MainActivity.this, LoginActivity.class);
                                                    startActivity(i);
                                                }
                                            } else if (msgType.equals("system004")) {
                                                mGroup.check(R.id.maintab_rbtn_demander);

                                            } else {
                                                // With no jumpId, orderType "1" opens order details
                                                // unless the type is "system005"; the "0.0" case
                                                // matches a numeric 0 converted by Gson.
                                                if (orderType.equals("1")) {
                                                    if (orderId.length() > 0 && !msgType.equals("system005")) {
                                                        getDetailInfo(orderId, msgType, orderType);
                                                    }
                                                } else if (msgType.equals("doctor004")) {
                                                    mGroup.check(R.id.maintab_rbtn_home);
                                                    homeFragment.freash();
                                                } else if (orderType.equals("0.0")) {
                                                    mGroup.check(R.id.maintab_rbtn_demander);
                                                } else if (orderType.equals("2")) {
                                                    Intent intent = new Intent(MainActivity.this, MessageDetailActivity.class);
                                                    intent.putExtra("msgId", msgId);
                                                    intent.putExtra("orderType", orderType);
                                                    intent.putExtra("orderId", orderId);
                                                    intent.putExtra("msgType", msgType);
                                                    intent.putExtra("content", content);
                                                    intent.putExtra("time", time);
                                                    startActivity(intent);

                                                } else if (orderType.equals("3")) {
                                                    if (!StringUtil.checkNull(url)) {
                                                        Intent intent = new Intent(MainActivity.this, CompleteInfoProjectIntroductionActivity.class);
                                                        intent.putExtra("projectUrl", url);
                                                        startActivity(intent);
                                                    }
                                                } else if (msgType.equals("system002") || msgType.equals("system003")) {
                                                    CaiboApp.getInstance().doLogout();
                                                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                                                    startActivity(i);

                                                } else if (msgType.equals("system004")) {
                                                    mGroup.check(R.id.maintab_rbtn_demander);
                                                }
                                                // Checked after the orderType chain, so a
                                                // "doctor010" message with orderType "1" both loads
                                                // order details and opens the appointment detail.
                                                if (msgType.equals("doctor010")) {
                                                    Intent intent = new Intent(MainActivity.this, MakeAppointmentDetailActivity.class);
                                                    intent.putExtra(MakeAppointmentDetailActivity.INTENT_ORDERID, orderId);
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });
                    // msgType and jumpId are reassigned above, so they are not effectively final;
                    // these final copies let the anonymous listener capture them.
                    final String finalMsgType = msgType;
                    final String finalJumpId = jumpId;
                    dialogBuilder.setNegativeButton(btnCancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialogInterface,
                                        int i) {
                                    dialogInterface.dismiss();
                                    // A non-empty jumpId logs out only for "6" or "15"; an empty
                                    // jumpId falls back to the msg_type test for "system002" and
                                    // "system003".
                                    if (!finalJumpId.equals("")) {
                                        if (finalJumpId.equals("6") || finalJumpId.equals("15")) {
                                            CaiboApp.getInstance().doLogout();
                                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            EventBus.getDefault().post(new CloseActivityEvent());
                                        }
                                    } else if (finalMsgType.equals("system002") || finalMsgType.equals("system003")) {
                                        CaiboApp.getInstance().doLogout();
                                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                    dialogBuilder.show();
                }
            }
            // && binds tighter than ||, so this reads: jumpId is absent or neither "6" nor "15",
            // and msg_type is absent or neither logout type; only then is the message marked read
            // on the server.
            if ((params.get("jumpId") == null || !params.get("jumpId").toString().equals("6") && !params.get("jumpId").toString().equals("15"))
                    && (params.get("msg_type") == null || !params.get("msg_type").toString().equals("system002") && !params.get("msg_type").toString().equals("system003"))) {
                // String.valueOf turns a missing msg_id into the text "null"; both callbacks are
                // empty, so the outcome is not acted on.
                AppClient.getInstance().bindObservable(AppClient.getInstance().getUpdateMessageForNotify(String.valueOf(params.get("msg_id"))), this, new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData feedBackData) {
                    }
                }, new ErrorAction(MainActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
            }

        }

    }

    /**
     * Runs at most once per instance and waits while the scheduling dialog is showing; the flag is
     * set only when the request starts, so the later call from onDismiss still proceeds.
     */
    public void showIntegralReward() {
        if (!hasGetIntegralRewardDialog && (isHaveArrangeWorkDialog == null || !isHaveArrangeWorkDialog.isShowing())) {//排班提示框未显示时才弹出下面的弹窗
            hasGetIntegralRewardDialog = true;
            bindObservable(mAppClient.getADSInterstitial("4", "0", "3"), new Action1<HomeScreenAdData>() {
                @Override
                public void call(HomeScreenAdData resultData) {
                    // The loading dialog is closed on both success and failure; a "0000" reply
                    // with an empty list shows nothing, and any other code shows the server
                    // message.
                    closeDialog();
                    if ("0000".equals(resultData.getCode())) {
                        if (resultData.getData() != null && !resultData.getData().isEmpty()) {
                            integralRewardDialog = new IntegralRewardDialog(MainActivity.this, resultData.getData());
                            integralRewardDialog.show();
                        }
                    } else {
                        showToast("" + resultData.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    closeDialog();
                }
            });
        }
    }

    /**
     * Loads an order and opens the detail screen that matches its roleType; nothing happens when
     * the code is not "0000", and errors show the exception's message.
     */
    private void getDetailInfo(final String orderid, final String msgType, final String orderType) {
        showDialog("获取订单详情");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                closeDialog();
                if (makeAppointmentDetailData.getCode().equals("0000")) {
                    // Continues only when the order has no assigned server user or is assigned to
                    // this user; otherwise the server message is shown.
                    if (TextUtils.isEmpty(makeAppointmentDetailData.getData().getServerUserId()) || (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServerUserId()) && makeAppointmentDetailData.getData().getServerUserId().equals(userId))) {
                        String roleType = makeAppointmentDetailData.getData().getRoleType();
                        // Roles "003", "004" and "005" share a branch: "doctor004" refreshes home,
                        // "003" opens one of two detail screens by userPartId, and the other two
                        // open HyOrderDetailNewActivity.
                        if (roleType.equals("003") || roleType.equals("004") || roleType.equals("005")) {
                            if (msgType.equals("doctor004")) {
                                if (mGroup.getCheckedRadioButtonId() != R.id.maintab_rbtn_home)
                                    mGroup.check(R.id.maintab_rbtn_home);
                                homeFragment.freash();
                            } else if (roleType.equals("003")) {
                                Intent intent;
                                // Inner userPartId is read fresh from the account and hides the
                                // field; "002" gets the nurse variant, any other value including
                                // "" gets PzOrderDetailActivity.
                                String userPartId = (CaiboApp.getInstance().getCurrentAccount() == null) ? "" : CaiboApp.getInstance().getCurrentAccount().userPartId;
                                if (!"002".equals(userPartId))
                                    intent = new Intent(MainActivity.this, PzOrderDetailActivity.class);
                                else
                                    intent = new Intent(MainActivity.this, TzNursePzOrderDetailActivity.class);

                                intent.putExtra("orderid", orderid);
                                intent.putExtra("flag", "homepage");
                                startActivityForResult(intent, 9999);
                            } else {
                                Intent intent = new Intent(MainActivity.this,
                                        HyOrderDetailNewActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("flag", "homepage");
                                startActivityForResult(intent, 9999);
                            }
                        } else if (roleType.equals("001")) {
                            // Role "001" depends on serviceCode: "004" opens the Homeet screen,
                            // anything else the generic appointment detail.
                            if (makeAppointmentDetailData.getData().getServiceCode().equals("004")) {
                                Intent intent = new Intent(MainActivity.this, HomeetMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("flag", "homepage");
                                startActivityForResult(intent, 9999);
                            } else {
                                Intent intent = new Intent(MainActivity.this, MakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("flag", "homepage");
                                startActivityForResult(intent, 9999);
                            }

                        } else if (roleType.equals("002")) {
                            // Role "002" opens the nurse detail without a result code; "006" uses
                            // the nurse screen for userPartId "002" and HycOrderDetailActivity
                            // otherwise.
                            Intent intent = new Intent(MainActivity.this, NurseMakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderid);
                            intent.putExtra("flag", "homepage");
                            startActivity(intent);
                        } else if (roleType.equals("006")) {
                            if (CaiboApp.getInstance().getCurrentAccount() != null && "002".equals(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
                                Intent intent = new Intent(MainActivity.this, NurseMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("flag", "homepage");
                                startActivityForResult(intent, 9999);
                            } else {
                                Intent intent = new Intent(MainActivity.this, HycOrderDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("flag", "homepage");
                                startActivityForResult(intent, 9999);
                            }
                        } else if (roleType.equals("011")) {
                            Intent intent = new Intent(MainActivity.this, MedicallyExamOrderDetailActivity.class);
                            intent.putExtra("orderid", orderid);
                            intent.putExtra("flag", "homepage");
                            startActivity(intent);
                        } else if (roleType.equals("016") || roleType.equals("017")) {
                            Intent intent = new Intent(MainActivity.this, MedicalBeautyOrderDetailActivity.class);
                            intent.putExtra("orderid", orderid);
                            intent.putExtra("flag", "homepage");
                            startActivity(intent);
                        }
                    } else {
                        showToast(makeAppointmentDetailData.getMessage());
                    }
                }
            }


        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showToast(throwable.getLocalizedMessage());
            }
        });
    }

    /**
     * Switches the visible tab by hiding the previous fragment and adding or showing the new one;
     * a request for the fragment already shown does nothing.
     */
    public void addFragmentToStack(Fragment fragment) {
        if (lastshowFragment != null && lastshowFragment == fragment) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (lastshowFragment != null) {
            transaction.hide(lastshowFragment);
        }
        // A fragment is added only the first time; after that it is shown again, keeping its views
        // and state.
        if (!fragment.isAdded()) {
            LogUtils.LOGD(TAG, "add fragment " + fragment);
            transaction.add(R.id.main_content, fragment);
        } else {
            LogUtils.LOGD(TAG, "show fragment " + fragment);
            transaction.show(fragment);
            // Show and hide change visibility only and do not rerun fragment lifecycle callbacks,
            // so onResume is called directly to refresh the home or personal tab when it
            // reappears.
            if (fragment == homeFragment) {
                homeFragment.onResume();
            } else if (fragment != orderListFragment && fragment == personalFragment) {
                personalFragment.onResume();
            }
        }
        lastshowFragment = fragment;
        // commitAllowingStateLoss lets the switch run after the activity state is saved, for
        // example from async callbacks, at the cost of it not being restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Configures the shared ImageLoader: 5 threads at priority NORM_PRIORITY - 2 (3), newest
     * requests first (LIFO), one size per image in memory, MD5 file names and an unlimited disc
     * cache in the hidden folder.
     */
    private void initImageLoader(Context mContext, DisplayImageOptions defaultOptions) {
        if (defaultOptions == null)
            defaultOptions = buildImageOptions(mContext);

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
                .threadPoolSize(5)
                .defaultDisplayImageOptions(defaultOptions)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new WeakMemoryCache()).memoryCacheSize(30
                        * 1024 * 1024).discCache(new UnlimitedDiscCache(getImageLoaderCacheDir()))
                .build();
        ImageLoader.getInstance().init(config);
    }


    /**
     * Creates the hidden cache folder on demand; the result of mkdirs is not checked, so the
     * folder is returned even if it could not be made.
     */
    private File getImageLoaderCacheDir() {
        if (!WHISPER_EXT_DIR_PIC_CACHE.exists()) {
            WHISPER_EXT_DIR_PIC_CACHE.mkdirs();
        }

        return WHISPER_EXT_DIR_PIC_CACHE;
    }


    /**
     * One placeholder covers loading, empty URI and failure; images are rotated by their EXIF data
     * and cached in memory and on disc.
     */
    private DisplayImageOptions buildImageOptions(Context mContext) {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_default_for_list1)
                .showImageForEmptyUri(R.drawable.ic_default_for_list1)
                .showImageOnFail(R.drawable.ic_default_for_list1).considerExifParams(true).cacheInMemory(true)
                .cacheOnDisc(true).build();
        return defaultOptions;
    }


    /**
     * Only records the flag; no sound setting is changed here.
     */
    private void turnOnVoice(boolean flag) {
        isVoice = flag;

    }

    /**
     * Queues an online report only while the status is not offline.
     */
    private void startOnlineThread() {
        if (isOnline)
            mHandler.sendEmptyMessage(TYONLINESTATUS);
    }

    /**
     * Reports this device as online with the stored coordinates (empty when no fix was saved) and
     * the current IP; it does nothing unless the account status is "2".
     */
    private void setOnline() {
        final String longtitude = CaiboSetting.getStringAttr(this, "LONGTITUDE", "");
        final String latitude = CaiboSetting.getStringAttr(this, "LATITUDE", "");
        if (CaiboApp.getInstance().getCurrentAccount() != null &&
                CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
            bindObservable(mAppClient.setOnlineStatus(userId, getDeviceId_2(), longtitude, latitude, getIpAddress()), new Action1<ResultData>() {
                @Override
                public void call(ResultData resultData) {
                    closeDialog();
                    // On success the retry counter resets and selectWant decides the shown state:
                    // 1 shows mute, 0 shows online; any other reply code leaves the state and
                    // counter unchanged.
                    if ("0000".equals(resultData.getCode())) {
                        queryCount = 0;
                        if (selectWant == 1) {
                            showUserStatus(USER_MUTE);
                        } else if (selectWant == 0) {
                            showUserStatus(USER_ONLINE);
                        }


                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    closeDialog();
                    // Failures retry every 30 seconds: count 0, 1 and 2 each schedule another try,
                    // so after the first call and three retries all fail (count 3), a toast asks
                    // the user to log in again.
                    if (queryCount < 3) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                queryCount = queryCount + 1;
                                setOnline();
                            }
                        }, 30000l);
                    } else if (queryCount >= 3) {
                        showToast("设置在线状态失败，请重新登录");
                    }

                }
            });
        }
    }

    /**
     * Asks the server to mark this device offline; only a "0000" reply switches the header and
     * saved state to offline, other codes show the server message.
     */
    private void setOffline() {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.setOfflineStatus(userId, getDeviceId_2()), new Action1<ResultData>() {
                    @Override
                    public void call(ResultData resultData) {
                        closeDialog();
                        if ("0000".equals(resultData.getCode())) {
                            showUserStatus(USER_OFFLINE);
                        } else {
                            showToast(resultData.getMessage());

                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }

    /**
     * Stops location updates when they were started and disconnects the Huawei push client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocClient != null) {
            mLocClient.stop();
        }
        disconnectHuaweiPushClient();
    }

    /**
     * Observable.just with observeOn(mainThread) posts the setup to the main thread, so it runs
     * after the current call stack returns.
     */
    private void initMap() {
        Observable.just(1).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        LogUtils.LOGD(TAG, "initMap");
                        myListener = new MyLocationListenner();
                        mLocClient = new LocationClient(CaiboApp.getInstance());
                        mLocClient.registerLocationListener(myListener);
                        LocationClientOption option = new LocationClientOption();

                        option.setOpenGps(true);// 打开gps
                        option.setIsNeedAddress(true);
                        // Device-sensor mode with address lookup, since the listener needs the
                        // city name and city code.
                        option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);

                        option.setCoorType("bd09ll"); // 设置坐标类型

                        // Requests a fix every 1000 ms; the listener stops the client after the
                        // first valid one.
                        option.setScanSpan(1000);

                        mLocClient.setLocOption(option);
                        mLocClient.start();

                    }
                });

    }

    /**
     * Inflates the status menu once; the three rows and the full-screen background all share
     * popClick.
     */
    private void initPopupwindow() {
        View popView = LayoutInflater.from(this).inflate(
                R.layout.activity_home_status_set_layout, null);
        rlHomeStatusOnline = (RelativeLayout) popView.findViewById(R.id.home_status_online);
        rlHomeStatusMute = (RelativeLayout) popView.findViewById(R.id.home_status_mute);
        rlHomeStatusOffline = (RelativeLayout) popView.findViewById(R.id.home_status_offline);
        rlRoot = (RelativeLayout) popView.findViewById(R.id.rl_root);
        rlHomeStatusOnline.setOnClickListener(popClick);
        rlHomeStatusMute.setOnClickListener(popClick);
        rlHomeStatusOffline.setOnClickListener(popClick);
        rlRoot.setOnClickListener(popClick);
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    private void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
    }

    /**
     * Rows send a change only when it differs from user_status_type: leaving offline goes through
     * setOnline on the server, while online and mute swap locally with no request.
     */
    private View.OnClickListener popClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_root:
                    dismissPopupWindow();
                    break;
                case R.id.home_status_online:
                    selectWant = 0;
                    dismissPopupWindow();
                    // selectWant is set first so setOnline's success callback shows the chosen
                    // state; from mute the switch is local.
                    if (user_status_type == USER_OFFLINE)
                        setOnline();
                    else if (user_status_type == USER_MUTE)
                        showUserStatus(USER_ONLINE);


                    break;
                case R.id.home_status_mute:
                    // Mute is offered only to accounts with status "2"; for others the tap returns
                    // and the popup stays open.
                    if (CaiboApp.getInstance().getCurrentAccount() == null ||
                            !CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2"))
                        return;
                    selectWant = 1;
                    dismissPopupWindow();
                    if (user_status_type == USER_OFFLINE)
                        setOnline();
                    else if (user_status_type == USER_ONLINE)
                        showUserStatus(USER_MUTE);


                    break;
                case R.id.home_status_offline:

                    dismissPopupWindow();
                    // Going offline is skipped when already offline; otherwise the server call
                    // decides the result.
                    if (user_status_type == USER_OFFLINE)
                        return;
                    setOffline();

                    break;
                // The header toggles the popup: shown below viewLineTop when hidden, dismissed
                // when showing.
                case R.id.ll_user_status:
                    if (mPopupWindow != null && !mPopupWindow.isShowing())
                        mPopupWindow.showAsDropDown(viewLineTop);
                    else
                        dismissPopupWindow();
                    break;
            }
        }
    };

    /**
     * The single place that changes the shown status: it updates user_status_type, isOnline, the
     * saved value, the icon, the label and the voice flag together. For userId "123" the key is
     * "123doctor_status".
     */
    private void showUserStatus(int type) {
        switch (type) {
            case USER_ONLINE:
                user_status_type = USER_ONLINE;
                isOnline = true;
                CaiboSetting.setIntAttr(this, userId + "doctor_status", USER_ONLINE);
                ivDotStatus.setImageResource(R.drawable.home_on_line);
                tvDotStatus.setText("在线");
                turnOnVoice(true);
                break;
            case USER_MUTE:
                user_status_type = USER_MUTE;
                isOnline = true;
                CaiboSetting.setIntAttr(this, userId + "doctor_status", USER_MUTE);
                ivDotStatus.setImageResource(R.drawable.home_mute);
                tvDotStatus.setText("静音");
                turnOnVoice(false);
                break;
            case USER_OFFLINE:
                isOnline = false;
                user_status_type = USER_OFFLINE;
                CaiboSetting.setIntAttr(this, userId + "doctor_status", USER_OFFLINE);
                ivDotStatus.setImageResource(R.drawable.home_off_line);
                tvDotStatus.setText("离线");
                turnOnVoice(false);
                break;
        }
    }

    /**
     * 0 for online and 1 for mute; read by setOnline's success callback to decide which state to
     * show.
     */
    private int selectWant = 0;


    /**
     * getDeviceId needs the phone-state permission; when it returns null or empty, Build.SERIAL is
     * sent instead.
     */
    private String getDeviceId_2() {
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        return !TextUtils.isEmpty(tm.getDeviceId()) ? tm.getDeviceId() : Build.SERIAL;
    }

    private String getIpAddress() {
        String ipAddress = "0.0.0.0";
        String wifiIpAddress = getWifiIpAddress();
        if (TextUtils.isEmpty(wifiIpAddress) || wifiIpAddress.equals(ipAddress)) {
            String gprsIpAddress = getGprsIpAddress();
            if (!TextUtils.isEmpty(gprsIpAddress))
                ipAddress = gprsIpAddress;
        } else {
            ipAddress = wifiIpAddress;
        }
        return ipAddress;
    }

    /**
     * Returns the first non-loopback address of the first interface that has one, which may be an
     * IPv6 string; null when none is found or the scan throws SocketException.
     */
    private String getGprsIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {

        }
        return null;
    }

    /**
     * Returns "" when Wi-Fi is switched off, which makes getIpAddress fall back to the interface
     * scan.
     */
    private String getWifiIpAddress() {
        String ipAddress = "";
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int i = wifiInfo.getIpAddress();
            ipAddress = intToIp(i);
        }
        return ipAddress;
    }

    /**
     * WifiInfo stores the first octet in the lowest byte, so bytes are read low to high; >> binds
     * tighter than &, so each term is (ip >> n) & 0xFF. Example: 0x0101A8C0 gives 192.168.1.1.
     */
    private String intToIp(int ip) {
        return (ip & 0xFF) + "." + (0xFF & ip >> 8) + "." + (0xFF & ip >> 16) + "."
                + (0xFF & ip >> 24);
    }

    /**
     * Set after a location fix is accepted; initDatas checks it before starting initMap.
     */
    private boolean havaInitMap = false;

    /**
     * Saves the first usable fix to settings, where setOnline reads the coordinates, and stops
     * further updates.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            final Account account = CaiboApp.getInstance().getCurrentAccount();
            // Updates with no account or with a coordinate equal to Double.MIN_VALUE are ignored
            // and the client keeps running.
            if (account == null || location.getLatitude() == Double.MIN_VALUE
                    || location.getLongitude() == Double.MIN_VALUE)
                return;
            mLocClient.stop();
            if (location != null) {
                String.format("纬度：%f 经度：%f", location.getLatitude(), location.getLongitude());
                // String.valueOf of a double is never empty, so both coordinates are always stored
                // once a fix passes the check above.
                if (!TextUtils.isEmpty(String.valueOf(location.getLongitude()))) {
                    CaiboSetting.setStringAttr(CaiboApp.getInstance(), "LONGTITUDE", String.valueOf(location.getLongitude()));
                }
                if (!TextUtils.isEmpty(String.valueOf(location.getLatitude()))) {
                    CaiboSetting.setStringAttr(CaiboApp.getInstance(), "LATITUDE", String.valueOf(location.getLatitude()));
                }
                city = location.getCity();
                city_code = location.getCityCode();
                havaInitMap = true;
                // City and code are saved only when non-empty; the fields take the fix's values
                // either way.
                if (!TextUtils.isEmpty(city))
                    CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITY", city);
                if (!TextUtils.isEmpty(city_code))
                    CaiboSetting.setStringAttr(CaiboApp.getInstance(), "CITYCODE", city_code);
            }
        }

    }

    /**
     * First back press, or one more than 2000 ms after the last, only shows a hint; a second
     * within 2000 ms ends the process. Example: presses at 10000 and 11500 ms differ by 1500, so
     * the app exits.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2000) {
                showToast(getString(R.string.double_click_exit));
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
            } else {
                // Both analytics agents are told before finish and System.exit(0) end the process.
                EguanMonitorAgent.getInstance().onKillProcess(this);
                MobclickAgent.onKillProcess(getApplicationContext());
                finish();
                System.exit(0);
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Ensures the GPS prompt shows once per activity instance.
     */
    private boolean haveShowGpsDialog = false;

    /**
     * queryCount counts setOnline retries; user_status_type holds the state last shown, which
     * popClick compares against.
     */
    private int queryCount = 0;
    private int user_status_type = USER_ONLINE;
    /**
     * 是否需要强制更新
     */
    boolean isNeedForceUpdate = false;

    /**
     * Checks for an update with the version string "1.96": "0" means none, "2" a forced update,
     * and any other value an optional one.
     */
    void doUpdate() {
        isNeedForceUpdate = false;
        String versionname = "1.96";
        bindObservable(mAppClient.getUpdate(versionname), new Action1<UpdateData>() {
            @Override
            public void call(UpdateData updateData) {
                if (updateData.getCode().equals("0000")) {
                    if (updateData != null) {
                        if (updateData.getIsUpdate().equals("0")) {
                            updateImg.setVisibility(View.GONE);
                            CaiboSetting.setBooleanAttr(MainActivity.this, "hasupdate", true);
                        } else if (updateData.getIsUpdate().equals("2")) {  //1,有可选更新，2，有强制更新。
                            isNeedForceUpdate = true;
                            // Notes are numbered from 1, one per line, e.g. "1.first\n2.second\n".
                            StringBuilder sb = new StringBuilder("");
                            if (updateData.getInfo() != null) {
                                int index = 0;
                                for (UpdateData.UpdateInfo info : updateData.getInfo()) {
                                    index++;
                                    sb.append(index).append(".");
                                    sb.append(info.getLine()).append("\n");
                                }
                            }
                            // Forced updates show a dialog that cannot be cancelled by an outside
                            // touch, on every check, ignoring any skipped version.
                            showVersionUpdateDialog(updateData, sb, false);
                        } else {
                            CaiboSetting.setBooleanAttr(MainActivity.this, "hasupdate", false);
                            updateImg.setVisibility(View.VISIBLE);
                            StringBuilder sb = new StringBuilder("");
                            if (updateData.getInfo() != null) {
                                int index = 0;
                                for (UpdateData.UpdateInfo info : updateData.getInfo()) {
                                    index++;
                                    sb.append(index).append(".");
                                    sb.append(info.getLine()).append("\n");
                                }
                            }
                            // An optional update shows its dialog unless the user skipped this
                            // exact version before; the badge is shown either way.
                            if (!CaiboSetting.getStringAttr(MainActivity.this, "isignoreversion", "").equals(updateData.getVersion())) {
                                showVersionUpdateDialog(updateData, sb, true);
                            }
                        }
                    } else {
                        showToast("检测失败");
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * Builds the update dialog; callback code 0 starts the download and -1 closes, saving the
     * version as skipped for optional updates.
     */
    private void showVersionUpdateDialog(final UpdateData updateData, StringBuilder sb, final boolean isCancleShow) {
        versionUpdateDialog = new VersionUpdateDialog(MainActivity.this, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {
                    if (updateData.getIsUpdate().equals("2")) {
                        isNeedForceUpdate = false;
                    }
                    // Optional updates close the dialog when the download starts; a forced one
                    // keeps it open with a progress label.
                    if (isCancleShow)
                        versionUpdateDialog.dismiss();
                    if (!ISUPDATEDOWN) {
                        ISUPDATEDOWN = true;
                        String filename = updateData.getAdd().substring((updateData.getAdd().lastIndexOf("/") + 1));
                        File fileDir = Environment.getExternalStoragePublicDirectory("sylevo");
                        File downFile = new File(fileDir, filename);
                        // An old file of the same name in the public "sylevo" folder is deleted
                        // before the download is queued.
                        if (downFile.exists()) {
                            downFile.delete();
                        } else {
                            try {
                                downFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateData.getAdd()));
                        request.setDestinationInExternalPublicDir("sylevo", filename);
                        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                        // MIME type comes from the URL's file extension; the notification stays
                        // visible during and after the download.
                        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(updateData.getAdd()));
                        request.setMimeType(mimeString);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        manager.enqueue(request);
                        if (versionUpdateDialog != null && versionUpdateDialog.btn_ok != null)
                            versionUpdateDialog.btn_ok.setText("正在下载，请稍候");
                    }

                } else if (callCode == -1) {
                    if (updateData.getIsUpdate().equals("1")) {
                        CaiboSetting.setStringAttr(MainActivity.this, "isignoreversion", updateData.getVersion());
                    }
                    versionUpdateDialog.dismiss();
                }
                return true;
            }
        }, updateData.getTitle(), sb.toString(), isCancleShow);
        // Only optional updates may be dismissed by touching outside.
        if (isCancleShow) {
            versionUpdateDialog.setCanceledOnTouchOutside(true);
        } else {
            versionUpdateDialog.setCanceledOnTouchOutside(false);
        }
        versionUpdateDialog.show();

    }

    /**
     * Shows the heart image with the alphaexit animation set to 1500 ms; when it ends the image
     * hides and the appointment tab is selected.
     */
    public void showLoveAn() {
        loveImg.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.alphaexit);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loveImg.setVisibility(View.GONE);
                rbtn_appointment.setChecked(true);

            }
        });
        animation.setDuration(1500);
        loveImg.setAnimation(animation);

    }


    /**
     * Unread count text: "" before the first reply, "0" when none, "..." above 99, otherwise the
     * count itself.
     */
    String number = "";

    /**
     * Fetches the unread count behind a loading dialog; a "0000" reply sets number and the badge,
     * which stays hidden while the messages tab is shown.
     */
    public void getNewMessageNum() {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getNOReadmessageNum(userId), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData info) {
                closeDialog();
                if (info.code.equals("0000")) {
                    if (!TextUtils.isEmpty(info.data) && !info.data.equals("0")) {
                        if (!ISMESSAGECLICK) {
                            mMessageNum.setVisibility(View.VISIBLE);
                            if (View.GONE == mMessageNum.getVisibility()) {
                                mMessageNum.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mMessageNum.setVisibility(View.GONE);
                        }
                        // Counts over 99 display as "..." with 12 px of bottom padding, e.g. "150"
                        // becomes "..."; a reply of "0" or empty hides the badge.
                        if (99 < Integer.parseInt(info.data)) {
                            number = "...";
                            mMessageNum.setPadding(0, 0, 0, 12);
                        } else {
                            number = info.data;
                        }
                        mMessageNum.setText(number);
                    } else {
                        number = "0";
                        mMessageNum.setVisibility(View.GONE);
                    }
                }

            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }


    /**
     * Encrypts the access token bytes with DefaultEncryption and sends them with city_code; a
     * "0000" reply sets the session id and saves a new Account built from the reply.
     */
    public void getReLogin() {

        if (isLogin()) {
            try {
                bindObservable(mAppClient.getReLogin(DefaultEncryption.Encrypt(CaiboApp.getInstance()
                        .getAccesstoken().getBytes(), "REPLACE_WITH_KEY"), city_code), new Action1<LoginData>() {
                    @Override
                    public void call(LoginData loginData) {
                        if ("0000".equals(loginData.getCode())) {
                            CaiboApp.getInstance().setSessionId(loginData.getSessionId());
                            UserInfo userInfo = loginData.getUser();
                            Account account = new Account();
                            account.userId = "" + userInfo.getUserId();
                            account.userMobile = userInfo.getUserMobile();
                            account.nickName = "";
                            account.trueName = userInfo.getUserRealName();
                            account.userType = userInfo.getUserType();
                            account.userName = userInfo.getUserName();
                            account.userIdCardNo = userInfo.getUserIdCardNo();
                            account.userStatus = userInfo.getUserStatus();
                            // Detail fields, including userPartId, are copied only when the reply
                            // has a detail block; nickName is always set to "".
                            if (loginData.getUserInfoDetail() != null) {
                                account.hospitalName = loginData.getUserInfoDetail().getHospitalName();
                                account.firstDepartmentId = loginData.getUserInfoDetail().getFirstDepartmentId();
                                account.secondDepartmentId = loginData.getUserInfoDetail().getSecondDepartmentId();
                                account.firstDepartmentName = loginData.getUserInfoDetail().getFirstDepartmentName();
                                account.professionName = loginData.getUserInfoDetail().getProfessionName() == null ? "" : loginData.getUserInfoDetail().getProfessionName();
                                account.secondDepartmentName = loginData.getUserInfoDetail().getSecondDepartmentName();
                                account.hospital = loginData.getUserInfoDetail().getHospital();
                                account.departmentsId = loginData.getUserInfoDetail().getDepartmentsId();
                                account.skilledSymptom = loginData.getUserInfoDetail().getSkilledSymptom() == null ? "" : loginData.getUserInfoDetail().getSkilledSymptom();

                                account.overallHeadImg = loginData.getUserInfoDetail().getOverallHeadImg();
                                account.roleProfessionCode = loginData.getUserInfoDetail().getRoleProfessionCode();
                                account.userPartId = userInfo.getUserPartId();
                            }

                            account.userAccountStatus = userInfo.getUserAccountStatus();
                            mAccountManager.addAccount(account);
                        }
                        // Home is refreshed after success or failure, so it reloads under the new
                        // session or shows the error state.
                        if (homeFragment != null)
                            homeFragment.onResume();

                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        if (homeFragment != null)
                            homeFragment.onResume();
                    }
                });
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * Reloads the account for a signed-in user with a non-empty userId: it first writes the new
     * userStatus into the stored account, then saves a full Account rebuilt from the reply.
     */
    public void getUserInfo() {


        if (isLogin() && !TextUtils.isEmpty(userId)) {
            try {
                bindObservable(mAppClient.getUserInfo(userId), new Action1<UserData>() {
                    @Override
                    public void call(UserData userData) {
                        if (userData.getCode().equals("0000")) {
                            if (userData.getUser() != null) {
                                ContentValues values = new ContentValues();
                                values.put("userStatus", userData.getUser().getUserStatus());
                                mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);
                                UserData.UserEntity userInfo = userData.getUser();
                                Account account = new Account();
                                account.userId = "" + userInfo.getUserId();
                                account.userMobile = userInfo.getUserMobile();
                                account.nickName = "";
                                account.trueName = userInfo.getUserRealName();
                                account.userType = userInfo.getUserType();
                                account.userName = userInfo.getUserName();
                                account.userIdCardNo = userInfo.getUserIdCardNo();
                                account.userStatus = userInfo.getUserStatus();

                                if (userData.getUserInfoDetail() != null) {
                                    account.hospitalName = userData.getUserInfoDetail().getHospitalName();
                                    account.firstDepartmentId = userData.getUserInfoDetail().getFirstDepartmentId();
                                    account.secondDepartmentId = userData.getUserInfoDetail().getSecondDepartmentId();
                                    account.firstDepartmentName = userData.getUserInfoDetail().getFirstDepartmentName();
                                    account.professionName = userData.getUserInfoDetail().getProfessionName() == null ? "" : userData.getUserInfoDetail().getProfessionName();
                                    account.secondDepartmentName = userData.getUserInfoDetail().getSecondDepartmentName();
                                    account.hospital = userData.getUserInfoDetail().getHospital();
                                    account.departmentsId = userData.getUserInfoDetail().getDepartmentsId();
                                    account.skilledSymptom = userData.getUserInfoDetail().getSkilledSymptom() == null ? "" : userData.getUserInfoDetail().getSkilledSymptom();
                                    account.overallHeadImg = userData.getUserInfoDetail().getOverallHeadImg();
                                    account.roleProfessionCode = userData.getUserInfoDetail().getRoleProfessionCode();
                                    account.userPartId = userInfo.getUserPartId();
                                }
                                account.userAccountStatus = userInfo.getUserAccountStatus();
                                mAccountManager.addAccount(account);
                            }
                        } else {
                            showToast(userData.getMessage());

                        }
                        // Home is refreshed whatever the reply code; only a non-"0000" code shows
                        // a toast.
                        if (homeFragment != null)
                            homeFragment.onResume();
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        if (homeFragment != null)
                            homeFragment.onResume();
                    }
                });
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * Sends the current user id, or "" when StringUtil.checkNull flags it; on success clears the
     * count, hides the badge, disables the button, refreshes the message list and clears the
     * launcher badge.
     */
    private void updateAllMessages() {
        bindObservable(mAppClient.updateAllMessage(StringUtil.checkNull(CaiboApp.getInstance().getCurrentAccount().userId) ? "" : CaiboApp.getInstance().getCurrentAccount().userId), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData feedBackData) {
                if (feedBackData.code.equals("0000")) {
                    number = "0";
                    mMessageNum.setVisibility(View.GONE);
                    message_right_tv.setEnabled(false);
                    // Reached only from the messages tab's confirm dialog, by which point
                    // messageFragment has been created.
                    messageFragment.Link();
                    ShortcutBadger.removeCount(getApplicationContext());
                } else {
                    showToast(feedBackData.message);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }


    /**
     * Shows the event's message, logs out and closes this screen.
     */
    public void onEventMainThread(JumpLoginEvent event) {
        showToast(event.getMessage());
        CaiboApp.getInstance().doMGLogout();
        finish();
    }

    /**
     * Connection success asks for a push token; suspension and failure are only logged.
     */
    @Override
    public void onConnected() {
        Log.d(TAG, "onConnected:");
        getTokenAsyn();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.d(TAG, "cause:" + cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d(TAG, "result:" + result.getErrorCode());
    }

    /**
     * Connects the Huawei client on request, whatever route updatePushConnect chose.
     */
    public void onEventMainThread(ConnectHuaweiPushEvent event) {
        connectHuawei();
    }

    /**
     * Stores whether push popups with jumpId "12" may be shown.
     */
    public void onEventMainThread(MessageNotifyEvent event) {
        isShowNotifyDialog = event.isNeedShowDialog();
    }
}
