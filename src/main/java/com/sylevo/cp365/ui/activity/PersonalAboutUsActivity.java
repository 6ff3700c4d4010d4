/*
 * Shows the app's version and a fixed session id, swaps in alternate branding for some accounts,
 * and checks the server for a newer version when the user asks. doClickUpdate runs doUpdate, which
 * shows a progress dialog and sends the current version name; on a "0000" reply it either reports
 * that the app is current or builds a numbered change list and shows an update dialog. Accepting
 * that dialog downloads the package through the system DownloadManager into a public "sylevo"
 * folder. On every "0000" reply the "hasupdate" setting is written: true when the app is already
 * current, and false otherwise.
 */
package com.sylevo.cp365.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import java.io.File;

import rx.functions.Action1;

public class PersonalAboutUsActivity extends BaseActivity{

    @Bind(R.id.version_id_new)
    TextView versionIdNew;
    @Bind(R.id.person_about_img)
    ImageView person_about_img;
    @Bind(R.id.person_about_tv)
    TextView person_about_tv;
    @Bind(R.id.person_about_ll)
    LinearLayout person_about_ll;
    @Bind(R.id.person_aboutrongyu_ll)
    LinearLayout person_aboutrongyu_ll;
    @Bind(R.id.session_id_new)
    TextView sessionIdNew;
    /**
     * Version name read from the application object; it is shown on screen and is also the value
     * sent to the update check.
     */
    String versionname = "";
    String sid = "";
    /**
     * Set to true when a forced update is offered, and set back to false once the user accepts
     * that dialog.
     */
    boolean isNeedForceUpdate = false;

    VersionUpdateDialog versionUpdateDialog;

	@OnClick(R.id.check_update_btn)
    void doClickUpdate(){
        doUpdate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);
        // Fills the @Bind fields; the setText calls just below need them to be non-null.
        ButterKnife.bind(this);
		sid = "90001100030";
        versionname = CaiboApp.getInstance().getVersionName();
        versionIdNew.setText(versionname);
        sessionIdNew.setText(sid);
        // For accounts where isPzAccount() is true, the logo and intro text are replaced and the
        // two extra sections are hidden.
        if (isPzAccount()){
            person_about_img.setImageResource(R.drawable.my_logo_img_pz);
            person_about_tv.setText("优医岛，旨在于为用户提供快捷、放心的就医服务，专注于为行动不便的老年人、孕妇、儿童等提供医院的就诊陪护、专车接送等周边服务。");
            person_about_ll.setVisibility(View.GONE);
            person_aboutrongyu_ll.setVisibility(View.GONE);
        }

	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only delegates, so keys behave as they do in the base activity.
        return super.onKeyDown(keyCode, event);
    }
    void doUpdate(){
        showDialog("正在检测，请稍后");
        bindObservable(mAppClient.getUpdate(versionname),new Action1<UpdateData>() {

            @Override
            public void call(final UpdateData updateData) {
                // The progress dialog is closed here, in the success callback; the error path only
                // hands the throwable to ErrorAction.
                closeDialog();

                if(updateData.getCode().equals("0000")) {
                    if (updateData != null) {
                        if (updateData.getIsUpdate().equals("0")){//当前已是最新版本,无需更新
                            showAlert("当前版本:" + CaiboApp.getInstance().getVersionName() + ",\n已是最新版,无需更新!", "软件更新");
                            CaiboSetting.setBooleanAttr(PersonalAboutUsActivity.this, "hasupdate", true);
                        }else if(updateData.getIsUpdate().equals("2")){//强制更新
                            CaiboSetting.setBooleanAttr(PersonalAboutUsActivity.this, "hasupdate", false);
                            isNeedForceUpdate = true;
                            // Builds text such as "1.first line\n2.second line\n" from getInfo(),
                            // numbering from 1; a null list leaves the text empty.
                            StringBuilder sb = new StringBuilder("");
                            if(updateData.getInfo() != null){
                                int index = 0;
                                for (UpdateData.UpdateInfo updateInfo : updateData.getInfo()) {
                                    index++;
                                    sb.append(index).append(".");
                                    sb.append(updateInfo.getLine()).append("\n");
                                }
                            }
                            // Passing false keeps a tap outside the forced-update dialog from
                            // closing it.
                            showVersionUpdateDialog(updateData,sb,false);
                        } else {
                            //普通更新
                            CaiboSetting.setBooleanAttr(PersonalAboutUsActivity.this, "hasupdate", false);

                            StringBuilder sb = new StringBuilder("");
                            if(updateData.getInfo() != null){
                                int index = 0;
                                for (UpdateData.UpdateInfo updateInfo : updateData.getInfo()) {
                                    index++;
                                    sb.append(index).append(".");
                                    sb.append(updateInfo.getLine()).append("\n");

                                }
                            }
                            showVersionUpdateDialog(updateData,sb,true);
                        }
                    } else {
                        showToast("检测失败");
                    }
                }

            }
        }, new ErrorAction(this){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }

        });
    }


    private void showVersionUpdateDialog(final UpdateData updateData, StringBuilder sb,boolean isCancleShow){
        versionUpdateDialog = new VersionUpdateDialog(this, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {

                // callCode 0 starts the download and -1 only dismisses the dialog; the callback
                // returns true for every code.
                if(callCode == 0){
                    if(updateData.getIsUpdate().equals("2")){
                        isNeedForceUpdate = false;
                    }
                    versionUpdateDialog.dismiss();
                    // The file name is the URL's last path segment, so ".../files/app.apk" gives
                    // "app.apk"; a URL without any "/" keeps the whole string, because lastIndexOf
                    // returns -1 and substring(0) follows.
                    String filename = updateData.getAdd().substring(updateData.getAdd().lastIndexOf("/") + 1);
                    File fileDir = Environment.getExternalStoragePublicDirectory("sylevo");
                    File downFile = new File(fileDir, filename);
                    // Removes an earlier file of the same name before the download targets that
                    // name; when no such file exists, it makes sure the folder exists.
                    if(downFile.exists()){
                        downFile.delete();
                    }else {
                        fileDir.mkdirs();
                    }

                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(
                            Uri.parse(updateData.getAdd()));
                    request.setDestinationInExternalPublicDir("sylevo", filename);
                    // Marks the download as an Android package and keeps its notification visible
                    // while the download runs and after it completes.
                    request.setMimeType("application/vnd.android.package-archive");
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    downloadManager.enqueue(request);
                }else if(callCode == -1){
                    versionUpdateDialog.dismiss();
                }
                return true;
            }
        }, updateData.getTitle(), sb.toString(),isCancleShow);
        // Outside-touch cancelling follows isCancleShow, so only the optional-update dialog can be
        // dismissed this way.
        if(isCancleShow){
            versionUpdateDialog.setCanceledOnTouchOutside(true);
        }else {
            versionUpdateDialog.setCanceledOnTouchOutside(false);
        }
        versionUpdateDialog.show();
    }

}
