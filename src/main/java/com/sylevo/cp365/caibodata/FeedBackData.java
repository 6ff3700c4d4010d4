package com.sylevo.cp365.caibodata;

/**
 * Answer of the feedback, message, password and bank-card calls. Read through its public fields;
 * data is a plain value (e.g. the number of unread messages).
 */
public class FeedBackData {
    public String code;
    public String message;
    public String data;
}
