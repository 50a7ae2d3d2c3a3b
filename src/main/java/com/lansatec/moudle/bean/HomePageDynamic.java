/*
 * Wraps the list of trends, each a TopicBean.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class HomePageDynamic {

    public ArrayList<TopicBean> trends;

}
