/*
 * Dialog base that stores its context and removes the window title for every subclass.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Base of the app's dialogs: a subclass inflates its layout with setRootView and shows it with
 * setContentView(getRootView()).
 */
public class BaseDialog extends Dialog {

    protected Context mContext;
    private View mRootView;

    public BaseDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Called from both constructors, before any subclass can call setContentView, because
        // Android rejects window feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setRootView(int layoutId) {
        // No parent is given, so the inflated root's own layout attributes are not applied.
        mRootView = LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    public View getRootView() {
        return mRootView;
    }
}
