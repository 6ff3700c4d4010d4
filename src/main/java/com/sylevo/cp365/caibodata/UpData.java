package com.sylevo.cp365.caibodata;

/**
 * One answer of an assessment form, sent with saveYHpgb.
 */
public class UpData {
    private String subject;
    private String reply;

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
