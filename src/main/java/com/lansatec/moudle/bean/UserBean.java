/*
 * Logged-in user data: id, token, name, avatar, sex, hometown parts, a new-message flag and a
 * new-or-old flag, all strings.
 */
package com.lansatec.moudle.bean;

public class UserBean {
    public String userId;
    public String token;
    public String userName;
    public String headPortraitUrl;
    public String sex;
    public String homeTownStatus;//0 或者1 1传hometownCity holdtownCounty
    public String homeTownProvince;
    public String homeTownCity;
    public String homeTownCounty;
    public String havaNewMessage;
    public String newAndOldFlag;
}
