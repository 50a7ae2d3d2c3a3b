/*
 * Single-field request; the trendsId given to the only constructor is its whole content.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestDynamicPrise {
    public String trendsId;

    /**
     *
     * @param trendsId   动态点赞
     */
    public RequestDynamicPrise(String trendsId) {
        this.trendsId = trendsId;
    }
}
