package com.sylevo.cp365.network.exception;

/**
 * The session is missing or no longer valid; the message is shown to the user.
 */
public class SecurityThrowable extends Throwable{

    public SecurityThrowable(String message){
        super(message);
    }
}
