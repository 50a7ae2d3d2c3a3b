package com.lansatec.moudle.bean;

/**
 * Home banner; GoodsDetailBean declares its own nested Banner with different fields.
 */
public class Banner {
    public String photoUrl;
    public String id;
    public String productType; //产地、热销标签(list)
    public String photoUrlFirst;
    public String title;
    public String praiseStatus; // 点赞状态 Y 或  N
    public String collectStatus;  //收藏状态 Y 或 N
}
