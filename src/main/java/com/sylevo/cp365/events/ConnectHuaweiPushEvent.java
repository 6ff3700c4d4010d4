package com.sylevo.cp365.events;

/*
 *作用：连接华为推送的event, posted after sign-in on a Huawei phone
 */
public class ConnectHuaweiPushEvent {
}
