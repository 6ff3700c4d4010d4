package com.sylevo.cp365.network.exception;

/**
 * The response is not the expected JSON. Holds the raw server response string as its message.
 */
public class ParseThrowable extends Throwable{

    public ParseThrowable(String responseStr){
        super(responseStr);
    }
}
