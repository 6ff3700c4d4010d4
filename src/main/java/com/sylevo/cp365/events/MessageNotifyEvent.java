package com.sylevo.cp365.events;

/*
 *作用：消息提醒的event: whether a pushed message may pop up its dialog
 */
public class MessageNotifyEvent {
    boolean needShowDialog;

    public MessageNotifyEvent(boolean needShowDialog) {
        this.needShowDialog = needShowDialog;
    }

    public boolean isNeedShowDialog() {
        return needShowDialog;
    }
}
