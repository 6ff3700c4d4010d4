package com.sylevo.cp365.network.exception;

/**
 * The server refused the request with a result code other than "0000"; holds that code and the
 * server's message.
 */
public class ServiceErrorThrowable extends Throwable{

    private String code;

    public ServiceErrorThrowable(String code, String message){
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
