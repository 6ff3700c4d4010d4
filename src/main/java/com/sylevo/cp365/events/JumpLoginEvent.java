package com.sylevo.cp365.events;

/*
 *作用：跳转登录的event: shows the message, logs out and opens the login screen
 */
public class JumpLoginEvent {
    String message;

    public JumpLoginEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
