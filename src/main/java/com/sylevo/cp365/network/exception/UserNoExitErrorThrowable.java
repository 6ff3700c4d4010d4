/*
 * Throwable whose message is the response string passed to its constructor.
 */
package com.sylevo.cp365.network.exception;

public class UserNoExitErrorThrowable  extends Throwable{

    public UserNoExitErrorThrowable(String response){
        super(response);
    }
}
