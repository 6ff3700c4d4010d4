package com.sylevo.cp365.events;

/*
 *作用：关闭页面的event: every open screen but the login screen finishes
 */
public class CloseActivityEvent {
}
