/*
 * Holds a trendsType string plus page and size for fetching the topics the user started, one page
 * at a time.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 文件描述： 我发起的话题请求数据
 */

public class RequestTopic {
    public String trendsType;
    public int page;
    public int size;

    public RequestTopic(String trendsType, int page, int size){
        this.trendsType = trendsType;
        this.page = page;
        this.size = size;
    }
}
