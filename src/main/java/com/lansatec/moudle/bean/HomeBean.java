/*
 * Home page payload of banners, messages, state and activities.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

/**
 * Extends the raw BaseData, so the inherited data field is typed Object.
 */
public class HomeBean extends BaseData {


    public ArrayList<Banner> banner;
    public ArrayList<HomeMessageBean> messageCustomList;
    public HomeMessageBean messageCustom;
    public String state;
    public ArrayList<ActivityCustomBean> activityCustomList;

}
