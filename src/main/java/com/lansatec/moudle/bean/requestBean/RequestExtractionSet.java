/*
 * Holds a real name and an openid, set by the constructor in that order.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestExtractionSet {

    /**
     * realName : 哈哈哈哈
     * openid : 2545235345
     */

    public String realName;
    public String openid;

    public RequestExtractionSet(String realName, String openid) {
        this.realName = realName;
        this.openid = openid;
    }
}
