package com.sylevo.cp365.network.exception;

/**
 * The server could not be reached (no connection, timeout); wraps the transport error.
 */
public class NetErrorThrowable extends Throwable{

    public NetErrorThrowable(Throwable cause){
        super(cause.getMessage(), cause);
    }
}
