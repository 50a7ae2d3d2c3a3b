/*
 * Holds one promotional activity: its images, display and short names, id and key, plus the
 * products listed under it.
 */
package com.lansatec.moudle.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityCustomBean implements Serializable {
    public String activityImgUrl;
    public String activityMiniImgUrl;
    public String activityShowName;
    public String activityId;
    public String activityKey;
    public String shortActivityName;
    public ArrayList<ProductManageListBean> productManageList;
}
