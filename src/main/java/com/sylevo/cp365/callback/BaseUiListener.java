/*
 * Reports how a QQ or Qzone share ended: a short toast on success or cancel. An error only writes
 * a log line, so the user sees nothing when sharing fails.
 */
package com.sylevo.cp365.callback;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Tells the user how a share to QQ or Qzone ended.
 */
public class BaseUiListener implements IUiListener {

    private Context mContext;

    public BaseUiListener(Context context) {
        mContext = context;
    }

    @Override
    public void onComplete(Object response) {
        Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(UiError e) {
        // errorDetail may be null; the fallback gives the log line a text even when no detail
        // comes back.
        Log.e("QQShareError", e.errorDetail == null ? "unknown error" : e.errorDetail);
    }

    @Override
    public void onCancel() {
        Toast.makeText(mContext, "分享被取消", Toast.LENGTH_SHORT).show();
    }
}
