/*
 * Collects the service date and time for one order and sends them, with the order id, in a single
 * update request when submit is called. The constructor starts the date empty and the time at a
 * fixed default, so calling submit before setServiceDate sends an empty date.
 */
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
     * The callback, if non-null, hears RS_NOERROR when the server answers "0000" and
     * RS_SERVER_APPLICATON_ERROR for any other code. Failed requests go to ErrorAction alone.
     */
    public void submit(BaseActivity activity, final IGetDataCallback callback){
        AppClient client= AppClient.getInstance();
        client.bindObservable(
                client.updatePeizhenServiceDate(orderId, serviceDate, serviceTime, "", "")
                ,activity,new Action1<BaseData>() {
                    @Override
                    public void call(BaseData booleanMessageResponsMessage) {
                        if(callback!=null) {
                            // Both outcomes pass a null Throwable because the server did answer.
                            // Calling equals on the literal means a null code reads as
                            // RS_SERVER_APPLICATON_ERROR instead of throwing.
                            callback.onGetData("0000".equals(booleanMessageResponsMessage.getCode())
                                    ? EGetdataResult.RS_NOERROR : EGetdataResult.RS_SERVER_APPLICATON_ERROR, null);
                        }
                    }
                },new ErrorAction(activity));
    }
}
