package com.sylevo.cp365.network.exception;

/**
 * The server answered with an HTTP status outside 2xx; wraps the transport error.
 */
public class ServerErrorThrowable extends Throwable{

    public ServerErrorThrowable(Throwable cause){
        super(cause.getMessage(), cause);
    }
}
