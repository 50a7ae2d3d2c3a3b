/*
 * Holds one topic's header data, namely theme, logo, background, counts and description, and the
 * dynamics posted under it as TopicBean entries.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class TopicsListBean {
    public String topicTheme;
    public String topicLogo;
    public String backGroundImg;
    public String readingNum;
    public String discussNum;
    public String topicDesc;
    public ArrayList<TopicBean> trendsCustomInfoList;

}
