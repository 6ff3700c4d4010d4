package com.sylevo.cp365.caibodata;

/**
 * Answer of keepOnline: code and message.
 */
public class KeepOnlineData extends BaseData {
}
