/*
 * Throwable whose message is the response string passed to its constructor.
 */
package com.sylevo.cp365.network.exception;

public class ThirdLoginErrorThrowable extends Throwable{

    public ThirdLoginErrorThrowable(String responseStr){
        super(responseStr);
    }
}
