/*
 * Holds a productName search term plus page and size paging values, all set by the constructor.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestSearch {
    public String productName;
    public int page;
    public int size;

    public RequestSearch(String productName, int page, int size) {
        this.productName=productName;
        this.page=page;
        this.size=size;
    }
}
