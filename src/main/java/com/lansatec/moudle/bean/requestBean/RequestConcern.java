/*
 * Follow request; the one-argument constructor sets only followUserId and leaves followId null.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestConcern {
    public String followId;
    public String followUserId;

    public RequestConcern(String followId, String followUserId) {
        this.followId = followId;
        this.followUserId = followUserId;
    }

    public RequestConcern(String followUserId) {
        this.followUserId = followUserId;
    }
}
