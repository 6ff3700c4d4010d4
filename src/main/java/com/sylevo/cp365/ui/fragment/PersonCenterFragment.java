/*
 * Each time the screen resumes it reads the logged-in account, copies it into the string fields,
 * shows the summary, and then asks getUserInfo for fresher data. The fields are state shared by
 * the load, the summary and the click handlers. Each handler passes the values the latest load
 * left, which are empty strings before any account has been read. The server reply is handled in a
 * callback that overwrites the fields only when its code is "0000", then redraws the summary.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.MBPersonalDetailActivity;
import com.sylevo.cp365.ui.activity.NursePersonalDetailActivity;
import com.sylevo.cp365.ui.activity.PersonalAboutUsActivity;
import com.sylevo.cp365.ui.activity.PersonalBonusesActivity;
import com.sylevo.cp365.ui.activity.PersonalDetailActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;
import com.sylevo.cp365.ui.activity.PersonalMyloveActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;
import com.sylevo.cp365.ui.activity.ServiceDescriptionActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

/**
 * The mine tab: the account summary (head picture, name, profession, review status) and one row
 * per personal screen. The summary is shown from the stored account at once and refreshed from
 * getUserInfo, which also brings the bonus link, recommendation count, bonus total and the
 * drugstore name (nickName) that the QR code, bonus and settings screens take.
 */
public class PersonCenterFragment extends BaseFragment {

    @Bind(R.id.person_center_head_iv)
    ImageView headIv;
    @Bind(R.id.person_center_name_tv)
    TextView nameTv;
    @Bind(R.id.person_center_role_tv)
    TextView roleTv;
    @Bind(R.id.person_center_status_tv)
    TextView statusTv;

    /**
     * Every field starts as "" so that a tap before the first load passes empty extras. A null
     * would come only from the account or the server reply.
     */
    private String userId = "";
    private String userPartId = "";
    private String userStatus = "";
    private String realName = "";
    private String idCard = "";
    private String headUrl = "";
    private String drugstoreName = "";
    private String bonusUrl = "";
    private String recommedCount = "";
    private String myBonus = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_person_center, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Account account = CaiboApp.getInstance().getCurrentAccount();
        // With no logged-in account the fields and views keep what they held before, and no server
        // request is made.
        if (account == null) {
            return;
        }
        userId = account.userId;
        // A missing part id becomes "", which clickDetail treats as the general profile case.
        userPartId = account.userPartId == null ? "" : account.userPartId;
        userStatus = account.userStatus;
        realName = account.trueName;
        idCard = account.userIdCardNo;
        headUrl = account.overallHeadImg;
        showSummary(account.professionName);
        // The request starts after the stored data is on screen, so the summary appears at once
        // and the reply overwrites it later.
        getUserInfo();
    }

    /**
     * The profession is taken as an argument because no field holds it; getUserInfo reads it back
     * from roleTv.
     */
    private void showSummary(String professionName) {
        nameTv.setText(realName);
        roleTv.setText(professionName);
        statusTv.setText(statusText(userStatus));
        GlideUtil.setHeadImage(getActivity(), headUrl, headIv, R.drawable.icon_head_default, R.drawable.icon_head_default);
    }

    /**
     * userStatus: "0" profile not completed, "1" under review, "2" approved, "-1" rejected.
     */
    private String statusText(String status) {
        // A null or unknown status falls through to "资料未完善", as does "0". For example "2" gives
        // "已认证".
        if ("1".equals(status)) {
            return "资料审核中";
        } else if ("2".equals(status)) {
            return "已认证";
        } else if ("-1".equals(status)) {
            return "审核未通过";
        }
        return "资料未完善";
    }

    private void getUserInfo() {
        bindObservable(mAppClient.getUserInfo(userId), new Action1<UserData>() {
            @Override
            public void call(UserData userData) {
                // On any other code the reply is ignored, and the account data stays on screen.
                if (!"0000".equals(userData.getCode())) {
                    return;
                }
                bonusUrl = userData.getBonusUrl();
                recommedCount = userData.getRecommedCount();
                // A missing bonus becomes "" and not null, so the bonus screen always gets a
                // string.
                myBonus = userData.getMyBonus() == null ? "" : userData.getMyBonus();
                // The profession shown now is the default, so a reply without UserInfoDetail keeps
                // the account's profession.
                String professionName = roleTv.getText().toString();
                // Without a user object the name, status and drugstore name keep their earlier
                // values.
                if (userData.getUser() != null) {
                    realName = userData.getUser().getUserRealName();
                    userStatus = userData.getUser().getUserStatus();
                    drugstoreName = userData.getUser().getNickName();
                }
                if (userData.getUserInfoDetail() != null) {
                    professionName = userData.getUserInfoDetail().getProfessionName();
                    // An empty head picture URL in the reply does not replace the account's
                    // picture.
                    if (!TextUtils.isEmpty(userData.getUserInfoDetail().getOverallHeadImg())) {
                        headUrl = userData.getUserInfoDetail().getOverallHeadImg();
                    }
                }
                showSummary(professionName);
            }
        }, new ErrorAction(getActivity()));
    }

    /**
     * Called by MainActivity's toolbar setting button, and by the setting row.
     */
    public void goToSetting() {
        // The status, name and drugstore name passed here are the reply's values once getUserInfo
        // has succeeded, and otherwise those from the account.
        startActivity(SettingActivity.getSetting(getActivity(), userStatus, userPartId, realName, idCard, drugstoreName));
    }

    @OnClick(R.id.person_center_setting_tv)
    void clickSetting() {
        goToSetting();
    }

    /**
     * Nurses (002) and medical beauty (016, 017) have their own profile screens.
     */
    @OnClick({R.id.person_center_head_iv, R.id.person_center_detail_tv})
    void clickDetail() {
        Intent intent;
        // For example, part id "016" opens MBPersonalDetailActivity with no extras, while "" or
        // any other code opens PersonalDetailActivity with that code.
        if ("002".equals(userPartId)) {
            intent = NursePersonalDetailActivity.getPersinalDetail(getActivity(), userPartId);
        } else if ("016".equals(userPartId) || "017".equals(userPartId)) {
            intent = new Intent(getActivity(), MBPersonalDetailActivity.class);
        } else {
            intent = PersonalDetailActivity.getPersinalDetail(getActivity(), userPartId);
        }
        startActivity(intent);
    }

    @OnClick(R.id.person_center_qrcode_tv)
    void clickQrCode() {
        Intent intent = new Intent(getActivity(), QrCodeActivity.class);
        intent.putExtra("personal_imgurl", headUrl);
        intent.putExtra("personal_name", realName);
        // bonusUrl and recommedCount are "" until a "0000" reply has set them.
        intent.putExtra("h5_url", bonusUrl);
        intent.putExtra("recommedCount", recommedCount);
        startActivity(intent);
    }

    @OnClick(R.id.person_center_bonuses_tv)
    void clickBonuses() {
        Intent intent = new Intent(getActivity(), PersonalBonusesActivity.class);
        intent.putExtra("h5_url", bonusUrl);
        intent.putExtra("myBonus", myBonus);
        startActivity(intent);
    }

    @OnClick(R.id.person_center_mylove_tv)
    void clickMylove() {
        startActivity(new Intent(getActivity(), PersonalMyloveActivity.class));
    }

    @OnClick(R.id.person_center_feedback_tv)
    void clickFeedBack() {
        startActivity(new Intent(getActivity(), PersonalFeedBackActivity.class));
    }

    @OnClick(R.id.person_center_aboutus_tv)
    void clickAboutUs() {
        startActivity(new Intent(getActivity(), PersonalAboutUsActivity.class));
    }

    @OnClick(R.id.person_center_service_tv)
    void clickServiceDescription() {
        startActivity(new Intent(getActivity(), ServiceDescriptionActivity.class));
    }
}
