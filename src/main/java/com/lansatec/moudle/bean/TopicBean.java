/*
 * Describes one posted dynamic: author and hometown data, follow status, title, media, counts,
 * location, share link and a list of hot comments.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class TopicBean {
    public String userId;
    public String userName;
    public String sex;
    public String imgUrl;
    public String selfGeneratedDynamics;
    public String homeTownStatus; //0 或者1 1传hometownCity holdtownCounty
    public String homeTownProvince;
    public String homeTownCity;
    public String homeTownCounty;
    public String hometownFalg;//判断首页有没有隐藏 判断是首页话题还是家乡话题 1不是 0是
    public String concernStatus;//0 1
    public String trendsId;
    public String trendCreateTime;
    public String trendCreateTimeCalc;//发表时间
    public String trendsTitle;
    /**
     * Media type decides which fields matter: an image post uses trendsImageUrlOrigin or the
     * trendsImageUrl list, a video post uses trendsLength.
     */
    public String trendsType; //动态图片种类 1：图片  2视频

    public String trendsImageUrlOrigin;//一张图的时候
    public ArrayList<String> trendsImageUrl;//九张图的时候
    public String trendsLength;//视频时长
    /**
     * Counts such as reading volume and discussions arrive as strings and need parsing before any
     * arithmetic.
     */
    public String readingVolume;//阅读量
    public String discussNum;
    public String trendsArea;
    public String articleDiscuss;
    public String praiseStatus;
    public String praise;
    public String trendsWord;


    /**
     * Longitude and latitude are strings, so they must be parsed before any distance math.
     */
    public String longitude;//经度
    public String latitude;//纬度
    public String shareUrl;
    public String address;
    public ArrayList<HotDiscuss> hotDiscuss;


    /**
     * Non-static inner class; building one in code needs an enclosing TopicBean instance.
     */
    public class HotDiscuss{
        public String discussContent;
        public String praiseNum;
        public String userName;
    }
}
