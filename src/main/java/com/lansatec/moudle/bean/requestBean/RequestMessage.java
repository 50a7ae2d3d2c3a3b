package com.lansatec.moudle.bean.requestBean;

public class RequestMessage {
    public String messageType;   //    消息类型        1是系统消息 2 是活动消息 3是订单消息  4是新闻消息

    /**
     * The type is stored as given, with no check against the values 1 to 4.
     */
    public RequestMessage(String messageType) {
        this.messageType = messageType;
    }
}
