package com.sylevo.cp365.network.exception;

/**
 * The response body could not be read; wraps the transport error.
 */
public class ConversionThrowable extends Throwable{

    public ConversionThrowable(Throwable cause){
        super(cause.getMessage(), cause);
    }
}
