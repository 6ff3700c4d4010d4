package com.sylevo.cp365.caibodata;

/**
 * Answer of verifyUserInfo (certification data submitted): code and message.
 */
public class VerifyUserInfo extends BaseData {
}
