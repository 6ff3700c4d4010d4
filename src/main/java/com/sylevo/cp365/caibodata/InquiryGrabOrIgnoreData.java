package com.sylevo.cp365.caibodata;

/**
 * Answer of getInquiryGrabOrIgnoreData (grab or ignore an inquiry): code and message.
 */
public class InquiryGrabOrIgnoreData extends BaseData {
}
