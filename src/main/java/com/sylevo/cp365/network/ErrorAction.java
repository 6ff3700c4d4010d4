/*
 * Turns a failure from an RxJava stream into user feedback, choosing the case by the throwable's
 * subtype in a fixed if-else order. A parse failure has its message decoded as a JSON ResultData,
 * and that result's message is toasted only when it is non-empty and its code is not "0000". A
 * security failure logs the user out through the app instance before toasting its message.
 * Network, server and conversion failures show fixed string resources, and any other throwable
 * toasts its raw message and prints its stack. The Context given to the constructor supplies the
 * strings and hosts the toasts.
 */
package com.sylevo.cp365.network;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.network.exception.ConversionThrowable;
import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServerErrorThrowable;
import com.sylevo.cp365.service.apn.LogUtil;
import com.sylevo.cp365.util.LogUtils;

import rx.functions.Action1;

/**
 *作用：错误处理
 */
public class ErrorAction implements Action1<Throwable> {

    public static final String TAG = LogUtil.makeLogTag(ErrorAction.class);
    Context context;

    public ErrorAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(Throwable throwable) {

        // Any exception while decoding or reading the JSON, including a null result from an empty
        // message or a null field, is caught and only printed, so no toast appears for it.
        if (throwable instanceof ParseThrowable) {
            LogUtils.LOGD(TAG, context.getString(R.string.parseerror));
            try{
                Gson gson = new Gson();
                ResultData bd = gson.fromJson(throwable.getMessage(), ResultData.class);
                if(bd.getMessage().length()>0 && !bd.getCode().equals("0000")){
                    Toast.makeText(context, bd.getMessage(), Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (throwable instanceof SecurityThrowable) {
            // Logout happens whether or not a toast follows; an empty message only skips the
            // toast.
            CaiboApp.getInstance().doMGLogout();
            if(throwable.getMessage().length()>0){
                Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (throwable instanceof NetErrorThrowable) {
            Toast.makeText(context, context.getString(R.string.neterror), Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof ServerErrorThrowable) {
            Toast.makeText(context, R.string.servererror, Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof ConversionThrowable) {
            Toast.makeText(context, context.getString(R.string.conversionerror), Toast.LENGTH_SHORT).show();
        } else {
            // Throwables with no branch above, such as ThirdLoginErrorThrowable or
            // UserNoExitErrorThrowable, end up here.
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            throwable.printStackTrace();
        }
    }
}
