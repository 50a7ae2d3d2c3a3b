/*
 * One comment with its author, text, praise state and count, reply fields and hometown spokesman
 * info.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class Discuss {
    public String id;
    public String imgUrl;
    public String userName;
    public String articleDiscuss;
    public String praiseStatus;//点赞状态 Y点赞/N未点赞
    public String createTime;

    public String praiseNum;//点赞值

    //回复信息相关
    public String discussType;
    public String sourceId;
    public String responderImgUrl;
    public String userId;
    public String responder;
    public String hometownFalg;//是否为故乡代言人 Y/N
    public String homeTownProvince;
    public String homeTownCity;
    public String homeTownCounty;
    public String replyNum;//null:没有回复信息

    /**
     * Replies reuse this same type, so a reply can itself hold replies; code that walks the list
     * must handle null and nesting.
     */
    public ArrayList<Discuss> discussInfos;//回复评论的列表
}
