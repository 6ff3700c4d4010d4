package com.sylevo.cp365.caibodata;

import java.io.Serializable;

/**
 * The other side of an order chat, kept with CaiboSetting.setObject before the chat opens.
 */
public class ChatRongYunData implements Serializable {
    private String reciverUserId;
    private String reciverUserHeadPic;
    private String orderId;
    private String reciverUserName;
    private String orderType;

    public void setReciverUserId(String reciverUserId) {
        this.reciverUserId = reciverUserId;
    }

    public void setReciverUserHeadPic(String reciverUserHeadPic) {
        this.reciverUserHeadPic = reciverUserHeadPic;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReciverUserName(String reciverUserName) {
        this.reciverUserName = reciverUserName;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
