package com.sylevo.cp365.caibodata;

/**
 * Answer of countStartADPic (an advert shown or clicked): code and message.
 */
public class CountADPicData extends BaseData {
}
