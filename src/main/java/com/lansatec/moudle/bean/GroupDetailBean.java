package com.lansatec.moudle.bean;

import java.util.ArrayList;

//拼团详情
public class GroupDetailBean {
    public String groupNum;    //剩余多少人拼团
    public String numberOfPeople;  //人数
    public String endTime;    //时间
    public String photoUrl;    //商品图片
    public String productId;
    public String userName;   //用户名
    public String fightGroupAmount; //拼团价格
    public String orderAmount;     //单独价格
    public String shareUrl;       //分享
    public String productGroupNum;   //已经成团数
    public String groupBugId;
    public String productNotice;       //商品名称
    public String createDate;
    /**
     * Each avatar entry carries its own leader flag.
     */
    public ArrayList<PortraitUrl> portraitUrl;

    public class PortraitUrl{
        public String portraitUrl;    //头像
        /**
         * Test with "Y".equals, so a null value counts as not leader.
         */
        public String groupHead;     //是否团长 Y是 N 否
    }


}
