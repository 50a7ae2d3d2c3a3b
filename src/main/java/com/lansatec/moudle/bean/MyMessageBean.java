/*
 * Message row that two constructors fill for different uses; each leaves the other constructor's
 * fields null or 0.
 */
package com.lansatec.moudle.bean;

public class MyMessageBean {

    public String messageType;//消息类型
    public String time;   //消息列表左侧 --- 时间
    public String messageNum;//消息右侧数字显示
    public String title; //消息列表左侧 --- 消息标题
    public String messageTitle; //消息详情标题
    public int  resId; //消息列表左侧----图片（资源）

    /**
     * List row form: sets only the image resource, title and time.
     */
    public MyMessageBean(int resId, String title, String time) {
        this.resId = resId;
        this.title = title;
        this.time = time;
    }

    /**
     * Detail form: sets count, type and detail title, while resId stays 0.
     */
    public MyMessageBean(String messageNum, String messageType, String messageTitle) {
        this.messageNum = messageNum;
        this.messageType = messageType;
        this.messageTitle = messageTitle;

    }
}
