package com.sylevo.cp365.caipiaodata;

import com.sylevo.cp365.caibodata.BaseData;

/**
 * Answer of getUpdateOrderConfirmPic (confirmation picture saved): code and message.
 */
public class OrderConfirmPic extends BaseData {
}
