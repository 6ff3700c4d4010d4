/*
 * Shows an update prompt with caller-supplied title and content and reports 0 for OK and -1 for
 * cancel through the callback; neither button dismisses the dialog here, so the callback decides
 * what happens next. When isCancleShow is false the cancel button is hidden, back presses and
 * touches are ignored, and two back key presses within 2 seconds exit the whole app.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eguan.monitor.EguanMonitorAgent;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.events.CloseActivityEvent;

import de.greenrobot.event.EventBus;

public class VersionUpdateDialog extends BaseDialog {
    @Bind(R.id.title_tv)
    TextView tv_title;
    @Bind(R.id.content_tv)
    TextView tv_content;
    @Bind(R.id.ok_btn)
    public Button btn_ok;
    @Bind(R.id.cancel_btn)
    public Button btn_cancel;

    private IRespCallBack mCallBack;

    private final boolean isCancleShow;
    /**
     * Time of the last back press that showed the exit hint; because it is static it carries over
     * between dialog instances.
     */
    static long DOUBLE_CLICK_TIME = 0L;

    public VersionUpdateDialog(Context context, IRespCallBack callback, String title, String content, boolean isCancleShow) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_version_update);
        setContentView(getRootView());
        // ButterKnife.bind must follow setContentView so the @Bind fields and @OnClick methods
        // attach to the inflated views.
        ButterKnife.bind(this);

        mCallBack = callback;
        tv_title.setText(title);
        tv_content.setText(content);
        this.isCancleShow = isCancleShow;
        if (isCancleShow) {
            btn_cancel.setVisibility(View.VISIBLE);
        } else {
            btn_cancel.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ok_btn)
    public void clickOk() {
        mCallBack.callback(0);
    }

    @OnClick(R.id.cancel_btn)
    public void clickCancel() {
        mCallBack.callback(-1);
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // When the update cannot be cancelled, the back press is ignored entirely.
        if (isCancleShow) {
            super.onBackPressed();
        }
    }

    /**
     * 窗体外点击
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isCancleShow) {
            return super.onTouchEvent(event);
        }
        return false;
    }


    /**
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isbut = true;
        // Example: the first back press at time t shows the hint and records t; a second press
        // before t+2000 ms posts CloseActivityEvent, notifies both analytics agents and exits the
        // process, while a later press only shows the hint again; isbut stays true, so the key
        // counts as handled.
        if (!isCancleShow && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //当禁止取消弹窗时,双击退出应用
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2000) {
                Toast.makeText(mContext, mContext.getString(R.string.double_click_exit), Toast.LENGTH_LONG).show();
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
            } else {
                //发送关闭应用Activity消息
                EventBus.getDefault().post(new CloseActivityEvent());
                //友盟退出第一步调用
                MobclickAgent.onKillProcess(mContext.getApplicationContext());
                //易观退出统计
                EguanMonitorAgent.getInstance().onKillProcess(mContext);
                System.exit(0);
            }
        } else {
            // Other keys, and any key when cancelling is allowed, get the default handling.
            isbut = super.onKeyDown(keyCode, event);
        }
        return isbut;
    }

}
