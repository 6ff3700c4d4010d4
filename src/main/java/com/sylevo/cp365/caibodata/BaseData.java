package com.sylevo.cp365.caibodata;

import java.io.Serializable;

/**
 * Common shape of every server answer: a result code ("0000" = success) and a message. Answers
 * that carry more extend it. Serializable so that a result passed in an Intent keeps both.
 */
public class BaseData implements Serializable {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
