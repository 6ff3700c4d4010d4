package com.sylevo.cp365.ui.viewmodel;

import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;

import rx.functions.Action1;

public class MGPeizhenConfirmViewModel {

    private String orderId;
    private String serviceDate;
    private String serviceTime;

    /**
     * Until the setters run, the submitted date is empty and the time is "全天".
     */
    public MGPeizhenConfirmViewModel(String aOrderId){
        orderId=aOrderId;
        serviceDate="";
        serviceTime="全天";
    }
    public void setServiceDate(String aServiceDate){
        serviceDate=aServiceDate;
    }
    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }
    /**
     * The callback runs only on success, and only if it is non-null. Failures go to ErrorAction
     * alone, so the callback never hears about errors.
     */
    public void submit(BaseActivity activity, final IGetDataCallback callback){
        AppClient client= AppClient.getInstance();
        client.bindObservable(
                client.updatePeizhenServiceDate(orderId, serviceDate, serviceTime, "", "")
                ,activity,new Action1<BaseData>() {
                    @Override
                    public void call(BaseData booleanMessageResponsMessage) {
                        if(callback!=null) {
                            callback.onGetData(EGetdataResult.RS_NOERROR,null);
                        }
                    }
                },new ErrorAction(activity));
    }
}
