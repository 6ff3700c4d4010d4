/*
 * Lists the outcomes a data fetch can report to IGetDataCallback, each pairing a display message
 * with a numeric code, and maps a request failure to one of them.
 */
package com.sylevo.cp365.ui.viewmodel;

import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;

public enum  EGetdataResult {
    RS_NOERROR("",0),
    RS_NETWORK_ERROR("网络异常",1),
    RS_SERVER_ERROR("服务器异常",2),
    RS_SERVER_APPLICATON_ERROR("服务器返回错误",3),
    RS_UNKNOW_ERROR("未知错误",4);
    private int code;
    private String message;
    EGetdataResult(String message,int code){
        this.code=code;
        this.message=message;
    }
    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
    public boolean equalTo(EGetdataResult rs){
        return rs.getCode()==this.code;
    }
    /**
     * NetErrorThrowable gives RS_NETWORK_ERROR, ServiceErrorThrowable gives
     * RS_SERVER_APPLICATON_ERROR, and any other value, null included, gives RS_UNKNOW_ERROR.
     */
    public static EGetdataResult getResultFromThrowable(Throwable error){
        return error instanceof NetErrorThrowable?
                RS_NETWORK_ERROR:
                error instanceof ServiceErrorThrowable?RS_SERVER_APPLICATON_ERROR:
                        error instanceof ServiceErrorThrowable?RS_SERVER_ERROR:RS_UNKNOW_ERROR;
    }

}
