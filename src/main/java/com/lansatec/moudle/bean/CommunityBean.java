/*
 * Community feed payload: article summaries, plus topics and trends, both of which reuse
 * TopicBean.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class CommunityBean {

    public ArrayList<ArticleBean> articleCustomList;
    public ArrayList<TopicBean> topicList;
    public ArrayList<TopicBean> trendsInfoList;
}
