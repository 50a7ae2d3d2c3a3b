/*
 * Holds otherUserId plus page and size for fetching another user's posts one page at a time.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestTraends {
    public String otherUserId;
    public int page;
    public int size;

    public RequestTraends(String otherUserId, int page, int size){
        this.otherUserId=otherUserId;
        this.page=page;
        this.size=size;
    }
}

/**
 * otherUserId 需要查询的用户ID
 page 需要查询第几页的数据
 size 分页的条目大小
 */
