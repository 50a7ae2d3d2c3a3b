/*
 * Single-field request holding the source id passed to its only constructor.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestDynamicCanclePrise {
    public String sourceId;

    /**
     *
     * @param sourceId 动态取消点赞
     */
    public RequestDynamicCanclePrise(String sourceId) {
        this.sourceId = sourceId;
    }
}
