/*
 * Holds the profile fields sent when personal info is updated: avatar URL, name, sex, hometown
 * province, city and county, birth date, personalityName and background image.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 文件描述： 更新个人信息的数据
 */

public class RequestUpdataInfo {
    public String headPortraitUrl;

    /**
     * The arguments come in a different order than the field declarations: sex and the three
     * hometown parts come before birthDate, so callers must follow this parameter order.
     */
    public RequestUpdataInfo(String headPortraitUrl, String userName, String sex, String homeTownProvince, String homeTownCity, String homeTownCounty, String birthDate, String personalityName, String backGroundImg) {
        this.headPortraitUrl = headPortraitUrl;
        this.userName = userName;
        this.birthDate = birthDate;
        this.personalityName = personalityName;
        this.sex = sex;
        this.backGroundImg = backGroundImg;
        this.homeTownProvince = homeTownProvince;
        this.homeTownCity = homeTownCity;
        this.homeTownCounty = homeTownCounty;
    }

    public String userName;
    public String birthDate;
    public String personalityName;
    public String sex;
    public String backGroundImg;
    public String homeTownProvince;
    public String homeTownCity;
    public String homeTownCounty;
}
