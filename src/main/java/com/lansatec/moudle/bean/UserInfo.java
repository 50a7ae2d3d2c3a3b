/*
 * Profile data: names, images, social counts, order stage fields, sex, birth date, hometown,
 * divided type and follow status, all kept as strings.
 */
package com.lansatec.moudle.bean;

public class UserInfo {
    
    public String userName;
    public String headPortraitUrl;
    public String backGroundImg;
    public String personalityName;
    /**
     * Counts here are strings, so parse them before comparing or adding.
     */
    public String followNum;
    public String fansNum;
    public String newsNum;
    public String trendsNum;
    public String sex;
    public String birthDate;
    public String newAndOldFlag;
    public String watingPay;
    public String receiving;
    public String pendDelivery;
    public String toBeEvaluated;
    public String homeTownProvince;
    public String homeTownCity;
    public String homeTownCounty;
    public String dividedType;
    public String concertStatus;//是否关注 0关注 1未关注

}
