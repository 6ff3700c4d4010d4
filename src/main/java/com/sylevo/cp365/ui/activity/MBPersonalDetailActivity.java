/*
 * Shows the signed-in user's profile details: service items, organization name, a free-text
 * introduction and up to four certificate photos. Only the introduction can be edited and sent
 * back. onCreate hides the add and delete picture icons, requests the detail for the current
 * account's userId, then installs the click and text listeners. The response callback fills the
 * text views, records the loaded introduction as the baseline for the commit button, stores
 * serviceIntroduction (which decides whether the options menu item shows) and turns each non-empty
 * certificate URL into a visible, clickable preview. Submitting calls doModifyUserInfo, which
 * closes the screen when the server answers "0000".
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

/**
 * 个人资料详情
 */
public class MBPersonalDetailActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.employed_doctor_tip)
    TextView employed_tip;
    @Bind(R.id.employed_services_content)
    TextView employed_content;
    @Bind(R.id.organize_services_content)
    TextView organize_content;
    @Bind(R.id.employed_my_introduction_et)
    EditText employedintroduction;
    @Bind(R.id.employed_doctor_rl_picture_content)
    LinearLayout  picture_list_ll;
    @Bind(R.id.employed_commit_btn)
    Button mCommitBtn;
    @Bind(R.id.insert_pic_default)
    ImageView img_default;
    @Bind(R.id.insert_pic_one)
    ImageView img_one;
    @Bind(R.id.insert_pic_two)
    ImageView img_two;
    @Bind(R.id.insert_pic_three)
    ImageView img_three;
    @Bind(R.id.insert_pic_four)
    ImageView img_four;
    @Bind(R.id.insert_pic_delete_one)
    ImageView img_delete_one ;
    @Bind(R.id.insert_pic_delete_two)
    ImageView img_delete_two ;
    @Bind(R.id.insert_pic_delete_three)
    ImageView img_delete_three;
    @Bind(R.id.insert_pic_delete_four)
    ImageView img_delete_four;
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout img_one_fl;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout img_two_fl;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout img_three_fl;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout img_four_fl;

    /**
     * Holds the current account's userId so the commit click can send the update for the same user
     * whose details were loaded.
     */
    String muserid = "";
    /**
     * Kept from onCreateOptionsMenu so the load callback can show or hide the first menu item
     * later.
     */
    Menu mMenu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any bound view is touched in the lines below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mbpersonaldetail);
        // The add-picture tile and all four delete icons are hidden because this screen only
        // displays certificates; the preview frames are made visible later, and only for photo
        // URLs that are not empty.
        img_default.setVisibility(View.GONE);
        img_delete_one.setVisibility(View.GONE);
        img_delete_two.setVisibility(View.GONE);
        img_delete_three.setVisibility(View.GONE);
        img_delete_four.setVisibility(View.GONE);

        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        // The request runs asynchronously, so the views are filled in the callback after onCreate
        // has returned.
        dogetUserInfoDetail(muserid);

        // The listeners are installed after the request starts; until the response arrives,
        // oldEmployedIntroduction is still "", so that is the baseline the watcher compares
        // against.
        initLister();


        // mboolean_edit starts false and only the text watcher sets it, so on creation this takes
        // the else branch and the commit button starts disabled with the commit_btn_color
        // background.
        if(mboolean_edit){
            mCommitBtn.setEnabled(true);
            mCommitBtn.setBackgroundResource(R.color.light_green);
        }else{
            mCommitBtn.setEnabled(false);
            mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
        }

    }

    /**
     * servicesetting holds the comma-joined service list shown in employed_content; it keeps its
     * earlier value whenever a response yields no items.
     */
    String servicesetting = "";
    private String serviceIntroduction = "";
    private String organizename = "";
    /**
     * Shows a progress dialog, then subscribes to the detail request; both the success path and
     * the error path close the dialog.
     */
    public void dogetUserInfoDetail(String userid) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(userid)
                , new Action1<UserInfoDetailData>() {
                    @Override
                    public void call(UserInfoDetailData userInfoDetailData) {
                        closeDialog();
                        // Any code other than "0000" only shows the server's message as a toast
                        // and leaves every view unchanged.
                        if(userInfoDetailData.getCode().equals("0000")){
                            /**解析数据　并设置值
                             * 服务项目：与子标签 一一对应  子标签为＂-＂时用父标签代替
                             *          父子数量不一致时不显示
                             *          父子都为＂-＂时跳过该项
                             */
                            StringBuilder servicebuilder = new StringBuilder();
                            // With no parent service names the array stays empty, so a non-empty
                            // sub list cannot match its length and nothing is listed.
                            String[] serviceArray = {};
                            if(!TextUtils.isEmpty(userInfoDetailData.getData().getServiceName())){
                                serviceArray = userInfoDetailData.getData().getServiceName().split(" ");
                            }
                            // The list is built only when sub names exist; otherwise
                            // servicesetting is not touched.
                            if(!TextUtils.isEmpty(userInfoDetailData.getData().getSub_ServiceName())) {
                                String[] suberviceArray = userInfoDetailData.getData().getSub_ServiceName().split(" ");
                                // If the parent and sub counts differ, nothing is appended, the
                                // builder stays empty and no service text is produced.
                                if(serviceArray.length!=suberviceArray.length){
                                    servicebuilder.append("");
                                }else{
                                    // Worked example: parent "A B -" and sub "- x -" give: index 0
                                    // has sub "-", so parent "A" is used and "A," is appended;
                                    // index 1 appends "x,"; index 2 has both "-" and is skipped.
                                    // That builds "A,x,", which is trimmed to "A,x".
                                    if(userInfoDetailData.getData().getSub_ServiceName().contains("-")){
                                        for(int i = 0 ; i < suberviceArray.length ; i++){
                                            if(suberviceArray[i].equals("-")){
                                                if(!serviceArray[i].equals("-")){
                                                    suberviceArray[i] = serviceArray[i];
                                                    servicebuilder.append(suberviceArray[i] + ",");
                                                }
                                            }else{
                                                servicebuilder.append(suberviceArray[i] + ",");
                                            }
                                        }
                                    }else{
                                        // With no "-" anywhere in the sub string, every sub name
                                        // is joined with a trailing comma.
                                        for(int i = 0 ; i < suberviceArray.length ; i++){
                                            servicebuilder.append(suberviceArray[i] + ",");
                                        }
                                    }
                                } if ( servicebuilder.length()>1){
                                    servicesetting = servicebuilder.toString().substring(0 ,servicebuilder.length()-1 );
                                }
                            }

                            // serviceIntroduction is kept for the menu action; organizename is
                            // only displayed.
                            serviceIntroduction = userInfoDetailData.getData().getServiceIntroduction();
                            organizename = userInfoDetailData.getData().getOrganizename();

                            // The baseline must be stored before setText below: setText fires the
                            // watcher, which then sees the text unchanged and keeps the commit
                            // button disabled.
                            oldEmployedIntroduction = userInfoDetailData.getData().getIntroduction();
                            employed_content.setText(!TextUtils.isEmpty(servicesetting) ? servicesetting : "");
                            organize_content.setText(!TextUtils.isEmpty(organizename) ? organizename : "");
                            employedintroduction.setText(!TextUtils.isEmpty(oldEmployedIntroduction) ? oldEmployedIntroduction : "");


                            if(TextUtils.isEmpty(serviceIntroduction) || serviceIntroduction.equals("http://")){
                                hiddenMenu();
                            }else{
                                showMenu();
                            }

                            // The same pattern repeats for each of the four certificate slots: a
                            // non-empty URL makes the frame visible, loads the image through
                            // GlideUtil and makes a click open ShowPicActivity with the URL in the
                            // "url" extra.
                            if(! TextUtils.isEmpty(userInfoDetailData.getData().getCertificatePhoto1())){
                                img_one_fl.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplicationContext(), userInfoDetailData.getData().getCertificatePhoto1()
                                        , img_one, -1, -1);
                                // The URL is copied into a final local so the anonymous click
                                // listener can capture it.
                                final String picurl1 = userInfoDetailData.getData().getCertificatePhoto1();
                                img_one_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent= new Intent(MBPersonalDetailActivity.this, ShowPicActivity.class);
                                        intent.putExtra("url",picurl1);
                                        startActivity(intent);
                                    }
                                });
                            }
                            if(! TextUtils.isEmpty(userInfoDetailData.getData().getCertificatePhoto2())){
                                img_two_fl.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplicationContext(), userInfoDetailData.getData().getCertificatePhoto2()
                                        , img_two, -1, -1);
                                final String picurl2 = userInfoDetailData.getData().getCertificatePhoto2();
                                img_two_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent= new Intent(MBPersonalDetailActivity.this, ShowPicActivity.class);
                                        intent.putExtra("url",picurl2);
                                        startActivity(intent);
                                    }
                                });
                            }
                            if(! TextUtils.isEmpty(userInfoDetailData.getData().getCertificatePhoto3())){
                                img_three_fl.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplicationContext(), userInfoDetailData.getData().getCertificatePhoto3()
                                        , img_three, -1, -1);
                                final String picurl3 = userInfoDetailData.getData().getCertificatePhoto3();
                                img_three_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent= new Intent(MBPersonalDetailActivity.this, ShowPicActivity.class);
                                        intent.putExtra("url", picurl3);
                                        startActivity(intent);
                                    }
                                });
                            }
                            if(! TextUtils.isEmpty(userInfoDetailData.getData().getCertificatePhoto4())){
                                img_four_fl.setVisibility(View.VISIBLE);
                                GlideUtil.setNormalImage(getApplicationContext(), userInfoDetailData.getData().getCertificatePhoto4()
                                        , img_four, -1, -1);
                                final String picurl4 = userInfoDetailData.getData().getCertificatePhoto4();
                                img_four_fl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent= new Intent(MBPersonalDetailActivity.this, ShowPicActivity.class);
                                        intent.putExtra("url", picurl4);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }else{
                            showToast(userInfoDetailData.getMessage());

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
     * Sends only the introduction, with the other six profile arguments passed as empty strings.
     * "0000" shows a success toast and closes the screen, "0099" shows a fixed failure toast, and
     * any other code shows the server's message.
     */
    public void doModifyUserInfo(String userid,String introduction) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUpdateUserInfo(userid,"","","","","","",introduction)
                , new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData userInfoDetailData) {
                        closeDialog();
                        if(userInfoDetailData.code.equals("0000")){
                            showToast("修改成功");
                            finish();
                        }else if(userInfoDetailData.code.equals("0099")){
                            showToast("修改失败");
                        }else{
                            showToast(userInfoDetailData.message);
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

    @Override
    public void onClick(View v) {
        // Only the commit button is registered with this listener in initLister, and the check
        // keeps any other view from triggering a submit.
        if(v.equals(mCommitBtn)){
            // An empty introduction is never sent; instead an AlarmDialog says that the personal
            // introduction is required, and its callback just returns true with no further action.
            if(!TextUtils.isEmpty(employedintroduction.getText().toString())){
                doModifyUserInfo(muserid,employedintroduction.getText().toString());
            }else{
                AlarmDialog dialog = new AlarmDialog(this,2,
                        new IRespCallBack() {
                            @Override
                            public boolean callback(int callCode, Object... param) {
                                return true;
                            }
                        }, "提示", "个人简介为必填项");
                dialog.show();
            }
        }
    }

    /**
     * These fields are declared here but are read and written by the load callback, onCreate and
     * the watcher above and below.
     */
    String oldEmployedIntroduction = "";
    boolean mboolean_edit = false;

    /**
     * Wires the commit click and a watcher that keeps the button's enabled state in line with the
     * introduction text.
     */
    public void initLister() {

        mCommitBtn.setOnClickListener(this);

        employedintroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enable rule, worked through: with a loaded value of "abc", typing "abcd" enables
                // the button and turns it green; editing back to "abc", or clearing the field,
                // disables it again.
                if (!employedintroduction.getText().toString().equals(oldEmployedIntroduction)
                        && !TextUtils.isEmpty(employedintroduction.getText().toString())) {
                    mCommitBtn.setEnabled(true);
                    mCommitBtn.setBackgroundResource(R.color.light_green);
                } else {
                    mCommitBtn.setEnabled(false);
                    mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the text has differed from the baseline, mboolean_edit stays true; nothing
                // here resets it, and it is only read in onCreate.
                if (!employedintroduction.getText().toString().equals(oldEmployedIntroduction)) {
                    mboolean_edit = true;
                }

            }
        });

    }


    /**
     * Both helpers toggle item 0 of the options menu and do nothing while mMenu is null, which
     * happens when the response arrives before the menu is created.
     */
    private void hiddenMenu(){
        if (mMenu != null) {
            mMenu.getItem(0).setVisible(false);
            mMenu.getItem(0).setEnabled(false);
        }
    }

    private void showMenu(){
        if (mMenu != null) {
            mMenu.getItem(0).setVisible(true);
            mMenu.getItem(0).setEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is stored so the load callback can toggle its first item; before that callback
        // runs, the item shows whatever state the menu resource gives it.
        getMenuInflater().inflate(R.menu.menu_service_introduce,menu);
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.menu_service_introduce:
                // The introduction page opens only for a non-empty serviceIntroduction; the value
                // is passed on as the "projectUrl" extra.
                if(!TextUtils.isEmpty(serviceIntroduction)){
                    Intent intent = new Intent(MBPersonalDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
                    intent.putExtra("projectUrl", serviceIntroduction);
                    startActivity(intent);
                }
                break;

        }

        // The superclass still receives every selection, including the one handled above.
        return super.onOptionsItemSelected(item);
    }


}
