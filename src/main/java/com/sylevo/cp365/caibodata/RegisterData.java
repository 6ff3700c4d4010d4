package com.sylevo.cp365.caibodata;

/**
 * Answer of doBoundPhone: code and message.
 */
public class RegisterData extends BaseData {
}
