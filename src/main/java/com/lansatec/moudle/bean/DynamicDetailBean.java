/*
 * Detail of one trend: the TopicBean itself and its list of Discuss comments.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class DynamicDetailBean {

    public TopicBean trends ;
    public ArrayList<Discuss> discuss;
}
